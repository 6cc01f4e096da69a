/*
 * Wraps the inflated coin frame animation layout and exposes its relative-layout container, wallet
 * image, coins image and two star images as public fields, so callers can animate or change them
 * directly. Static inflate and bind factories create the binding, and the constructor looks up
 * every view once through mapBindings and the id table. setModel only stores a
 * NavigateBarViewModel. executeBindings only clears the dirty flags under the instance lock and
 * writes nothing to the views.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;

public class ViewCoinFrameanimBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlframe_anim, 1);
        sViewsWithIds.put(R.id.iv_wallet, 2);
        sViewsWithIds.put(R.id.coins, 3);
        sViewsWithIds.put(R.id.star1, 4);
        sViewsWithIds.put(R.id.star2, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView coins;
    @NonNull
    public final android.widget.ImageView ivWallet;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlframeAnim;
    @NonNull
    public final android.widget.ImageView star1;
    @NonNull
    public final android.widget.ImageView star2;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.NavigateBarViewModel mModel;

    public ViewCoinFrameanimBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields this binding listens to. It is 0
        // here, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0);
        // Six slots are needed: the root at 0 plus the five ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coins = (android.widget.ImageView) bindings[3];
        this.ivWallet = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind checked. Clearing it and then calling
        // setRootTag leaves the root linked to this binding instead.
        this.mboundView0.setTag(null);
        this.rlframeAnim = (android.widget.RelativeLayout) bindings[1];
        this.star1 = (android.widget.ImageView) bindings[4];
        this.star2 = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        // Flags the binding for a full refresh and schedules executeBindings. Until that runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones starting value and any
                // earlier bits with the single full-refresh bit.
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
            // Only variable id 37 is accepted. Any other id returns false, so a caller setting
            // variables by id can tell this layout does not declare it.
            if (37 == variableId) {
                setModel((com.jalvavo.music.viewmodels.NavigateBarViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the reference; it neither sets a dirty bit nor requests a rebind.
     */
    public void setModel(@Nullable com.jalvavo.music.viewmodels.NavigateBarViewModel Model) {
        this.mModel = Model;
    }
    @Nullable
    public com.jalvavo.music.viewmodels.NavigateBarViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while
            // binding runs sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewCoinFrameanimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCoinFrameanimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewCoinFrameanimBinding>inflate(inflater, R.layout.view_coin_frameanim, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCoinFrameanimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCoinFrameanimBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container until the caller adds the view somewhere.
        return bind(inflater.inflate(R.layout.view_coin_frameanim, null, false), bindingComponent);
    }
    @NonNull
    public static ViewCoinFrameanimBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCoinFrameanimBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root was not inflated from this layout; for example, a view from
        // another layout throws a RuntimeException here.
        if (!"layout/view_coin_frameanim_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCoinFrameanimBinding(bindingComponent, view);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
