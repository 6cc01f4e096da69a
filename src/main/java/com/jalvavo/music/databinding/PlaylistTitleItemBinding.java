/*
 * Binds a playlist header row, a FrameLayout holding one TextView, to a PlayListBean, showing the
 * name of the model's DbPlaylist. It watches no observables, so the text is refreshed only when
 * setModel is called or the binding is invalidated. Either action sets a dirty bit and requests a
 * rebind, and executeBindings reads and clears the bits before writing the text.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;

import music.commonlibrary.datasource.bean.DbPlaylist;

public class PlaylistTitleItemBinding
        extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private PlayListBean mModel;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bits: 0x1 a new model, 0x2 full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
    }

    public PlaylistTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, so onFieldChange has nothing to route; mapBindings collects the 2
        // views, the root and the title.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which mask 3 in executeBindings covers, forcing the
            // title to be rewritten.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            this.setModel((PlayListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PlayListBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x1 is covered by mask 3, so the next pass rewrites the title from the new model.
            this.mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public PlayListBean getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copy and clear under the lock so a setModel call during binding leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DbPlaylist modelMData = null;
        String modelMDataName = null;
        PlayListBean model = this.mModel;
        // Mask 3 covers both bits. A null model or a null mData leaves the name null, and that
        // null is passed to setText as is.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                modelMData = model.mData;
            }
            if (modelMData != null) {
                modelMDataName = modelMData.name;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, modelMDataName);
        }
    }

    @NonNull
    public static PlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return PlaylistTitleItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil.inflate creates the view and this binding together.
        return DataBindingUtil.inflate(inflater, R.layout.playlist_title_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return PlaylistTitleItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds through the tag check below.
        return PlaylistTitleItemBinding.bind(inflater.inflate(R.layout.playlist_title_item, null, false), bindingComponent);
    }

    @NonNull
    public static PlaylistTitleItemBinding bind(@NonNull View view) {
        return PlaylistTitleItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistTitleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if (!"layout/playlist_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistTitleItemBinding(bindingComponent, view);
    }
}
