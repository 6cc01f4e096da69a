/*
 * Checks and requests the Android permission to draw over other apps, which the floating windows
 * need. Below Android 6.0 there is no runtime grant, so checkPermission treats it as held; from
 * 6.0 on it asks Settings.canDrawOverlays. Both applyPermission forms open this package's overlay
 * settings page: one also starts the handler's polling, and the other first shows a long toast.
 */
package com.jalvavo.music.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * The overlay permission that the floating windows need.
 */
public class FloatWindowManager {

    /**
     * Made lazily; volatile together with the double check in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile FloatWindowManager sInstance;

    public static FloatWindowManager getInstance() {
        if (sInstance == null) {
            synchronized (FloatWindowManager.class) {
                if (sInstance == null) {
                    sInstance = new FloatWindowManager();
                }
            }
        }
        return sInstance;
    }

    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the permission screen; the handler polls until it is granted.
     */
    public void applyPermission(Context context, SettingsPoolingHandler pooling) {
        openPermissionSettings(context);
        pooling.startPollingPermission();
    }

    /**
     * Opens the permission screen after telling the user what it is for.
     */
    public void applyPermission(Context context, @StringRes int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
        openPermissionSettings(context);
    }

    private void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
