/*
 * Abstract base for list screens. Each subclass supplies initData, its own routine for loading its
 * list into the view.
 */
package com.jalvavo.music.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvavo.music.databinding.FragmentAlbumListBinding;
import com.jalvavo.music.fragments.base.SupportFragment;

public abstract class BaseListFragment extends SupportFragment {

    private FragmentAlbumListBinding binding;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    abstract void initData();
}
