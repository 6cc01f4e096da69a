/*
 * Binds the item_video_foot layout, giving typed access to its progress image and footer text. The
 * inflate factories either go through DataBindingUtil or inflate the layout and pass the root to
 * bind, which checks the root tag before calling the constructor. The constructor maps the view
 * tree into a slot array, keeps the views and marks everything dirty. A CloudMedia can be passed
 * in through setVariable or its setter, but executeBindings only resets the dirty flags, so
 * callers drive the views through the public fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.views.FootImageView;

import music.commonlibrary.cloudDataSource.CloudMedia;

public class ItemVideoFootBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds: the progress view goes
     * to slot 1 and the footer text to slot 2, while slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView videoListFootText;
    @NonNull
    public final FootImageView videoListProgress;
    @Nullable
    private CloudMedia mVideoFootData;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.video_list_progress, 1);
        sViewsWithIds.put(R.id.video_list_foot_text, 2);
    }

    public ItemVideoFootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots, the root plus the two ids in sViewsWithIds, and the casts below
        // depend on that slot order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that bind checked, and setRootTag then
        // ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.videoListFootText = (TextView) bindings[2];
        this.videoListProgress = (FootImageView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything invalid, and requestRebind schedules executeBindings. The
            // lock keeps this write apart from executeBindings' read-and-clear.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 65 is accepted; any other id returns false so the caller knows this binding has
        // no such variable. A non-null value of another type fails the cast.
        if (65 == variableId) {
            this.setVideoFootData((CloudMedia) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVideoFootData(@Nullable CloudMedia VideoFootData) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mVideoFootData = VideoFootData;
    }

    @Nullable
    public CloudMedia getVideoFootData() {
        return this.mVideoFootData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            // Takes and clears the flags under the lock; no view is written from them.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemVideoFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVideoFootBinding) DataBindingUtil.inflate(inflater, R.layout.item_video_foot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is still
        // checked.
        return bind(inflater.inflate(R.layout.item_video_foot, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoFootBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root string is accepted. A null tag or another
        // layout's tag throws here instead of failing later on a wrong cast.
        if (!"layout/item_video_foot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemVideoFootBinding(bindingComponent, view);
        }
    }
}
