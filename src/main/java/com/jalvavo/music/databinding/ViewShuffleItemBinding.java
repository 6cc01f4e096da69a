/*
 * Holds the views of the shuffle row and a SongBean reference, but binds no data. No view reads
 * the model, so executeBindings only clears the dirty mask. The row's container and text view are
 * exposed for callers to wire up themselves. The static inflate and bind methods build instances,
 * and the bind path first checks that the root carries this layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;

public class ViewShuffleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Both child views are found by id at slots 1 and 2; slot 0 is the root, which is why
        // mapBindings is asked for three entries.
        sViewsWithIds.put(R.id.view_shuffle_play, 1);
        sViewsWithIds.put(R.id.shuffle_text, 2);
    }
    
    @NonNull
    public final TextView shuffleText;
    @NonNull
    public final RelativeLayout viewShufflePlay;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private com.jalvavo.music.viewmodels.library.libraryBean.SongBean mModel;
    /**
     * Only bit 0x2, set by invalidateAll, is ever used. The value -1 makes bindings count as
     * pending until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;
    
    public ViewShuffleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved, so no field change can arrive and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shuffleText = (TextView) bindings[2];
        this.viewShufflePlay = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 37 is still accepted, so a generic caller setting the model gets true back.
        if (37 == variableId) {
            setModel((com.jalvavo.music.viewmodels.library.libraryBean.SongBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setModel(@Nullable com.jalvavo.music.viewmodels.library.libraryBean.SongBean Model) {
        // The bean is only stored: no dirty bit is set and no rebind is requested, since nothing
        // in the layout depends on it. getModel hands back the same reference.
        this.mModel = Model;
    }
    @Nullable
    public com.jalvavo.music.viewmodels.library.libraryBean.SongBean getModel() {
        return mModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask is the whole binding pass, and afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewShuffleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShuffleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewShuffleItemBinding)DataBindingUtil.<ViewShuffleItemBinding>inflate(inflater, R.layout.view_shuffle_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewShuffleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShuffleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_shuffle_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewShuffleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShuffleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not inflated from view_shuffle_item fails this check and throws, reporting the
        // tag it found.
        if (!"layout/view_shuffle_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShuffleItemBinding(bindingComponent, view);
    }
}
