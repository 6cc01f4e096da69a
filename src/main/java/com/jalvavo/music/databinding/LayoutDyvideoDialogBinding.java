/*
 * Binds a dialog layout to a DyVideoModel: it fills an image and two text views from the model's
 * extra info and forwards clicks on btnListen and close to the model. Nothing is observed, so
 * views change only after setModel or invalidateAll sets bits in mDirtyFlags and executeBindings
 * consumes them. Clicks go through two fixed callbacks, built once in the constructor with source
 * ids 1 and 2, that lead into _internalCallbackOnClick. That method reads mModel at click time, so
 * the callbacks never need reattaching when the model changes.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.dialog.dynamic.DyExtraInfo;
import com.jalvavo.music.dialog.dynamic.DyVideoModel;
import com.jalvavo.music.utils.ImageUtil;

public class LayoutDyvideoDialogBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView btnListen;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView image;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private DyVideoModel mModel;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; the 3 mask in executeBindings accepts
     * either.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView musicName;
    @NonNull
    public final TextView singerName;

    public LayoutDyvideoDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable slots, matching an onFieldChange that has nothing to watch.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnListen = (TextView) bindings[4];
        this.btnListen.setTag(null);
        this.close = (ImageView) bindings[5];
        this.close.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.musicName = (TextView) bindings[2];
        this.musicName.setTag(null);
        this.singerName = (TextView) bindings[3];
        this.singerName.setTag(null);
        setRootTag(root);
        // Source id 2 leads to closeDialog and id 1 to playVideo in _internalCallbackOnClick. Both
        // are built before invalidateAll so the first bind can attach them.
        this.mCallback19 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that attaches the click callbacks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((DyVideoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DyVideoModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 1 refreshes the image and texts only, which is enough because the callbacks look
            // up mModel when clicked.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public DyVideoModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never marks the views dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        String imgUrl = null;
        DyVideoModel model = this.mModel;
        DyExtraInfo modelExtraInfo = null;
        if ((3 & dirtyFlags) != 0) {
            if (model != null) {
                modelExtraInfo = model.getExtraInfo();
            }
            // With no model or no extra info, title and imgUrl stay null and the views are
            // cleared.
            if (modelExtraInfo != null) {
                title = modelExtraInfo.getTitle();
                imgUrl = modelExtraInfo.getImgUrl();
            }
        }
        // After the constructor the flags are 2, so this runs once. A later setModel gives 1, and
        // 1 & 2 is 0, so it is skipped.
        if ((dirtyFlags & 2) != 0) {
            this.btnListen.setOnClickListener(this.mCallback18);
            this.close.setOnClickListener(this.mCallback19);
        }
        if ((3 & dirtyFlags) != 0) {
            ImageUtil.videolistImage(this.image, imgUrl);
            TextViewBindingAdapter.setText(this.musicName, title);
            // Both text views show the same title from the extra info.
            TextViewBindingAdapter.setText(this.singerName, title);
        }
    }

    /**
     * Called on a click with the source id set in the constructor. A click while no model is set
     * does nothing, and any other id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasModel;
        switch (sourceId) {
            case 1:
                DyVideoModel dyVideoModel = this.mModel;
                if (dyVideoModel != null) {
                    hasModel = true;
                } else {
                    hasModel = false;
                }
                if (hasModel) {
                    dyVideoModel.playVideo();
                    return;
                }
                return;
            case 2:
                DyVideoModel dyVideoModel2 = this.mModel;
                if (dyVideoModel2 != null) {
                    hasModel = true;
                } else {
                    hasModel = false;
                }
                if (hasModel) {
                    dyVideoModel2.closeDialog();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static LayoutDyvideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDyvideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutDyvideoDialogBinding) DataBindingUtil.inflate(inflater, R.layout.layout_dyvideo_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDyvideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDyvideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the root's tag is checked.
        return bind(inflater.inflate(R.layout.layout_dyvideo_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDyvideoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDyvideoDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, throws.
        if ("layout/layout_dyvideo_dialog_0".equals(view.getTag())) {
            return new LayoutDyvideoDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
