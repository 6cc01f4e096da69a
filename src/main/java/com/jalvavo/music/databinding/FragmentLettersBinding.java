/*
 * Holds direct references to the letter-box screen's swipe-refresh container, its RecyclerView and
 * the empty-box group, each found once by id when the view is bound. The inflate overloads either
 * go through DataBindingUtil or inflate without a parent and call bind. bind checks the root's
 * layout tag before constructing. No variables are bound, so the dirty flag only records that one
 * full pass is pending.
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
 * Binding of the letter box: the pull-to-refresh letter list and the empty-box message.
 */
public class FragmentLettersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these slots run from 1 to 3 and the array passed to mapBindings has length 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.group_letter_box_layout, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout groupLetterBoxLayout;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public FragmentLettersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree from root and places each view listed in sViewsWithIds into
        // its slot. The casts below rely on each slot holding the view type the layout declares
        // for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.groupLetterBoxLayout = (android.widget.LinearLayout) bindings[3];
        this.layoutSwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, and it means a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * The constructor registers zero local fields with the superclass, so no observed object
     * exists. Returning false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does; it is what lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static FragmentLettersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return DataBindingUtil.<FragmentLettersBinding>inflate(inflater, R.layout.fragment_letters, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLettersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false means the view is returned detached, and bind then
        // verifies it came from fragment_letters.
        return bind(inflater.inflate(R.layout.fragment_letters, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLettersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comparison guards the casts in the constructor; a view from any other layout, or
        // with no tag, throws instead.
        if (!"layout/fragment_letters_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLettersBinding(bindingComponent, view);
    }
}
