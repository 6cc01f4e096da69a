package com.jalvavo.music.activities;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivityLockBinding;
import com.jalvavo.music.viewmodels.LockViewModel;

/**
 * The player shown over the lock screen when the screen goes off (player.ScreenLockHelper starts
 * it). Dragging it up far enough closes it.
 */
public class LockActivity extends BaseActivity {

    private LockViewModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SHOW_WHEN_LOCKED lets this window appear above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The model must exist before setContentView, because the binding component returns mModel
        // while the layout is bound.
        mModel = new LockViewModel(this);
        // The layout's cover adapter is an instance method of the model, reached through the
        // binding component.
        ActivityLockBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_lock,
                new DataBindingComponent() {
                    @Override
                    public LockViewModel getLockViewModel() {
                        return mModel;
                    }
                });
        // The model gets the binding before the layout gets the model and before any update reads
        // the views.
        mModel.setViewBinding(binding);
        binding.setModel(mModel);
        // Registered here and paired with release() in onDestroy.
        mModel.registerTimeTickReceiver();
        mModel.updateMusicInfo();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The model sees every touch before the views do. super still dispatches it, so buttons
        // keep working.
        mModel.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mModel.release();
    }
}
