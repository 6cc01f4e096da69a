/*
 * Binds one playlist row layout to a PlayListBean, showing the bean's DbPlaylist (mData) in an art
 * text, an image and a title, and routing row clicks back to the bean. setModel stores the bean,
 * sets a dirty bit and queues a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes the values into the views. The dirty bits are the only state the setter and
 * the binding pass share, so both touch them inside synchronized blocks. The static inflate and
 * bind methods build the binding from a root view whose tag matches this layout.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;

public class DialogAdd2playlistContentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.music_item_icon, 5);
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RelativeLayout itemLayout;
    @NonNull
    public final TextView musicItemArt;
    @NonNull
    public final ImageView musicItemIcon;
    @NonNull
    public final ImageView musicItemImage;
    @NonNull
    public final TextView musicItemTitle;
    @Nullable
    private PlayListBean model;
    /**
     * One listener object is cached here and reused across binding passes; only the bean inside it
     * is replaced.
     */
    private OnClickListenerImpl modelOnItemClickListener;
    // bit 0: model changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;

    public DialogAdd2playlistContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 6 views into an array indexed by slot; each cast below relies on
        // its slot holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.musicItemArt = (TextView) bindings[4];
        this.musicItemArt.setTag(null);
        // musicItemIcon was found through sViewsWithIds rather than a binding tag, so unlike the
        // other views its tag is not cleared.
        this.musicItemIcon = (ImageView) bindings[5];
        this.musicItemImage = (ImageView) bindings[2];
        this.musicItemImage.setTag(null);
        this.musicItemTitle = (TextView) bindings[3];
        this.musicItemTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no model is ever set;
        // in that case the views receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 1 alone suffices because executeBindings treats any bit
            // inside 0x3 as a reason to rebind all four views.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the same id that setModel passes to notifyPropertyChanged; any other id is
        // declined by returning false.
        if (37 == variableId) {
            setModel((PlayListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PlayListBean Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 0 marks a new model; for example flags 0 become 0x1, which passes
            // executeBindings' 0x3 mask and rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public PlayListBean getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (its super call passes 0), so changes
        // inside the bean show up only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setModel racing with this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMDataName = null;
        // The field is read once into a local so the whole pass works on a single bean even if
        // setModel swaps it meanwhile.
        com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean model = this.model;
        android.view.View.OnClickListener modelOnItemClickListener = null;
        music.commonlibrary.datasource.bean.DbPlaylist modelMData = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model::onItemClick
                        boolean modelJavaLangObjectNull = false;

                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {
                            // Reuses the cached listener and points it at the current bean;
                            // setValue returns the listener itself for a non-null bean.
                            modelOnItemClickListener = (((this.modelOnItemClickListener == null) ? (this.modelOnItemClickListener = new OnClickListenerImpl()) : this.modelOnItemClickListener)).setValue(model);
                        }
                    // read model.mData
                    modelMData = model.mData;
                }

            // read model.mData.name
            modelMDataName = (modelMData) != null ? (modelMData.name) : (null);
        }
        // With a null model, mData and its name stay null, so the row gets a null click listener
        // and null title, and both static helpers receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemLayout.setOnClickListener(modelOnItemClickListener);
            // The two static PlayListBean helpers receive the whole DbPlaylist, not just its name,
            // to fill the art text and the image.
            com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean.setCustomText(this.musicItemArt, modelMData);
            com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean.setDbMusicImage(this.musicItemImage, modelMData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicItemTitle, modelMDataName);
        }
    }
    /**
     * Forwards a row click to the bean given in the last setValue call; each binding pass replaces
     * that bean, not the listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PlayListBean value;
        public OnClickListenerImpl setValue(PlayListBean value) {
            this.value = value;
            // Returning null for a null bean means a view is given no listener at all rather than
            // one holding no bean.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    @NonNull
    public static DialogAdd2playlistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAdd2playlistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAdd2playlistContentItemBinding) DataBindingUtil.<DialogAdd2playlistContentItemBinding>inflate(inflater, R.layout.dialog_add2playlist_content_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAdd2playlistContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAdd2playlistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the result directly, which requires
        // the inflated root to carry this layout's tag.
        return bind(inflater.inflate(R.layout.dialog_add2playlist_content_item, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAdd2playlistContentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAdd2playlistContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any other tag, null included, throws before the constructor casts any view.
        if (!"layout/dialog_add2playlist_content_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DialogAdd2playlistContentItemBinding(bindingComponent, view);
    }
}
