/*
 * Stand-in for the pikolo colour picker library, which no registry here serves: what
 * HSLColorPicker tells of a colour the user chose.
 */
package com.madrapps.pikolo.listeners;

/**
 * Lacks pikolo's onColorSelectionStart and onColorSelectionEnd.
 */
public class SimpleColorSelectionListener {
    public void onColorSelected(int color) {
    }
}
