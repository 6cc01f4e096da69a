/*
 * Binds one artist row, made of a clickable layout, an image and a name label, to a DbArtist plus
 * the click handler and fragment that receive taps. Setters store a variable, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits and pushes the
 * artist's image and name into the views. Both click listeners route through
 * _internalCallbackOnClick, which reads the current fields at tap time. All reads and writes of
 * mDirtyFlags are synchronized on this binding, because setters may run on a thread other than the
 * one that rebinds.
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
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.viewmodels.AlbumItemClick;

import music.commonlibrary.datasource.bean.DbArtist;

public class ArtistListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView albumImg;
    @NonNull
    public final RelativeLayout albumItemLayout;
    @NonNull
    public final TextView albumName;
    @Nullable
    private DbArtist mArtistData;
    @Nullable
    private AlbumItemClick mAlbumItemClick;
    @Nullable
    private ArtistListFragment mFragment;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    /**
     * Bitmask of pending work: 0x1 artistData, 0x2 albumItemClick, 0x4 fragment, 0x8 full rebind.
     * Starting at -1 marks everything dirty until the constructor's invalidateAll narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1l;

    /**
     * Passes 0 to super because this row watches no observable fields, which is why onFieldChange
     * always returns false.
     */
    public ArtistListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looks up the three tagged views; index 0 is the root layout, 1 the image and 2 the name
        // text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.albumImg = (ImageView) bindings[1];
        this.albumImg.setTag(null);
        this.albumItemLayout = (RelativeLayout) bindings[0];
        this.albumItemLayout.setTag(null);
        this.albumName = (TextView) bindings[2];
        this.albumName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new OnClickListener(this, 2);
        mCallback98 = new OnClickListener(this, 1);
        // Forces the first executeBindings to attach the listeners and load the initial, possibly
        // null, artist data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setArtistData((DbArtist) variable);
        }
        else if (1 == variableId) {
            setAlbumItemClick((AlbumItemClick) variable);
        }
        else if (23 == variableId) {
            setFragment((ArtistListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null artist is allowed; the next rebind then sets the name text to null and hands null to
     * ImageUtil.ImageLoader.
     */
    public void setArtistData(@Nullable DbArtist ArtistData) {
        this.mArtistData = ArtistData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public DbArtist getArtistData() {
        return mArtistData;
    }

    /**
     * Only marks flag 0x2; executeBindings never reads the handler for views, because clicks fetch
     * mAlbumItemClick directly when they happen.
     */
    public void setAlbumItemClick(@Nullable AlbumItemClick AlbumItemClick) {
        this.mAlbumItemClick = AlbumItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AlbumItemClick getAlbumItemClick() {
        return mAlbumItemClick;
    }

    /**
     * As with the click handler, the fragment is read only at click time, so flag 0x4 causes a
     * rebind pass that updates no view.
     */
    public void setFragment(@Nullable ArtistListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public ArtistListFragment getFragment() {
        return mFragment;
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
            mDirtyFlags = 0;
        }
        DbArtist artistData = mArtistData;
        com.jalvavo.music.viewmodels.AlbumItemClick albumItemClick = mAlbumItemClick;
        java.lang.String artistDataName = null;
        com.jalvavo.music.fragments.ArtistListFragment fragment = mFragment;

        // 0x9 is artistData (0x1) or full rebind (0x8). For example, a call to setAlbumItemClick
        // alone leaves only 0x2, so the name and image are not touched.
        if ((dirtyFlags & 0x9L) != 0) {
            if (artistData != null) {
                // read artistData.name
                artistDataName = artistData.name;
            }
        }
        // Listeners are attached only on a full rebind, since the callback objects are final and
        // never need replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.albumImg.setOnClickListener(mCallback99);
            this.albumItemLayout.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The image is reloaded on every artist change, even when the new artist is null.
            ImageUtil.ImageLoader(this.albumImg, artistData);
            TextViewBindingAdapter.setText(this.albumName, artistDataName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // fragment
                com.jalvavo.music.fragments.ArtistListFragment fragment = mFragment;
                // artistData
                DbArtist artistData = mArtistData;
                // albumItemClick != null
                boolean albumItemClickJavaLangObjectNull = false;
                // albumItemClick
                AlbumItemClick albumItemClick = mAlbumItemClick;

                albumItemClickJavaLangObjectNull = (albumItemClick) != (null);
                if (albumItemClickJavaLangObjectNull) {

                    albumItemClick.onArtistItemClick(fragment, artistData);
                }
                break;
            }
            // Same behaviour as the row click, so tapping the image is not distinguishable by the
            // handler.
            case 2: {
                // fragment
                com.jalvavo.music.fragments.ArtistListFragment fragment = mFragment;
                // artistData
                DbArtist artistData = mArtistData;
                // albumItemClick != null
                boolean albumItemClickJavaLangObjectNull = false;
                // albumItemClick
                AlbumItemClick albumItemClick = mAlbumItemClick;

                albumItemClickJavaLangObjectNull = (albumItemClick) != (null);
                if (albumItemClickJavaLangObjectNull) {

                    albumItemClick.onArtistItemClick(fragment, artistData);
                }
                break;
            }
            default:
                break;
        }
    }
    @NonNull
    public static ArtistListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArtistListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArtistListItemBinding)DataBindingUtil.<ArtistListItemBinding>inflate(inflater, R.layout.artist_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArtistListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArtistListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.artist_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static ArtistListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArtistListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so a binding is never built
        // over the wrong view tree.
        if (!"layout/artist_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArtistListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): artistData
        flag 1 (0x2L): albumItemClick
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
