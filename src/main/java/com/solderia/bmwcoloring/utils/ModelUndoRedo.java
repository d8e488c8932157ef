/*
 * Plain holder of the start point and the colours before and after; the fields are public and can
 * change after construction.
 */
package com.solderia.bmwcoloring.utils;

import android.graphics.Point;

/**
 * One fill: where it started, the colour it replaced and the colour it put there.
 */
public class ModelUndoRedo {
    public Point points;
    public int old_color;
    public int new_color;

    public ModelUndoRedo(Point points, int old_color, int new_color) {
        this.points = points;
        this.old_color = old_color;
        this.new_color = new_color;
    }
}
