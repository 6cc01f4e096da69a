/*
 * Holds the home layout's views for the caller: the list, the loading layout with its indicator,
 * and the error view are looked up by id and exposed as public fields. A HomeFragmentMode can be
 * set through setHomeFragmentMode or setVariable, which flags bit 0x1 and requests a rebind.
 * executeBindings only reads and clears the flags, so no view takes a value from the model.
 * Instances come from the static inflate and bind methods, and bind checks the root's tag first.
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
import com.jalvavo.music.BR;
import com.jalvavo.music.R;

/**
 * Binding of the home feed: the channel list, its loading spinner and the error view with
 * its retry button; all of them are driven by HomeFragmentMode.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.artist_list, 1);
        sViewsWithIds.put(R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.loading, 3);
        // These ids map to slots 1 to 4 of the mapBindings array. Slot 0 is the tagged root, the
        // only view whose tag the constructor clears.
        sViewsWithIds.put(R.id.list_error, 4);
    }
    // views
    @NonNull
    public final com.jalvavo.music.views.HomeRecyleView artistList;
    @NonNull
    public final com.jalvavo.music.views.ErrorView listError;
    @NonNull
    public final com.jalvavo.music.views.loadingview.AVLoadingIndicatorView loading;
    @NonNull
    public final android.widget.RelativeLayout loadingLayout;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.library.HomeFragmentMode mHomeFragmentMode;
    /**
     * Bits: 0x1 means homeFragmentMode changed and 0x2 means a full rebind. The initial -1 lasts
     * only until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots hold the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.artistList = (com.jalvavo.music.views.HomeRecyleView) bindings[1];
        this.listError = (com.jalvavo.music.views.ErrorView) bindings[4];
        this.loading = (com.jalvavo.music.views.loadingview.AVLoadingIndicatorView) bindings[3];
        this.loadingLayout = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding so DataBindingUtil.getBinding can return it later.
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
            // Stays true from a setter call until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.homeFragmentMode == variableId) {
            setHomeFragmentMode((com.jalvavo.music.viewmodels.library.HomeFragmentMode) variable);
        }
        else {
            // Unknown ids return false; homeFragmentMode is the only variable this layout accepts.
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeFragmentMode(@Nullable com.jalvavo.music.viewmodels.library.HomeFragmentMode HomeFragmentMode) {
        this.mHomeFragmentMode = HomeFragmentMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeFragmentMode);
        // Like the other setters, this only queues a pass; the views are reached through the
        // public fields, not through this model.
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.library.HomeFragmentMode getHomeFragmentMode() {
        return mHomeFragmentMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock. Because no view reads the model, a pass here only
            // resets pending state.
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.library.HomeFragmentMode homeFragmentMode = mHomeFragmentMode;

    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a wrong view never reaches the
        // constructor's casts.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
