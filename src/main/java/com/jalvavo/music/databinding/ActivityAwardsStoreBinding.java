/*
 * Binds the activity_awards_store layout. It holds the toolbar, the points, instructions-title and
 * instructions texts, the RecyclerView and a loading indicator, all under a ConstraintLayout root,
 * plus a StoreActivityModel variable. The constructor collects the views by id with mapBindings,
 * stores itself on the root and requests a first rebind. Nothing in the layout reads the model, so
 * executeBindings only clears the dirty flags. The inflate and bind overloads all end in the
 * tag-checking bind, which constructs the instance.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.module.exchange.StoreActivityModel;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;

public class ActivityAwardsStoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot in the array from mapBindings; for example, tool_bar is slot 1 and
        // is read back as toolBar, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_points, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tv_instructions_title, 4);
        sViewsWithIds.put(R.id.tv_instructions, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }
    // views
    @NonNull
    public final AVLoadingIndicatorView loading;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvInstructions;
    @NonNull
    public final TextView tvInstructionsTitle;
    @NonNull
    public final TextView tvPoints;
    // variables
    @Nullable
    private StoreActivityModel mModel;
    /**
     * Starts with all bits set; invalidateAll narrows it to 0x2, and hasPendingBindings stays true
     * until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAwardsStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.loading = (AVLoadingIndicatorView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag replaces it with this binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.toolBar = (Toolbar) bindings[1];
        this.tvInstructions = (TextView) bindings[5];
        this.tvInstructionsTitle = (TextView) bindings[4];
        this.tvPoints = (TextView) bindings[2];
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
            // Any remaining dirty bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 37 is taken; other ids return false and change nothing.
            if (37 == variableId) {
            setModel((StoreActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable StoreActivityModel Model) {
        // Stores the model without marking dirty or requesting a rebind, so no view reflects it.
        this.mModel = Model;
    }

    @Nullable
    public StoreActivityModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock so that a concurrent invalidateAll is not lost; no
            // view is set from the model.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
        @NonNull
        public static ActivityAwardsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater,root,attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityAwardsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // Inflates through DataBindingUtil with the given component, attaching to root only
            // when attachToRoot is true.
            return (ActivityAwardsStoreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_awards_store, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityAwardsStoreBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityAwardsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates detached from any parent, then binds the result.
            return bind(inflater.inflate(R.layout.activity_awards_store, null, false), bindingComponent);
        }
        @NonNull
        public static ActivityAwardsStoreBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityAwardsStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_awards_store, since it lacks this tag.
        if (!"layout/activity_awards_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityAwardsStoreBinding(bindingComponent, view);
        }
}
