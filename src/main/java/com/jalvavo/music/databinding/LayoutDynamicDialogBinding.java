/*
 * Binds a dialog layout with a root LinearLayout, an image, two text views and two clickable views
 * to a DynamicDialogModel that holds its music in an ObservableField. setModel, or a change in
 * that field, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views those bits call for. The music field
 * is watched as local slot 0, so onFieldChange turns its changes back into dirty bits. Clicks on
 * btnListen and close reach the model through two reusable listener objects.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.jalvavo.music.module.dynamic.DynamicDialogModel;
import com.jalvavo.music.soundcloud.SoundCloudMusic;
import com.jalvavo.music.utils.ImageUtil;

public class LayoutDynamicDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView btnListen;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView image;
    @Nullable
    private DynamicDialogModel mModel;
    /**
     * Bit 1 marks a change of the model's music field, bit 2 a new model and bit 4 a full
     * invalidation. The initial -1 sets every bit until the constructor's invalidateAll replaces
     * it with 4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind that has a non-null model, then reused with only its model
     * swapped.
     */
    private OnClickListenerImpl mCloseDialogListener;
    private OnClickListenerImpl1 mPlayMusicListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView musicName;
    @NonNull
    public final TextView singerName;

    public LayoutDynamicDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local observable slot, which executeBindings fills as slot 0 with the
        // music field.
        super(bindingComponent, root, 1);
        // Collects the six views by index, and setTag(null) on each clears its binding tag once it
        // has been found.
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
        // Makes the first rebind fill every view even if no model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 4 alone remains. It still passes both the 7 and the
            // 6 mask in executeBindings, so listeners, texts and image are all rebuilt.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the bits.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false so the caller knows the
        // value was not applied here.
        if (37 == variableId) {
            setModel((DynamicDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DynamicDialogModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 2 makes executeBindings rebuild the click listeners as well as the music views.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public DynamicDialogModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers only slot 0, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModelMusicField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelMusicField(ObservableField<SoundCloudMusic> modelMusicField, int fieldId) {
        // Only field id 0 marks the music dirty; any other id returns false and leaves the views
        // alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 alone passes the 7 mask but not the 6 mask, so the texts and image refresh
            // while the listeners are kept as they are.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together under the lock keeps any change made during this
        // pass for the next one instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        String userName = null;
        ObservableField<SoundCloudMusic> modelMusic = null;
        DynamicDialogModel model = this.mModel;
        View.OnClickListener modelCloseDialogAndroidViewViewOnClickListener = null;
        View.OnClickListener modelPlayMusicAndroidViewViewOnClickListener = null;
        SoundCloudMusic modelMusicGet = null;
        if ((7 & dirtyFlags) != 0) {
            // Listeners are rebuilt only for a new model or a full invalidation, and only when a
            // model exists. With a null model both stay null, and the click handlers are cleared
            // below.
            if (!((6 & dirtyFlags) == 0 || model == null)) {
                OnClickListenerImpl onClickListenerImpl;
                if (this.mCloseDialogListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.mCloseDialogListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.mCloseDialogListener;
                }
                // setValue hands back the listener itself here, since the model is non-null.
                modelCloseDialogAndroidViewViewOnClickListener = onClickListenerImpl.setValue(model);
                OnClickListenerImpl1 onClickListenerImpl1;
                if (this.mPlayMusicListener == null) {
                    onClickListenerImpl1 = new OnClickListenerImpl1();
                    this.mPlayMusicListener = onClickListenerImpl1;
                } else {
                    onClickListenerImpl1 = this.mPlayMusicListener;
                }
                modelPlayMusicAndroidViewViewOnClickListener = onClickListenerImpl1.setValue(model);
            }
            if (model != null) {
                modelMusic = model.getMusicField();
            }
            // Registers slot 0 on each pass so the binding follows whichever field the current
            // model returns, including none.
            updateRegistration(0, modelMusic);
            if (modelMusic != null) {
                modelMusicGet = modelMusic.get();
            }
            // A missing model, field or music leaves title and userName null, which clears both
            // text views.
            if (modelMusicGet != null) {
                title = modelMusicGet.getTitle();
                userName = modelMusicGet.getUserName();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            this.btnListen.setOnClickListener(modelPlayMusicAndroidViewViewOnClickListener);
            this.close.setOnClickListener(modelCloseDialogAndroidViewViewOnClickListener);
        }
        if ((7 & dirtyFlags) != 0) {
            // The whole music object, possibly null, goes to ImageUtil.ImageLoader, which decides
            // what the image shows.
            ImageUtil.ImageLoader(this.image, modelMusicGet);
            TextViewBindingAdapter.setText(this.musicName, title);
            TextViewBindingAdapter.setText(this.singerName, userName);
        }
    }

    @NonNull
    public static LayoutDynamicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutDynamicDialogBinding) DataBindingUtil.inflate(inflater, R.layout.layout_dynamic_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDynamicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the root's tag is checked.
        return bind(inflater.inflate(R.layout.layout_dynamic_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDynamicDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, throws.
        if ("layout/layout_dynamic_dialog_0".equals(view.getTag())) {
            return new LayoutDynamicDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click on btnListen to playMusic on the model from the last setValue.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private DynamicDialogModel value;

        public OnClickListenerImpl1 setValue(DynamicDialogModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the click handler instead
            // of installing one with no model to call.
            return value == null ? null : this;
        }

        public void onClick(View v) {
            this.value.playMusic(v);
        }
    }

    /**
     * Forwards a click on close to closeDialog on the model from the last setValue; setValue
     * returns null for a null model, as in the other listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private DynamicDialogModel value;

        public OnClickListenerImpl setValue(DynamicDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View v) {
            this.value.closeDialog(v);
        }
    }
}
