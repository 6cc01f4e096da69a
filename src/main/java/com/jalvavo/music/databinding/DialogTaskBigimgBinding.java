/*
 * Binds the task dialog that has a large image. It looks up six views, holds a nullable
 * DialogNormalTaskModel, and copies three of that model's fields into the button, description and
 * title texts. setModel and invalidateAll mark bits in mDirtyFlags under synchronized(this), and
 * executeBindings takes and clears those bits, reads the model once and writes the texts. The
 * close and big image views are exposed, but nothing is bound to them here. The static inflate and
 * bind helpers build instances, and bind refuses a view whose tag is not the one this layout
 * expects.
 */
package com.jalvavo.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

public class DialogTaskBigimgBinding extends android.databinding.ViewDataBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only ivClose (slot 4) and ivBigImg (slot 5) are found by id; slots 0 to 3 are the root,
        // title, description and button, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_big_img, 5);
    }

    // views
    @NonNull
    public final android.widget.Button btnBottom;
    @NonNull
    public final android.widget.ImageView ivBigImg;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final RelativeLayout boundView0;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private DialogNormalTaskModel mModel;

    public DialogTaskBigimgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers slots 0 to 5; a slot holding an unexpected view type fails on the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBottom = (android.widget.Button) bindings[3];
        this.btnBottom.setTag(null);
        this.ivBigImg = (android.widget.ImageView) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvDes = (TextView) bindings[2];
        this.tvDes.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings writes all three texts even before a
        // model is set, as null when mModel is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is dropped, which changes nothing because
                // the 0x3 mask treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings is what zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 37 is the only variable; other ids return false and leave mModel untouched, and a
            // value of the wrong type throws ClassCastException on the cast.
            if (37 == variableId) {
                setModel((DialogNormalTaskModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable DialogNormalTaskModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps an earlier 0x2 pending alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public DialogNormalTaskModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so changing the current model's fields does not refresh
        // the texts; setModel or invalidateAll has to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one lock lets a setModel made during this pass set a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogNormalTaskModel model = mModel;
        SpannableString modelMDialogDes = null;
        java.lang.String modelMDialogButton = null;
        java.lang.String modelMDialogTitle = null;

        // Mask 0x3 covers both bit 0x1 (model set) and bit 0x2 (invalidated), so either one
        // re-reads the model; with a null model the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.mDialogDes
                    modelMDialogDes = model.mDialogDes;
                    // read model.mDialogButton
                    modelMDialogButton = model.mDialogButton;
                    // read model.mDialogTitle
                    modelMDialogTitle = model.mDialogTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setModel(null) leaves the word at 0x1, 0x1 & 0x3 is 1, and all three texts
            // are set to null, so text from an earlier model is cleared. The description is passed
            // as a SpannableString, so its spans reach tvDes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnBottom, modelMDialogButton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, modelMDialogDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelMDialogTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static DialogTaskBigimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the parent and attach flag on unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTaskBigimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_task_bigimg and returns its binding.
        return android.databinding.DataBindingUtil.<DialogTaskBigimgBinding>inflate(inflater, R.layout.dialog_task_bigimg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogTaskBigimgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTaskBigimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_task_bigimg, null, false), bindingComponent);
    }
    @NonNull
    public static DialogTaskBigimgBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTaskBigimgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/dialog_task_bigimg_0"; a different or null tag
        // throws RuntimeException naming the tag found.
        if (!"layout/dialog_task_bigimg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTaskBigimgBinding(bindingComponent, view);
    }
}
