/*
 * Hosts the letter list as the container's root fragment; the details are pushed over it.
 */
package com.jalvavo.music.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.fragments.letters.LettersFragment;

/**
 * The letter box; its details open as fragments started from the list.
 */
public class LettersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_letters);
        // A recreated activity gets its fragment back from the saved state, so adding one again
        // would stack a second root.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, LettersFragment.newInstance());
        }
    }
}
