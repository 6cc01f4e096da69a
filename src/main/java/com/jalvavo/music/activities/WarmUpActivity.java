/*
 * Binds the warm-up layout to a WarmUpModel. The model receives the serialized extra data from the
 * intent before onModelBinding is called. It is also notified on every resume of the screen.
 */
package com.jalvavo.music.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivityWarmUpBinding;
import com.jalvavo.music.viewmodels.WarmUpExtraData;
import com.jalvavo.music.viewmodels.WarmUpModel;

/**
 * Dialog-like screen asking the user to wake up friends; the dialog id picks the animation shown.
 */
public class WarmUpActivity extends BaseActivity {

    /**
     * Key of the serialized WarmUpExtraData: showWarmUpFriend writes it and onCreate reads it
     * back.
     */
    private static final String KEY_EXTRA_DATA = "warm_up_extra_data";

    private WarmUpModel mModel;

    public static void showWarmUpFriend(Context context, String dialogId) {
        Intent intent = new Intent(context, WarmUpActivity.class);
        intent.putExtra(KEY_EXTRA_DATA, new WarmUpExtraData(dialogId, false));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWarmUpBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_warm_up);
        mModel = new WarmUpModel(this);
        // Set before onModelBinding so the binding step already sees the data. A start that lacks
        // the extra passes null here.
        mModel.setMExtraIntentData((WarmUpExtraData) getIntent().getSerializableExtra(KEY_EXTRA_DATA));
        mModel.onModelBinding(binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards every resume, including the first one that follows onCreate.
        mModel.onResume();
    }
}
