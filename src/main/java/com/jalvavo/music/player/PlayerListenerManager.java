/*
 * Sends player events to receivers inside this app through LocalBroadcastManager. Each notify
 * method wraps one event in an Intent whose action is one of the eight strings in the default
 * filter, with its values stored as extras. A PlayerControlListener registered without its own
 * filter hears all of these events until it is unregistered. Registration, unregistration and
 * sending all go through the same stored context.
 */
package com.jalvavo.music.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import jalvavo.com.player.PlayerControlListener;
import jalvavo.com.player.pojo.PlayError;

import music.commonlibrary.datasource.bean.DbMusic;

class PlayerListenerManager {
    /**
     * Used for every LocalBroadcastManager lookup, so register, unregister and send calls all
     * reach the same broadcast manager.
     */
    private final Context mAppContext;

    PlayerListenerManager(Context context) {
        mAppContext = context;
    }

    public void registerPlayerListener(PlayerControlListener listener) {
        registerPlayerListener(listener, getDefaultIntentFilter());
    }

    /**
     * A null listener is ignored. A null filter falls back to the default, which subscribes to
     * every action the notify methods send.
     */
    public void registerPlayerListener(PlayerControlListener listener, IntentFilter filter) {
        if (listener != null) {
            LocalBroadcastManager.getInstance(mAppContext).registerReceiver(listener, filter == null ? getDefaultIntentFilter() : filter);
        }
    }

    /**
     * Builds a new filter on each call. Its eight actions match the actions used in the notify
     * methods below, so a new event type needs its action added here as well.
     */
    private IntentFilter getDefaultIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_current_duration_obtain");
        intentFilter.addAction("action_duration_change");
        intentFilter.addAction("action_duration_obtain");
        intentFilter.addAction("action_state_change");
        intentFilter.addAction("action_state_obtain");
        intentFilter.addAction("action_play_error");
        intentFilter.addAction("action_music_changed");
        intentFilter.addAction("action_playlist_changed");
        return intentFilter;
    }

    /**
     * A null listener is ignored, which matches how registration treats null.
     */
    public void unregisterPlayerListener(PlayerControlListener listener) {
        if (listener != null) {
            LocalBroadcastManager.getInstance(mAppContext).unregisterReceiver(listener);
        }
    }

    public void notifyCurrentDurationObtained(long duration) {
        Intent intent = new Intent("action_current_duration_obtain");
        intent.putExtra("data_current_duration", duration);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void notifyDurationObtained(long duration) {
        Intent intent = new Intent("action_duration_obtain");
        intent.putExtra("data_duration", duration);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void notifyDurationChanged(long current, long duration) {
        Intent intent = new Intent("action_duration_change");
        intent.putExtra("data_current_duration", current);
        intent.putExtra("data_duration", duration);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void notifyStateObtained(int stateSpec) {
        Intent intent = new Intent("action_state_obtain");
        intent.putExtra("data_state", stateSpec);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * data must be a Long. Any other type throws ClassCastException, and null throws
     * NullPointerException when it is unboxed.
     */
    public void notifyStateChanged(int stateSpec, Object data) {
        Intent intent = new Intent("action_state_change");
        intent.putExtra("data_state", stateSpec);
        intent.putExtra("data_duration", ((Long) data).longValue());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void notifyPlayError(PlayError error) {
        Intent intent = new Intent("action_play_error");
        intent.putExtra("data_error", error);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void notifyMusicChanged(DbMusic music) {
        Intent intent = new Intent("action_music_changed");
        intent.putExtra("data_music", music);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Sends the same broadcast as the int overload, with the action code set to 0.
     */
    public void notifyPlayListChanged() {
        notifyPlayListChanged(0);
    }

    public void notifyPlayListChanged(int code) {
        Intent intent = new Intent("action_playlist_changed");
        intent.putExtra("data_action_code", code);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public Context getContext() {
        return mAppContext;
    }

}
