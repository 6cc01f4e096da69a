/*
 * Builds a search screen outside any view hierarchy. It inflates the search layout unattached,
 * keeps the root in searchView for a caller to add, creates a SearchLayoutModel and puts a
 * SearchListAdapter on the result list.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.SearchLayoutBinding;
import com.jalvavo.music.fragments.SearchListAdapter;
import com.jalvavo.music.viewmodels.ItemSearchViewModel;
import com.jalvavo.music.viewmodels.SearchLayoutModel;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.utils.DebugLog;

public class SearchView {


    private Context mContext;
    private SearchLayoutModel model;
    private SearchLayoutBinding binding;
    /**
     * Package-visible handle on the inflated root, for callers in this package to attach.
     */
    View searchView;

    public SearchView(Context context) {
        this.mContext = context;
        // A null parent with attach set to false means the root gets no layout params until a
        // caller adds it somewhere.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.search_layout, null, false);
        model = new SearchLayoutModel(mContext);
        searchView = binding.getRoot();
        List<ItemSearchViewModel> mSongsList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ItemSearchViewModel itemSearchViewModel = new ItemSearchViewModel(mContext, "", "This is Title" + i, "This is Des" + i);
            mSongsList.add(itemSearchViewModel);
        }

        DebugLog.d("sampleList", "====size==" + mSongsList.size());
        SearchListAdapter adapter = new SearchListAdapter(mContext);
        // The adapter is built from the context alone and set on the list inside the binding.
        binding.searchList.setAdapter(adapter);
    }
}
