/*
 * Connects the artist list layout to an ArtistListModel. setArtistModel flags bit 0x1 and requests
 * a rebind, and executeBindings then hands the model's mAdapter to the grid through the static
 * ArtistListModel.setAdapter. The empty-content view is only looked up and exposed as the public
 * nullContent field; nothing here changes it. Instances come from the static inflate and bind
 * methods, and bind rejects a root whose tag does not name this layout.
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
 * Binding of the artists tab: the artist grid, which gets artistModel's adapter, and the
 * empty-content view.
 */
public class FragmentArtistListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // null_content is found by id into slot 2. The root and the grid come from binding tags in
        // slots 0 and 1, and only those two have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.null_content, 2);
    }
    // views
    @NonNull
    public final com.jalvavo.music.views.GridRecycleView artistList;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout nullContent;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.ArtistListModel mArtistModel;
    /**
     * Bits: 0x1 means artistModel changed and 0x2 means a full rebind. The initial -1 is replaced
     * by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentArtistListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.artistList = (com.jalvavo.music.views.GridRecycleView) bindings[1];
        this.artistList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nullContent = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        // Schedules the first pass, so the grid receives an adapter, or null, even if no model is
        // ever set: 0x2 & 0x3 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind defers the view work to executeBindings instead of touching views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.artistModel == variableId) {
            setArtistModel((com.jalvavo.music.viewmodels.ArtistListModel) variable);
        }
        else {
            // Returns false for ids this layout does not declare.
            variableSet = false;
        }
        return variableSet;
    }

    public void setArtistModel(@Nullable com.jalvavo.music.viewmodels.ArtistListModel ArtistModel) {
        this.mArtistModel = ArtistModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.artistModel);
        // The bit is set unconditionally, so setting the same model again still reapplies the
        // adapter on the next pass.
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.ArtistListModel getArtistModel() {
        return mArtistModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so field change callbacks never mark
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps any bits set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.ArtistListModel artistModel = mArtistModel;
        com.jalvavo.music.fragments.ArtistListAdapter artistModelMAdapter = null;
        // Mask 0x3 covers both bits, so either a new model or a full rebind refreshes the adapter.
        // A null model passes a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (artistModel != null) {
                artistModelMAdapter = artistModel.mAdapter;
            }
            com.jalvavo.music.viewmodels.ArtistListModel.setAdapter(this.artistList, artistModelMAdapter);
        }
    }

    @NonNull
    public static FragmentArtistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArtistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentArtistListBinding>inflate(inflater, R.layout.fragment_artist_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentArtistListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArtistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_artist_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentArtistListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArtistListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check throws for a view inflated from another layout before any cast in the
        // constructor can fail.
        if (!"layout/fragment_artist_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentArtistListBinding(bindingComponent, view);
    }
}
