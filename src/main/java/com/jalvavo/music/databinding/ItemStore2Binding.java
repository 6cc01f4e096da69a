/*
 * Binds one store item card: it shows a StoreItemModel's title, description and an image URL taken
 * from the model's nested AwardsItemBean, sizes that image, and forwards a tap on the whole card
 * to the model. setModel sets bit 0x2 and requests a rebind. invalidateAll sets bit 0x4.
 * executeBindings clears the flags under the object's lock, refreshes the text and image when
 * either bit is set, and attaches the single click listener only on a full invalidation. The view
 * variable is stored but never marks anything dirty.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.jalvavo.music.module.exchange.AwardsItemBean;
import com.jalvavo.music.module.exchange.StoreItemModel;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.views.SimpleImageView;
import com.jalvavo.music.views.StorePercentView;

public class ItemStore2Binding extends ViewDataBinding implements OnClickListener.Listener {
    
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
    private StoreItemModel mModel;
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
     * Sole click listener, source id 1, attached to the root layout.
     */
    @Nullable
    private final View.OnClickListener mCallback96;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.percent_view, 4);
        sViewsWithIds.put(R.id.money_icon, 5);
    }

    public ItemStore2Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Finds the layout's views by their binding tags and the two views from sViewsWithIds,
        // returning them in slots 0 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, ItemStore2Binding.sViewsWithIds);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object)null);
        // moneyIcon and percentView keep their tags; they get field references only.
        this.moneyIcon = (ImageView) bindings[5];
        this.percentView = (StorePercentView) bindings[4];
        this.storePoint = (TextView) bindings[3];
        (this.storePoint).setTag((Object)null);
        this.titleImage = (SimpleImageView) bindings[1];
        (this.titleImage).setTag((Object)null);
        this.titleMes = (TextView) bindings[2];
        (this.titleMes).setTag((Object)null);
        this.setRootTag(root);
        this.mCallback96 = new OnClickListener(this, 1);
        // Schedules the first bind; the -1 set above is replaced by 4 here.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside both masks used by executeBindings, so this refreshes every bound
            // view and attaches the listener.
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
            this.setModel((StoreItemModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the view without setting a dirty bit or requesting a rebind, so calling it never
     * updates the layout.
     */
    public void setView(@Nullable final View View) {
        this.mView = View;
    }
    
    @Nullable
    public View getView() {
        return this.mView;
    }
    
    /**
     * For example, flags of 0x2 hit the 0x6 mask in executeBindings and refresh the texts and
     * image, but not the listener.
     */
    public void setModel(@Nullable final StoreItemModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Nullable
    public StoreItemModel getModel() {
        return this.mModel;
    }
    
    /**
     * No observable fields were registered with the super constructor, so there is nothing to
     * react to.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Applies pending changes, each step gated by a mask over the flags captured at the start.
     */
    @Override
    protected void executeBindings() {
        String storePointTextString = null;
        long dirtyFlags = 0L;
        int modelImageSizeInt = 0;
        StoreItemModel model = null;
        AwardsItemBean mData = null;
        String modelMDataImgUrlModelMDataImgUrlString = null;
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        model = this.mModel;
        String titleMesTextString = null;
        // With a null model every value keeps its default: null strings and size 0.
        if ((dirtyFlags & 0x6L) != 0x0L && model != null) {
            titleMesTextString = model.getItemTitle();
            modelImageSizeInt = model.getImageSize();
            storePointTextString = model.getDesc();
            mData = model.getMData();
            // A model without nested data leaves the image URL null while title, size and
            // description are still set.
            if (mData != null) {
                modelMDataImgUrlModelMDataImgUrlString = mData.getImgUrl();
            }
        }
        // Attached only on a full invalidation; later model changes keep the same listener.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback96);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.storePoint, storePointTextString);
            // Loads the URL first, then applies the size, both on the same image view.
            ImageUtil.ImageLoader(this.titleImage, modelMDataImgUrlModelMDataImgUrlString);
            Adapters.setStoreImageSize(this.titleImage, modelImageSizeInt);
            TextViewBindingAdapter.setText(this.titleMes, titleMesTextString);
        }
    }
    
    /**
     * Only one callback exists, so sourceId is ignored. The model is read at tap time, so the
     * latest model gets the click, and a null model makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        final StoreItemModel model = this.mModel;
        boolean modelNotNull = false;
        if (model != null) {
            modelNotNull = true;
        }
        if (modelNotNull) {
            model.onItemClick();
        }
    }
    
    @NonNull
    public static ItemStore2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStore2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemStore2Binding)DataBindingUtil.inflate(inflater, R.layout.item_store_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStore2Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStore2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.item_store_2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemStore2Binding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStore2Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of item_store_2 carries this tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/item_store_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStore2Binding(bindingComponent, view);
    }
}
