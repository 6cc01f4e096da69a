package com.jalvavo.music.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivityTimerBinding;
import com.jalvavo.music.module.timer.MusicStopManager;
import com.jalvavo.music.viewmodels.TimerModel;

/**
 * Sleep timer screen; the "source" extra tells where it was opened from (0 settings, 1 player).
 */
public class TimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTimerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_timer);
        // A missing extra reads as 0, the settings source.
        TimerModel model = new TimerModel(this, getIntent().getIntExtra("source", 0));
        model.createAdapter(binding);
        binding.toolBar.setNavigationIcon(R.drawable.arrow_back_black);
        // The back arrow closes only this screen.
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The model took the timer's ticks in createAdapter; they stop with this screen.
        MusicStopManager.resetListener(null);
    }
}
