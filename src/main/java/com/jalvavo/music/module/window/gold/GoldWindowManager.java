/*
 * Shares window ids and a circle hit test between the gold float window and its delete target;
 * destroy removes both windows by those ids.
 */
package com.jalvavo.music.module.window.gold;

import android.graphics.PointF;

import com.jalvavo.music.layer.floatwindow.FloatWindow;

public class GoldWindowManager {
    private static final String TAG = GoldWindowManager.class.getSimpleName();

    public static final String _ID_GOLD_WINDOW = "gold_window";
    public static final String _ID_DELETE_WINDOW = "delete_window";

    /**
     * Compares squared distance with squared radius, so no square root is needed, and a point
     * exactly on the edge counts as inside.
     */
    public static boolean isPointInCircle(PointF point, PointF circleCenter, float radius) {
        if (Math.pow((point.x - circleCenter.x), 2) + Math.pow((point.y - circleCenter.y), 2) <= Math.pow(radius, 2))
            return true;
        else
            return false;
    }

    public static boolean isPointInCircle(float circleX, float circleY, float x, float y, float radius) {
        if (Math.pow((x - circleX), 2) + Math.pow((y - circleY), 2) <= Math.pow(radius, 2))
            return true;
        else
            return false;
    }

    public static void opportunityShow() {
    }

    public static void opportunityHide() {
    }

    public static void destroy(){
        FloatWindow.destroy(_ID_DELETE_WINDOW);
        FloatWindow.destroy(_ID_GOLD_WINDOW);
    }

    /**
     * Screen-location buffer shared by both listener callbacks, which overwrite it on each read.
     */
    static int[] mLocation = new int[2];
}
