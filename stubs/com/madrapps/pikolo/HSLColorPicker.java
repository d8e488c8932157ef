/*
 * Stand-in for the pikolo colour picker library, which no registry here serves: three bars, hue,
 * saturation and lightness from top to bottom, each drawn in the colours it reaches from the
 * current colour. A touch sets that bar's part of the colour from where along the bar it lands
 * and reports the colour.
 */
package com.madrapps.pikolo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.madrapps.pikolo.listeners.SimpleColorSelectionListener;

public class HSLColorPicker extends View {
    private static final int STEPS = 48;
    private static final float[] MAX = {359.9f, 1f, 1f};
    private final float[] hsl = new float[3];
    private final Paint paint = new Paint();
    private SimpleColorSelectionListener listener;

    public HSLColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        ColorUtils.colorToHSL(color, hsl);
        invalidate();
    }

    public void setColorSelectionListener(SimpleColorSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Paints three straight bars, where pikolo draws hue, saturation and lightness as rings, so a
     * touch here maps by position along a bar rather than by angle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = getHeight() / 3f;
        float step = getWidth() / (float) STEPS;
        float[] shade = new float[3];
        for (int part = 0; part < 3; part++) {
            float top = part * barHeight;
            System.arraycopy(hsl, 0, shade, 0, 3);
            for (int i = 0; i < STEPS; i++) {
                shade[part] = (i + 0.5f) / STEPS * MAX[part];
                paint.setColor(ColorUtils.HSLToColor(shade));
                canvas.drawRect(i * step, top, (i + 1) * step + 1, top + barHeight, paint);
            }
            float x = hsl[part] / MAX[part] * getWidth();
            paint.setColor(Color.BLACK);
            canvas.drawRect(x - 3, top, x + 3, top + barHeight, paint);
            paint.setColor(Color.WHITE);
            canvas.drawRect(x - 1, top, x + 1, top + barHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int part = Math.max(0, Math.min(2, (int) (event.getY() * 3 / getHeight())));
        hsl[part] = Math.max(0f, Math.min(1f, event.getX() / getWidth())) * MAX[part];
        invalidate();
        if (listener != null) {
            listener.onColorSelected(ColorUtils.HSLToColor(hsl));
        }
        return true;
    }
}
