/*
 * Wraps the navigation bar layout of five sections: online, search, feed, user and library. Each
 * section is a RelativeLayout holding an icon and a text, exposed as public fields so callers can
 * attach handlers and change icons or labels themselves. The constructor resolves the root and
 * fifteen id views once through mapBindings and the id table. setModel only stores a
 * NavigateBarViewModel, and executeBindings only clears the dirty flags, so this class writes
 * nothing to its views.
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

public class ViewNavigateBarBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.online, 1);
        sViewsWithIds.put(R.id.online_text, 2);
        sViewsWithIds.put(R.id.online_icon, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.search_icon, 5);
        sViewsWithIds.put(R.id.search_text, 6);
        sViewsWithIds.put(R.id.feed, 7);
        sViewsWithIds.put(R.id.feed_icon, 8);
        sViewsWithIds.put(R.id.feed_text, 9);
        sViewsWithIds.put(R.id.user, 10);
        sViewsWithIds.put(R.id.user_text, 11);
        sViewsWithIds.put(R.id.user_icon, 12);
        sViewsWithIds.put(R.id.library, 13);
        sViewsWithIds.put(R.id.library_text, 14);
        sViewsWithIds.put(R.id.library_icon, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout feed;
    @NonNull
    public final android.widget.ImageView feedIcon;
    @NonNull
    public final android.widget.TextView feedText;
    @NonNull
    public final android.widget.RelativeLayout library;
    @NonNull
    public final android.widget.ImageView libraryIcon;
    @NonNull
    public final android.widget.TextView libraryText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout online;
    @NonNull
    public final android.widget.ImageView onlineIcon;
    @NonNull
    public final android.widget.TextView onlineText;
    @NonNull
    public final android.widget.RelativeLayout search;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.widget.RelativeLayout user;
    @NonNull
    public final android.widget.ImageView userIcon;
    @NonNull
    public final android.widget.TextView userText;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.NavigateBarViewModel mModel;

    public ViewNavigateBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Sixteen slots: the root at 0 plus the fifteen ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.feed = (android.widget.RelativeLayout) bindings[7];
        this.feedIcon = (android.widget.ImageView) bindings[8];
        this.feedText = (android.widget.TextView) bindings[9];
        this.library = (android.widget.RelativeLayout) bindings[13];
        // The library icon takes slot 15 and its text slot 14, matching the table rather than the
        // order of the field declarations.
        this.libraryIcon = (android.widget.ImageView) bindings[15];
        this.libraryText = (android.widget.TextView) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag that bind checked. setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.online = (android.widget.RelativeLayout) bindings[1];
        this.onlineIcon = (android.widget.ImageView) bindings[3];
        this.onlineText = (android.widget.TextView) bindings[2];
        this.search = (android.widget.RelativeLayout) bindings[4];
        this.searchIcon = (android.widget.ImageView) bindings[5];
        this.searchText = (android.widget.TextView) bindings[6];
        this.user = (android.widget.RelativeLayout) bindings[10];
        this.userIcon = (android.widget.ImageView) bindings[12];
        this.userText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Leaves 0x2 as the only dirty bit and schedules executeBindings, so hasPendingBindings
        // stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which discards the all-ones initial value and any
                // earlier bits.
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
            // Id 37 is the only variable accepted. Every other id returns false without touching
            // any state.
            if (37 == variableId) {
                setModel((com.jalvavo.music.viewmodels.NavigateBarViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or scheduling a rebind.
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
            // The flags are taken and cleared in one locked step. A later invalidateAll therefore
            // sets bits for a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewNavigateBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNavigateBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into the given parent and checks
        // the resulting root.
        return DataBindingUtil.<ViewNavigateBarBinding>inflate(inflater, R.layout.view_navigate_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewNavigateBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNavigateBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nowhere, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.view_navigate_bar, null, false), bindingComponent);
    }
    @NonNull
    public static ViewNavigateBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNavigateBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from the coin frame layout carries a different marker and
        // throws here.
        if (!"layout/view_navigate_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNavigateBarBinding(bindingComponent, view);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
