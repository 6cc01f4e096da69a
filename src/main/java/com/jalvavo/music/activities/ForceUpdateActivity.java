/*
 * Opens an otherwise empty activity that only shows UpdateVersionDialog for the installed version
 * code. Any code can start it without an activity of its own.
 */
package com.jalvavo.music.activities;

import android.content.Intent;
import android.os.Bundle;

import com.jalvavo.music.BuildConfig;
import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.dialog.task.UpdateVersionDialog;

/**
 * Shows the forced update dialog when the server refuses this version; either answer ends the app.
 */
public class ForceUpdateActivity extends BaseActivity {

    /**
     * Starts from the application context, which works from anywhere; that is why the new-task
     * flag is needed.
     */
    public static void forceUpdate() {
        Intent intent = new Intent(GlobleKt.getApplication(), ForceUpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GlobleKt.getApplication().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UpdateVersionDialog(this, R.style.dialog, true, BuildConfig.VERSION_CODE, null, null).show();
    }
}
