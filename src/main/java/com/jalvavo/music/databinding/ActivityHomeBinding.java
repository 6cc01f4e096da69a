/*
 * Wraps an inflated activity_home view and exposes the navigate, slide and red pager FrameLayouts,
 * while the root RelativeLayout stays private. It binds no variables, so rebinding does no view
 * work and only resets the dirty bit. Every inflate overload ends in bind, which checks the root
 * tag before the constructor maps the views.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;

/**
 * Binding for activity_home: the frames that hold the sliding player panel with the pages, the
 * navigate bar and the red pager icon. It binds no variables.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given a fixed slot in the bindings array, from 1 to 3. Slot 0 belongs to the
        // root, which is matched by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_navigate, 1);
        // Example: home_slide goes to slot 2, which the constructor assigns to homeSlide.
        sViewsWithIds.put(R.id.home_slide, 2);
        sViewsWithIds.put(R.id.home_red_pager, 3);
    }
    // views
    @NonNull
    public final FrameLayout homeNavigate;
    @NonNull
    public final FrameLayout homeRedPager;
    @NonNull
    public final FrameLayout homeSlide;
    /**
     * Mapped only so its tag can be cleared. Callers use getRoot() for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three id-mapped frames.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.homeNavigate = (FrameLayout) bindings[1];
        this.homeRedPager = (FrameLayout) bindings[3];
        this.homeSlide = (FrameLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is reset. The three frames were
        // located by id.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, and a non-zero value makes hasPendingBindings
                // true.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later pass.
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
        // No variables are declared, so every id is turned down.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, and nothing else is done because the
        // layout has no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot have LayoutInflater.inflate's meaning for layout params and
        // attachment.
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view whose tag is null or belongs to another layout.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
