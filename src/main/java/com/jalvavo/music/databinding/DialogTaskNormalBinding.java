/*
 * Binds the plain task dialog. It looks up five views, holds a nullable DialogNormalTaskModel, and
 * writes that model's button, description and title fields into the matching views. Dirty bits in
 * mDirtyFlags are set by setModel (0x1) and invalidateAll (0x2) under synchronized(this), then
 * taken and cleared by executeBindings, which reads the model once per pass. The close image is
 * exposed but gets no binding here. The static inflate and bind helpers create instances, and bind
 * only accepts a view tagged for this layout.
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

public class DialogTaskNormalBinding extends android.databinding.ViewDataBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the close image, slot 4, is found by id; slots 0 to 3 (root, title, description,
        // button) get their tags cleared in the constructor.
        sViewsWithIds.put(R.id.iv_close, 4);
    }

    // views
    @NonNull
    public final android.widget.Button btnBottom;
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

    public DialogTaskNormalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers slots 0 to 4; the casts below assume each slot holds the declared view
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBottom = (android.widget.Button) bindings[3];
        this.btnBottom.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvDes = (TextView) bindings[2];
        this.tvDes.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the three texts even with no model, leaving them
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops a pending 0x1, but both bits lead to the same work
                // under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts id 37 only; other ids return false with mModel unchanged, and a value of the
            // wrong type throws ClassCastException.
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
            // ORing keeps a pending 0x2 as well.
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
        // No field changes are handled, so editing the current model's fields shows up only after
        // setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the word in one lock keeps a concurrent setModel's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogNormalTaskModel model = mModel;
        SpannableString modelMDialogDes = null;
        java.lang.String modelMDialogButton = null;
        java.lang.String modelMDialogTitle = null;

        // Either bit passes the 0x3 mask, so setting a model or invalidating both re-read it; a
        // null model leaves all three locals null.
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
            // Example: invalidateAll gives 0x2, 0x2 & 0x3 is 2, and all three views receive the
            // model's current values, or null with no model. tvDes gets a SpannableString, so its
            // spans are kept.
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
    public static DialogTaskNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and forwards everything else unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTaskNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_task_normal and returns its binding.
        return android.databinding.DataBindingUtil.<DialogTaskNormalBinding>inflate(inflater, R.layout.dialog_task_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogTaskNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTaskNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then uses bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.dialog_task_normal, null, false), bindingComponent);
    }
    @NonNull
    public static DialogTaskNormalBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTaskNormalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/dialog_task_normal_0"; a different or null tag
        // throws RuntimeException naming the tag found.
        if (!"layout/dialog_task_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTaskNormalBinding(bindingComponent, view);
    }
}
