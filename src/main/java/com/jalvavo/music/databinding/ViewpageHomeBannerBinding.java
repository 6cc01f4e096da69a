/*
 * Holds references to the home banner layout's views (rounded card, banner pager, indicator-dot
 * row, description text) for callers to drive directly. A HomeBannerViewPageModel can be stored
 * through setModel or setVariable, but no view reads it and no observable is registered, so
 * executeBindings only clears the dirty flags. Instances come from inflating the
 * viewpage_home_banner layout or from binding a view whose tag names that layout.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.HomeBannerViewPageModel;
import com.jalvavo.music.views.BannerViewPage;
import com.jalvavo.music.views.RoundRelativeLayout;

public class ViewpageHomeBannerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RoundRelativeLayout groupBanner;
    @NonNull
    public final LinearLayout llPointGroup;
    @NonNull
    public final CardView rlRound;
    @NonNull
    public final TextView tvBannerDes;
    @NonNull
    public final BannerViewPage viewPage;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private HomeBannerViewPageModel mModel;
    private long mDirtyFlags = -1;

    static {
        // Every child is found by id at indices 1 through 5; index 0, the root, is found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_round, 1);
        sViewsWithIds.put(R.id.group_banner, 2);
        sViewsWithIds.put(R.id.viewPage, 3);
        sViewsWithIds.put(R.id.ll_point_group, 4);
        sViewsWithIds.put(R.id.tv_banner_des, 5);
    }

    public ViewpageHomeBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 means no observable registration slots, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.groupBanner = (RoundRelativeLayout) bindings[2];
        this.llPointGroup = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped children keep whatever tags they have.
        this.mboundView0.setTag(null);
        this.rlRound = (CardView) bindings[1];
        this.tvBannerDes = (TextView) bindings[5];
        this.viewPage = (BannerViewPage) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag set here; hasPendingBindings stays true until the next
            // executeBindings pass clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 37 is accepted; a value of another type under that id fails the cast with
        // ClassCastException.
        if (37 != variableId) {
            return false;
        }
        setModel((HomeBannerViewPageModel) variable);
        return true;
    }

    /**
     * Stores the model without setting a flag or requesting a rebind, so no bind pass follows from
     * it.
     */
    public void setModel(@Nullable HomeBannerViewPageModel Model) {
        this.mModel = Model;
    }

    @Nullable
    public HomeBannerViewPageModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears under the lock so hasPendingBindings reports false afterward; no view is
     * written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewpageHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewpageHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewpageHomeBannerBinding) DataBindingUtil.inflate(inflater, R.layout.viewpage_home_banner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewpageHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewpageHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.viewpage_home_banner, null, false), bindingComponent);
    }

    @NonNull
    public static ViewpageHomeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewpageHomeBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout throws, naming the tag it found.
        if ("layout/viewpage_home_banner_0".equals(view.getTag())) {
            return new ViewpageHomeBannerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
