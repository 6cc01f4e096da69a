/*
 * Builds the search screen as a data-bound layout driven by a SearchViewModel. It also wires
 * toolbar clear and search icons and an entry that opens an online video search in a web view.
 * onCreateContentView sets up the toolbar and view model, then starts the model's edit watcher,
 * history, top ranking and playlist loads. Back first closes the history panel and pops the
 * fragment only on a later press. onStart refreshes the sound-cloud switch from preferences.
 */
package com.jalvavo.music.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.MusicWebwiewActivity;
import com.jalvavo.music.databinding.SearchLayoutBinding;
import com.jalvavo.music.fragments.base.ToobarFragment;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.SearchViewModel;
import com.jalvavo.music.window.WindowActionController;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class SearchFragment extends ToobarFragment {
    private View.OnClickListener clearSearchContentListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getSearchEditTxt().setText("");
        }
    };

    private View.OnClickListener searchSearchContentListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends whatever the field holds, including an empty string.
            viewModel.searchSoundCloud(getSearchEditTxt().getText().toString());
        }
    };
    private View.OnClickListener backClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getContext() instanceof Activity)
                ((Activity) getContext()).onBackPressed();
        }
    };
    public static final String TAG = SearchFragment.class.getName();
    private SearchLayoutBinding binding;
    private SearchViewModel viewModel;
    public static final String SEARCH_ONLINE_URL = "search_online_url";
    /**
     * The word "text" in this template is the placeholder that is replaced with the encoded query.
     */
    public static final String SEARCH_ONLINE_MAIN_SEARCH_URL = "https://m.youtube.com/results?q=text&sm=3";
    public static final String SEARCH_ONLINE_MAIN_PAGE_URL = "https://m.youtube.com";

    private View.OnClickListener searchOnlineClickLisnter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The floating window player is stopped before the web page opens.
            WindowActionController.getInstance().stopWindowPlayer();

            String q_text = getSearchEditTxt().getText().toString();
            String v_url = "";
            if (!TextUtils.isEmpty(q_text)) {
                // Uri.encode turns "lo fi" into "lo%20fi", so spaces and reserved characters do
                // not break the query string.
                v_url = SEARCH_ONLINE_MAIN_SEARCH_URL.replace("text", Uri.encode(q_text));
                AnaltyticsImpl.sendEvent("search_youtube_click", "key", q_text);
            } else {
                // An empty field opens the main page instead and logs the event with an empty key.
                v_url = SEARCH_ONLINE_MAIN_PAGE_URL;
                AnaltyticsImpl.sendEvent("search_youtube_click", "key", "");
            }

            MusicWebwiewActivity.Companion.startWebviweActivity(getActivity(), v_url, getString(R.string.search));
        }
    };

    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_layout, container, false);
        View rootView = binding.getRoot();
        AnaltyticsImpl.sendEvent("tab_search_show");
        setSearchLayoutVisiable();
        showBackIcon();
        getSearchContentClearImg().setOnClickListener(clearSearchContentListner);
        getSearchContentSearchImg().setOnClickListener(searchSearchContentListner);
        // The activity, toolbar edit text, fragment and clear icon are handed to the model before
        // its init calls run.
        viewModel = new SearchViewModel(getActivity(), binding);
        viewModel.setActivity(getActivity());
        viewModel.setSearchEditTxt(getSearchEditTxt());
        viewModel.initSearchDataObtain();
        viewModel.setFragment(this);
        viewModel.setSearchContentClearImg(getSearchContentClearImg());
        viewModel.initEditWatch();
        viewModel.initSearchHistory();
        viewModel.initTopRanking();
        viewModel.initSoundCloudPlaylist();
        binding.setSearchModel(viewModel);
        binding.searchOnlineLayout.setOnClickListener(searchOnlineClickLisnter);
        // The navigation icon takes the same path as the back key.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        return rootView;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true in both branches, so the host never handles back itself.
        if (viewModel.isShowHistory.get()) {
            viewModel.isShowHistory.set(false);
        } else {
            pop();
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read on every start, so a changed preference is picked up when the screen comes back.
        viewModel.setSoundCloudEnable(MusicPre.getIns(getContext()).isSoundClodEnable());
    }
}
