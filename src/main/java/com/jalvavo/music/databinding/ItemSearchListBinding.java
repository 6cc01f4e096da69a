/*
 * Binds one search result row to five variables: the result bean, the whole result list, the host
 * fragment, a SearchViewModel and an ItemSearchClick handler. Only the result changes the screen
 * directly, by passing the cover view to ImageUtil.ImageLoader; the other four are held for the
 * two click paths. A tap on the row calls onPlayClick with the view, the fragment, the result and
 * the list. A tap on the edit icon calls onSongEditClick with the view's context, the result and
 * the model. Each setter sets its own bit in a dirty mask, 0x1 through 0x10, and bit 0x20 stands
 * for a full rebind.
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
 * Binding of one local search result: cover, title and subtitle (set by the adapter), a video
 * mark, and taps that play the result or open its options.
 */
public class ItemSearchListBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. The root and slots 1 and 2 are found by their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.song_title, 3);
        sViewsWithIds.put(R.id.video_logo, 4);
        sViewsWithIds.put(R.id.song_des, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView songDes;
    @NonNull
    public final android.widget.ImageView songEdit;
    @NonNull
    public final android.widget.ImageView songImg;
    @NonNull
    public final android.widget.TextView songTitle;
    @NonNull
    public final android.widget.ImageView videoLogo;
    // variables
    @Nullable
    private com.jalvavo.music.fragments.SearchFragment mFragment;
    @Nullable
    private com.jalvavo.music.viewmodels.ItemSearchClick mItemSongClick;
    /**
     * Held only so that it can be passed to onPlayClick. No view reads it.
     */
    @Nullable
    private java.util.List<com.jalvavo.music.models.beans.SearchResultBean> mSearchSongResultList;
    @Nullable
    private com.jalvavo.music.viewmodels.SearchViewModel mModel;
    @Nullable
    private com.jalvavo.music.models.beans.SearchResultBean mSearchResult;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 fragment, 0x2 click handler, 0x4 result list, 0x8 model, 0x10 result, 0x20 full
     * rebind. The all-ones start keeps the first pass pending.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, cover 1, edit icon 2, title 3, video mark 4, description 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songDes = (android.widget.TextView) bindings[5];
        this.songEdit = (android.widget.ImageView) bindings[2];
        this.songEdit.setTag(null);
        this.songImg = (android.widget.ImageView) bindings[1];
        this.songImg.setTag(null);
        this.songTitle = (android.widget.TextView) bindings[3];
        this.videoLogo = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone covers everything, because both tests in executeBindings include it.
            mDirtyFlags = 0x20L;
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
        // Each known id goes to its own setter, and an unknown id returns false. The list is cast
        // as a raw List, so its element type is not checked here.
        if (BR.fragment == variableId) {
            setFragment((com.jalvavo.music.fragments.SearchFragment) variable);
        }
        else if (BR.itemSongClick == variableId) {
            setItemSongClick((com.jalvavo.music.viewmodels.ItemSearchClick) variable);
        }
        else if (BR.searchSongResultList == variableId) {
            setSearchSongResultList((java.util.List) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.jalvavo.music.viewmodels.SearchViewModel) variable);
        }
        else if (BR.searchResult == variableId) {
            setSearchResult((com.jalvavo.music.models.beans.SearchResultBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Changes no view by itself. Its bit 0x1 is outside both masks that executeBindings tests, so
     * the rebind it requests only clears the flag, and the new fragment takes effect on the next
     * row tap.
     */
    public void setFragment(@Nullable com.jalvavo.music.fragments.SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.fragments.SearchFragment getFragment() {
        return mFragment;
    }

    public void setItemSongClick(@Nullable com.jalvavo.music.viewmodels.ItemSearchClick ItemSongClick) {
        this.mItemSongClick = ItemSongClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemSongClick);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.ItemSearchClick getItemSongClick() {
        return mItemSongClick;
    }

    /**
     * Like setFragment, bit 0x4 triggers no view work. The list reaches the handler only through
     * the next play tap.
     */
    public void setSearchSongResultList(@Nullable java.util.List<com.jalvavo.music.models.beans.SearchResultBean> SearchSongResultList) {
        this.mSearchSongResultList = SearchSongResultList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchSongResultList);
        super.requestRebind();
    }

    @Nullable
    public java.util.List<com.jalvavo.music.models.beans.SearchResultBean> getSearchSongResultList() {
        return mSearchSongResultList;
    }

    /**
     * Bit 0x8 also triggers no view work. The model is read only when the edit icon is tapped.
     */
    public void setModel(@Nullable com.jalvavo.music.viewmodels.SearchViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.SearchViewModel getModel() {
        return mModel;
    }

    /**
     * Bit 0x10 is the only variable bit that reaches the cover loader in executeBindings.
     */
    public void setSearchResult(@Nullable com.jalvavo.music.models.beans.SearchResultBean SearchResult) {
        this.mSearchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchResult);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.models.beans.SearchResultBean getSearchResult() {
        return mSearchResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass marks its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavo.music.fragments.SearchFragment fragment = mFragment;
        com.jalvavo.music.viewmodels.ItemSearchClick itemSongClick = mItemSongClick;
        java.util.List<com.jalvavo.music.models.beans.SearchResultBean> searchSongResultList = mSearchSongResultList;
        com.jalvavo.music.viewmodels.SearchViewModel model = mModel;
        com.jalvavo.music.models.beans.SearchResultBean searchResult = mSearchResult;
        // Worked cases: after setSearchResult alone the mask is 0x10, and 0x10 & 0x30 = 0x10, so
        // the cover reloads. After setModel alone the mask is 0x8, and 0x8 & 0x30 = 0, so nothing
        // is redrawn. A null result is passed to ImageLoader as it is.
        if ((dirtyFlags & 0x30L) != 0) {
            com.jalvavo.music.utils.ImageUtil.ImageLoader(this.songImg, searchResult);
        }
        // Both listener objects are fixed, so they are attached only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.songEdit.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Case 1 reads all four fields at tap time. If no click handler has been set the
                // tap is dropped, while a null fragment, list or result is passed through without
                // a check.
                com.jalvavo.music.fragments.SearchFragment fragment = mFragment;
                com.jalvavo.music.viewmodels.ItemSearchClick itemSongClick = mItemSongClick;
                java.util.List<com.jalvavo.music.models.beans.SearchResultBean> searchSongResultList = mSearchSongResultList;
                com.jalvavo.music.models.beans.SearchResultBean searchResult = mSearchResult;
                if (itemSongClick != null) {
                    itemSongClick.onPlayClick(callbackArg_0, fragment, searchResult, searchSongResultList);
                }
                break;
            }
            case 2: {
                // Only the handler is checked here; the model and the result may reach
                // onSongEditClick as null.
                com.jalvavo.music.viewmodels.ItemSearchClick itemSongClick = mItemSongClick;
                com.jalvavo.music.viewmodels.SearchViewModel model = mModel;
                com.jalvavo.music.models.beans.SearchResultBean searchResult = mSearchResult;
                if (itemSongClick != null) {
                    // The context comes from the tapped view, so the handler gets the screen's
                    // context without this binding holding one.
                    itemSongClick.onSongEditClick(callbackArg_0.getContext(), searchResult, model);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchListBinding>inflate(inflater, R.layout.item_search_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes the result through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_search_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_search_list carries this tag, so any other view throws here.
        if (!"layout/item_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchListBinding(bindingComponent, view);
    }
}
