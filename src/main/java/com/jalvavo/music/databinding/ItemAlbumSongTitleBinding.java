/*
 * Shows a DbMusic item's displayName in a single TextView. setMusicItem stores the item and flags
 * it dirty. executeBindings, run after requestRebind, then copies the name into itemAlbumTitle
 * when the item bit or the full-rebind bit is set. The constructor locates both views by their
 * binding tags and ends with invalidateAll, so the text is written on the first pass even if no
 * item has been set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;

import music.commonlibrary.datasource.bean.DbMusic;

public class ItemAlbumSongTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding uses is located by binding tag, none by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private DbMusic mMusicItem;
    @NonNull
    public final TextView itemAlbumTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 means the music item changed and 0x2 means a full rebind was requested. The mask 3
     * below tests either bit.
     */
    private long mDirtyFlags;
    
    public ItemAlbumSongTitleBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots: 0 for the root RelativeLayout and 1 for the title TextView.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 2, ItemAlbumSongTitleBinding.sIncludes, ItemAlbumSongTitleBinding.sViewsWithIds);
        this.itemAlbumTitle = (TextView)mapBindings[1];
        this.itemAlbumTitle.setTag(null);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ItemAlbumSongTitleBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAlbumSongTitleBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects any view not inflated from item_album_song_title, throwing a RuntimeException
        // that shows the tag it found.
        if (!"layout/item_album_song_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAlbumSongTitleBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static ItemAlbumSongTitleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAlbumSongTitleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.item_album_song_title, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ItemAlbumSongTitleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAlbumSongTitleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ItemAlbumSongTitleBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_album_song_title, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Nullable
    public DbMusic getMusicItem() {
        return this.mMusicItem;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are taken and zeroed inside the lock, a setter running during the
            // update leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String displayName = null;
        final DbMusic mMusicItem = this.mMusicItem;
        // With no item, displayName stays null. Example: setMusicItem(null) leaves flags at 0x1,
        // and 0x1 & 3 is nonzero, so the text view is still updated, with null.
        if ((dirtyFlags & 3L) != 0L && mMusicItem != null) {
            displayName = mMusicItem.displayName;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Uses the same mask as the read above, so the view only changes when the item or a
            // full rebind is pending.
            TextViewBindingAdapter.setText(this.itemAlbumTitle, displayName);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones value from the constructor with just the full-rebind bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Accepts only id 39, the id setMusicItem notifies. Any other id returns false, and a
        // value that is not a DbMusic fails the cast with ClassCastException.
        if (39 == variableId) {
            this.setMusicItem((DbMusic)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setMusicItem(@Nullable final DbMusic mMusicItem) {
        // The item is stored before the flag is set, so the scheduled pass reads the new item.
        // notifyPropertyChanged then tells registered callbacks about id 39.
        this.mMusicItem = mMusicItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }
}
