/*
 * Shows a share dialog for a wake-up invitation and acts on the channel picked in it.
 * showShareItDialog stores the key and user info, registers this object as the dialog's listener
 * and sets dialog type 5 for 3-day wake types, else 4. WhatsApp and Twitter sharing pass the
 * stored key with variant 2 for 3-day types and 1 otherwise; each successful share sends a
 * TaskAwakeShareEvent and closes the dialog. The user info must be set before a share callback
 * runs, since the callbacks read it.
 */
package com.jalvavo.music.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.analytics.TaskAwakeShareEvent;
import com.jalvavo.music.dialog.task.ShareItDialog;
import com.jalvavo.music.fragments.WakeUpListFragment;
import com.jalvavo.music.models.beans.WakeUpUserInfo;
import com.jalvavo.music.module.share.ShareUtils;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class WakeUpShareUtil implements DialogShareItImp {
    private ShareItDialog shareItDialog;
    private WakeUpListFragment mFragment;
    private WakeUpUserInfo mWakeUpUserInfo;
    private String mKey;
    public String shareUrlTest = "http://203.0.113.10:8080/deep_link_test.html?";

    public WakeUpShareUtil(WakeUpListFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Stores the key and user info without showing the dialog, so a share callback fired later
     * still reads them.
     */
    public void setWakeUpData(String key, WakeUpUserInfo wakeUpUserInfo) {
        mWakeUpUserInfo = wakeUpUserInfo;
        mKey = key;
    }

    public void showShareItDialog(String key, WakeUpUserInfo wakeUpUserInfo) {
        mWakeUpUserInfo = wakeUpUserInfo;
        mKey = key;
        // The dialog is created once and reused until onCloseClick clears it; its initial type 4
        // is overwritten by setType below.
        if (shareItDialog == null)
            shareItDialog = new ShareItDialog(mFragment.getActivity(), R.style.AlertDialogStyle, 4);
        shareItDialog.setListner(this);
        shareItDialog.setType(mWakeUpUserInfo.is3DayWakeType() ? 5 : 4);
        if (shareItDialog != null && !shareItDialog.isShowing()) {
            shareItDialog.show();
        }
    }

    @Override
    public void onCloseClick() {
        // Dropping the reference makes the next showShareItDialog build a fresh dialog; share
        // callbacks end here after sending analytics.
        shareItDialog.dismiss();
        shareItDialog = null;
    }

    @Override
    public void onFacebookShare() {
        // A null or empty key shows the share_failed toast and leaves the dialog open.
        if (!TextUtils.isEmpty(mKey)) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            if (mWakeUpUserInfo.is3DayWakeType()) {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareUtils.generateAwakeUri(mKey, 2).toString());
            } else {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareUtils.generateAwakeUri(mKey, 1).toString());
            }
            // the plain awake link replaces the typed one set above
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, ShareUtils.generateAwakeUri(mKey).toString());
            mFragment.getActivity().startActivity(Intent.createChooser(sharingIntent, "Wake up share"));
            AnaltyticsImpl.getEvent(TaskAwakeShareEvent.class).addType(1).sendEvent();
            onCloseClick();
        } else {
            Toast.makeText(mFragment.getActivity(), mFragment.getActivity().getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWhatsappShare() {
        if (mWakeUpUserInfo.is3DayWakeType()) {
            ShareUtils.WhatsappShareUtils.awakeFriend(mFragment.getActivity(), mKey, 2);
        } else {
            ShareUtils.WhatsappShareUtils.awakeFriend(mFragment.getActivity(), mKey, 1);
        }
        // Analytics type 0 marks WhatsApp, 1 Facebook and 2 Twitter.
        AnaltyticsImpl.getEvent(TaskAwakeShareEvent.class).addType(0).sendEvent();
        onCloseClick();
    }

    @Override
    public void onTwitterShare() {
        if (mWakeUpUserInfo.is3DayWakeType()) {
            TwitterShareUtil.awakFriends(mKey, 2);
        } else {
            TwitterShareUtil.awakFriends(mKey, 1);
        }
        AnaltyticsImpl.getEvent(TaskAwakeShareEvent.class).addType(2).sendEvent();
        onCloseClick();
    }
}
