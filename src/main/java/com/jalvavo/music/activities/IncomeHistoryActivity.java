package com.jalvavo.music.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.fragments.IncomeDetailsFragment;

/**
 * Income history screen. The fragment reads the "source" extra of this screen's intent itself.
 */
public class IncomeHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_abs_content);
        // After recreation the restored fragment is kept instead of adding a second one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, IncomeDetailsFragment.newInstance());
        }
    }
}
