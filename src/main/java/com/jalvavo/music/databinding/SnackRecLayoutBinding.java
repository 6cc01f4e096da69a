/*
 * Binds a RecVideoModel to a card that shows a thumbnail and a title, and sends clicks on the card
 * root to the model. setModel marks bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the flags, loads the thumbnail through ImageUtil from the model's url, sets the title
 * from getTitle, and attaches the single click listener only on a full refresh. Clicks return
 * through _internalCallbackOnClick, which reads the model current at click time. No observable
 * field is watched, so later changes inside the model appear only after setModel or invalidateAll.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.cloudmusic.RecVideoModel;
import com.jalvavo.music.utils.ImageUtil;

public class SnackRecLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are listed with their slot in the
        // bindings array, so mapBindings still returns them as ivEnd (3) and tvDesc (4).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_end, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // views
    @NonNull
    public final ImageView ivEnd;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private RecVideoModel mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;

    private long mDirtyFlags = -1L;

    public SnackRecLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, since nothing in this layout watches an observable field.
        super(bindingComponent, root, 0);
        // Five slots: 0 card root, 1 thumbnail, 2 title, 3 and 4 the id-only views, whose tags are
        // left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivEnd = (ImageView) bindings[3];
        this.ivThumb = (ImageView) bindings[1];
        this.ivThumb.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners

            mCallback104 = new OnClickListener(this, 1);

            // The card listener, source id 1, already exists here, so the first executeBindings,
            // which attaches it on the 0x2 pass, never sees it unset.
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is the full-refresh bit, and both masks in executeBindings include it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; other ids return false.
        if (37 == variableId) {
            setModel((RecVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable RecVideoModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x1 re-reads title and url on the next pass but does not reattach the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public RecVideoModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered here, so there is never anything to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelUrl = null;

        com.jalvavo.music.cloudmusic.RecVideoModel model = mModel;


        // 0x3 is either bit; a null model leaves title and url null.
        if ((dirtyFlags & 0x3L) != 0) {





                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.url
                    modelUrl = model.getUrl();
                }
        }
        // Both views are written together whenever either bit is set, with null values when the
        // model is null.
        if ((dirtyFlags & 0x3L) != 0) {

                ImageUtil.VideoImageLoader(this.ivThumb, modelUrl);
                TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        // The listener object never changes, so it is set only on a full refresh (0x2), not on
        // every setModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.jalvavo.music.cloudmusic.RecVideoModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A click while no model is set is ignored; otherwise onRootClick goes to the model held
        // at click time, not necessarily the one last bound.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onRootClick();
        }
    }
    @NonNull
    public static SnackRecLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SnackRecLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the inflated root and attaches it when
        // attachToRoot asks.
        return (SnackRecLayoutBinding)DataBindingUtil.<SnackRecLayoutBinding>inflate(inflater, R.layout.snack_rec_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SnackRecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SnackRecLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.snack_rec_layout, null, false), bindingComponent);
    }
    @NonNull
    public static SnackRecLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SnackRecLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected with a
        // RuntimeException naming the tag found.
        if (!"layout/snack_rec_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SnackRecLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
