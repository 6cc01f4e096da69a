/*
 * Multiplexes io.display SDK events to many listeners: the SDK Controller is given one dispatcher
 * EventListener, and each of its callbacks is forwarded to every listener held in a static map
 * keyed by a caller-chosen string. setListener installs the dispatcher lazily on first use and
 * then registers the caller. removeListener unregisters, and once the map is empty it destroys the
 * Controller and drops the dispatcher, so the next setListener starts over. The map and the
 * dispatcher are static, so every caller in the process shares them.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.display;

import io.display.sdk.Controller;
import io.display.sdk.EventListener;
import io.display.sdk.ads.supers.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DisplayListener {

    /**
     * The one dispatcher handed to the Controller. Null means none is installed, and
     * initMyListener tests for that so it installs a dispatcher only when there is none.
     */
    private static EventListener mListener;

    /**
     * Each key holds one listener, so a second registration under the same key replaces the first
     * and only the newer one hears events. For example, setListener(a, "x") then setListener(b,
     * "x") leaves just x -> b.
     */
    private static Map<String, EventListener> listeners = new HashMap<>();

    /**
     * The listener must not be null, because the dispatcher calls methods on every map value
     * without a null check. The dispatcher is installed before the put, so the Controller already
     * has it when this listener is stored.
     */
    public static void setListener(EventListener myListener, String key) {
        initMyListener();
        if (listeners == null) {
            listeners = new HashMap<>();
        }
        if (listeners.containsKey(key)) {
            listeners.remove(key);
        }
        listeners.put(key, myListener);
    }

    /**
     * Removes the key's listener only when it is myListener, not one that replaced it. When the
     * map ends up empty, the Controller is destroyed and the dispatcher is cleared, so a later
     * setListener installs a fresh one. This also happens for an unknown key when the map was
     * already empty.
     */
    public static void removeListener(String key, EventListener myListener) {
        if (listeners != null) {
            // This is an identity comparison, not equals, so only the exact object that was
            // registered can remove the entry.
            if (listeners.get(key) == myListener) {
                listeners.remove(key);
            }
        }

        if (listeners == null || listeners.size() <= 0) {
            Controller.getInstance().onDestroy();
            mListener = null;
        }
    }

    /**
     * Every override below first runs the superclass method, then forwards the same arguments to
     * each registered listener in HashMap iteration order, which is unspecified. The Controller is
     * told about the dispatcher only when it is created here, so later calls while mListener is
     * set do nothing.
     */
    private static void initMyListener() {
        if (mListener == null) {
            mListener = new EventListener() {
                @Override
                public void onInit() {
                    super.onInit();
                    // With an empty map the event stops at the dispatcher and reaches no listener.
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        // A forwarded callback must not add or remove entries through setListener
                        // or removeListener. Changing a HashMap while iterating its key set makes
                        // the iterator throw ConcurrentModificationException.
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onInit();
                        }
                    }
                }

                @Override
                public void onInitError(String error) {
                    super.onInitError(error);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onInitError(error);
                        }
                    }
                }

                @Override
                public void onAdShown(String s) {
                    super.onAdShown(s);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onAdShown(s);
                        }
                    }
                }

                @Override
                public void onAdFailedToShow(String s) {
                    super.onAdFailedToShow(s);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onAdFailedToShow(s);
                        }
                    }
                }

                @Override
                public void onNoAds(String s) {
                    super.onNoAds(s);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onNoAds(s);
                        }
                    }
                }

                @Override
                public void onAdCompleted(String s) {
                    super.onAdCompleted(s);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onAdCompleted(s);
                        }
                    }
                }

                @Override
                public void onAdClose(String s) {
                    super.onAdClose(s);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onAdClose(s);
                        }
                    }
                }

                @Override
                public void onAdClick(String s) {
                    super.onAdClick(s);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onAdClick(s);
                        }
                    }
                }

                @Override
                public void onAdReady(String s) {
                    super.onAdReady(s);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onAdReady(s);
                        }
                    }
                }

                // The same Reward object is passed to every registered listener.
                @Override
                public void onRewardedVideoCompleted(String s, RewardedVideoAd.Reward reward) {
                    super.onRewardedVideoCompleted(s, reward);
                    if (listeners != null && listeners.size() > 0) {
                        Set<String> keySet = listeners.keySet();
                        for (String k : listeners.keySet()) {
                            listeners.get(k).onRewardedVideoCompleted(s, reward);
                        }
                    }
                }
            };
            // Controller.getInstance() is shared, so every key's listener is driven by this one
            // Controller.
            Controller.getInstance().setEventListener(mListener);
        }
    }
}
