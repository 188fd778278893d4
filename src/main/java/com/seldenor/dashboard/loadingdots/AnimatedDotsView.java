/*
 * Draws three grey dots in a row with one of them enlarged. A Runnable posted through the view
 * advances the enlarged dot and reposts itself every 300 ms while running is true. startAnimation
 * and stopAnimation flip that flag and add or remove the callback, and detaching from the window
 * stops it.
 */
package com.seldenor.dashboard.loadingdots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dashboard's "loading" row: three dots, one after another drawn larger, stepping every
 * 300 ms from startAnimation until the view leaves the window.
 */
public class AnimatedDotsView extends View {

    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int active;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Cycles 0, 1, 2, 0 …; the modulo keeps active a valid dot index.
            active = (active + 1) % DOTS;
            invalidate();
            if (running) {
                postDelayed(this, 300);
            }
        }
    };

    public AnimatedDotsView(Context context) {
        this(context, null);
    }

    public AnimatedDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels: at density 2 radius is 8 px, so onMeasure asks for 96 × 24 px, and
        // onDraw centres the dots at x 16, 48 and 80, with the active one at radius 11.2 px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
    }

    public void startAnimation() {
        if (!running) {
            running = true;
            postDelayed(step, 300);
        }
    }

    public void stopAnimation() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (radius * 4 * DOTS), widthMeasureSpec), resolveSize((int) (radius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < DOTS; i++) {
            canvas.drawCircle(radius * (4 * i + 2), getHeight() / 2f, i == active ? radius * 1.4f : radius, paint);
        }
    }
}
