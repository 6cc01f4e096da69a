/*
 * Binds one playlist row to a PlayListBean. The constructor caches the row's views and marks the
 * whole binding dirty. setModel sets bit 0x2 and asks for a rebind. executeBindings then reads the
 * model's sizes, number visibility and DbPlaylist data and writes them into the views. All pending
 * state is one bit field guarded by the instance lock: 0x2 means the model changed and 0x4 means a
 * full refresh. Row clicks reach the model's onItemClick through one listener object that is
 * reused across passes. The View variable is stored but never read while binding.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;
import com.jalvavo.music.views.SimpleImageView;

public class PlaylistContentItemBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_layout has no binding expression, so it is mapped by id into slot 5 of the array
        // built by mapBindings.
        sViewsWithIds.put(R.id.title_layout, 5);
    }
    // views
    @NonNull
    private final ImageView boundImageView;
    @NonNull
    public final RelativeLayout playListContainer;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final SimpleImageView tvListImage;
    @NonNull
    public final TextView tvListNum;
    @NonNull
    public final TextView tvListTitle;
    // variables
    @Nullable
    private View mView;
    @Nullable
    private PlayListBean mModel;
    private OnClickListenerImpl mItemClickListener;

    // status bits
    private long mDirtyFlags = -1L;
    
    public PlaylistContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree into six slots. Slots 0 to 4 are the tagged views
        // and slot 5 is the id-mapped title layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.boundImageView = (ImageView) bindings[3];
        // The tag was needed only to find this view for its slot, so it is cleared afterwards.
        // titleLayout, found by id, keeps its tag.
        this.boundImageView.setTag(null);
        this.playListContainer = (RelativeLayout) bindings[0];
        this.playListContainer.setTag(null);
        this.titleLayout = (LinearLayout) bindings[5];
        this.tvListImage = (SimpleImageView) bindings[1];
        this.tvListImage.setTag(null);
        this.tvListNum = (TextView) bindings[4];
        this.tvListNum.setTag(null);
        this.tvListTitle = (TextView) bindings[2];
        this.tvListTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x4. That bit falls
                // inside the 0x6 mask, so it alone makes every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is pending until executeBindings copies the field and
            // zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller this layout has no such variable.
        if (68 == variableId) {
            setView((View) variable);
        } else if (37 == variableId) {
            setModel((PlayListBean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view: no dirty bit is set and no rebind is requested, so nothing on screen
     * changes.
     */
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    @Nullable
    public View getView() {
        return mView;
    }

    public void setModel(@Nullable PlayListBean Model) {
        // A null model is allowed. On the next pass it leaves data null, sizes 0 and visibility 0,
        // and these defaults are then pushed into the views.
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the pass that runs sees this
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public PlayListBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvListNumVisibilityGetIsVisiable = 0;
        int modelTextMaxSize = 0;
        View.OnClickListener itemClickListener = null;
        com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean model = mModel;
        boolean dataIsMusic = false;
        music.commonlibrary.datasource.bean.DbPlaylist data = null;
        int boundImageViewAndroidVisibilityDataIsMusicGoneVisible = 0;
        com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean modelOnItemClick = null;
        int modelImageSize = 0;
        java.lang.String dataName = null;

        // Mask 0x6 covers a model change (0x2) and a full refresh (0x4). With a null model every
        // local keeps its default.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.textMaxSize
                    modelTextMaxSize = model.textMaxSize;
                    // read model::onItemClick
                    modelOnItemClick = model;
                    // read model.imageSize
                    modelImageSize = model.imageSize;
                    // read model.isVisiable
                    tvListNumVisibilityGetIsVisiable = model.getIsVisiable();
                    // read model.mData
                    data = model.mData;
                }
                // The listener object is created once and reused. Each pass only swaps the bean it
                // forwards to.
                if (modelOnItemClick != null) {
                    // read model::onItemClick
                    itemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl()) : mItemClickListener).setValue(modelOnItemClick));
                }


                // data can be null even with a model, and then the title text is null and isMusic
                // counts as false.
                if (data != null) {
                    // read model.mData.isMusic()
                    dataIsMusic = data.isMusic();
                    // read model.mData.name
                    dataName = data.name;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsMusic) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.mData.isMusic() ? View.GONE : View.VISIBLE
                boundImageViewAndroidVisibilityDataIsMusicGoneVisible = ((dataIsMusic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.boundImageView.setVisibility(boundImageViewAndroidVisibilityDataIsMusicGoneVisible);
            // Receives null when there is no model, since itemClickListener is then never
            // assigned.
            this.playListContainer.setOnClickListener(itemClickListener);
            // data is passed through even when null; the PlayListBean static adapters decide how
            // to render it.
            com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean.setDbMusicImage(this.tvListImage, data);
            com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean.setImageSize(this.tvListImage, modelImageSize);
            // getIsVisiable's int goes straight to setVisibility. With a null model the default 0
            // is View.VISIBLE.
            this.tvListNum.setVisibility(tvListNumVisibilityGetIsVisiable);
            com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean.setCustomText(this.tvListNum, data);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvListTitle, dataName);
            com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean.setTextMaxSize(this.tvListTitle, modelTextMaxSize);
        }
    }
    @NonNull
    public static PlaylistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PlaylistContentItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalvavo.music.R.layout.playlist_content_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlaylistContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.playlist_content_item, null, false), bindingComponent);
    }
    @NonNull
    public static PlaylistContentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of playlist_content_item carries this tag. Any other view fails with a
        // RuntimeException showing the tag that was found.
        if (!"layout/playlist_content_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistContentItemBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the held bean's onItemClick. setValue returns this for chaining, or null
     * so a null bean yields no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PlayListBean value;
        public OnClickListenerImpl setValue(PlayListBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever executeBindings attached this listener, because setValue
            // returned null otherwise.
            this.value.onItemClick(arg0); 
        }
    }
}
