package com.jalvavo.music.views.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView holder that keeps the data binding of its row.
 */
public abstract class BaseHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * This is set once from the constructor. It is public so adapters and subclasses can reach the
     * row's views.
     */
    public B mBinding;

    public BaseHolder(B binding) {
        // The root of the binding becomes this holder's itemView.
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Binds one data item to this row.
     */
    public abstract void bindTo(Object data);
}
