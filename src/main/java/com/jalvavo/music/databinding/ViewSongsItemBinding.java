/*
 * Binds a song list row to a SongBean, filling the icon, title and artist text from the bean's
 * DbMusic. The bean exposes nothing observable here, so the row updates only when setModel is
 * called or invalidateAll runs. Each of these sets a bit in a shared dirty mask and requests a
 * rebind, and executeBindings takes and clears the mask under the lock before pushing the values.
 * The gif, more, info and container views are exposed untouched for callers. The static inflate
 * and bind methods create instances after checking the layout tag.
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
import com.jalvavo.music.views.SimpleImageView;

public class ViewSongsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Four views are found by id at slots 4 to 7. Slot 0 is the root, and the icon, name and
        // artist text views at slots 1 to 3 are found by tag.
        sViewsWithIds.put(R.id.songs_item_container, 4);
        sViewsWithIds.put(R.id.song_gif, 5);
        sViewsWithIds.put(R.id.songs_more, 6);
        sViewsWithIds.put(R.id.songs_info, 7);
    }
    
    @NonNull
    public final ImageView songGif;
    @NonNull
    public final TextView songsDuration;
    @NonNull
    public final SimpleImageView songsIcon;
    @NonNull
    public final LinearLayout songsInfo;
    @NonNull
    public final RelativeLayout songsItemContainer;
    @NonNull
    public final ImageView songsMore;
    @NonNull
    public final TextView songsName;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private com.jalvavo.music.viewmodels.library.libraryBean.SongBean mModel;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full invalidation. The value -1 keeps every bit set until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    
    public ViewSongsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Views located by tag have the tag cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.songGif = (ImageView) bindings[5];
        this.songsDuration = (TextView) bindings[3];
        this.songsDuration.setTag(null);
        this.songsIcon = (SimpleImageView) bindings[1];
        this.songsIcon.setTag(null);
        this.songsInfo = (LinearLayout) bindings[7];
        this.songsItemContainer = (RelativeLayout) bindings[4];
        this.songsMore = (ImageView) bindings[6];
        this.songsName = (TextView) bindings[2];
        this.songsName.setTag(null);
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
            // Bit 0x1 makes the next pass re-read getMusic from the new bean. Changes inside the
            // same bean are not seen until setModel or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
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
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setModel during the update sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMusicArtistName = null;
        java.lang.String modelMusicTitle = null;
        music.commonlibrary.datasource.bean.DbMusic modelMusic = null;
        com.jalvavo.music.viewmodels.library.libraryBean.SongBean Model = mModel;
    
        // Example: after setModel the flags are 0x1, and after invalidateAll they are 0x2. Either
        // value passes the 0x3 test, while a pass with no bit set leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
        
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
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean or null music, both texts become null and setImage receives null
            // music. songsDuration is given the artist name and songsName the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songsDuration, modelMusicArtistName);
            com.jalvavo.music.viewmodels.library.libraryBean.SongBean.setImage(this.songsIcon, modelMusic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songsName, modelMusicTitle);
        }
    }
    @NonNull
    public static ViewSongsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSongsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewSongsItemBinding)DataBindingUtil.<ViewSongsItemBinding>inflate(inflater, R.layout.view_songs_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSongsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSongsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_songs_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewSongsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSongsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not inflated from view_songs_item fails this check and throws, reporting the tag
        // it found.
        if (!"layout/view_songs_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSongsItemBinding(bindingComponent, view);
    }
}
