package com.jalvavo.music.fragments.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.LibraryFragment;

/**
 * Library page of the home pager ("LIBRARY"): a container that holds the music library, so
 * screens started from the library stay inside this page.
 */
public class TabThirdFragment extends SupportFragment {

    public static TabThirdFragment newInstance() {
        Bundle args = new Bundle();
        TabThirdFragment fragment = new TabThirdFragment();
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
        // After recreation the child manager restores LibraryFragment itself; checking first
        // avoids adding a second copy. By onActivityCreated the view, and with it R.id.content,
        // exists.
        if (findChildFragment(LibraryFragment.class) == null) {
            loadRootFragment(R.id.content, LibraryFragment.newInstance());
        }
    }
}
