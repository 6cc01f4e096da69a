/*
 * Binds one album row: the image and album name come from a DbAlbum, the image size comes from an
 * AlbumListAdapter, and clicks go to an AlbumItemClick handler together with the SupportFragment
 * and the album. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings copies and clears the bits, then updates only the views whose inputs
 * changed. The two click listeners are created once, are attached on the full refresh, and read
 * the handler, fragment and album when tapped, so setting those needs no view update.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.AlbumListAdapter;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.viewmodels.AlbumItemClick;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;
import com.jalvavo.music.views.SimpleImageView;

import music.commonlibrary.datasource.bean.DbAlbum;

public class AlbumListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SimpleImageView albumImg;
    @NonNull
    public final RelativeLayout albumItemLayout;
    @NonNull
    public final TextView albumName;
    @NonNull
    public final TextView artistName;
    @Nullable
    private AlbumListAdapter mAdapter;
    @Nullable
    private DbAlbum mAlbumData;
    @Nullable
    private AlbumItemClick mAlbumItemClick;
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback101;
    @Nullable
    private SupportFragment mFragment;
    /**
     * Bits: 1 click handler, 2 fragment, 4 adapter, 8 album, 16 full refresh. Bits 1 and 2 are
     * set, but no mask in executeBindings acts on them alone.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // artist_name is located by id at slot 3; executeBindings never writes to it, so it is
        // only exposed as a field.
        sViewsWithIds.put(com.jalvavo.music.R.id.artist_name, 3);
    }

    public AlbumListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange always returns false: none of the
        // variables are watched for inner changes.
        super(bindingComponent, root, 0);
        // Slots: 0 row layout, 1 album image, 2 album name, 3 artist name.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.albumImg = (SimpleImageView) bindings[1];
        this.albumImg.setTag(null);
        this.albumItemLayout = (RelativeLayout) bindings[0];
        this.albumItemLayout.setTag(null);
        this.albumName = (TextView) bindings[2];
        this.albumName.setTag(null);
        this.artistName = (TextView) bindings[3];
        this.setRootTag(root);
        // Each listener forwards to _internalCallbackOnClick with its source id; id 1 ends up on
        // the row layout and id 2 on the image.
        this.mCallback100 = new OnClickListener(this, 1);
        this.mCallback101 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit, which every mask in executeBindings includes.
            this.mDirtyFlags = 16L;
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
        // Ids 1, 23, 5 and 7 select the four variables; an unknown id returns false with nothing
        // stored.
        if (1 == variableId) {
            this.setAlbumItemClick((AlbumItemClick) variable);
        } else if (23 == variableId) {
            this.setFragment((SupportFragment) variable);
        } else if (5 == variableId) {
            this.setAdapter((AlbumListAdapter) variable);
        } else if (7 == variableId) {
            this.setAlbumData((DbAlbum) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAlbumItemClick(@Nullable AlbumItemClick albumItemClick) {
        this.mAlbumItemClick = albumItemClick;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AlbumItemClick getAlbumItemClick() {
        return this.mAlbumItemClick;
    }

    public void setFragment(@Nullable SupportFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public SupportFragment getFragment() {
        return this.mFragment;
    }

    public void setAdapter(@Nullable AlbumListAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public AlbumListAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setAlbumData(@Nullable DbAlbum albumData) {
        this.mAlbumData = albumData;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public DbAlbum getAlbumData() {
        return this.mAlbumData;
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

        int adapterImageSize = 0;
        AlbumItemClick mAlbumItemClick = this.mAlbumItemClick;
        SupportFragment mFragment = this.mFragment;
        java.lang.String albumDataName = null;
        AlbumListAdapter adapter = this.mAdapter;
        DbAlbum albumData = this.mAlbumData;
        // 20 is 16|4, so the size is read only on an adapter change or a full refresh. With a null
        // adapter it stays 0, and that 0 is still passed to setImageSize. For example, flags 8
        // gives 8 & 20 = 0, so the size is left alone.
        if ((20L & dirtyFlags) != 0L && adapter != null) {
            adapterImageSize = adapter.imageSize;
        }

        // 24 is 16|8: the album name is read only when the album changed or a full refresh is
        // pending, and it stays null for a null album.
        if ((24L & dirtyFlags) != 0L && albumData != null) {
            albumDataName = albumData.name;
        }

        if ((20L & dirtyFlags) != 0L) {
            PlayListBean.setImageSize(this.albumImg, adapterImageSize);
        }

        // Only the full-refresh bit attaches the listeners. The constructor's invalidateAll sets
        // that bit, so they are attached on the first pass, and later setters do not reattach
        // them.
        if ((16L & dirtyFlags) != 0L) {
            this.albumImg.setOnClickListener(this.mCallback101);
            this.albumItemLayout.setOnClickListener(this.mCallback100);
        }

        if ((24L & dirtyFlags) != 0L) {
            // The loader receives albumData as it stands, including null, and the name is written
            // in the same pass.
            ImageUtil.ImageLoader(this.albumImg, albumData);
            TextViewBindingAdapter.setText(this.albumName, albumDataName);
        }

    }

    /**
     * Both source ids do the same thing. The handler, fragment and album are read at tap time, a
     * null handler makes the tap a no-op, and a null fragment or album is passed on unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean albumItemClickJavaLangObjectNull;
        SupportFragment fragment;
        AlbumItemClick albumItemClick;
        DbAlbum albumData;
        switch (sourceId) {
            case 1:
                fragment = this.mFragment;
                albumItemClick = this.mAlbumItemClick;
                albumData = this.mAlbumData;
                albumItemClickJavaLangObjectNull = albumItemClick != null;
                if (albumItemClickJavaLangObjectNull) {
                    albumItemClick.onAlbumItemClick(fragment, albumData);
                }
                break;
            case 2:
                fragment = this.mFragment;
                albumItemClick = this.mAlbumItemClick;
                albumData = this.mAlbumData;
                albumItemClickJavaLangObjectNull = albumItemClick != null;
                if (albumItemClickJavaLangObjectNull) {
                    albumItemClick.onAlbumItemClick(fragment, albumData);
                }
        }

    }

    @NonNull
    public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so a parent and attach flag can be given; the other
        // overloads inflate without a parent and go through bind.
        return (AlbumListItemBinding) DataBindingUtil.inflate(inflater, R.layout.album_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.album_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static AlbumListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; otherwise the thrown message
        // includes the actual tag.
        if (!"layout/album_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AlbumListItemBinding(bindingComponent, view);
        }
    }
}
