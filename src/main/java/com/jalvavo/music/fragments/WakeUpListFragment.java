package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentWakeupListBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.WakeUpShareUtil;
import com.jalvavo.music.viewmodels.wakeup.WakeUpListModel;

/**
 * Invite page that lists the friends who can be woken up (reminded to come back) for coins.
 */
public class WakeUpListFragment extends SupportFragment {

    /**
     * Share helper of the wake-up rows, created by the list adapter on the first wake-up click.
     */
    public WakeUpShareUtil mShareDialogUtil;

    private FragmentWakeupListBinding mBinding;

    public static WakeUpListFragment newInstance() {
        Bundle args = new Bundle();
        WakeUpListFragment fragment = new WakeUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wakeup_list, container, false);
        // Nothing loads here; the list is requested only when the page first becomes visible.
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // mBinding is already set by now, since visibility is only dispatched after the view
        // exists. No field keeps the model.
        super.onLazyInitView(savedInstanceState);
        // The model requests the wake-up list as soon as it is built.
        new WakeUpListModel(this, mBinding);
    }
}
