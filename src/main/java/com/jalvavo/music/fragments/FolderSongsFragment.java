/*
 * Shows a folder's songs under a toolbar titled with the folders string, hosting a SongsFragment
 * child built from the list passed in. newInstance stores the list in the arguments under
 * music_list, and onLazyInitView reads it back when it first loads the child. Both the toolbar
 * navigation button and the back key pop this fragment.
 */
package com.jalvavo.music.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.base.ToobarFragment;
import com.jalvavo.music.fragments.library.SongsFragment;

import java.util.ArrayList;

import music.commonlibrary.datasource.bean.DbMusic;

public class FolderSongsFragment extends ToobarFragment {

    public static FolderSongsFragment newInstance(ArrayList<DbMusic> list) {
        Bundle args = new Bundle();
        FolderSongsFragment fragment = new FolderSongsFragment();
        // The key must match the one read in onLazyInitView. The list is stored as parcelables
        // inside the fragment arguments.
        args.putParcelableArrayList("music_list",list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_songs, container, false);
        initView();
        return view;
    }

    private void initView(){
        getToolbar().setTitle(R.string.folders);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        showBackIcon();
    }

    /**
     * Returns true, so the back press is consumed here after popping rather than passed on.
     */
    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The child is loaded only when no SongsFragment child exists, which avoids adding the
        // songs list a second time.
        SupportFragment songsFragment = findChildFragment(SongsFragment.class);
        if (songsFragment == null){
            // getArguments must hold the list that newInstance stored. A fragment built with the
            // plain constructor has no arguments to read.
            loadRootFragment(R.id.content,SongsFragment.newInstance(getArguments().<DbMusic>getParcelableArrayList("music_list")));
        }
    }
}
