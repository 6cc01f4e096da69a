/*
 * Shows the income details inside its own activity, driven by an IncomeDetailsViewModel bound to
 * the layout. While the content view is created, it reads the source code the activity was started
 * with. Any nonzero source opens the share dialog right after the model is set up. The toolbar
 * gets the income background, zero elevation and a back button that finishes the whole activity.
 * Activity results are handed on to ShareUtils.
 */
package com.jalvavo.music.fragments;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.analytics.TaskIncomeShowEvent;
import com.jalvavo.music.databinding.FragmentIncomeDetailsBinding;
import com.jalvavo.music.fragments.base.ToobarFragment;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.viewmodels.IncomeDetailsViewModel;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class IncomeDetailsFragment extends ToobarFragment {
    /**
     * Source codes passed in the activity intent under SOURCE_TAG. A missing extra defaults to 0,
     * SOURCE_COINS, the only value that does not open the share dialog.
     */
    public static final int SOURCE_COINS = 0;
    public static final int SOURCE_BANNER = 1;
    public static final int SOURCE_TASK = 2;
    public static final int SOURCE_NOTIFICATION = 3;
    public static final int SOURCE_ADDPOINT = 4;

    public static final String SOURCE_TAG = "source";

    private FragmentIncomeDetailsBinding mBinding;
    private IncomeDetailsViewModel mModel;
    private int mSource;

    public static IncomeDetailsFragment newInstance() {
        Bundle args = new Bundle();
        IncomeDetailsFragment fragment = new IncomeDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_income_details, container, false);
        // Assumes the inflater's context is the hosting Activity, since it is cast to one to read
        // the intent.
        mSource = ((Activity)inflater.getContext()).getIntent().getIntExtra(SOURCE_TAG,0);
        initView();
        return mBinding.getRoot();
    }

    private boolean showDialog(){
        return mSource!=0;
    }

    private void initView() {
        getToolbar().setTitle(R.string.income);
        getToolbar().setBackgroundResource(R.drawable.toolbar_income);
        // A state list animator with a single catch-all empty state set pins the app bar elevation
        // at zero in every state, which removes its shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(getToolbar(), "elevation", 0));
        getAppBarLayout().setStateListAnimator(stateListAnimator);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        showBackIcon();
        mModel = new IncomeDetailsViewModel(_mActivity);
        mModel.setSettingBinding(mBinding,this,_mActivity);
        mBinding.setModel(mModel);

        // Sent each time the content view is created, so recreating the view sends the event
        // again.
        AnaltyticsImpl.getEvent(TaskIncomeShowEvent.class).sendEvent();
        if(showDialog()){
            mModel.showShareItDialog();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to ShareUtils without checking the request code here.
        ShareUtils.handleShareResult(requestCode, resultCode, data);
    }
}
