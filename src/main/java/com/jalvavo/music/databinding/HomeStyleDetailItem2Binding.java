/*
 * Wraps a home_style_detail_item2 view, a ConstraintLayout root with a card, image and two text
 * views exposed as fields, plus one model variable. The static inflate and bind methods all end in
 * the constructor, which maps the views, builds the click callback and requests a full pass. Only
 * a full pass (bit 0x2) touches a view, and it hooks the callback to the root. setModel sets bit
 * 0x1 and swaps the model that clicks are forwarded to.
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
 * Binding of home_style_detail_item2. The whole root is one click target that forwards to
 * the model's onTopicClick; the model fills the picture and texts itself.
 */
public class HomeStyleDetailItem2Binding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Layout ids map to bindings slots 1 to 4; slot 0 holds the root.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.iv_music, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView ivMusic;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private com.jalvavo.music.data.home.HomeMusicItemModel mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means the model changed, bit 0x2 means a full rebind, and -1 means all bits are
     * pending before the constructor runs.
     */
    private long mDirtyFlags = -1L;

    public HomeStyleDetailItem2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 5 covers the root and four mapped ids. Each cast fails with
        // ClassCastException if the layout holds another view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.ivMusic = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's layout tag has served bind's check and is cleared here.
        this.mboundView0.setTag(null);
        this.tvDes = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Comes after mCallback1 is built, since the scheduled full pass installs it; id 1 is what
        // the click switch matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags, dropping any model bit, which is harmless because clicks read
            // the model directly.
            mDirtyFlags = 0x2L;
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
        // Accepts only BR.model. A wrong type throws ClassCastException in the cast, and null
        // leaves no model.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.data.home.HomeMusicItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.data.home.HomeMusicItemModel Model) {
        // Set before flagging so the requested pass and later clicks see it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers of the model change before asking for a rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.data.home.HomeMusicItemModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a flag raised mid-pass survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavo.music.data.home.HomeMusicItemModel model = mModel;

        // Only a full rebind sets the listener; bit 0x1 alone changes nothing on screen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Looked up when the click happens, so the latest model wins; a null model makes
                // the click a no-op.
                com.jalvavo.music.data.home.HomeMusicItemModel model = mModel;
                if (model != null) {
                    model.onTopicClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static HomeStyleDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeStyleDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which attaches to root only when asked.
        return DataBindingUtil.<HomeStyleDetailItem2Binding>inflate(inflater, R.layout.home_style_detail_item2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeStyleDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeStyleDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind verifies the tag.
        return bind(inflater.inflate(R.layout.home_style_detail_item2, null, false), bindingComponent);
    }

    @NonNull
    public static HomeStyleDetailItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeStyleDetailItem2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout throws a RuntimeException that shows its tag.
        if (!"layout/home_style_detail_item2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeStyleDetailItem2Binding(bindingComponent, view);
    }
}
