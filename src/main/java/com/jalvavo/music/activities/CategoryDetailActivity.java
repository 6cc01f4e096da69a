package com.jalvavo.music.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.fragments.MVCategoryFragment;

/**
 * One home category's topics. The channel comes through MVCategoryFragment.cloudChannel, which the
 * fragment takes when its view is built.
 */
public class CategoryDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is not kept; the fragment finds R.id.container in this layout.
        DataBindingUtil.setContentView(this, R.layout.activity_abs_content);
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, new MVCategoryFragment());
        }
    }
}
