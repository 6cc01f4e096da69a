/*
 * Binds one SoundCloud playlist row: a number string, the title, user name and image of a
 * SoundCloudMusic model, and two click targets. Setters store a value, set its dirty bit and
 * request a rebind, and executeBindings updates only the views whose inputs changed, with bit 0x40
 * marking a full refresh that also attaches the click listeners. Clicks on the root and on the
 * ImageView both reach _internalCallbackOnClick with ids 1 and 2, which read the current fields at
 * click time and pass them to ItemSearchClick when one is set. Every static inflate and bind path
 * ends in the constructor, which marks everything dirty.
 */
package com.jalvavo.music.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvavo.music.R;

import java.util.List;

public class ItemSoundcloudPlaylistListBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // song_title_layout is found by its resource id and placed in slot 6, so it needs no tag
        // and is only exposed as a field.
        sViewsWithIds.put(R.id.song_title_layout, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    public final android.widget.TextView searchNum;
    @NonNull
    public final android.widget.TextView songDes;
    @NonNull
    public final com.jalvavo.music.views.SimpleImageView songImg;
    @NonNull
    public final android.widget.TextView songTitle;
    @NonNull
    public final android.widget.LinearLayout songTitleLayout;
    @Nullable
    private List<com.jalvavo.music.soundcloud.SoundCloudMusic> mSoundList;
    @Nullable
    private com.jalvavo.music.viewmodels.ItemSearchClick mItemSongClick;
    @Nullable
    private com.jalvavo.music.soundcloud.SoundCloudMusic mModel;
    @Nullable
    private String mNum;
    @Nullable
    private com.jalvavo.music.viewmodels.SearchViewModel mSearchModel;
    @Nullable
    private com.jalvavo.music.utils.DialogClickShareImp mImp;
    /**
     * Bits follow the mapping at the end of the class; -1 marks every bit dirty before the first
     * pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on; they are built
     * once, so reattaching them reuses the same objects.
     */
    @Nullable
    private final OnClickListener mCallback2;
    @Nullable
    private final OnClickListener mCallback1;

    public ItemSoundcloudPlaylistListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 7 covers slots 0 to 6: slots 0 to 5 are tagged views in the layout, and slot
        // 6 is the id-mapped layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.searchNum = (android.widget.TextView) bindings[1];
        this.searchNum.setTag(null);
        this.songDes = (android.widget.TextView) bindings[4];
        this.songDes.setTag(null);
        this.songImg = (com.jalvavo.music.views.SimpleImageView) bindings[2];
        this.songImg.setTag(null);
        this.songTitle = (android.widget.TextView) bindings[3];
        this.songTitle.setTag(null);
        // No setTag(null) here, because this view was found by id rather than by tag.
        this.songTitleLayout = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        // Id 2 goes to the ImageView and id 1 to the root row; both exist before invalidateAll
        // schedules the pass that attaches them.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 alone drops pending bits, but 0x40 is part of every mask in
            // executeBindings (0x40, 0x42, 0x50), so every view is still updated.
            mDirtyFlags = 0x40L;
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
        // Each case matches the id its setter notifies with; an unknown id returns false, and a
        // value of the wrong type throws ClassCastException, except the List cast, which is
        // unchecked.
        switch(variableId) {
            case 56 :
                setSoundList((List<com.jalvavo.music.soundcloud.SoundCloudMusic>) variable);
                return true;
            case 43 :
                setNum((String) variable);
                return true;
            case 33 :
                setItemSongClick((com.jalvavo.music.viewmodels.ItemSearchClick) variable);
                return true;
            case 51 :
                setSearchModel((com.jalvavo.music.viewmodels.SearchViewModel) variable);
                return true;
            case 37 :
                setModel((com.jalvavo.music.soundcloud.SoundCloudMusic) variable);
                return true;
            case 29 :
                setImp((com.jalvavo.music.utils.DialogClickShareImp) variable);
                return true;
        }
        return false;
    }

    /**
     * The list is read only in the row click handler at click time, so no view update in
     * executeBindings depends on bit 0x1.
     */
    public void setSoundList(@Nullable List<com.jalvavo.music.soundcloud.SoundCloudMusic> SoundList) {
        this.mSoundList = SoundList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Nullable
    public List<com.jalvavo.music.soundcloud.SoundCloudMusic> getSoundList() {
        return mSoundList;
    }

    public void setNum(@Nullable String Num) {
        this.mNum = Num;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public String getNum() {
        return mNum;
    }

    /**
     * Read only when a click happens, so a new handler takes effect without reattaching listeners.
     */
    public void setItemSongClick(@Nullable com.jalvavo.music.viewmodels.ItemSearchClick ItemSongClick) {
        this.mItemSongClick = ItemSongClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public com.jalvavo.music.viewmodels.ItemSearchClick getItemSongClick() {
        return mItemSongClick;
    }

    public void setSearchModel(@Nullable com.jalvavo.music.viewmodels.SearchViewModel SearchModel) {
        this.mSearchModel = SearchModel;
    }
    @Nullable
    public com.jalvavo.music.viewmodels.SearchViewModel getSearchModel() {
        return mSearchModel;
    }

    public void setModel(@Nullable com.jalvavo.music.soundcloud.SoundCloudMusic Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.jalvavo.music.soundcloud.SoundCloudMusic getModel() {
        return mModel;
    }

    /**
     * Passed only to the edit click, read at click time.
     */
    public void setImp(@Nullable com.jalvavo.music.utils.DialogClickShareImp Imp) {
        this.mImp = Imp;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.jalvavo.music.utils.DialogClickShareImp getImp() {
        return mImp;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during this pass
        // schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.jalvavo.music.soundcloud.SoundCloudMusic> soundList = mSoundList;
        java.lang.String num = mNum;
        com.jalvavo.music.viewmodels.ItemSearchClick itemSongClick = mItemSongClick;
        java.lang.String model_Title = null;
        com.jalvavo.music.soundcloud.SoundCloudMusic model = mModel;
        java.lang.String model_UserName = null;
        com.jalvavo.music.utils.DialogClickShareImp imp = mImp;

        // Mask 0x50 means the model changed or a full refresh; with a null model, title and user
        // name stay null and those TextViews are cleared.
        if ((dirtyFlags & 0x50L) != 0) {
                if (model != null) {
                    // read model.Title
                    model_Title = model.getTitle();
                    // read model.UserName
                    model_UserName = model.getUserName();
                }
        }
        // Listeners are attached only on a full refresh; because the callbacks read fields at
        // click time, later setter calls never need to reattach them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        // Mask 0x42 means num changed or a full refresh; for example, setNum alone gives flags
        // 0x2, so searchNum updates while the model views are skipped, since 0x2 & 0x50 is 0.
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchNum, num);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songDes, model_UserName);
            // The image view gets the whole model, which may be null, and ImageUtil.ImageLoader
            // handles loading it.
            com.jalvavo.music.utils.ImageUtil.ImageLoader(this.songImg, model);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songTitle, model_Title);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalvavo.music.soundcloud.SoundCloudMusic model = mModel;
                java.util.List<com.jalvavo.music.soundcloud.SoundCloudMusic> soundList = mSoundList;
                // itemSongClick != null
                boolean itemSongClickJavaLangObjectNull = false;
                com.jalvavo.music.viewmodels.ItemSearchClick itemSongClick = mItemSongClick;

                itemSongClickJavaLangObjectNull = (itemSongClick) != (null);
                if (itemSongClickJavaLangObjectNull) {
                    itemSongClick.onSoundCloudPlaylistClick(callbackArg_0, model, soundList);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalvavo.music.soundcloud.SoundCloudMusic model = mModel;
                // Source 2 is the ImageView click: it forwards the view, the model and the
                // DialogClickShareImp to the edit handler, again only when a click handler is set.
                com.jalvavo.music.utils.DialogClickShareImp imp = mImp;
                // itemSongClick != null
                boolean itemSongClickJavaLangObjectNull = false;
                com.jalvavo.music.viewmodels.ItemSearchClick itemSongClick = mItemSongClick;

                itemSongClickJavaLangObjectNull = (itemSongClick) != (null);
                if (itemSongClickJavaLangObjectNull) {
                    itemSongClick.onSoundCloudPlaylistEditClick(callbackArg_0, model, imp);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemSoundcloudPlaylistListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSoundcloudPlaylistListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only if attachToRoot is true,
        // and returns this binding type.
        return android.databinding.DataBindingUtil.<ItemSoundcloudPlaylistListBinding>inflate(inflater, R.layout.item_soundcloud_playlist_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSoundcloudPlaylistListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSoundcloudPlaylistListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_soundcloud_playlist_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSoundcloudPlaylistListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSoundcloudPlaylistListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's marker and puts the actual tag in the
        // exception message.
        if (!"layout/item_soundcloud_playlist_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSoundcloudPlaylistListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): soundList
        flag 1 (0x2L): num
        flag 2 (0x4L): itemSongClick
        flag 3 (0x8L): searchModel
        flag 4 (0x10L): model
        flag 5 (0x20L): imp
        flag 6 (0x40L): null
    flag mapping end*/
}
