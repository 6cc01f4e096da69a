package com.jalvavo.music.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its owner weakly, so queued messages do not keep it alive.
 */
public class LeakGuardHandlerWrapper<T> extends Handler {

    private final WeakReference<T> mOwnerInstanceRef;

    public LeakGuardHandlerWrapper(T ownerInstance) {
        // Bound to the main looper, so messages run on the UI thread whichever thread built the
        // handler.
        super(Looper.getMainLooper());
        mOwnerInstanceRef = new WeakReference<>(ownerInstance);
    }

    /**
     * Null once the owner is gone.
     */
    public T getOwnerInstance() {
        // Check the result on every use, and keep it only locally so the owner can still be
        // collected.
        return mOwnerInstanceRef.get();
    }
}
