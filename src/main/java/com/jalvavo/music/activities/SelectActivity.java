package com.jalvavo.music.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivitySelectBinding;
import com.jalvavo.music.viewmodels.SelectViewModel;

import java.util.ArrayList;

/**
 * Multi-select of local songs to add to a playlist; songs already in it are left out.
 */
public class SelectActivity extends BaseActivity {

    private static final String KEY_LIST_ID = "list_id";
    private static final String KEY_MUSIC_IDS = "music_ids";

    /**
     * Extras for this screen: the playlist to add to and the ids of the songs it already holds.
     */
    public static Bundle createBundle(int listId, ArrayList<Integer> musicIds) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LIST_ID, listId);
        // The list is stored as given, so a null list reaches the screen as null.
        bundle.putIntegerArrayList(KEY_MUSIC_IDS, musicIds);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_select);
        SelectViewModel model = new SelectViewModel(this, this);
        binding.setModel(model);
        // A missing list id reads as 0, and a missing id list comes back as null.
        model.setSelectedListId(getIntent().getIntExtra(KEY_LIST_ID, 0),
                getIntent().getIntegerArrayListExtra(KEY_MUSIC_IDS));
        model.createAdapter(binding);
    }
}
