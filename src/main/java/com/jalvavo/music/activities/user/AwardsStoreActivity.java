/*
 * Connects the store layout to a StoreActivityModel and forwards to it the lifecycle calls, point
 * changes from EventBus and dialling-code results. While the screen lives, RoutingUtils holds a
 * reference to it and EventBus delivers events to it. Both are set up in onCreate and removed in
 * onDestroy.
 */
package com.jalvavo.music.activities.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.CitySelectActivity;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivityAwardsStoreBinding;
import com.jalvavo.music.event.PointChangeEvent;
import com.jalvavo.music.fragments.letters.RoutingUtils;
import com.jalvavo.music.module.exchange.StoreActivityModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The awards store. Its exchange dialog reaches this screen through RoutingUtils to pick a
 * dialling code, which comes back here as a result.
 */
public class AwardsStoreActivity extends BaseActivity {

    private StoreActivityModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAwardsStoreBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_awards_store);
        // Cleared again in onDestroy, so RoutingUtils does not keep a finished screen.
        RoutingUtils.setRefAwardsStoreActivity(this);
        mModel = new StoreActivityModel(binding, this);
        mModel.onCreate();
        binding.toolBar.setNavigationIcon(R.drawable.arrow_back_black);
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered only after mModel exists, so onPointChange never reaches a null model.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the model can update views whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPointChange(PointChangeEvent event) {
        mModel.onCoinChange(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mModel.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the dialling-code picker updates the model; a cancelled
        // pick leaves the current code.
        if (requestCode == CitySelectActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The keys match the extras that CityPhoneAdapter puts in its result.
            mModel.updateCityCode(data.getStringExtra("city"), data.getStringExtra("ios_code"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; a destroyed screen gets no further point
        // events.
        EventBus.getDefault().unregister(this);
        RoutingUtils.setRefAwardsStoreActivity(null);
        mModel.onDestroy();
    }
}
