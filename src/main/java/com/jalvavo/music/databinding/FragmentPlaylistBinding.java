/*
 * Binds the playlist fragment layout to a PlayListViewModel by passing the model's mAdapter to the
 * GridRecycleView through PlayListViewModel.setAdapter. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the instance
 * lock before applying the adapter. No observable fields are tracked, so only those two calls
 * cause an update, and the static inflate and bind methods create the binding and reject a root
 * view with the wrong tag.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.viewmodels.library.PlayListViewModel;
import com.jalvavo.music.views.GridRecycleView;

public class FragmentPlaylistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;
    @NonNull
    public final GridRecycleView playlistContent;
    // variables
    @Nullable
    private PlayListViewModel mModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlaylistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed field slots, which is why onFieldChange returns false for every change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.playlistContent = (GridRecycleView) bindings[1];
        this.playlistContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit, and the 0x3 mask in executeBindings covers
                // both it and bit 0x1 from setModel.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is taken; any other id reports false without a cast.
        if (37 == variableId) {
            setModel((PlayListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PlayListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public PlayListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps flags set during the rebind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.library.adapter.PlayListAdapter modelMAdapter = null;
        PlayListViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // read model
                if (model != null) {
                    // read model.mAdapter
                    modelMAdapter = model.mAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called with a null adapter when the model is null, so the handling of an empty model
            // lies in setAdapter.
            PlayListViewModel.setAdapter(this.playlistContent, modelMAdapter);
        }
    }
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPlaylistBinding>inflate(inflater, com.jalvavo.music.R.layout.fragment_playlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.fragment_playlist, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag other than this layout's tag string raises RuntimeException.
        if (!"layout/fragment_playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlaylistBinding(bindingComponent, view);
    }
}
