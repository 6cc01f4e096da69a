package com.zalvilor.android.adsdk.ads.mediator.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Short fingerprints of ad content, used to spot the same ad twice.
 */
public class DigestHelper {

    /**
     * The MD5 of the text in hex, or null for null text.
     */
    public static String digest(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Two hex digits per byte, so the 16-byte MD5 gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to offer MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
