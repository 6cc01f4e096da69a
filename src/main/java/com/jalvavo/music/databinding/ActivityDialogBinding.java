/*
 * Wraps an inflated activity_dialog view and exposes the close icon, title, points, message, ok
 * text and the AddPointAdView as public fields. No variables are bound, so a rebind only clears
 * the dirty flags. Callers must set text and listeners on the fields themselves.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.views.AddPointAdView;

/**
 * Binding for activity_dialog, the points popup. It binds no variables; the screen fills the views.
 */
public class ActivityDialogBinding extends ViewDataBinding {
    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        // Example: iv_close goes to slot 1, and the constructor casts bindings[1] to ImageView for
        // ivClose.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_points, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
        sViewsWithIds.put(R.id.ad_view, 6);
    }
    // views
    @NonNull
    public final AddPointAdView adView;
    @NonNull
    public final ImageView ivClose;
    /**
     * The root is mapped but not exposed. Callers reach it through getRoot().
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvTitle;
    // variables
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adView = (AddPointAdView) bindings[6];
        this.ivClose = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared. The six id-mapped views were found by id, not by tag.
        this.mboundView0.setTag(null);
        this.tvMessage = (TextView) bindings[4];
        this.tvOk = (TextView) bindings[5];
        this.tvPoints = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single layout flag dirty. With no expressions, the coming pass only
                // resets it.
                mDirtyFlags = 0x1L;
        }
        // Queues the pass; it does not run executeBindings straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to zero under the lock so a concurrent invalidateAll is either seen
        // here or schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false gives a detached view without parent layout params.
        return DataBindingUtil.<ActivityDialogBinding>inflate(inflater, R.layout.activity_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached, then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including null, by throwing
        // RuntimeException.
        if (!"layout/activity_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
