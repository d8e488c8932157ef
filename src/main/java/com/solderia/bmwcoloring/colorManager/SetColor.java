/*
 * Plain holder with no constructor; both fields are set by direct assignment.
 */
package com.solderia.bmwcoloring.colorManager;

/**
 * One colour of a palette: its place in the palette and its "#RRGGBB" value.
 */
public class SetColor {
    public int index;
    public String color;
}
