/*
 * Backs a play-options dialog. setVisiable decides which rows appear, and onItemClick first
 * dismisses the dialog and then sends the clicked row to the DialogPlayClickImp listener by view
 * id. Sharing is limited to lists whose first item is a CloudMedia.
 */
package com.jalvavo.music.viewmodels.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.utils.DialogPlayClickImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;

public class PlayDialogMode<T> extends ViewModel {

	private List<T> musicList;
	private DialogPlayClickImp<T> listener;


	public List<T> getMusicList() {
		return musicList;
	}

	public void setMusicList(List<T> musicList) {
		this.musicList = musicList;
	}

	/**
	 * These hold View visibility constants. The int default of 0 equals View.VISIBLE, so every row
	 * shows until setVisiable runs.
	 */
	public int addToPlayVisiable;
	public int sleepTimerVisiable;
	public int powerModeVisiable;

	public PlayDialogMode(Context context, DialogPlayClickImp imp) {
		super(context);
		this.listener = imp;
	}


	public void onItemClick(View view) {
		// Dismisses the dialog before dispatching; a view id that matches no case only dismisses
		// it.
		DialogUtils.getDialogUtilInstance().dismiss();
		switch (view.getId()) {
			case R.id.power_save_mode_layout:
				listener.onPowerModeClick();
				break;

			case R.id.sleep_timer_layout:
				listener.onSleepTimerClick();
				break;

			case R.id.add_playlist_layout:
				listener.onAddToPlayClick(musicList);
				break;


			case R.id.share_playlist_layout:
				// Only the first item is checked and shared, through its id. The context is cast
				// to Activity, so this path requires an Activity context.
				if (musicList!= null && !musicList.isEmpty()) {
					if ( musicList.get(0) instanceof CloudMedia) {

						Map<String,String>params = new HashMap<>();
						params.put("category","1");
						params.put("source","1");
						AnaltyticsImpl.sendEvent("share_button_click",params);

						ShareUtils.FacebookShareUtils.shareMusic((Activity)mContext, ((CloudMedia) musicList.get(0)).id,null);
					}
				}
				break;
		}

	}

	/**
	 * For example, setVisiable(true, false, true) shows the add and power-mode rows and hides the
	 * sleep-timer row.
	 */
	public void setVisiable(boolean add, boolean sleep, boolean power) {
		addToPlayVisiable = add ? View.VISIBLE : View.GONE;
		sleepTimerVisiable = sleep ? View.VISIBLE : View.GONE;
		powerModeVisiable = power ? View.VISIBLE : View.GONE;
	}
}
