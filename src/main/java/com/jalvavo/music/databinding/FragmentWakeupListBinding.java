/*
 * Binds the wake-up page layout: a RelativeLayout root, a LinearRecyclerView list, an icon and two
 * invite TextViews, each looked up by id once in the constructor. Callers reach the views through
 * the public final fields. No variables or observed fields exist, so the only state is a dirty
 * flag that invalidateAll raises and executeBindings clears under this object's lock.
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
 * Binding of the wake-up page: the list of friends to wake up, or an invite prompt when there
 * is none.
 */
public class FragmentWakeupListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 4, with slot 0 for the root, which gives 5 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.iv_friends_icon, 2);
        sViewsWithIds.put(R.id.tv_invite_desc, 3);
        sViewsWithIds.put(R.id.tv_invite, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivFriendsIcon;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.jalvavo.music.views.LinearRecyclerView rvList;
    @NonNull
    public final android.widget.TextView tvInvite;
    @NonNull
    public final android.widget.TextView tvInviteDesc;
    private long mDirtyFlags = -1L;

    public FragmentWakeupListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills the array from the id map above. Each cast below depends on the layout
        // declaring that view type for the id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivFriendsIcon = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        // The list slot must hold the app's LinearRecyclerView class, or this cast throws.
        this.rvList = (com.jalvavo.music.views.LinearRecyclerView) bindings[1];
        this.tvInvite = (android.widget.TextView) bindings[4];
        this.tvInviteDesc = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit, 0x1, signals a full rebind. It is written under the lock, and the pass is
            // scheduled afterwards.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is reported as not set by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is no observed object whose change could
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared atomically; there are no views with bound expressions
            // to update.
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static FragmentWakeupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWakeupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates fragment_wakeup_list and attaches it to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FragmentWakeupListBinding>inflate(inflater, R.layout.fragment_wakeup_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWakeupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWakeupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so root layout_* attributes are not applied against a
        // container, then validates through bind.
        return bind(inflater.inflate(R.layout.fragment_wakeup_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWakeupListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWakeupListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's marker, including a null tag,
        // with a RuntimeException.
        if (!"layout/fragment_wakeup_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWakeupListBinding(bindingComponent, view);
    }
}
