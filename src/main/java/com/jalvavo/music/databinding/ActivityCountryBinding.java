/*
 * Connects the activity_country layout to a CountryViewModel. The constructor locates the root
 * layout, recycler, toolbar and shadow views, and executeBindings hands the model's mAdapter to
 * CountryViewModel.setAdapter for the recycler. setModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind, so the views change later, in executeBindings, which reads and
 * clears those bits under the object lock. The static inflate and bind methods create instances,
 * and bind rejects any view whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.setting.CountryListAdapter;
import com.jalvavo.music.viewmodels.CountryViewModel;
import com.jalvavo.music.views.LinearRecyclerView;

public class ActivityCountryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private CountryViewModel mModel;
    /**
     * Bit 0x1 marks a replaced model and 0x2 a full invalidation; executeBindings acts when either
     * is set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearRecyclerView countryRecycler;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView titleShadow;
    @NonNull
    public final Toolbar toolBar;

    static {
        // Only the toolbar and shadow are found by id, at binding slots 2 and 3; the root and
        // recycler, at slots 0 and 1, are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.title_shadow, 3);
    }

    public ActivityCountryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.countryRecycler = (LinearRecyclerView) bindings[1];
        this.countryRecycler.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleShadow = (ImageView) bindings[3];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        // Starting with the full-invalidation bit makes the first pass run even if no model is
        // ever set; with a null model the recycler gets a null adapter.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 37 is accepted and routed to setModel; any other id returns false and
     * leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        case 37 :
            setModel((CountryViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Stores the model and flags bit 0x1; the recycler keeps its old adapter until the requested
     * rebind runs executeBindings.
     */
    public void setModel(@Nullable CountryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public CountryViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a later change to the model's mAdapter field reaches the
        // recycler only through another setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setModel arriving during
            // this pass raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryViewModel model = mModel;
        CountryListAdapter modelAdapter = null;

        // Mask 0x3 covers both bits: after construction the flags are 0x2, so the pass runs and,
        // with no model set, passes a null adapter; after setModel they hold 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.mAdapter
                    modelAdapter = model.mAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CountryViewModel.setAdapter(this.countryRecycler, modelAdapter);
        }
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCountryBinding)DataBindingUtil.<ActivityCountryBinding>inflate(inflater, R.layout.activity_country, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_country, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCountryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated as the root of activity_country carries this tag; any other view,
        // including one with a null tag, throws.
        if (!"layout/activity_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCountryBinding(bindingComponent, view);
    }
}
