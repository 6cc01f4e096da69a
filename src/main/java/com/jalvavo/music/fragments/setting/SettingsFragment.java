/*
 * Builds the settings screen inside a toolbar fragment. It inflates the bound layout, registers on
 * the default EventBus and links a SettingsViewModel to the binding, so the model drives the rows.
 * The logout button is shown only to a logged-in user; it logs out and then finishes. Boolean
 * events from the bus set the lock-screen switch on the main thread. onDestroy undoes the bus
 * registration and clears the MusicStopManager listener.
 */
package com.jalvavo.music.fragments.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentSettingsBinding;
import com.jalvavo.music.fragments.base.ToobarFragment;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.timer.MusicStopManager;
import com.jalvavo.music.viewmodels.SettingsViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class SettingsFragment extends ToobarFragment {
    private SettingsViewModel mModel;
    private FragmentSettingsBinding mBinding;

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // The fragment is registered before initView so that onMessageEvent can receive Boolean
        // events. It is unregistered only in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        return mBinding.getRoot();
    }

    private void initView(){

        getToolbar().setTitle(R.string.setting);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        showBackIcon();
        // The model is given the binding, and the binding is then given the model, which links the
        // two both ways.
        mModel = new SettingsViewModel(getActivity());
        mModel.setSettingBinding(mBinding);
        mBinding.setModel(mModel);

        // Visibility is decided once, when the view is created, so a login that happens while this
        // screen is open does not show the button.
        mBinding.logoutBtn.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        mBinding.logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().logout(getContext());
                finish();
            }
        });

        AnaltyticsImpl.sendEvent("tab_settings_show");
    }

    /**
     * Any Boolean posted on the default bus arrives here. Delivery is on the main thread, so the
     * switch can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Boolean b) {
        mBinding.settingLockScreenSwitch.setChecked(b);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one.
        mModel.cancelPooling();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null clears the listener held by MusicStopManager when the fragment is
        // destroyed.
        MusicStopManager.resetListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This runs each time the fragment becomes visible, so the model's tick info is refreshed
        // whenever the user returns to this screen.
        mModel.resetTickInfo();
    }
}
