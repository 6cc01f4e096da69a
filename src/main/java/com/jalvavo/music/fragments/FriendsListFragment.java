/*
 * Friends page of the invite screen. onCreateView inflates the layout and binds a
 * FriendsFragmentModel that holds this fragment and the binding, but nothing is requested yet. The
 * request starts in onLazyInitView, which SupportFragment calls once, the first time the page is
 * really shown, so a pager page that is never opened makes no request.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentFriendsListBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.friends.FriendsFragmentModel;

/**
 * Invite page that lists the friends the user has brought in.
 */
public class FriendsListFragment extends SupportFragment {

    private FragmentFriendsListBinding mBinding;
    private FriendsFragmentModel mModel;

    public static FriendsListFragment newInstance() {
        Bundle args = new Bundle();
        FriendsListFragment fragment = new FriendsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_friends_list, container, false);
        // The model exists before onLazyInitView can run, because that call comes only after the
        // fragment resumes.
        mModel = new FriendsFragmentModel(this, mBinding);
        mBinding.setModel(mModel);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The friends request starts the first time the page is seen.
        mModel.onCreateModel();
    }
}
