package com.jalvavo.music.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalvavo.music.event.ReliveAddPointEvent;

import de.greenrobot.event.EventBus;

/**
 * Twitter shares give no result: the sharer sets isAddPoint and its identity hash before leaving
 * the app, and the next resumed activity hands the points back to it.
 */
public class MyActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Written by the sharer just before it leaves the app.
     */
    public boolean isAddPoint = false;
    public int identityHashCode;

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag is cleared before posting, so only the first activity resumed afterwards hands
        // out the points. Any activity counts, not only the sharer's.
        if (isAddPoint) {
            isAddPoint = false;
            // Only the sharer whose identity hash matches acts on this event.
            EventBus.getDefault().post(new ReliveAddPointEvent(identityHashCode));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
