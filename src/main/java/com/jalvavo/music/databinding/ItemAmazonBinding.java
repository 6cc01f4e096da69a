/*
 * Holds the views of an item_amazon row and an AmazonBean model, but binds no data or listeners to
 * those views. The constructor finds four views by id and the root by its binding tag, then calls
 * invalidateAll. executeBindings later clears that flag without touching any view. setModel only
 * stores the bean, so the bean reaches no view through this class.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.user.AmazonBean;

public class ItemAmazonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps title_image, title_mes, money_icon and title_money to slots 1 to 4. Only the root, at
     * slot 0, comes from a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView moneyIcon;
    @Nullable
    private AmazonBean mModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView titleMes;
    /**
     * Bit 0x2 is the full-rebind bit set by invalidateAll. No setter here sets any bit.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView titleMoney;
    
    static {
        ItemAmazonBinding.sViewsWithIds.put(R.id.title_image, 1);
        ItemAmazonBinding.sViewsWithIds.put(R.id.title_mes, 2);
        ItemAmazonBinding.sViewsWithIds.put(R.id.money_icon, 3);
        ItemAmazonBinding.sViewsWithIds.put(R.id.title_money, 4);
    }
    
    public ItemAmazonBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots. The four views found by id keep their tags, and only the root's binding tag
        // is cleared.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 5, ItemAmazonBinding.sIncludes, ItemAmazonBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.moneyIcon = (ImageView)mapBindings[3];
        this.titleImage = (ImageView)mapBindings[1];
        this.titleMes = (TextView)mapBindings[2];
        this.titleMoney = (TextView)mapBindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ItemAmazonBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAmazonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view from any other layout, or a view with no tag, is rejected with a RuntimeException
        // that shows the tag it found.
        if (!"layout/item_amazon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAmazonBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static ItemAmazonBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAmazonBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then passes the view through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.item_amazon, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ItemAmazonBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAmazonBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ItemAmazonBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_amazon, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Nullable
    public AmazonBean getModel() {
        return this.mModel;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After the constructor this returns true until the first executeBindings pass clears
            // the flags. setModel never makes it true again.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the lock, and since there is nothing to bind,
            // the pass ends there.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The model is not observed, so field changes are ignored.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 37 is accepted and any other id returns false. A value that is not an AmazonBean
        // fails the cast with ClassCastException.
        if (37 == variableId) {
            this.setModel((AmazonBean)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setModel(@Nullable final AmazonBean mModel) {
        // No dirty bit, notifyPropertyChanged or requestRebind follows this. Setting the bean
        // therefore schedules no binding pass, and registered property callbacks are not told of
        // it.
        this.mModel = mModel;
    }
}
