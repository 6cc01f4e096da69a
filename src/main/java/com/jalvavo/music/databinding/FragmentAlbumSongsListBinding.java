/*
 * Connects the album song list layout to an AlbumSongListModel (albumInfo) and a list of DbMusic.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The list view
 * gets the model's mAdapter through the static AlbumSongListModel.setAdapter, and a tap on
 * playTypeLayout travels through mCallback1 and _internalCallbackOnClick to the model's onClick.
 * Instances come from the static inflate and bind methods, and bind refuses a root whose tag does
 * not name this layout.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jalvavo.music.BR;
import com.jalvavo.music.R;

/**
 * Binding of the album / artist / genre / playlist song list: the title bar, the shuffle-play
 * button (handled by albumInfo) and the list, which gets albumInfo's adapter.
 */
public class FragmentAlbumSongsListBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is looked up by id, and it lands in slot 3 of the array from
        // mapBindings. Slots 0 to 2 are found from the layout's binding tags, which the
        // constructor clears once it has picked up those views.
        sViewsWithIds.put(R.id.back, 3);
    }
    // views
    @NonNull
    public final com.jalvavo.music.views.TitleBarView back;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout playTypeLayout;
    @NonNull
    public final com.jalvavo.music.views.LinearRecyclerView playlistList;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.AlbumSongListModel mAlbumInfo;
    @Nullable
    private java.util.List<music.commonlibrary.datasource.bean.DbMusic> mMusicList;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 means albumInfo changed, 0x2 means musicList changed, and 0x4 means everything
     * must be rebound. Starting at -1 marks every bit dirty until the constructor's invalidateAll
     * narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentAlbumSongsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the number of view slots, indexes 0 to 3, that the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (com.jalvavo.music.views.TitleBarView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playTypeLayout = (android.widget.LinearLayout) bindings[1];
        this.playTypeLayout.setTag(null);
        this.playlistList = (com.jalvavo.music.views.LinearRecyclerView) bindings[2];
        this.playlistList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned, not ORed. 0x4 is in both masks that executeBindings tests, so
            // this bit alone forces the adapter and the click listener to be set again.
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
        // Unknown ids return false, so a caller that sets variables generically can tell this
        // layout has no such variable.
        if (BR.albumInfo == variableId) {
            setAlbumInfo((com.jalvavo.music.viewmodels.AlbumSongListModel) variable);
        }
        else if (BR.musicList == variableId) {
            setMusicList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAlbumInfo(@Nullable com.jalvavo.music.viewmodels.AlbumSongListModel AlbumInfo) {
        this.mAlbumInfo = AlbumInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the property change first; the views themselves change only in the
        // later executeBindings pass.
        notifyPropertyChanged(BR.albumInfo);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.AlbumSongListModel getAlbumInfo() {
        return mAlbumInfo;
    }

    public void setMusicList(@Nullable java.util.List<music.commonlibrary.datasource.bean.DbMusic> MusicList) {
        this.mMusicList = MusicList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.musicList);
        super.requestRebind();
    }

    @Nullable
    public java.util.List<music.commonlibrary.datasource.bean.DbMusic> getMusicList() {
        return mMusicList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.AlbumSongListModel albumInfo = mAlbumInfo;
        java.util.List<music.commonlibrary.datasource.bean.DbMusic> musicList = mMusicList;
        com.jalvavo.music.fragments.AlbumSongsListAdapter albumInfoMAdapter = null;
        // Mask 0x5 covers albumInfo or a full rebind. Example: after setAlbumInfo alone the flags
        // are 0x1, and 0x1 & 0x5 = 0x1, so the adapter is reapplied. Meanwhile 0x1 & 0x4 = 0
        // leaves the click listener as it was. A null model passes a null adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            if (albumInfo != null) {
                albumInfoMAdapter = albumInfo.mAdapter;
            }
            com.jalvavo.music.viewmodels.AlbumSongListModel.setAdapter(this.playlistList, albumInfoMAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.playTypeLayout.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.jalvavo.music.viewmodels.AlbumSongListModel albumInfo = mAlbumInfo;
                // With no model set, a tap is ignored; the model is read at tap time, so a later
                // setAlbumInfo takes effect without reattaching anything.
                if (albumInfo != null) {
                    albumInfo.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentAlbumSongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlbumSongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAlbumSongsListBinding>inflate(inflater, R.layout.fragment_album_songs_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAlbumSongsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlbumSongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent, then routes the fresh root through bind so the tag check
        // below applies.
        return bind(inflater.inflate(R.layout.fragment_album_songs_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAlbumSongsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlbumSongsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view tree inflated from another layout, whose slots would not match the
        // casts in the constructor.
        if (!"layout/fragment_album_songs_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAlbumSongsListBinding(bindingComponent, view);
    }
}
