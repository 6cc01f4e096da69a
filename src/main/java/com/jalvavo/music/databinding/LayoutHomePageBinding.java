/*
 * Wraps the home pager screen and exposes its title text, settings icon, page indicator and pager
 * as public fields. The constructor receives the root from inflate or bind, maps it and four
 * id-marked children into a five-slot array, and assigns each field from its fixed slot. No
 * variables are bound. A lock-guarded dirty flag only tracks whether a rebind is pending;
 * invalidateAll sets it and executeBindings clears it without setting up any view from data.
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
 * Binding of the home pager: the page title, the settings icon, the page indicator and the
 * pager.
 */
public class LayoutHomePageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots follow this table: title 1, settings 2, indicator 3, pager 4; the constructor
        // casts by the same numbers, so an edit here needs a matching edit there.
        sViewsWithIds.put(R.id.tv_tab_title, 1);
        sViewsWithIds.put(R.id.iv_setting, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    public final com.jalvavo.music.views.indicator.LineIndicatorView indicator;
    @NonNull
    public final android.widget.ImageView ivSetting;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTabTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * All bits are set at first, so the binding is pending before anything else runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids at 1 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast expects the view at that slot to have this class in the layout; a mismatch
        // throws ClassCastException here.
        this.indicator = (com.jalvavo.music.views.indicator.LineIndicatorView) bindings[3];
        this.ivSetting = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped; a second bind on the same root then
        // fails.
        this.mboundView0.setTag(null);
        this.tvTabTitle = (android.widget.TextView) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        // Schedules the first pass with flag 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that hasPendingBindings and executeBindings never see the 64-bit flag
        // half-written.
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    /**
     * This screen has no variables; every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step; nothing is bound afterwards, so the pass
        // only clears pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static LayoutHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the screen to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutHomePageBinding>inflate(inflater, R.layout.layout_home_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent here, so the root's layout_ attributes are not turned into layout
        // params.
        return bind(inflater.inflate(R.layout.layout_home_page, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against wrapping a view of another layout or one already bound; either case
        // throws RuntimeException with the tag seen.
        if (!"layout/layout_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomePageBinding(bindingComponent, view);
    }
}
