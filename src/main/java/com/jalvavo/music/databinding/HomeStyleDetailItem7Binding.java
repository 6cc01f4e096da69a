/*
 * Binds the home_style_detail_item7 layout to a HomeMusicItemModel so that a tap on its root
 * ConstraintLayout calls onTopicClick. Whichever factory is used, the path ends in the
 * constructor. The constructor pulls the root and four id-mapped views out of mapBindings, builds
 * one click callback numbered 1 and calls invalidateAll. The scheduled executeBindings then
 * installs that callback on the root when flag 0x2 is pending. Swapping the model needs no rebind,
 * because the handler looks up mModel on every click.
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

public class HomeStyleDetailItem7Binding extends ViewDataBinding implements OnClickListener.Listener{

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
     * 0x1 records a setModel call and 0x2 a request to rebind everything. The initial -1L leaves
     * all bits set until invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public HomeStyleDetailItem7Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
        mCallback43 = new OnClickListener(this, 1);
        // Raises 0x2 so that the first binding pass wires mCallback43 onto the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing can drop a pending 0x1, and that is harmless since
                // only 0x2 triggers work in executeBindings.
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
        // Any id other than 37 returns false. A value of the wrong type for 37 throws
        // ClassCastException at the cast.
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
            // Raising only 0x1 means the next pass finds nothing to redo. The click handler picks
            // up the new model by reading mModel when the tap happens.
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
            // Taking and zeroing the flags in one synchronized step keeps a flag raised by another
            // thread afterwards for the following pass.
            mDirtyFlags = 0;
        }
        HomeMusicItemModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        HomeMusicItemModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // A null model, before setModel or after it is cleared, turns the tap into a no-op.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onTopicClick();
        }
    }
    @NonNull
    public static HomeStyleDetailItem7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItem7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeStyleDetailItem7Binding)DataBindingUtil.<HomeStyleDetailItem7Binding>inflate(inflater, R.layout.home_style_detail_item7, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeStyleDetailItem7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItem7Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the view to bind so the layout tag is
        // verified.
        return bind(inflater.inflate(R.layout.home_style_detail_item7, null, false), bindingComponent);
    }
    @NonNull
    public static HomeStyleDetailItem7Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItem7Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one home_style_detail_item7 puts on its root,
        // throwing before a binding exists.
        if (!"layout/home_style_detail_item7_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeStyleDetailItem7Binding(bindingComponent, view);
    }
}
