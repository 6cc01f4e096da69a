/*
 * Binds a layout holding a title row and a RecyclerView to a HomeRecyclerModel, and the only thing
 * it wires up is a click on the title row. Instances come from bind or inflate, which check or
 * create the view tree and then call the constructor. The constructor maps views into fields and
 * marks everything dirty. Setters and invalidateAll record bits in mDirtyFlags and request a
 * rebind, and executeBindings later consumes those bits. The click callback reads mModel at click
 * time, so the model can change without the listener being set again.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.data.home.HomeRecyclerModel;

public class HomeStyleItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivTitleImg;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private HomeRecyclerModel mModel;
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout groupTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    
    static {
        HomeStyleItemBinding.sViewsWithIds.put(R.id.tv_title, 2);
        HomeStyleItemBinding.sViewsWithIds.put(R.id.iv_title_img, 3);
        HomeStyleItemBinding.sViewsWithIds.put(R.id.recyclerView, 4);
    }
    
    public HomeStyleItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills five slots. Slots 0 and 1 hold the root and the title group, both located by their
        // binding tags, and slots 2 to 4 hold the views listed in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 5, HomeStyleItemBinding.sIncludes, HomeStyleItemBinding.sViewsWithIds);
        this.groupTitle = (RelativeLayout)mapBindings[1];
        this.groupTitle.setTag(null);
        this.ivTitleImg = (ImageView)mapBindings[3];
        this.mboundView0 = (ConstraintLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView)mapBindings[4];
        this.tvTitle = (TextView)mapBindings[2];
        this.setRootTag(root);
        // Source id 1 routes this view's clicks to _internalCallbackOnClick. The listener object
        // is created once and reused across rebinds.
        this.mCallback10 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @NonNull
    public static HomeStyleItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static HomeStyleItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view from any other layout, or a view with no tag, is rejected with a RuntimeException
        // that shows the tag it found.
        if (!"layout/home_style_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeStyleItemBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static HomeStyleItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static HomeStyleItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.home_style_item, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static HomeStyleItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static HomeStyleItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (HomeStyleItemBinding)DataBindingUtil.inflate(layoutInflater, R.layout.home_style_item, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Reads mModel at click time, so the latest model is used. A click before any model is
        // set, or after setModel(null), does nothing.
        final HomeRecyclerModel model = this.mModel;
        if (model != null) {
            model.onTitleGroupClick();
        }
    }
    
    @Nullable
    public HomeRecyclerModel getModel() {
        return this.mModel;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter called while views are
            // being updated sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeRecyclerModel mModel = this.mModel;
        // Only the full-rebind bit attaches the listener again. Example: after setModel alone the
        // flags are 0x1, and 0x1 & 0x2 is 0, so the existing listener stays and simply sees the
        // new model on the next click.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.groupTitle.setOnClickListener(this.mCallback10);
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
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 37, the id setModel notifies, is accepted and any other id returns false. A
        // value that is not a HomeRecyclerModel fails the cast with ClassCastException.
        if (37 == variableId) {
            this.setModel((HomeRecyclerModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setModel(@Nullable final HomeRecyclerModel mModel) {
        // The field is written before the flag and the rebind request, so the pending pass reads
        // the new model.
        this.mModel = mModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
}
