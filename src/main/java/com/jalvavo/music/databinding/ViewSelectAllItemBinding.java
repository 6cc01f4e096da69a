/*
 * Binds the select-all row layout to a SelectItemModel, keeping the songsSelectorAll image in step
 * with the model's observable selectAllState integer. Calls to setModel, changes to that
 * observable and invalidateAll each set a bit in a shared dirty mask and request a rebind.
 * executeBindings later takes and clears that mask under the object lock and passes the current
 * value to SelectItemModel.setSelectAllImg. The static inflate and bind methods build instances,
 * and the bind path first checks that the root view carries this layout's tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;

public class ViewSelectAllItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Only the container is found by id, and it goes to slot 2 of the bindings array. Slot 0
        // is the root and slot 1 is the selector image.
        sViewsWithIds.put(R.id.select_all_item_container, 2);
    }
    
    @NonNull
    public final RelativeLayout selectAllItemContainer;
    @NonNull
    public final ImageView songsSelectorAll;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private com.jalvavo.music.viewmodels.SelectItemModel mModel;
    /**
     * Bit 0x1 marks a selectAllState change, 0x2 a new model and 0x4 a full invalidation. Starting
     * at -1 leaves every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1;
    
    public ViewSelectAllItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, used for selectAllState at local field
        // id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root and selector were located by tag rather than id, so their tags are cleared once
        // they are mapped.
        this.mboundView0.setTag(null);
        this.selectAllItemContainer = (RelativeLayout) bindings[2];
        this.songsSelectorAll = (ImageView) bindings[1];
        this.songsSelectorAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because 0x4 alone passes the 0x7 test in
            // executeBindings and so reruns every binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the only variable id this layout accepts; any other id returns false so the caller
        // knows the value was not taken.
        if (37 == variableId) {
            setModel((com.jalvavo.music.viewmodels.SelectItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setModel(@Nullable com.jalvavo.music.viewmodels.SelectItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read selectAllState from the new model and move the
            // listener onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.jalvavo.music.viewmodels.SelectItemModel getModel() {
        return mModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectAllState((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) of the ObservableInt marks the binding dirty.
     * Returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeModelSelectAllState(android.databinding.ObservableInt ModelSelectAllState, int fieldId) {
        if (fieldId == 0) {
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
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt modelSelectAllState = null;
        int modelSelectAllStateGet = 0;
        com.jalvavo.music.viewmodels.SelectItemModel Model = mModel;
    
        if ((dirtyFlags & 0x7L) != 0) {
        
                if (Model != null) {
                    // read Model.selectAllState
                    modelSelectAllState = Model.selectAllState;
                }
                // This runs even when the state is null, replacing whatever was registered at slot
                // 0, so an observable from a previous model stops marking this binding dirty.
                updateRegistration(0, modelSelectAllState);
        
                if (modelSelectAllState != null) {
                    // read Model.selectAllState.get()
                    modelSelectAllStateGet = modelSelectAllState.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or no state, the value passed is 0. Example: setModel on an idle
            // binding leaves dirtyFlags at 0x2; 0x2 & 0x7 is nonzero, so the new state is read and
            // the image updated.
            com.jalvavo.music.viewmodels.SelectItemModel.setSelectAllImg(this.songsSelectorAll, modelSelectAllStateGet);
        }
    }
    @NonNull
    public static ViewSelectAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSelectAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewSelectAllItemBinding)DataBindingUtil.<ViewSelectAllItemBinding>inflate(inflater, R.layout.view_select_all_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSelectAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSelectAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_select_all_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewSelectAllItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSelectAllItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from view_select_all_item fails this check, and the exception
        // reports the tag it actually found.
        if (!"layout/view_select_all_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSelectAllItemBinding(bindingComponent, view);
    }
}
