/*
 * Backs the settings screen. Observable fields mirror stored preferences for metadata download,
 * cellular metadata, lock screen, notification bar and two floating windows, plus the current
 * country. onCheckedChanged writes switch changes back to ConfDataObtain or MusicPre and sends
 * analytics events. setSettingBinding must be called before any switch, timer or update callback
 * fires, since those all use mBinding. The class also shows the sleep-timer countdown as
 * MusicStopManager's tick listener, and asks ConfigManager for update info to show a marker or an
 * update dialog.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.CountryListActivity;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.activities.LanguageActivity;
import com.jalvavo.music.activities.TimerActivity;
import com.jalvavo.music.cloudconfig.ConfigManager;
import com.jalvavo.music.cloudconfig.UpdateInfo;
import com.jalvavo.music.databinding.FragmentSettingsBinding;
import com.jalvavo.music.dialog.task.UpdateVersionDialog;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.timer.MusicStopManager;
import com.jalvavo.music.module.timer.OnTickListener;
import com.jalvavo.music.utils.FloatWindowManager;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.SettingsPoolingHandler;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import io.fabric.sdk.android.services.common.SafeToast;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.ConfDataObtain;
import music.commonlibrary.utils.DeviceInfo;

public class SettingsViewModel extends ViewModel implements CompoundButton.OnCheckedChangeListener, OnTickListener {
    /**
     * This is a field initializer, so it runs before the constructor body. That lets the
     * constructor read mMetaBool to derive mNetworkBool.
     */
    public ObservableBoolean mMetaBool = new ObservableBoolean(ConfDataObtain.getInstance().isAllowLoadMusicMeta());
    public ObservableBoolean mNetworkBool = new ObservableBoolean();
    public ObservableBoolean mLockScreenBool;
    public ObservableBoolean mNotificationBarBool;
    public ObservableBoolean mFloatingWindowBool;
    public ObservableBoolean mFloatingGoldWindowBool;
    public ObservableField<String> mCurCountry;
    private FragmentSettingsBinding mBinding;
    private SettingsPoolingHandler mSettingPooling;
    private UpdateVersionDialog updateVersionDialog;


    public SettingsViewModel(Context context) {
        super(context);
        // The cellular flag is loaded from storage only when metadata loading is allowed.
        // Otherwise it is forced to false, whatever is stored.
        if (this.mMetaBool.get()) {
            this.mNetworkBool.set(ConfDataObtain.getInstance().isAllowCellularLoadMusicMeta());
        } else {
            this.mNetworkBool.set(false);
        }
        this.mLockScreenBool = new ObservableBoolean(MusicPre.getIns(context).getLockScreenUsed());
        this.mNotificationBarBool = new ObservableBoolean(MusicPre.getIns(context).getNotificationUsed());
        // These start false and are recomputed on a background thread by loadFloatingWindowStates.
        this.mFloatingWindowBool = new ObservableBoolean(false);
        this.mFloatingGoldWindowBool = new ObservableBoolean(false);
        this.mCurCountry = new ObservableField<>();
        // getCurCountry also clears both floating-window flags. Calling it before
        // loadFloatingWindowStates keeps it from overwriting the worker thread's result during
        // construction.
        getCurCountry();
        // The same handler is passed to applyPermission when the floating-window switch lacks
        // permission, and cancelPooling stops it.
        mSettingPooling = new SettingsPoolingHandler(context, HomeActivity.class);

        loadFloatingWindowStates();
    }

    private void loadFloatingWindowStates() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The values are computed on a worker thread and set on the existing instances,
                // so anything already bound to them sees the result. The constructor reads no
                // final value from here.
                boolean floating = FloatWindowManager.getInstance().checkPermission(mContext) && MusicPre.getIns(mContext).getFloatingWindowUsed();
                boolean gold = FloatWindowManager.getInstance().checkPermission(mContext) && MusicPre.getIns(mContext).getFloatingGoldWindowUsed();
                mFloatingWindowBool.set(floating);
                mFloatingGoldWindowBool.set(gold);
            }
        }.start();

    }

    public void cancelPooling() {
        if (mSettingPooling != null) {
            mSettingPooling.cancelPollingSettings();
        }
    }

    /**
     * The analytics event fires only when the stored location differs from the shown one. On the
     * first call mCurCountry is empty, so it always updates. Every call, changed or not, ends by
     * setting both floating-window flags to false.
     */
    public void getCurCountry() {
        String location = MusicPre.getIns(mContext).getCurLocation(mContext);
        if (TextUtils.isEmpty(mCurCountry.get()) || !mCurCountry.get().equals(location)) {
            mCurCountry.set(location);

            Map<String, String> map = new HashMap<>();
            map.put("type", mCurCountry.get());

            AnaltyticsImpl.sendEvent("settings_content_location", map);
        }
        this.mFloatingWindowBool.set(false);
        this.mFloatingGoldWindowBool.set(false);
    }

    public String getVersion() {
        // The int versionCode is turned into text by string concatenation, so 57 becomes "57".
        return "" + getPackageInfo(mContext).versionCode;
    }

    /**
     * Returns null if the lookup throws. Any Exception is caught and its stack trace printed.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    public void setSettingBinding(FragmentSettingsBinding binding) {
        mBinding = binding;
        // A non-zero stop mode shows the remaining time at once. Mode 0 leaves the label as the
        // layout sets it.
        if (MusicStopManager.getStopMode() != 0) {
            mBinding.settingSleepTimer.setText(Utils.getCountdownDate(MusicStopManager.getRemainTime()));
        }
        // This object listens to all five switches and tells them apart by view id in
        // onCheckedChanged.
        binding.settingMetadataSwitch.setOnCheckedChangeListener(this);
        binding.settingNetworkSwitch.setOnCheckedChangeListener(this);
        binding.settingLockScreenSwitch.setOnCheckedChangeListener(this);
        binding.settingFloatingWindowSwitch.setOnCheckedChangeListener(this);
        binding.settingGoldFloatingWindowSwitch.setOnCheckedChangeListener(this);
        setUpdateRedText();
        // The logout button is hidden when no user bean is present. It is never made visible again
        // here.
        if (UserManager.getInstance().getUserBen() == null) {
            mBinding.logoutBtn.setVisibility(View.GONE);
        }
    }

    public void onLanguageClick() {
        mContext.startActivity(new Intent(mContext, LanguageActivity.class));
    }

    public void onLockscreenClick() {
        // Only flips the observable. The lock-screen preference is written in onCheckedChanged
        // when its switch changes.
        this.mLockScreenBool.set(!this.mLockScreenBool.get());
    }

    public void onNotificationBarClick() {
        // The event reports the state before the flip: 0 when the bar is being turned off, 1 when
        // it is being turned on.
        if (this.mNotificationBarBool.get()) {
            AnaltyticsImpl.sendEvent("settings_ongoing", "state", 0);
        } else {
            AnaltyticsImpl.sendEvent("settings_ongoing", "state", 1);
        }
        this.mNotificationBarBool.set(this.mNotificationBarBool.get() ? false : true);
    }

    public void onFloatingWindowClick() {
        this.mFloatingWindowBool.set(!this.mFloatingWindowBool.get());
    }

    public void onFloatingGoldWindowClick() {
        this.mFloatingGoldWindowBool.set(!this.mFloatingGoldWindowBool.get());
    }

    public void onMetadataTextClick() {
        this.mMetaBool.set(!this.mMetaBool.get());
    }

    public void onNetworkTextClick() {
        // Ignored while metadata loading is off, matching the disabled cellular switch in
        // onCheckedChanged.
        if (this.mMetaBool.get()) {
            this.mNetworkBool.set(!this.mNetworkBool.get());
        }
    }

    public void onContentLocationClick() {
        mContext.startActivity(new Intent(mContext, CountryListActivity.class));
    }

    public void onSleepTimerClick() {
        Intent intent = new Intent();
        intent.putExtra("source", 0);
        intent.setClass(mContext, TimerActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.setting_metadata_switch:
                ConfDataObtain.getInstance().setAllowLoadMusicMeta(isChecked);
                mMetaBool.set(isChecked);
                // Turning metadata on restores the stored cellular value and re-enables that
                // switch and its label colour. Turning it off only disables and greys them, and
                // mNetworkBool keeps its current value.
                if (isChecked == true) {
                    mNetworkBool.set(ConfDataObtain.getInstance().getAllowCellularLoadMusicMeta());
                    mBinding.settingNetworkSwitch.setClickable(true);
                    mBinding.settingNetworkSwitch.setEnabled(true);
                    mBinding.viewNetworkText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    mBinding.settingNetworkSwitch.setEnabled(false);
                    mBinding.settingNetworkSwitch.setClickable(false);
                    mBinding.viewNetworkText.setTextColor(mContext.getResources().getColor(R.color.channel_desc_text_color));
                }
                Map<String, String> map = new HashMap<>();
                map.put("state", isChecked ? "1" : "0");
                AnaltyticsImpl.sendEvent("settings_metadata_download", map);

                break;
            case R.id.setting_network_switch:
                // Cellular changes are stored and reported only while metadata loading is on.
                if (mMetaBool.get()) {
                    ConfDataObtain.getInstance().setAllowCellularLoadMusicMeta(isChecked);
                    mNetworkBool.set(isChecked);

                    Map<String, String> map1 = new HashMap<>();
                    map1.put("state", isChecked ? "1" : "0");
                    AnaltyticsImpl.sendEvent("settings_metadata_cellular", map1);
                }
                break;
            case R.id.setting_lock_screen_switch:
                if (isChecked) {
                    AnaltyticsImpl.sendEvent("settings_lockscreen", "state", 1);
                } else {
                    AnaltyticsImpl.sendEvent("settings_lockscreen", "state", 0);
                }
                MusicPre.getIns(mContext).setLockScreenUsed(isChecked);
                break;
            case R.id.setting_floating_window_switch:
                if (isChecked) {
                    // Without overlay permission the request flow starts and the switch snaps back
                    // off. The preference is still saved as true, so the window can start once
                    // permission is granted; this is also why loadFloatingWindowStates checks both the permission
                    // and the preference.
                    if (!FloatWindowManager.getInstance().checkPermission(mContext)) {
                        FloatWindowManager.getInstance().applyPermission(mContext,mSettingPooling);
                        mFloatingWindowBool.set(false);
                        // CompoundButton notifies only on a real change. Unchecking the checked
                        // switch here re-enters this method with false, which runs the off branch
                        // (saving false and logging state 0) before the line below saves true.
                        mBinding.settingFloatingWindowSwitch.setChecked(false);
                    } else {
                        mFloatingWindowBool.set(true);
                        // The switch is already checked here, so this setChecked causes no second
                        // callback.
                        mBinding.settingFloatingWindowSwitch.setChecked(true);
                        HashMap<String, String> param = new HashMap<>(1);
                        param.put("state", "1");
                        AnaltyticsImpl.sendEvent("settings_floating", param);
                    }
                    MusicPre.getIns(mContext).setFloatingWindowUsed(true);
                } else {
                    mFloatingWindowBool.set(false);
                    mBinding.settingFloatingWindowSwitch.setChecked(false);
                    MusicPre.getIns(mContext).setFloatingWindowUsed(false);
                    HashMap<String, String> param = new HashMap<>(1);
                    param.put("state", "0");
                    AnaltyticsImpl.sendEvent("settings_floating", param);
                }
                break;
            // Follows the same flow as the floating-window case. The permission request gets a
            // string resource instead of the polling handler, and the preference is saved as true
            // even without permission.
            case R.id.setting_gold_floating_window_switch:
                if (isChecked) {
                    if (!FloatWindowManager.getInstance().checkPermission(mContext)) {
                        FloatWindowManager.getInstance().applyPermission(mContext, R.string.floating_window_coins_content);
                        mFloatingGoldWindowBool.set(false);
                        mBinding.settingGoldFloatingWindowSwitch.setChecked(false);
                    } else {
                        mFloatingGoldWindowBool.set(true);
                        mBinding.settingGoldFloatingWindowSwitch.setChecked(true);
                        HashMap<String, String> param = new HashMap<>(1);
                        param.put("state", "1");
                        AnaltyticsImpl.sendEvent("settings_hourly_reminder", param);
                    }
                    MusicPre.getIns(mContext).setFloatingGoldWindowUsed(true);
                } else {
                    mFloatingGoldWindowBool.set(false);
                    mBinding.settingGoldFloatingWindowSwitch.setChecked(false);
                    MusicPre.getIns(mContext).setFloatingGoldWindowUsed(false);
                    HashMap<String, String> param = new HashMap<>(1);
                    param.put("state", "0");
                    AnaltyticsImpl.sendEvent("settings_hourly_reminder", param);
                }
                break;
        }
    }


    /**
     * The listener is registered only while a timer runs. resetTickInfo additionally restores the
     * default label when no timer is active.
     */
    public void setOnTickListener() {
        if (MusicStopManager.getStopMode() != 0) {
            MusicStopManager.resetListener(this);
        }
    }

    public void resetTickInfo() {
        if (MusicStopManager.getStopMode() != 0) {
            MusicStopManager.resetListener(this);
        } else {
            mBinding.settingSleepTimer.setText(R.string.setting_sleep_timer_default);
        }
    }

    @Override
    public void onTick(long leftTime) {
        mBinding.settingSleepTimer.setText(Utils.getCountdownDate(leftTime));
    }

    @Override
    public void onFinish() {
        mBinding.settingSleepTimer.setText(R.string.setting_sleep_timer_default);
    }

    public void checkUpdateVersion() {
        AnaltyticsImpl.sendSimpleEvent("settings_check_update");
        new ConfigManager().requestUpdateConfig(new Function1<UpdateInfo, Unit>() {
            @Override
            public Unit invoke(@NonNull UpdateInfo updateInfo) {
                // A dialog is created only when none is showing, so repeated checks don't stack
                // dialogs. When the installed version code is not lower than the latest one, a
                // toast appears instead.
                if (DeviceInfo.getVersionCode(mContext) < updateInfo.getLastestVersion()) {
                    if (updateVersionDialog == null || !updateVersionDialog.isShowing()) {
                        updateVersionDialog = new UpdateVersionDialog(mContext, R.style.dialog,
                                false, updateInfo.getVersionCode(), updateInfo.getURL(), updateInfo.getContent());
                        updateVersionDialog.show();
                    }
                } else {
                    SafeToast.makeText(mContext, mContext.getString(R.string.check_update_toast),
                            Toast.LENGTH_LONG).show();
                }
                return null;
            }
        });
    }

    public void setUpdateRedText() {
        new ConfigManager().requestUpdateConfig(new Function1<UpdateInfo, Unit>() {
            @Override
            public Unit invoke(@NonNull UpdateInfo updateInfo) {
                // Uses the same version comparison as checkUpdateVersion. INVISIBLE hides the
                // marker but keeps its layout space.
                if (DeviceInfo.getVersionCode(mContext) < updateInfo.getLastestVersion()) {
                    mBinding.checkAvailable.setVisibility(View.VISIBLE);
                } else {
                    mBinding.checkAvailable.setVisibility(View.INVISIBLE);
                }
                return null;
            }
        });
    }
}
