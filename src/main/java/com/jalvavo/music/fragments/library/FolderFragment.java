/*
 * Shows the song folders through data binding: when the view is created, the folder layout is
 * inflated, a FolderViewModel is built for this fragment and bound to the layout, and the model
 * then builds its list adapter. The model holds the list logic, so the fragment only wires them
 * together and returns the bound root.
 */
package com.jalvavo.music.fragments.library;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentFolderBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.FolderViewModel;

/**
 * Library tab that lists the song folders.
 */
public class FolderFragment extends SupportFragment {

    private FragmentFolderBinding mBinding;
    private FolderViewModel mModel;

    public static FolderFragment newInstance() {
        Bundle args = new Bundle();
        FolderFragment fragment = new FolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_folder, container, false);
        mModel = new FolderViewModel(getContext());
        mModel.setFragment(this);
        mBinding.setModel(mModel);
        mModel.createAdapter();
        return mBinding.getRoot();
    }
}
