/*
 * Binds the home_style_detail_item layout to a HomeMusicUnionItemModel through four text-and-image
 * pairs, each routed to one model action: charts, genres, artists or activities. The constructor
 * obtains nine views from mapBindings, creates eight click callbacks numbered 1 to 8 and calls
 * invalidateAll. executeBindings then attaches those callbacks while flag 0x2 is set. Each tap
 * reaches _internalCallbackOnClick with its callback number, and that number picks the model
 * method, so a pair's text and its image start the same action. setModel only marks flag 0x1,
 * because the handlers read the current model on each click.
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
import com.jalvavo.music.data.home.HomeMusicUnionItemModel;

public class HomeStyleDetailItemBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    public final android.widget.TextView tvActivities;
    @NonNull
    public final android.widget.TextView tvArtists;
    @NonNull
    public final android.widget.TextView tvCharts;
    @NonNull
    public final android.widget.TextView tvGeners;
    // variables
    @Nullable
    private HomeMusicUnionItemModel mModel;
    /**
     * 0x1 marks a setModel call and 0x2 a full invalidation. Starting at -1L keeps
     * hasPendingBindings true until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    /**
     * The digits in these field names do not follow callback order. The number passed when each
     * callback is built is what reaches the switch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public HomeStyleDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root at 0 plus the eight clickable views at 1 to 8, and each field
        // below is cast from its fixed slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvActivities = (android.widget.TextView) bindings[7];
        this.tvActivities.setTag(null);
        this.tvArtists = (android.widget.TextView) bindings[5];
        this.tvArtists.setTag(null);
        this.tvCharts = (android.widget.TextView) bindings[1];
        this.tvCharts.setTag(null);
        this.tvGeners = (android.widget.TextView) bindings[3];
        this.tvGeners.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 6);
        mCallback56 = new OnClickListener(this, 7);
        mCallback52 = new OnClickListener(this, 3);
        mCallback54 = new OnClickListener(this, 5);
        mCallback53 = new OnClickListener(this, 4);
        mCallback50 = new OnClickListener(this, 1);
        mCallback51 = new OnClickListener(this, 2);
        mCallback57 = new OnClickListener(this, 8);
        // Setting 0x2 makes the first executeBindings install all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1, which is harmless because only 0x2 is tested
                // when binding.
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
        // Only id 37 is recognised, and other ids return false. A value that is not a
        // HomeMusicUnionItemModel fails the cast.
        if (37 == variableId) {
            setModel((HomeMusicUnionItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HomeMusicUnionItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Leaves 0x2 clear, so the next pass skips re-attaching listeners. The new model is
            // still seen because each handler reads mModel on the tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public HomeMusicUnionItemModel getModel() {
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
            // Snapshotting and zeroing the flags together keeps any flag set concurrently after
            // this point for the following pass.
            mDirtyFlags = 0;
        }
        HomeMusicUnionItemModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener pairing by callback number: tvCharts 1 with mboundView2 2, tvGeners 3 with
            // mboundView4 4, tvArtists 5 with mboundView6 6, and tvActivities 7 with mboundView8
            // 8.
            this.mboundView2.setOnClickListener(mCallback51);
            this.mboundView4.setOnClickListener(mCallback53);
            this.mboundView6.setOnClickListener(mCallback55);
            this.mboundView8.setOnClickListener(mCallback57);
            this.tvActivities.setOnClickListener(mCallback56);
            this.tvArtists.setOnClickListener(mCallback54);
            this.tvCharts.setOnClickListener(mCallback50);
            this.tvGeners.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        HomeMusicUnionItemModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // Worked case: tapping mboundView4 fires mCallback53, which was built with 4, so case 4
        // calls onClickGenres. A number outside 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickCharts();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickCharts();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickGenres();
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickGenres();
                }
                break;
            }
            // Cases 5 and 6 come from tvArtists and mboundView6, so the text and the image both
            // lead to onClickArtists.
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickArtists();
                }
                break;
            }
            case 6: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickArtists();
                }
                break;
            }
            case 7: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickActivities();
                }
                break;
            }
            // Case 8 is mboundView8, the image beside tvActivities, which shares onClickActivities
            // with case 7.
            case 8: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickActivities();
                }
                break;
            }
        }
    }
    @NonNull
    public static HomeStyleDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeStyleDetailItemBinding)DataBindingUtil.<HomeStyleDetailItemBinding>inflate(inflater, R.layout.home_style_detail_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeStyleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to confirm the root
        // tag.
        return bind(inflater.inflate(R.layout.home_style_detail_item, null, false), bindingComponent);
    }
    @NonNull
    public static HomeStyleDetailItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeStyleDetailItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the home_style_detail_item tag is accepted. Any other view throws
        // before a binding is built.
        if (!"layout/home_style_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeStyleDetailItemBinding(bindingComponent, view);
    }
}
