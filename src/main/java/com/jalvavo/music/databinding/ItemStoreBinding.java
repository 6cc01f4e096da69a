/*
 * Binds one store item card from a StoreBean: it shows the bean's point and description text,
 * loads and sizes its image, and sets a root click listener that calls the bean's onItemClick with
 * the clicked view. setModel marks bit 0x2 and invalidateAll marks bit 0x4; executeBindings clears
 * the flags under the object's lock and rewrites every bound value when either bit is set. One
 * OnClickListenerImpl is created lazily and kept, and each rebind points it at the current bean.
 * The view variable is stored but never marks anything dirty.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.converter.Adapters;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.viewmodels.user.StoreBean;
import com.jalvavo.music.views.SimpleImageView;
import com.jalvavo.music.views.StorePercentView;

public class ItemStoreBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists percent_view and money_icon, which have ids but no bound values, at slots 4 and 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x2 model changed, 0x4 full invalidation; read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private StoreBean mModel;
    @Nullable
    private View mView;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView moneyIcon;
    @NonNull
    public final StorePercentView percentView;
    @NonNull
    public final TextView storePoint;
    @NonNull
    public final SimpleImageView titleImage;
    @NonNull
    public final TextView titleMes;
    /**
     * Created on the first bind with a non-null model and reused after that, so rebinding a new
     * bean swaps its value instead of allocating a listener.
     */
    private OnClickListenerImpl mModelOnItemClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.percent_view, 4);
        sViewsWithIds.put(R.id.money_icon, 5);
    }

    public ItemStoreBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Finds the layout's views by their binding tags and the two ids in sViewsWithIds,
        // returning them in slots 0 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, ItemStoreBinding.sViewsWithIds);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object)null);
        this.moneyIcon = (ImageView) bindings[5];
        this.percentView = (StorePercentView) bindings[4];
        this.storePoint = (TextView) bindings[3];
        (this.storePoint).setTag((Object)null);
        this.titleImage = (SimpleImageView) bindings[1];
        (this.titleImage).setTag((Object)null);
        this.titleMes = (TextView) bindings[2];
        (this.titleMes).setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 set above with 4, so the first pass refreshes everything.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside the 0x6 mask, so a full invalidation rebinds every view, listener
            // included.
            this.mDirtyFlags = 4L;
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
        // Id 68 maps to setView and id 37 to setModel; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (68 == variableId) {
            this.setView((View)variable);
        }
        else if (37 == variableId) {
            this.setModel((StoreBean)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the view without setting a dirty bit or requesting a rebind, so no view is updated by
     * it.
     */
    public void setView(@Nullable final View View) {
        this.mView = View;
    }
    
    @Nullable
    public View getView() {
        return this.mView;
    }
    
    /**
     * Sets bit 0x2; for example, flags of 0x2 reach the 0x6 mask and rebind the listener, texts
     * and image together.
     */
    public void setModel(@Nullable final StoreBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Nullable
    public StoreBean getModel() {
        return this.mModel;
    }
    
    /**
     * The super constructor was given 0 observable fields, so no field change ever arrives.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Unlike the click-callback style, the listener here is rebound on every model change, not
     * only on a full invalidation.
     */
    @Override
    protected void executeBindings() {
        String pointTextString = null;
        long dirtyFlags = 0L;
        int imageSizeInt = 0;
        View.OnClickListener modelOnItemClickListener = null;
        StoreBean model = null;
        String image = null;
        String descTextString = null;
        // Copies and clears the flags in one locked step, so changes made during the pass trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        model = this.mModel;
        // With a null model the listener stays null and the texts and image source stay null with
        // size 0, so the card is cleared and its click listener removed.
        if ((dirtyFlags & 0x6L) != 0x0L && model != null) {
            imageSizeInt = model.imageSize;
            OnClickListenerImpl listenerImpl = null;
            if (this.mModelOnItemClickListener == null) {
                listenerImpl = (this.mModelOnItemClickListener = new OnClickListenerImpl());
            }
            else {
                listenerImpl = this.mModelOnItemClickListener;
            }
            // setValue returns the same reused instance here, because the model is non-null in
            // this branch.
            modelOnItemClickListener = listenerImpl.setValue(model);
            // Reads the bean's public fields directly instead of calling getters.
            image = model.Image;
            descTextString = model.Desc;
            pointTextString = model.Point;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Clears any earlier listener when the model was null.
            this.mboundView0.setOnClickListener(modelOnItemClickListener);
            TextViewBindingAdapter.setText(this.storePoint, pointTextString);
            ImageUtil.ImageLoader(this.titleImage, image);
            // Loads the image first, then applies the size from imageSize.
            Adapters.setStoreImageSize(this.titleImage, imageSizeInt);
            TextViewBindingAdapter.setText(this.titleMes, descTextString);
        }
    }
    
    @NonNull
    public static ItemStoreBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemStoreBinding)DataBindingUtil.inflate(inflater, R.layout.item_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.item_store, null, false), bindingComponent);
    }

    @NonNull
    public static ItemStoreBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of item_store carries this tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/item_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreBinding(bindingComponent, view);
    }
    
    /**
     * Holds the current bean so one listener object can serve successive models.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private StoreBean value;
        
        /**
         * Returns null for a null bean so callers install no listener. Otherwise it returns
         * itself, so an installed listener always holds a non-null bean.
         */
        public OnClickListenerImpl setValue(final StoreBean value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            // Forwards the clicked view to whichever bean was set by the latest rebind.
            this.value.onItemClick(arg0);
        }
    }
}
