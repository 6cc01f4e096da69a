/*
 * Hosts one VideoListFragment, built from this activity's intent extras, in the container of a
 * shared content layout.
 */
package com.jalvavo.music.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.fragments.VideoListFragment;

/**
 * Online video list of a playlist entry; the extras are the keys of VideoListFragment.
 */
public class VideoListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_abs_content);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Missing string extras reach the fragment as null, and a missing style extra becomes
            // 0.
            loadRootFragment(R.id.container, VideoListFragment.newInstance(
                    intent.getStringExtra(VideoListFragment.TILTE_KEY),
                    intent.getStringExtra(VideoListFragment.MEDIAID_KEY),
                    intent.getIntExtra(VideoListFragment.STYLE_KEY, 0),
                    intent.getStringExtra(VideoListFragment.TOPIC_KEY),
                    intent.getStringExtra(VideoListFragment.DESC_KEY)));
        }
    }
}
