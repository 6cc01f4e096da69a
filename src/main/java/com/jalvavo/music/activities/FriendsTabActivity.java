package com.jalvavo.music.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.fragments.InviteTabFragment;

/**
 * The invite, friends and wake-up tabs. The extras are InviteTabFragment's: ENTRY_TYPE is the invite
 * type (0 invite, 2 bind phone, 3 bind email) and TASK_ENTER_TYPE the tab to open.
 */
public class FriendsTabActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_friends_tab);
        // Only on first creation; after recreation the restored fragment keeps its arguments.
        if (savedInstanceState == null) {
            // Missing extras fall back to 0: the invite type and the first tab.
            loadRootFragment(R.id.container, InviteTabFragment.newInstance(
                    getIntent().getIntExtra(InviteTabFragment.ENTRY_TYPE, 0),
                    getIntent().getIntExtra(InviteTabFragment.TASK_ENTER_TYPE, 0)));
        }
    }
}
