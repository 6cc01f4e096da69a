package com.jalvavo.music.utils;

import android.graphics.Bitmap;

/**
 * Cheap blur for backgrounds: the bitmap is shrunk first, then box-blurred across and down.
 */
public class FastBlur {

    /**
     * @param scale  size of the blurred copy relative to the source, e.g. 0.16f
     * @param radius blur radius in pixels of the shrunk copy
     */
    public static Bitmap doBlur(Bitmap source, float scale, int radius) {
        // At least 1 pixel each way, even for tiny sources or scales. For example, 1000x500 at
        // 0.16 gives 160x80.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        // A mutable ARGB_8888 copy is needed because setPixels writes to it and the blur assumes 8
        // bits per channel.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the shrunk copy unblurred.
        if (radius < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // The first pass runs along rows (pixels 1 apart, rows width apart) into temp. The second
        // runs down columns back into pixels.
        boxBlur(pixels, temp, width, height, radius, 1, width);
        boxBlur(temp, pixels, height, width, radius, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along one direction. Lines are
     * lineStep apart, pixels within a line step apart; edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        // For example, radius 2 averages 5 pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // The first window is built with clamping, so the left edge repeats pixel 0 radius
            // times.
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, length) * step];
                // The unsigned shift keeps alpha in 0..255 instead of going negative.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates. Sums of at most 255 * window cannot overflow.
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // The window slides one pixel: the one entering is added and the one leaving is
                // removed.
                int add = in[base + clamp(i + radius + 1, length) * step];
                int remove = in[base + clamp(i - radius, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
