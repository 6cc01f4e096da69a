/*
 * Connects an inflated activity_language view to a LanguageViewModel, whose mAdapter is handed to
 * LanguageViewModel.setAdapter together with languageRecycler on each rebind. setModel stores the
 * model, sets bit 0x1 and queues a rebind. executeBindings takes and clears the flags, reads the
 * adapter, and applies it. The toolbar is only mapped by id and is left for the screen to set up.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.setting.LanguageListAdapter;
import com.jalvavo.music.viewmodels.LanguageViewModel;
import com.jalvavo.music.views.LinearRecyclerView;

/**
 * Binds the activity_language layout to a LanguageViewModel: the recycler takes model.mAdapter.
 * Dirty bit 0x1 means the model was replaced, 0x2 a full rebind.
 */
public class ActivityLanguageBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by id, in slot 2. The recycler, slot 1, and the root, slot 0,
        // are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
    }
    // views
    @NonNull
    public final LinearRecyclerView languageRecycler;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final Toolbar toolBar;
    // variables
    @Nullable
    private LanguageViewModel mModel;
    /**
     * All bits start set, so the binding counts as pending before the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLanguageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the recycler and the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.languageRecycler = (LinearRecyclerView) bindings[1];
        // The recycler was matched by tag, so its tag is cleared along with the root's. The
        // toolbar's tag is left untouched.
        this.languageRecycler.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2, the full-rebind bit, is enough, because executeBindings tests
                // both bits with the mask 0x3.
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
        // Only variable id 37 is accepted and routed to setModel. Any other id leaves the binding
        // unchanged and returns false.
        if (37 == variableId) {
            setModel((LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LanguageViewModel Model) {
        // A null model is allowed. The next rebind then passes a null adapter to setAdapter.
        this.mModel = Model;
        synchronized(this) {
            // The bit is OR-ed in, so a pending full rebind flag from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 37 to anyone listening on this binding, then queues
        // the rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public LanguageViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field of the model is observed. Replacing
        // model.mAdapter later is only seen after setModel or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel that arrives during this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if setModel
        // runs on another thread.
        LanguageViewModel model = mModel;
        LanguageListAdapter modelMAdapter = null;

        // Example: after setModel(m), the flags are 0x1, and 0x1 & 0x3 is non-zero, so m.mAdapter
        // is read and applied. With flags 0, nothing is read or set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, modelMAdapter stays null, and that null is what reaches
                // setAdapter.
                if (model != null) {
                    // read model.mAdapter
                    modelMAdapter = model.mAdapter;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            LanguageViewModel.setAdapter(this.languageRecycler, modelMAdapter);
        }
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params, and attachToRoot adds the view to it, as in
        // LayoutInflater.inflate.
        return DataBindingUtil.<ActivityLanguageBinding>inflate(inflater, R.layout.activity_language, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_language, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not this layout's root, including one with a null tag, throws
        // RuntimeException.
        if (!"layout/activity_language_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLanguageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
