/*
 * Binds a selectable song row to a SongBean. The artist name, title and icon come from the bean's
 * DbMusic, and the selector image follows the bean's observable select flag. setModel, a change to
 * that flag and invalidateAll each set a bit in a shared dirty mask and request a rebind;
 * executeBindings takes and clears the mask under the lock and updates only the views covered by
 * those bits. Because the flag is watched through observable slot 0, flipping it redraws the
 * selector without touching the text or icon. The static inflate and bind methods create instances
 * after checking the root view's layout tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;

public class ViewSelectItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Views with ids land at slots 5 and 6. Slot 0 is the root, and slots 1 to 4 hold the
        // selector, icon, name and artist text views, which are found by tag instead.
        sViewsWithIds.put(R.id.select_item_container, 5);
        sViewsWithIds.put(R.id.songs_info, 6);
    }
    
    @NonNull
    public final RelativeLayout selectItemContainer;
    @NonNull
    public final TextView songsDuration;
    @NonNull
    public final ImageView songsIcon;
    @NonNull
    public final LinearLayout songsInfo;
    @NonNull
    public final TextView songsName;
    @NonNull
    public final ImageView songsSelector;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private com.jalvavo.music.viewmodels.library.libraryBean.SongBean mModel;
    /**
     * Bit 0x1 marks a select change, 0x2 a new bean and 0x4 a full invalidation. The value -1
     * keeps every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    
    public ViewSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, for the bean's select flag.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectItemContainer = (RelativeLayout) bindings[5];
        this.songsDuration = (TextView) bindings[4];
        this.songsDuration.setTag(null);
        this.songsIcon = (ImageView) bindings[2];
        this.songsIcon.setTag(null);
        this.songsInfo = (LinearLayout) bindings[6];
        this.songsName = (TextView) bindings[3];
        this.songsName.setTag(null);
        this.songsSelector = (ImageView) bindings[1];
        this.songsSelector.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (37 == variableId) {
            setModel((com.jalvavo.music.viewmodels.library.libraryBean.SongBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setModel(@Nullable com.jalvavo.music.viewmodels.library.libraryBean.SongBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both the music data and the select flag of the
            // new bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.jalvavo.music.viewmodels.library.libraryBean.SongBean getModel() {
        return mModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelect((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) of the flag sets bit 0x1; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeModelSelect(android.databinding.ObservableBoolean ModelSelect, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change made during the view updates
        // sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMusicArtistName = null;
        android.databinding.ObservableBoolean modelSelect = null;
        java.lang.String modelMusicTitle = null;
        boolean modelSelectGet = false;
        music.commonlibrary.datasource.bean.DbMusic modelMusic = null;
        com.jalvavo.music.viewmodels.library.libraryBean.SongBean Model = mModel;
    
        if ((dirtyFlags & 0x7L) != 0) {
        
                if (Model != null) {
                    // read Model.select
                    modelSelect = Model.select;
                }
                // Slot 0 is re-registered on every pass. This moves the listener to the current
                // bean's flag and drops the one from a bean that was replaced or set to null.
                updateRegistration(0, modelSelect);
        
                if (modelSelect != null) {
                    // read Model.select.get()
                    modelSelectGet = modelSelect.get();
                }
            // Music data is read only when bit 0x2 or 0x4 is set, because a select change alone
            // does not alter it.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (Model != null) {
                        // read Model.getMusic()
                        modelMusic = Model.getMusic();
                    }
        
                if (modelMusic != null) {
                    // read Model.music.artistName
                    modelMusicArtistName = modelMusic.artistName;
                    // read Model.music.title
                    modelMusicTitle = modelMusic.title;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: flipping select leaves dirtyFlags at 0x1. Since 0x1 & 0x6 is 0, these three
            // calls are skipped, and since 0x1 & 0x7 is nonzero, only the selector image is
            // redrawn. With a null bean or null music, both texts are set to null and setImage
            // receives null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songsDuration, modelMusicArtistName);
            com.jalvavo.music.viewmodels.library.libraryBean.SongBean.setImage(this.songsIcon, modelMusic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songsName, modelMusicTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // modelSelectGet stays false when the bean or its flag is null.
            com.jalvavo.music.viewmodels.library.libraryBean.SongBean.setSelectImage(this.songsSelector, modelSelectGet);
        }
    }
    @NonNull
    public static ViewSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewSelectItemBinding)DataBindingUtil.<ViewSelectItemBinding>inflate(inflater, R.layout.view_select_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_select_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not inflated from view_select_item fails this check and throws, reporting the tag
        // it found.
        if (!"layout/view_select_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSelectItemBinding(bindingComponent, view);
    }
}
