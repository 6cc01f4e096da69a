/*
 * Binds the MV category layout and exposes its root RelativeLayout and its artistList RecyclerView
 * for callers to set up. A MvCategoryModel passed through setVariable or setMvCategoryMode is only
 * stored and read back through getMvCategoryMode. No view takes a value from it and no observable
 * is registered, so executeBindings only clears the pending flags.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.MvCategoryModel;

public class FragmentMvCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView artistList;
    private long mDirtyFlags;
    @Nullable
    private MvCategoryModel mMvCategoryMode;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // artist_list has an id but no binding expression, so it is found by id at index 1 and its
        // tag is left as it is.
        sViewsWithIds.put(R.id.artist_list, 1);
    }

    public FragmentMvCategoryBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are no observable slots, so no field listener is ever registered and onFieldChange
        // always returns false.
        super(dataBindingComponent, view, 0);
        // 2 views in all: the root at index 0 and artistList at index 1.
        Object[] objs = mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.artistList = (RecyclerView) objs[1];
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag bit here; it keeps hasPendingBindings true until the next pass
            // clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        // 41 is the variable id for the category model; any other id returns false.
        if (41 == i) {
            setMvCategoryMode((MvCategoryModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setMvCategoryMode(@Nullable MvCategoryModel mvCategoryModel) {
        // The model is only stored. No dirty bit is set and no rebind is requested, so setting it
        // changes nothing on screen.
        this.mMvCategoryMode = mvCategoryModel;
    }

    @Nullable
    public MvCategoryModel getMvCategoryMode() {
        return this.mMvCategoryMode;
    }

    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and zeroed under the lock, and no view depends on them.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMvCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMvCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(layoutInflater.inflate(R.layout.fragment_mv_category, null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentMvCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMvCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        // Attaches to viewGroup only when z is true.
        return (FragmentMvCategoryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_mv_category, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static FragmentMvCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMvCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException that names the
        // tag it found.
        if ("layout/fragment_mv_category_0".equals(view.getTag())) {
            return new FragmentMvCategoryBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
