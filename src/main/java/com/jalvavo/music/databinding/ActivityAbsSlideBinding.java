/*
 * Binds the activity_abs_slide layout: it holds the root SlidingUpPanelLayout, the page and player
 * FrameLayout containers, and a SlideModel variable. The constructor collects the views by id
 * through mapBindings, stores itself on the root and requests a first rebind. No view reads the
 * model, so executeBindings only clears the dirty flags and setModel just stores the value. Every
 * inflate and bind overload ends in the tag-checking bind, which constructs the instance.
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

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.SlideModel;

import music.commonui.view.slidinguppanel.SlidingUpPanelLayout;

public class ActivityAbsSlideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to its slot in the array that mapBindings returns; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_container, 1);
        sViewsWithIds.put(R.id.player_container, 2);
    }
    // views
    @NonNull
    public final FrameLayout pageContainer;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final SlidingUpPanelLayout slidingLayout;
    // variables
    @Nullable
    private SlideModel mModel;
    /**
     * Starts with all bits set; invalidateAll narrows it to the single bit 0x2, and
     * hasPendingBindings reports true until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAbsSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.pageContainer = (FrameLayout) bindings[1];
        this.playerContainer = (FrameLayout) bindings[2];
        this.slidingLayout = (SlidingUpPanelLayout) bindings[0];
        // Clears the layout tag, and setRootTag then stores this binding on the root in its place.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
            // Only variable id 37 is accepted; any other id leaves the binding unchanged and
            // returns false.
            if (37 == variableId) {
            setModel((SlideModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SlideModel Model) {
        // Sets no dirty flag and requests no rebind, so changing the model updates no view.
        this.mModel = Model;
    }

    @Nullable
    public SlideModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock so that a concurrent invalidateAll is
            // not lost; nothing else is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
        @NonNull
        public static ActivityAbsSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater,root,attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityAbsSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ActivityAbsSlideBinding)DataBindingUtil.inflate(inflater, R.layout.activity_abs_slide, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityAbsSlideBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityAbsSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates without a parent, then binds the result.
            return bind(inflater.inflate(R.layout.activity_abs_slide, null, false), bindingComponent);
        }
        @NonNull
        public static ActivityAbsSlideBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityAbsSlideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag and is rejected.
        if (!"layout/activity_abs_slide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityAbsSlideBinding(bindingComponent, view);
        }
}
