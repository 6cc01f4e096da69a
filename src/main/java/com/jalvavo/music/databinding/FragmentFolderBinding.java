/*
 * Connects the folder layout to a FolderViewModel. The list gets the model's mAdapter, and the
 * empty view is shown or hidden from the model's ObservableBoolean isShowEmptyView. That boolean
 * is also watched in local field slot 0, so a change to it reaches onFieldChange, sets bit 0x1 and
 * triggers a pass without setModel being called again. executeBindings tests a separate mask per
 * view, so an empty-view change leaves the adapter alone. Instances come from the static inflate
 * and bind methods, which check the root's tag.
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
 * Binding of the folders tab: the folder list gets the model's adapter, and the empty view
 * follows model.isShowEmptyView.
 */
public class FragmentFolderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all three slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.jalvavo.music.views.LinearRecyclerView folderList;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.jalvavo.music.views.EmptyView mboundView2;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.FolderViewModel mModel;
    /**
     * Bits: 0x1 means isShowEmptyView fired, 0x2 means the model was replaced, and 0x4 means a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentFolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 reserves one observable field slot, which holds isShowEmptyView under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.folderList = (com.jalvavo.music.views.LinearRecyclerView) bindings[1];
        this.folderList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.jalvavo.music.views.EmptyView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.viewmodels.FolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.viewmodels.FolderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.FolderViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsShowEmptyView((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelIsShowEmptyView(android.databinding.ObservableBoolean ModelIsShowEmptyView, int fieldId) {
        // Only whole-object notifications count, and ObservableBoolean.set reports its changes
        // with BR._all. Returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so bits set while this runs wait for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.FolderViewModel model = mModel;
        android.databinding.ObservableBoolean modelIsShowEmptyView = null;
        boolean modelIsShowEmptyViewGet = false;
        com.jalvavo.music.viewmodels.library.adapter.FolderAdapter modelMAdapter = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                modelIsShowEmptyView = model.isShowEmptyView;
            }
            // Moves the slot 0 listener to the current boolean, so a replaced model stops
            // notifying through its old one. With a null model the slot is left unwatched.
            updateRegistration(0, modelIsShowEmptyView);
            if (modelIsShowEmptyView != null) {
                modelIsShowEmptyViewGet = modelIsShowEmptyView.get();
            }
            // Example: isShowEmptyView.set(true) leads to flags 0x1. 0x1 & 0x7 is nonzero, so the
            // empty view becomes VISIBLE, while 0x1 & 0x6 = 0 skips the adapter. A null model or
            // null boolean reads as false, which gives GONE.
            this.mboundView2.setVisibility(modelIsShowEmptyViewGet ? View.VISIBLE : View.GONE);
        }
        // Mask 0x6 means only a new model or a full rebind reapplies the adapter, through the
        // static FolderViewModel.setAdapter.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                modelMAdapter = model.mAdapter;
            }
            com.jalvavo.music.viewmodels.FolderViewModel.setAdapter(this.folderList, modelMAdapter);
        }
    }

    @NonNull
    public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFolderBinding>inflate(inflater, R.layout.fragment_folder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_folder, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws before construction when the root was not inflated from the folder layout, so the
        // slot casts never see foreign views.
        if (!"layout/fragment_folder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFolderBinding(bindingComponent, view);
    }
}
