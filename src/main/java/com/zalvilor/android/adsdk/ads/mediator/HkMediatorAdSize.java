/*
 * Holds a fixed banner width and height in dp and converts them to pixels for the screen's
 * density.
 */
package com.zalvilor.android.adsdk.ads.mediator;

import android.content.Context;

/**
 * A banner size in dp.
 */
public class HkMediatorAdSize {
    private final int width;
    private final int height;

    public HkMediatorAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth(Context context) {
        return width;
    }

    public int getHeight(Context context) {
        return height;
    }

    /**
     * Pixels are dp times display density, rounded: 320 dp at density 1.5 gives 480, and at 2.0
     * gives 640.
     */
    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
