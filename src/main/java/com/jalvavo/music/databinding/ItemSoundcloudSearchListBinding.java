/*
 * Binds one SoundCloud search result row: it fills the title and user-name text views and the
 * cover image from a SoundCloudMusic model, and sends taps on the row and on its secondary image
 * to an ItemSearchClick handler. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views whose inputs changed. The two click listeners are created once in the
 * constructor and attached only on a full rebind. They read the current fields when a tap arrives,
 * so the sound list and search model reach the handler without any view being rebound.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.soundcloud.SoundCloudMusic;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.viewmodels.ItemSearchClick;
import com.jalvavo.music.viewmodels.SearchViewModel;
import com.jalvavo.music.views.SimpleImageView;

import java.util.List;

/**
 * Implements OnClickListener.Listener so both callback objects report into
 * _internalCallbackOnClick, each tagged with its own source id.
 */
public class ItemSoundcloudSearchListBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no bound expression to their slot in the bindings array; here
     * only song_title_layout, at slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes: 0x1 sound list, 0x2 click handler, 0x4 search model, 0x8 model,
     * 0x10 full invalidation. It is only read or written inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private SoundCloudMusic mModel;
    @Nullable
    private List<SoundCloudMusic> mSoundList;
    @Nullable
    private ItemSearchClick mItemSongClick;
    @Nullable
    private SearchViewModel mSearchModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    public final TextView songDes;
    @NonNull
    public final SimpleImageView songImg;
    @NonNull
    public final TextView songTitle;
    @NonNull
    public final LinearLayout songTitleLayout;
    /**
     * Row listener with source id 1; mCallback24 below uses id 2 and is attached to the image at
     * slot 4.
     */
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.song_title_layout, 5);
    }

    public ItemSoundcloudSearchListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only 0x10 set.
        this.mDirtyFlags = -1L;
        // Finds the layout's views by their binding tags, and song_title_layout by the id listed
        // in sViewsWithIds, returning them in slots 0 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, ItemSoundcloudSearchListBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        (this.mboundView0).setTag((Object)null);
        this.mboundView4 = (ImageView) bindings[4];
        (this.mboundView4).setTag((Object)null);
        this.songDes = (TextView) bindings[3];
        (this.songDes).setTag((Object)null);
        this.songImg = (SimpleImageView) bindings[1];
        (this.songImg).setTag((Object)null);
        this.songTitle = (TextView) bindings[2];
        (this.songTitle).setTag((Object)null);
        // Unlike the others, its tag is not cleared; it gets a field reference but no bound
        // values.
        this.songTitleLayout = (LinearLayout) bindings[5];
        this.setRootTag(root);
        this.mCallback23 = new OnClickListener(this, 1);
        this.mCallback24 = new OnClickListener(this, 2);
        // Schedules the first executeBindings with every view marked out of date.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because every mask tested in executeBindings includes
            // 0x10, so this bit alone refreshes all views and attaches both listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Sends a variable id to its typed setter and returns false for an id this layout does not
        // use; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (56 == variableId) {
            this.setSoundList((List<SoundCloudMusic>)variable);
        }
        else if (33 == variableId) {
            this.setItemSongClick((ItemSearchClick)variable);
        }
        else if (51 == variableId) {
            this.setSearchModel((SearchViewModel)variable);
        }
        else if (37 == variableId) {
            this.setModel((SoundCloudMusic)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x1 is tested by no mask in executeBindings, so no view changes; the list is read only
     * when the row is tapped.
     */
    public void setSoundList(@Nullable final List<SoundCloudMusic> SoundList) {
        this.mSoundList = SoundList;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    @Nullable
    public List<SoundCloudMusic> getSoundList() {
        return this.mSoundList;
    }
    
    public void setItemSongClick(@Nullable final ItemSearchClick ItemSongClick) {
        this.mItemSongClick = ItemSongClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }
    
    @Nullable
    public ItemSearchClick getItemSongClick() {
        return this.mItemSongClick;
    }
    
    public void setSearchModel(@Nullable final SearchViewModel SearchModel) {
        this.mSearchModel = SearchModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }
    
    @Nullable
    public SearchViewModel getSearchModel() {
        return this.mSearchModel;
    }
    
    /**
     * Bit 0x8 lies inside the 0x18 mask: flags of 0x8 refresh both texts and the image, while the
     * listeners stay as they were.
     */
    public void setModel(@Nullable final SoundCloudMusic Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Nullable
    public SoundCloudMusic getModel() {
        return this.mModel;
    }
    
    /**
     * The super constructor was given 0 observable fields, so there is never a field change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Applies pending changes to the views; every step is gated by a mask over the flags captured
     * at the start.
     */
    @Override
    protected void executeBindings() {
        String songTitleTextString = null;
        long dirtyFlags = 0L;
        List<SoundCloudMusic> soundList = null;
        ItemSearchClick itemSongClick = null;
        SearchViewModel searchModel = null;
        SoundCloudMusic model = null;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        soundList = this.mSoundList;
        itemSongClick = this.mItemSongClick;
        searchModel = this.mSearchModel;
        model = this.mModel;
        String songDesTextString = null;
        // With a null model both strings stay null, so a rebind after setModel(null) clears the
        // title and description.
        if ((dirtyFlags & 0x18L) != 0x0L && model != null) {
            songTitleTextString = model.getTitle();
            songDesTextString = model.getUserName();
        }
        // Listeners are attached only on a full invalidation; later model changes leave them in
        // place.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback23);
            this.mboundView4.setOnClickListener(this.mCallback24);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            TextViewBindingAdapter.setText(this.songDes, songDesTextString);
            // Receives the whole model, which may be null, rather than a URL string.
            ImageUtil.ImageLoader(this.songImg, model);
            TextViewBindingAdapter.setText(this.songTitle, songTitleTextString);
        }
    }
    
    /**
     * Source id 1 comes from the row listener and id 2 from the image listener. Fields are read at
     * tap time, so the handler sees the latest model, list and search model. A null handler makes
     * the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        switch (sourceId) {
            case 1: {
                final SoundCloudMusic model = this.mModel;
                final List<SoundCloudMusic> soundList = this.mSoundList;
                final ItemSearchClick itemSongClick = this.mItemSongClick;
                boolean itemSongClickNotNull = false;
                if (itemSongClick != null) {
                    itemSongClickNotNull = true;
                }
                if (itemSongClickNotNull) {
                    // The row tap passes the tapped view, this row's model and the whole sound
                    // list.
                    itemSongClick.onSoundCloudClick(callbackArg, model, soundList);
                    break;
                }
                break;
            }
            case 2: {
                final SoundCloudMusic model = this.mModel;
                final SearchViewModel searchModel = this.mSearchModel;
                final ItemSearchClick itemSongClick = this.mItemSongClick;
                boolean itemSongClickNotNull = false;
                if (itemSongClick != null) {
                    itemSongClickNotNull = true;
                }
                if (itemSongClickNotNull) {
                    // The image tap passes the search model instead of the list.
                    itemSongClick.onSoundCloudEditClick(callbackArg, model, searchModel);
                    break;
                }
                break;
            }
        }
    }
    
    @NonNull
    public static ItemSoundcloudSearchListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSoundcloudSearchListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemSoundcloudSearchListBinding)DataBindingUtil.inflate(inflater, R.layout.item_soundcloud_search_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSoundcloudSearchListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSoundcloudSearchListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.item_soundcloud_search_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSoundcloudSearchListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSoundcloudSearchListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view is rejected with a RuntimeException
        // before any field is mapped.
        if (!"layout/item_soundcloud_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSoundcloudSearchListBinding(bindingComponent, view);
    }
}
