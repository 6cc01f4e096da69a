/*
 * Wraps one inflated ad row and gives the caller the ad view as viewItemAd, with no model to bind.
 * The inflate helpers and bind all end in the constructor, which maps the root and the ad view
 * into a two-slot array by the indexes fixed in the static id table. Binding state is one flag
 * word shared under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 * Because executeBindings writes nothing, the caller drives the ad view directly.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jalvavo.music.R;

/**
 * Binding of a native ad row in the video list.
 */
public class ItemVideoAdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ad view's id goes to slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.view_item_ad, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.jalvavo.music.advertise.CategoryItemAdView viewItemAd;
    /**
     * -1L sets every bit so a just-built binding is pending; invalidateAll later narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 matches the highest slot, 1; reading bindings[1] from a shorter array would
        // throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root once it has been used, which is why bind rejects
        // this view on a later call.
        this.mboundView0.setTag(null);
        this.viewItemAd = (com.jalvavo.music.advertise.CategoryItemAdView) bindings[1];
        setRootTag(root);
        // Marks the first pass as pending and asks for it to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1L, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ad row declares no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * Returns false because nothing observable is registered for this row.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; the pass has no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static ItemVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root with attachToRoot false gives a detached row without parent layout params.
     */
    @NonNull
    public static ItemVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoAdBinding>inflate(inflater, R.layout.item_video_ad, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_video_ad, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoAdBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or cleared tag throws RuntimeException carrying the tag found, before any cast
        // can fail.
        if (!"layout/item_video_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoAdBinding(bindingComponent, view);
    }
}
