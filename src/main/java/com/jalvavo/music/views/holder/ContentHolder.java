package com.jalvavo.music.views.holder;

import android.databinding.ViewDataBinding;

/**
 * Holder that hands its data to an OnBindDataListener (usually the adapter) and then runs the
 * pending bindings, so the row shows the new data at once.
 */
public class ContentHolder<B extends ViewDataBinding> extends BaseHolder<B> {

    private final OnBindDataListener mListener;

    public ContentHolder(B binding, OnBindDataListener listener) {
        super(binding);
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindTo(Object data) {
        // With no listener, no data reaches the binding, but the pending bindings still run.
        if (mListener != null) {
            mListener.onbindTo(this, data);
        }
        // This runs after the listener so its changes appear in this frame, not on the next frame.
        mBinding.executePendingBindings();
    }
}
