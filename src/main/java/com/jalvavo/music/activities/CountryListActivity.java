/*
 * Shows the content location list under a toolbar whose back arrow closes the screen.
 * CountryViewModel builds the list's adapter straight into the binding, so the activity keeps no
 * reference to the model.
 */
package com.jalvavo.music.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivityCountryBinding;
import com.jalvavo.music.viewmodels.CountryViewModel;

/**
 * Content location picker opened from the settings.
 */
public class CountryListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCountryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_country);
        new CountryViewModel(this).createAdapter(binding);
        binding.toolBar.setNavigationIcon(R.drawable.arrow_back_black);
        // The arrow only finishes the screen and sets no result, so the opener gets nothing back
        // from here.
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
