/*
 * Gives typed access to the footer's root FrameLayout and four child views that are looked up by
 * resource id, and it binds no data. The dirty-flag cycle still runs: invalidateAll sets the
 * single bit, and executeBindings clears it without writing to any view. Showing or hiding the
 * loading, end and failed views is not done here; code holding the public fields has to set it.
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
 * Binding of the load-more footer of paged lists: loading, end-of-list and failed states.
 */
public class ItemFooterViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child's resource id to its slot in the mapBindings result; slots 1 to 4 are
        // the ones the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_more_loading, 1);
        sViewsWithIds.put(R.id.video_list_progress, 2);
        sViewsWithIds.put(R.id.load_more_end, 3);
        sViewsWithIds.put(R.id.load_more_failed, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView loadMoreEnd;
    @NonNull
    public final android.widget.TextView loadMoreFailed;
    @NonNull
    public final android.widget.LinearLayout loadMoreLoading;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.jalvavo.music.views.FootImageView videoListProgress;
    /**
     * The only bit used is 0x1; starting at -1L sets it, so hasPendingBindings returns true until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemFooterViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are bound: index 0 is the root, found by its binding tag, and indices 1 to 4
        // come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Views found by id have no binding tag, so only the root's tag is cleared below.
        this.loadMoreEnd = (android.widget.TextView) bindings[3];
        this.loadMoreFailed = (android.widget.TextView) bindings[4];
        this.loadMoreLoading = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoListProgress = (com.jalvavo.music.views.FootImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist here, so every id is refused and the value is ignored.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false and never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A pass only resets the flags, so hasPendingBindings becomes false; no view is
            // written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This version inflates into the given parent and honours attachToRoot.
        return DataBindingUtil.<ItemFooterViewBinding>inflate(inflater, R.layout.item_footer_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_footer_view, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFooterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFooterViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/item_footer_view_0" is accepted; any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_footer_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFooterViewBinding(bindingComponent, view);
    }
}
