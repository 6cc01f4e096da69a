/*
 * Binds a genre row: a RelativeLayout root and a name TextView, plus three nullable variables (a
 * click handler object, the hosting fragment and the genre record). Each setter stores its
 * variable, sets its own bit in mDirtyFlags, notifies listeners and schedules a rebind.
 * executeBindings rewrites the name only when the genre bit or the full-rebind bit is set, and
 * attaches the click listener only on a full rebind. A tap on the root runs through mCallback1
 * into _internalCallbackOnClick, which reads the variables at tap time and passes fragment and
 * genre to the handler.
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
 * Binding of one genre row: its name, and a tap that opens the genre's songs.
 */
public class GenreListItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map: both views are located through binding tags in the layout, with the root
     * in slot 0 and the name in slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView genreName;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.AlbumItemClick mAlbumItemClick;
    @Nullable
    private com.jalvavo.music.fragments.base.SupportFragment mFragment;
    @Nullable
    private music.commonlibrary.datasource.bean.DbGenres mGenreData;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 is AlbumItemClick, 0x2 is fragment, 0x4 is genreData and 0x8 is a full rebind. -1L
     * sets them all until invalidateAll resets the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public GenreListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.genreName = (android.widget.TextView) bindings[1];
        // The name view's binding tag is cleared, as is the root's below, once the view has been
        // mapped.
        this.genreName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit that reattaches the click listener, and it also refreshes the
            // name.
            mDirtyFlags = 0x8L;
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
        // Dispatches on the BR id. Any other id returns false, and a non-null value of the wrong
        // type throws a ClassCastException in the cast.
        if (BR.AlbumItemClick == variableId) {
            setAlbumItemClick((com.jalvavo.music.viewmodels.AlbumItemClick) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.jalvavo.music.fragments.base.SupportFragment) variable);
        }
        else if (BR.genreData == variableId) {
            setGenreData((music.commonlibrary.datasource.bean.DbGenres) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is in neither mask of executeBindings, so no view changes. The new handler still
     * takes effect because a tap reads mAlbumItemClick when it happens.
     */
    public void setAlbumItemClick(@Nullable com.jalvavo.music.viewmodels.AlbumItemClick AlbumItemClick) {
        this.mAlbumItemClick = AlbumItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AlbumItemClick);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.AlbumItemClick getAlbumItemClick() {
        return mAlbumItemClick;
    }

    /**
     * Bit 0x2 likewise touches no view; the fragment only matters when a tap reads it.
     */
    public void setFragment(@Nullable com.jalvavo.music.fragments.base.SupportFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.fragments.base.SupportFragment getFragment() {
        return mFragment;
    }

    /**
     * Bit 0x4 lies inside mask 0xc, so the next pass rewrites the name from this record.
     */
    public void setGenreData(@Nullable music.commonlibrary.datasource.bean.DbGenres GenreData) {
        this.mGenreData = GenreData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.genreData);
        super.requestRebind();
    }

    @Nullable
    public music.commonlibrary.datasource.bean.DbGenres getGenreData() {
        return mGenreData;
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
        com.jalvavo.music.viewmodels.AlbumItemClick albumItemClick = mAlbumItemClick;
        com.jalvavo.music.fragments.base.SupportFragment fragment = mFragment;
        music.commonlibrary.datasource.bean.DbGenres genreData = mGenreData;
        java.lang.String genreDataName = null;
        // Mask 0xc covers the genre and full-rebind bits. For example, setGenreData alone leaves
        // 0x4, and 0x4 & 0xc = 0x4, so the text updates. setFragment alone leaves 0x2, and 0x2 &
        // 0xc = 0, so the text is untouched. A null genre passes null to the text adapter, which
        // empties the name.
        if ((dirtyFlags & 0xcL) != 0) {
            if (genreData != null) {
                genreDataName = genreData.name;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genreName, genreDataName);
        }
        // The listener object never changes, so it only needs attaching on a full rebind (0x8),
        // not after each setter.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is mCallback1; any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // The fields are copied into locals once, so the null check and the call below use
                // the same handler even if a setter runs concurrently.
                com.jalvavo.music.viewmodels.AlbumItemClick albumItemClick = mAlbumItemClick;
                com.jalvavo.music.fragments.base.SupportFragment fragment = mFragment;
                music.commonlibrary.datasource.bean.DbGenres genreData = mGenreData;
                // With no handler set, the tap is ignored. The fragment and the genre are passed
                // through even when they are null.
                if (albumItemClick != null) {
                    albumItemClick.onGenreItemClick(fragment, genreData);
                }
                break;
            }
        }
    }

    @NonNull
    public static GenreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GenreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GenreListItemBinding>inflate(inflater, R.layout.genre_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GenreListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GenreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent returns a detached view, which bind then checks before
        // wrapping it.
        return bind(inflater.inflate(R.layout.genre_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static GenreListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GenreListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker passes. Any other view, or one with a null
        // tag, throws a RuntimeException before the constructor's casts.
        if (!"layout/genre_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GenreListItemBinding(bindingComponent, view);
    }
}
