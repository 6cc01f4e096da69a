/*
 * A ScrollView that also turns a short, nearly still touch into a click. Down records position and
 * time; an up within 800 ms and 100 px of that point calls performClick, whose result replaces the
 * scroll handling's return value.
 */
package com.jalvavo.music.views.player;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LyricScrollView extends ScrollView {
    /**
     * Milliseconds, compared against System.currentTimeMillis differences.
     */
    private static final long CLICK_TIME_THRESHOLD = 800;
    /**
     * Pixels, measured as the straight-line distance in raw screen coordinates.
     */
    private static final long CLICK_DISTANCE_THRESHOLD = 100;

    private PointF downPoint = new PointF();
    private long downTime = 0;

    public LyricScrollView(Context context) {
        super(context);
    }

    public LyricScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LyricScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LyricScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles every event first, so scrolling keeps working and a click only
        // overrides the returned value.
        boolean b = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates keep the measured distance independent of the content
            // scrolling during the gesture.
            downPoint.set(event.getRawX(), event.getRawY());
            downTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long costTime = System.currentTimeMillis() - downTime;
            float distance = (float) Math.hypot(downPoint.x - event.getRawX(), downPoint.y - event.getRawY());
            // e.g. an up 300 ms after down and moved by 30 and 40 px is 50 px away, so it counts
            // as a click.
            if (costTime < CLICK_TIME_THRESHOLD && distance < CLICK_DISTANCE_THRESHOLD) {
                b = performClick();
            }
        }
        return b;
    }
}
