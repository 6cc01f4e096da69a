/*
 * Connects one letter row's views to a LettersItemModel: the model's title, description and time
 * go into three text views, and a tap on the row calls the model's onJumpDescribeClick. setModel
 * marks bit 0x1 of a dirty mask and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reads the mask once and uses it to choose the work: the texts are written on
 * either bit, and the click listener is attached only on 0x2. The click path reads the current
 * model at tap time, so a row reused for another model needs only setModel.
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
 * Binding of one letter row: picture, title, description and time from the LettersItemModel;
 * a tap opens the letter.
 */
public class ItemLettersBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image is found by id. The three text views and the root are found by their binding
     * tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_letter_img, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout2;
    @NonNull
    public final android.widget.ImageView ivLetterImg;
    @NonNull
    public final android.widget.TextView tvLetterDesc;
    @NonNull
    public final android.widget.TextView tvLetterTime;
    @NonNull
    public final android.widget.TextView tvLetterTitle;
    // variables
    @Nullable
    private com.jalvavo.music.module.letter.item.LettersItemModel mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a new model and bit 0x2 marks a full rebind. The all-ones start keeps the
     * first pass pending.
     */
    private long mDirtyFlags = -1L;

    public ItemLettersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.constraintLayout2 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag the layout gave this view for binding lookup, since the view is now held
        // in a field.
        this.constraintLayout2.setTag(null);
        this.ivLetterImg = (android.widget.ImageView) bindings[4];
        this.tvLetterDesc = (android.widget.TextView) bindings[2];
        this.tvLetterDesc.setTag(null);
        this.tvLetterTime = (android.widget.TextView) bindings[3];
        this.tvLetterTime.setTag(null);
        this.tvLetterTitle = (android.widget.TextView) bindings[1];
        this.tvLetterTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough, because executeBindings tests it in both the text step and the
            // listener step.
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
        // Only BR.model is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.module.letter.item.LettersItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.module.letter.item.LettersItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, and the views are updated later on the scheduled pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.module.letter.item.LettersItemModel getModel() {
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
            // Copying and clearing in one locked step keeps a concurrent setModel from losing its
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavo.music.module.letter.item.LettersItemModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelDescMsg = null;
        java.lang.String modelTime = null;
        // This step runs when the model changed (0x1) or a full pass is due (0x2). For example,
        // after setModel alone the mask is 0x1, and 0x1 & 0x3 = 0x1, so the texts refresh while
        // the listener step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all three strings stay null, which clears the texts instead of
            // leaving the previous row's values on screen.
            if (model != null) {
                modelTitle = model.getTitle();
                modelDescMsg = model.getDescMsg();
                modelTime = model.getTime();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterTitle, modelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterDesc, modelDescMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterTime, modelTime);
        }
        // The listener object never changes, so it is attached only on a full pass: once after
        // construction, and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.constraintLayout2.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the field at tap time rather than at bind time, so the model that is
                // current when the row is tapped receives the call. A tap before any model is set
                // does nothing.
                com.jalvavo.music.module.letter.item.LettersItemModel model = mModel;
                if (model != null) {
                    model.onJumpDescribeClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemLettersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLettersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLettersBinding>inflate(inflater, R.layout.item_letters, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLettersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLettersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through bind, so the tag check below
        // still applies.
        return bind(inflater.inflate(R.layout.item_letters, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLettersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLettersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of item_letters, including a root whose tag has
        // since been overwritten.
        if (!"layout/item_letters_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLettersBinding(bindingComponent, view);
    }
}
