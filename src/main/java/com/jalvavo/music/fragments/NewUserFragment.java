/*
 * Hosts the user screen: it inflates a data-bound layout and passes each lifecycle step it
 * overrides to a UserModel. The model is built and bound in onCreateView, then gets view-created,
 * resume, visible and destroy-view calls. It gets the first chance at back presses and is
 * refreshed through onResumeForAd. Activity results go to the share helper instead of the model.
 */
package com.jalvavo.music.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentNewUserBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.module.user.item.UserModel;

/**
 * the fragment for user and related submodules
 */
public class NewUserFragment extends SupportFragment {
    private UserModel mUserModel;
    private FragmentNewUserBinding mBinding;

    public static NewUserFragment newInstance() {
        Bundle args = new Bundle();
        NewUserFragment fragment = new NewUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_user,
                container, false);
        init();

        return mBinding.getRoot();
    }

    private void init() {
        // Created here, so the null checks elsewhere only matter for calls that arrive before
        // onCreateView.
        mUserModel = new UserModel(this, mBinding);
        mBinding.setUserModel(mUserModel);

        // Runs only after the model is bound to the layout.
        mUserModel.onCreateModel();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mUserModel != null) {
            mUserModel.onFragmentViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mUserModel != null) {
            mUserModel.onFragmentResume();
        }
    }

    /**
     * Not a lifecycle callback; callers invoke it to refresh the ad and the incentive-video red
     * point without a full resume.
     */
    public void onResumeForAd() {
        if (mUserModel != null) {
            mUserModel.refreshAd();
            mUserModel.refreshIncentVideoRedPoint();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded, whatever its request code.
        ShareUtils.handleShareResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUserModel != null) {
            mUserModel.onFragmentDestroyView();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // When the model reports it handled the press, true is returned and the default back
        // handling is skipped.
        if (mUserModel != null && mUserModel.onBackPressed()) {
            return true;
        }

        return super.onBackPressedSupport();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (mUserModel != null) {
            mUserModel.onFragmentVisible();
        }
    }

    public FragmentNewUserBinding getBinding() {
        return mBinding;
    }

    public UserModel getModel() {
        return mUserModel;
    }
}
