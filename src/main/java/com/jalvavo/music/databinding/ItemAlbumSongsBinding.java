/*
 * Binds a song row to a DbMusic and sends two clicks to an ItemAlbumSongClick handler: one on the
 * whole row and one on the songOperation icon. Four setters store the click handler, an
 * AlbumSongListModel, the song list and the current song. Each setter sets its own dirty bit and
 * requests a rebind. executeBindings redraws the name, artist and image only when the song bit or
 * the full-rebind bit is set, and attaches the two listeners only on a full rebind. The click
 * callbacks read the handler, list, model and song at click time, so changing the handler, model
 * or list needs no redraw.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.viewmodels.AlbumSongListModel;
import com.jalvavo.music.viewmodels.ItemAlbumSongClick;
import com.jalvavo.music.views.SimpleImageView;

import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class ItemAlbumSongsBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only song_gif is found by id, at slot 5. The other views are located by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView songArtist;
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback91;
    @NonNull
    public final TextView songName;
    @Nullable
    private AlbumSongListModel mModel;
    @Nullable
    private DbMusic mMusic;
    @Nullable
    private List<DbMusic> mDbMusicList;
    @NonNull
    public final ImageView songOperation;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private ItemAlbumSongClick mItemClick;
    /**
     * Bits: 0x1 click handler, 0x2 model, 0x4 song list, 0x8 song, 0x10 full rebind.
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView songGif;
    @NonNull
    public final SimpleImageView songImg;
    
    static {
        ItemAlbumSongsBinding.sViewsWithIds.put(R.id.song_gif, 5);
    }
    
    public ItemAlbumSongsBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: 0 root, 1 image, 2 name, 3 artist and 4 operation icon, all found by tag,
        // plus 5 for the GIF view, found by id.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 6, ItemAlbumSongsBinding.sIncludes, ItemAlbumSongsBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.songArtist = (TextView)mapBindings[3];
        this.songArtist.setTag(null);
        // Found by id, so unlike the tagged views it gets no setTag(null).
        this.songGif = (ImageView)mapBindings[5];
        this.songImg = (SimpleImageView)mapBindings[1];
        this.songImg.setTag(null);
        this.songName = (TextView)mapBindings[2];
        this.songName.setTag(null);
        this.songOperation = (ImageView)mapBindings[4];
        this.songOperation.setTag(null);
        this.setRootTag(root);
        // Source id 2 serves the operation icon and id 1 the whole row. The ids choose the branch
        // in _internalCallbackOnClick.
        this.mCallback92 = new OnClickListener(this, 2);
        this.mCallback91 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @NonNull
    public static ItemAlbumSongsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAlbumSongsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/item_album_songs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAlbumSongsBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static ItemAlbumSongsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAlbumSongsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.item_album_songs, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ItemAlbumSongsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAlbumSongsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ItemAlbumSongsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_album_songs, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // If no handler is set, either click does nothing. The list, song and model may still be
        // null and are passed on as they are.
        switch (sourceId) {
            case 1: {
                final List<DbMusic> mDbMusicList = this.mDbMusicList;
                final ItemAlbumSongClick mItemClick = this.mItemClick;
                final DbMusic mMusic = this.mMusic;
                if (mItemClick != null) {
                    // Row click: hands the view's context, the full list and this row's song to
                    // the handler.
                    mItemClick.onItemAlbumSongClick(this.getRoot().getContext(), mDbMusicList, mMusic);
                }
                break;
            }
            case 2: {
                final AlbumSongListModel mModel = this.mModel;
                final ItemAlbumSongClick mItemClick2 = this.mItemClick;
                final DbMusic mMusic2 = this.mMusic;
                if (mItemClick2 != null) {
                    // Operation-icon click: passes the song and the list model, in place of the
                    // list.
                    mItemClick2.onItemEditClick(this.getRoot().getContext(), mMusic2, mModel);
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Nullable
    public List<DbMusic> getDbMusicList() {
        return this.mDbMusicList;
    }
    
    @Nullable
    public AlbumSongListModel getModel() {
        return this.mModel;
    }
    
    @Nullable
    public DbMusic getMusic() {
        return this.mMusic;
    }
    
    @Nullable
    public ItemAlbumSongClick getItemClick() {
        return this.mItemClick;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ItemAlbumSongClick mItemClick = this.mItemClick;
        final AlbumSongListModel mModel = this.mModel;
        final List<DbMusic> mDbMusicList = this.mDbMusicList;
        final DbMusic mMusic = this.mMusic;
        String title = null;
        String artistName = null;
        // 0x18 is the song bit plus the full-rebind bit. Example: setMusic alone leaves the flags
        // at 0x8, and 0x18 & 0x8 is 8, so title and artist are read and the row is redrawn.
        // setItemClick alone leaves 0x1, and nothing here runs.
        if ((0x18L & dirtyFlags) != 0L && mMusic != null) {
            title = mMusic.title;
            artistName = mMusic.artistName;
        }
        // Only 0x10 attaches the listeners again. Since they read fields at click time, the
        // setters never need to attach them again.
        if ((0x10L & dirtyFlags) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback91);
            this.songOperation.setOnClickListener(this.mCallback92);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.songArtist, artistName);
            // The image is loaded from the same song, which may be null, so the three views are
            // updated together from one song.
            ImageUtil.ImageLoader(this.songImg, mMusic);
            TextViewBindingAdapter.setText(this.songName, title);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, so the next pass both redraws from the song and
            // attaches the listeners.
            this.mDirtyFlags = 16L;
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
        // Each accepted id is the one its setter notifies, and an unrecognised id returns false. A
        // value of the wrong type fails its cast with ClassCastException. The list cast is
        // unchecked, so a List with another element type is not caught here.
        if (31 == variableId) {
            this.setItemClick((ItemAlbumSongClick)variable);
        }
        else if (37 == variableId) {
            this.setModel((AlbumSongListModel)variable);
        }
        else if (19 == variableId) {
            this.setDbMusicList((List<DbMusic>)variable);
        }
        else if (38 == variableId) {
            this.setMusic((DbMusic)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setDbMusicList(@Nullable final List<DbMusic> mDbMusicList) {
        // The list is stored before its bit 0x4 is set, although no view depends on it. Only the
        // row click reads it.
        this.mDbMusicList = mDbMusicList;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }
    
    public void setItemClick(@Nullable final ItemAlbumSongClick mItemClick) {
        // Bit 0x1 triggers no redraw. The new handler takes effect at the next click.
        this.mItemClick = mItemClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }
    
    public void setModel(@Nullable final AlbumSongListModel mModel) {
        this.mModel = mModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    public void setMusic(@Nullable final DbMusic mMusic) {
        // The only setter whose bit (0x8) causes views to be written again.
        this.mMusic = mMusic;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }
}
