/*
 * Copies the pixels into an array, fills there, writes them back and shows the same bitmap on the
 * view. The bitmap is changed in place, so it must be mutable, or setPixels throws
 * IllegalStateException.
 */
package com.solderia.bmwcoloring.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.solderia.bmwcoloring.activities.view.TouchImageView;

/**
 * Flood fill: turns the region of oldColor that touches the point (through its four neighbours)
 * into newColor, in the given bitmap, and shows the bitmap on the view.
 */
public class TheAnimationTask {
    private final Bitmap bitmap;
    private final Point point;
    private final int oldColor;
    private final int newColor;
    private final TouchImageView imageView;

    public TheAnimationTask(Activity activity, Bitmap bitmap, Point point, int oldColor, int newColor, TouchImageView imageView) {
        this.bitmap = bitmap;
        this.point = point;
        this.oldColor = oldColor;
        this.newColor = newColor;
        this.imageView = imageView;
    }

    public void execute() {
        // Needed: with equal colours a filled pixel would still match oldColor and be pushed again
        // without end.
        if (oldColor == newColor) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pixel is recoloured when it is pushed, so it is pushed at most once.
        int[] stack = new int[pixels.length];
        int top = 0;
        // Row-major index, e.g. (3, 2) in a 100-wide bitmap is 203; the point must lie inside the
        // bitmap.
        int start = point.y * width + point.x;
        if (pixels[start] == oldColor) {
            pixels[start] = newColor;
            stack[top++] = start;
        }
        while (top > 0) {
            int i = stack[--top];
            int x = i % width;
            // Left and right are dropped at row edges so that x = 0 does not wrap to the previous
            // row's end; up and down past the bitmap fall outside 0..length and are skipped below.
            int[] neighbours = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, i - width, i + width};
            for (int n : neighbours) {
                if (n >= 0 && n < pixels.length && pixels[n] == oldColor) {
                    pixels[n] = newColor;
                    stack[top++] = n;
                }
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // The same bitmap is set again, and TouchImageView keeps the zoom because the size has not
        // changed.
        imageView.setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
