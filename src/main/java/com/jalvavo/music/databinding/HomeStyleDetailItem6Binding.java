/*
 * Binds the home_style_detail_item6 layout to a HomeMusicItemModel so that a tap on the root
 * ConstraintLayout calls the model's onTopicClick. The static inflate and bind factories lead to
 * the constructor. The constructor maps the five views, creates a single click callback and calls
 * invalidateAll. The data binding runtime then runs executeBindings, which attaches the callback
 * to the root only while the 0x2 flag is set. setModel only records the model, because the click
 * handler reads mModel each time it fires.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.data.home.HomeMusicItemModel;

public class HomeStyleDetailItem6Binding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    private HomeMusicItemModel mModel;
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Starting at -1L sets every
     * bit, so hasPendingBindings reports true even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public HomeStyleDetailItem6Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.ivMusic = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback46 = new OnClickListener(this, 1);
        // Setting 0x2 here is what makes the first executeBindings attach mCallback46 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces a pending 0x1, which loses nothing because
                // executeBindings tests only 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37 is accepted. Any other id returns false so the caller knows this layout has
        // no such variable, and a non-HomeMusicItemModel value for 37 fails the cast.
        if (37 == variableId) {
            setModel((HomeMusicItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HomeMusicItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only 0x1 is set, so the next executeBindings leaves the installed listener alone.
            // The new model still applies because the click handler reads mModel at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public HomeMusicItemModel getModel() {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a flag that a concurrent setModel raises
            // after this point stays for the next pass.
            mDirtyFlags = 0;
        }
        HomeMusicItemModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        HomeMusicItemModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // Before any setModel, or after setModel(null), a tap does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onTopicClick();
        }
    }
    @NonNull
    public static HomeStyleDetailItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeStyleDetailItem6Binding)DataBindingUtil.<HomeStyleDetailItem6Binding>inflate(inflater, R.layout.home_style_detail_item6, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeStyleDetailItem6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(R.layout.home_style_detail_item6, null, false), bindingComponent);
    }
    @NonNull
    public static HomeStyleDetailItem6Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItem6Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies a root inflated from home_style_detail_item6. A view from any other
        // layout throws here before any binding is built.
        if (!"layout/home_style_detail_item6_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeStyleDetailItem6Binding(bindingComponent, view);
    }
}
