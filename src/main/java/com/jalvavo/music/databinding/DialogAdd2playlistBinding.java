/*
 * Binds an AddToPlaylistMode to a playlist-picking dialog layout. The model supplies the list
 * adapter, a size value applied to the inner RelativeLayout, two click handlers, and an
 * ObservableField<Integer> that sets the visibility of the empty-state icon and text. setModel,
 * invalidateAll and the isVisiable observer record changes as bits in mDirtyFlags, and
 * executeBindings applies only the groups whose bits are set. The isVisiable field is
 * re-registered on each pass, so its later changes trigger a new bind, and instances are created
 * through inflate or bind, which check the root view's tag.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.AddToPlaylistMode;
import com.jalvavo.music.views.LinearRecyclerView;

public class DialogAdd2playlistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with these ids are placed at indexes 6, 7 and 8 by id. Unlike the other views, the
        // constructor does not clear their tags.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.create_layout, 7);
        sViewsWithIds.put(R.id.select_playlist, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final LinearRecyclerView contentList;
    @NonNull
    public final FrameLayout createLayout;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView selectPlaylist;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private AddToPlaylistMode mModel;
    /**
     * Listener instances kept across rebinds, one per model handler, each re-pointed at the
     * current model.
     */
    private OnClickListenerImpl mModelOnCreateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnBackClickAndroidViewViewOnClickListener;

    /**
     * Pending-update bits: 0x1 isVisiable changed, 0x2 model replaced, 0x4 full rebind. It starts
     * as all ones, and the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAdd2playlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, which holds model.isVisiable.
        super(bindingComponent, root, 1);
        // Nine views by index: 0 to 5 are cleared of their tags below, and 6 to 8 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentList = (LinearRecyclerView) bindings[3];
        this.contentList.setTag(null);
        this.createLayout = (FrameLayout) bindings[7];
        this.emptyIcon = (ImageView) bindings[4];
        this.emptyIcon.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.selectPlaylist = (TextView) bindings[8];
        this.title = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings, so every view is redrawn.
                mDirtyFlags = 0x4L;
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
        // Only id 37 is accepted and cast to AddToPlaylistMode; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((AddToPlaylistMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AddToPlaylistMode Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the adapter, size, listeners and visibility all read again from the
            // new model. A null model passes a null adapter and size 0, and removes both click
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public AddToPlaylistMode getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the isVisiable observable, is watched. A whole-field change (field id
        // 0) sets bit 0x1 and returns true so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsVisiable((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsVisiable(ObservableField<Integer> ModelIsVisiable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; changes that arrive during the pass set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.library.adapter.DialogPlayListAdapter modelMAdapter = null;
        com.jalvavo.music.viewmodels.library.AddToPlaylistMode model = mModel;
        android.databinding.ObservableField<java.lang.Integer> modelIsVisiable = null;
        android.view.View.OnClickListener modelOnCreateClickAndroidViewViewOnClickListener = null;
        int modelSize = 0;
        android.view.View.OnClickListener modelOnBackClickAndroidViewViewOnClickListener = null;
        int modelIsVisiableValue = 0;
        java.lang.Integer modelIsVisiableGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 means the model was replaced or everything was invalidated. An isVisiable change
            // alone (0x1) skips this group, so the adapter and listeners are not reset when only
            // visibility changes.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read (model)::onCreateClick
                        modelOnCreateClickAndroidViewViewOnClickListener = (((mModelOnCreateClickAndroidViewViewOnClickListener == null) ? (mModelOnCreateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnCreateClickAndroidViewViewOnClickListener).setValue(model));
                    }
                    if (model != null) {
                        // read model.mAdapter
                        modelMAdapter = model.mAdapter;
                    }
                    if (model != null) {
                        // read model.size
                        modelSize = model.size;
                    }
                    if (model != null) {
                        // read (model)::onBackClick
                        modelOnBackClickAndroidViewViewOnClickListener = (((mModelOnBackClickAndroidViewViewOnClickListener == null) ? (mModelOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnBackClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            // Always true here, because the outer check uses the same mask 0x7; it runs for model,
            // full and isVisiable changes.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // read model.isVisiable
                        modelIsVisiable = model.isVisiable;
                    }
                    // Registers the current isVisiable under local id 0 and drops any previous
                    // one; a null model registers null.
                    updateRegistration(0, modelIsVisiable);


                    // The safeUnbox that follows turns a null Integer, from a null model or an
                    // empty field, into 0, which is View.VISIBLE, so the empty-state views then
                    // show.
                    if (modelIsVisiable != null) {
                        // read model.isVisiable.get()
                        modelIsVisiableGet = modelIsVisiable.get();
                    }


                    // read DynamicUtil.safeUnbox(model.isVisiable.get())
                    modelIsVisiableValue = DynamicUtil.safeUnbox(modelIsVisiableGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter, size and both listeners are applied together because they share the 0x6
            // mask; the size goes to the static setLayoutSize together with mboundView1.
            this.contentList.setAdapter(modelMAdapter);
            this.mboundView0.setOnClickListener(modelOnBackClickAndroidViewViewOnClickListener);
            com.jalvavo.music.viewmodels.library.AddToPlaylistMode.setLayoutSize(this.mboundView1, modelSize);
            this.mboundView2.setOnClickListener(modelOnCreateClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The integer goes straight to setVisibility, so isVisiable has to hold View.VISIBLE,
            // INVISIBLE or GONE. Example: setting it to View.GONE sets only bit 0x1, which fails
            // 0x6 and passes 0x7, so only the two empty-state views are hidden.
            this.emptyIcon.setVisibility(modelIsVisiableValue);
            this.emptyText.setVisibility(modelIsVisiableValue);
        }
    }
    @NonNull
    public static DialogAdd2playlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_add2playlist with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAdd2playlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns this binding.
        return android.databinding.DataBindingUtil.<DialogAdd2playlistBinding>inflate(inflater, com.jalvavo.music.R.layout.dialog_add2playlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAdd2playlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAdd2playlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the view, then binds it through the tag
        // check below.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.dialog_add2playlist, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAdd2playlistBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAdd2playlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is rejected, and the exception message
        // shows the tag that was found.
        if (!"layout/dialog_add2playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAdd2playlistBinding(bindingComponent, view);
    }

    /**
     * Calls onCreateClick on the held model and is attached to mboundView2; setValue returns null
     * for a null model, so no listener is set.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddToPlaylistMode value;
        public OnClickListenerImpl setValue(AddToPlaylistMode value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreateClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it calls onBackClick and is attached to the root
     * view; a separate class exists because each forwards to a different model method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddToPlaylistMode value;
        public OnClickListenerImpl1 setValue(AddToPlaylistMode value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
}
