/*
 * Binds the star-rating dialog layout. It looks up its ten views once, keeps a nullable
 * DialogMusicStarsModel, and sends clicks on the close image to that model. Pending work is
 * tracked in the mDirtyFlags bit word under synchronized(this): setModel sets bit 0x1,
 * invalidateAll resets the word to 0x2, and executeBindings takes and clears the word before
 * acting. Only bit 0x2 leads to work, which is attaching the click listener. The model is read at
 * click time, so swapping models needs no rebind. The static inflate and bind helpers create
 * instances, and bind rejects a view without the expected layout tag.
 */
package com.jalvavo.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.DialogMusicStarsModel;

public class DialogStarsLayoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to their slots in the bindings array; slots 2 to 9 come from here, while
        // slots 0 and 1 (root and close image) are not listed and have their tags cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_stars, 3);
        sViewsWithIds.put(R.id.iv_score1, 4);
        sViewsWithIds.put(R.id.iv_score2, 5);
        sViewsWithIds.put(R.id.iv_score3, 6);
        sViewsWithIds.put(R.id.iv_score4, 7);
        sViewsWithIds.put(R.id.iv_score5, 8);
        sViewsWithIds.put(R.id.iv_top, 9);
    }

    // views
    @NonNull
    public final android.widget.ImageView dialogStarsClose;
    @NonNull
    public final android.widget.ImageView ivScore1;
    @NonNull
    public final android.widget.ImageView ivScore2;
    @NonNull
    public final android.widget.ImageView ivScore3;
    @NonNull
    public final android.widget.ImageView ivScore4;
    @NonNull
    public final android.widget.ImageView ivScore5;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final android.widget.LinearLayout llStars;
    @NonNull
    public final android.widget.RelativeLayout shadowParent;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private DialogMusicStarsModel mModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public DialogStarsLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 must cover the highest slot, 9 for ivTop; each cast below depends on its slot
        // holding the declared view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dialogStarsClose = (android.widget.ImageView) bindings[1];
        // The close image and the root are the only views outside sViewsWithIds, and both have
        // their tags cleared here.
        this.dialogStarsClose.setTag(null);
        this.ivScore1 = (android.widget.ImageView) bindings[4];
        this.ivScore2 = (android.widget.ImageView) bindings[5];
        this.ivScore3 = (android.widget.ImageView) bindings[6];
        this.ivScore4 = (android.widget.ImageView) bindings[7];
        this.ivScore5 = (android.widget.ImageView) bindings[8];
        this.ivTop = (android.widget.ImageView) bindings[9];
        this.llStars = (android.widget.LinearLayout) bindings[3];
        this.shadowParent = (android.widget.RelativeLayout) bindings[0];
        this.shadowParent.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is built: it sets bit 0x2 and requests a rebind, and that
        // rebind attaches mCallback1 to the close image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; that loses nothing,
                // because bit 0x1 alone triggers no work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 37 is accepted; any other id leaves the model as it is and returns false. A
            // value of the wrong type makes the cast throw ClassCastException.
            if (37 == variableId) {
                setModel((DialogMusicStarsModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable DialogMusicStarsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public DialogMusicStarsModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside one lock means a setModel that races with this pass sets
            // a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogMusicStarsModel model = mModel;
        // Example: after construction the word is 0x2, 0x2 & 0x2 is nonzero, and the listener is
        // attached; after only setModel the word is 0x1, 0x1 & 0x2 is 0, and nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dialogStarsClose.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        DialogMusicStarsModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1, id 1, is the only callback; with a null
        // model the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onCloseClick();
        }
    }
    @NonNull
    public static DialogStarsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the parent and attach flag are passed on to the
        // four-argument overload unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogStarsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding.
        return android.databinding.DataBindingUtil.<DialogStarsLayoutBinding>inflate(inflater, R.layout.dialog_stars_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogStarsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogStarsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.dialog_stars_layout, null, false), bindingComponent);
    }
    @NonNull
    public static DialogStarsLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogStarsLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/dialog_stars_layout_0"; any other tag, null
        // included, throws RuntimeException naming the tag found.
        if (!"layout/dialog_stars_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogStarsLayoutBinding(bindingComponent, view);
    }
}
