package com.jalvavo.music.fragments.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.HomeFragment;

/**
 * First page of the home pager ("FOR YOU"): a container that holds the home feed, so screens
 * started from the feed stay inside this page.
 */
public class TabOneFragment extends SupportFragment {

    public static TabOneFragment newInstance() {
        Bundle args = new Bundle();
        TabOneFragment fragment = new TabOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the child manager restores HomeFragment itself; checking first avoids
        // adding a second copy. By onActivityCreated the view, and with it R.id.content, exists.
        if (findChildFragment(HomeFragment.class) == null) {
            loadRootFragment(R.id.content, HomeFragment.newInstance());
        }
    }
}
