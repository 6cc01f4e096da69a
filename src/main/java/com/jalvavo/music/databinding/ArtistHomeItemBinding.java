/*
 * Binds one artist row: the DbArtist's name is written into the TextView named albumName, and a
 * tap on the row layout calls AlbumItemClick.onArtistItemClick with the current ArtistListFragment
 * and artist. Setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits and rewrites the name only when the artist changed or
 * a full refresh is pending. The single click listener is attached on the first full refresh and
 * reads its inputs when tapped, so changing the handler or fragment needs no view update.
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
import com.jalvavo.music.fragments.ArtistListFragment;
import com.jalvavo.music.viewmodels.AlbumItemClick;

import music.commonlibrary.datasource.bean.DbArtist;

public class ArtistHomeItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView albumImg;
    @NonNull
    public final RelativeLayout albumItemLayout;
    @NonNull
    public final TextView albumName;
    @Nullable
    private AlbumItemClick mAlbumItemClick;
    @Nullable
    private DbArtist mArtistData;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private ArtistListFragment mFragment;
    /**
     * Bits: 1 artist, 2 click handler, 4 fragment, 8 full refresh. Bits 2 and 4 are set by their
     * setters, but no view update tests them.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // album_img is located by id at slot 2; executeBindings never writes to it, so it is only
        // exposed as a field.
        sViewsWithIds.put(com.jalvavo.music.R.id.album_img, 2);
    }

    public ArtistHomeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, matching onFieldChange, which always reports no change.
        super(bindingComponent, root, 0);
        // Slots: 0 row layout, 1 name text, 2 image.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.albumImg = (ImageView) bindings[2];
        this.albumItemLayout = (RelativeLayout) bindings[0];
        this.albumItemLayout.setTag(null);
        this.albumName = (TextView) bindings[1];
        this.albumName.setTag(null);
        this.setRootTag(root);
        // The only listener, with source id 1, forwards taps to _internalCallbackOnClick.
        this.mCallback22 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With three variables, 8 is the full-refresh bit here rather than 16 as in the other
            // row bindings.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10, 1 and 23 select the artist, the click handler and the fragment; any other id
        // returns false.
        if (10 == variableId) {
            this.setArtistData((DbArtist) variable);
        } else if (1 == variableId) {
            this.setAlbumItemClick((AlbumItemClick) variable);
        } else if (23 == variableId) {
            this.setFragment((ArtistListFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setArtistData(@Nullable DbArtist artistData) {
        this.mArtistData = artistData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public DbArtist getArtistData() {
        return this.mArtistData;
    }

    public void setAlbumItemClick(@Nullable AlbumItemClick albumItemClick) {
        this.mAlbumItemClick = albumItemClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AlbumItemClick getAlbumItemClick() {
        return this.mAlbumItemClick;
    }

    public void setFragment(@Nullable ArtistListFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public ArtistListFragment getFragment() {
        return this.mFragment;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        DbArtist artistData = this.mArtistData;
        AlbumItemClick mAlbumItemClick = this.mAlbumItemClick;
        ArtistListFragment mFragment = this.mFragment;
        java.lang.String artistDataName = null;
        // 9 is 8|1. For example, flags 2 (handler only) gives 2 & 9 = 0, so the name is neither
        // read nor rewritten. With a null artist, the name is set to null.
        if ((dirtyFlags & 9L) != 0L && artistData != null) {
            artistDataName = artistData.name;
        }

        if ((8L & dirtyFlags) != 0L) {
            // Attached only on the full refresh, which the constructor triggers, so it happens
            // once per instance.
            this.albumItemLayout.setOnClickListener(this.mCallback22);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.albumName, artistDataName);
        }

    }

    /**
     * sourceId is not checked because only one listener exists. A null handler makes the tap a
     * no-op, while a null fragment or artist is passed as is.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ArtistListFragment fragment = this.mFragment;
        DbArtist artistData = this.mArtistData;
        AlbumItemClick albumItemClick = this.mAlbumItemClick;
        boolean albumItemClickJavaLangObjectNull = albumItemClick != null;
        if (albumItemClickJavaLangObjectNull) {
            albumItemClick.onArtistItemClick(fragment, artistData);
        }

    }

    @NonNull
    public static ArtistHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtistHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArtistHomeItemBinding) DataBindingUtil.inflate(inflater, R.layout.artist_home_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArtistHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtistHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.artist_home_item, null, false), bindingComponent);
    }

    @NonNull
    public static ArtistHomeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtistHomeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; any other view causes a
        // RuntimeException that names its tag.
        if (!"layout/artist_home_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ArtistHomeItemBinding(bindingComponent, view);
        }
    }
}
