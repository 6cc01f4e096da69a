/*
 * Binds a list dialog layout to an AddToVideoListMode: an adapter and a size for the content list,
 * click listeners for the create row and the root, and an observable visibility for the empty icon
 * and text. setModel and the isVisiable observer each set their own dirty bit and queue a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views those bits
 * cover. isVisiable is the single observed field: each binding pass registers it as local id 0,
 * and onFieldChange routes changes on that id to onChangeModelIsVisiable. The static inflate and
 * bind methods build the binding from a root view whose tag matches this layout.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.jalvavo.music.viewmodels.library.AddToVideoListMode;
import com.jalvavo.music.views.LinearRecyclerView;

public class DialogAddVideoListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.create_layout, 7);
        sViewsWithIds.put(R.id.select_playlist, 8);
    }
    @NonNull
    public final LinearRecyclerView contentList;
    @NonNull
    public final FrameLayout createLayout;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final TextView emptyText;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final LinearLayout createContainer;
    @NonNull
    public final TextView selectPlaylist;
    @NonNull
    public final TextView title;
    @Nullable
    private AddToVideoListMode model;
    /**
     * One cached listener per model action, kept across binding passes so that only the model
     * inside it changes.
     */
    private OnClickListenerImpl modelOnCreateClickListener;
    private OnClickListenerImpl1 modelOnBackClickListener;
    // bit 0: model.isVisiable changed, bit 1: model changed, bit 2: full invalidation
    private long mDirtyFlags = -1L;

    public DialogAddVideoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 1 reserves one observed-field slot, the one later used for
        // model.isVisiable as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentList = (LinearRecyclerView) bindings[3];
        this.contentList.setTag(null);
        // createLayout, selectPlaylist and title come from sViewsWithIds, so their tags are left
        // untouched, unlike the tagged views here.
        this.createLayout = (FrameLayout) bindings[7];
        this.emptyIcon = (ImageView) bindings[4];
        this.emptyIcon.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.createContainer = (LinearLayout) bindings[2];
        this.createContainer.setTag(null);
        this.selectPlaylist = (TextView) bindings[8];
        this.title = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is a full invalidation, since both the 0x6 and 0x7 masks in
            // executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((AddToVideoListMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable AddToVideoListMode Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 1 marks a new model, which refreshes the listeners, adapter and size as well as
            // the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public AddToVideoListMode getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot registered for model.isVisiable; nothing else is observed, so any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsVisiable((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsVisiable(ObservableField<Integer> ModelIsVisiable, int fieldId) {
        // Only a change reported with field id 0 sets bit 0 and returns true, which lets the base
        // class schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step keeps a concurrent setModel or
            // visibility change from being lost; it sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSize = 0;
        com.jalvavo.music.viewmodels.library.adapter.DialogPlayListAdapter modelMAdapter = null;
        java.lang.Integer modelIsVisiableGet = null;
        android.databinding.ObservableField<java.lang.Integer> modelIsVisiable = null;
        android.view.View.OnClickListener modelOnCreateClickListener = null;
        com.jalvavo.music.viewmodels.library.AddToVideoListMode model = this.model;
        android.view.View.OnClickListener modelOnBackClickListener = null;
        int modelIsVisiableGetAndroidDatabindingViewDataBindingSafeUnbox = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // Model-derived values are read only when bit 1 or 2 is set; a visibility-only
                // change (flags 0x1) skips them, and the 0x6 block below is skipped as well.
                if ((dirtyFlags & 0x6L) != 0 && model != null) {
                    // read model::onCreateClick
                        boolean modelJavaLangObjectNull = false;

                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {
                            // Reuses the cached create listener and points it at the current
                            // model.
                            modelOnCreateClickListener = (((this.modelOnCreateClickListener == null) ? (this.modelOnCreateClickListener = new OnClickListenerImpl()) : this.modelOnCreateClickListener)).setValue(model);
                        }
                    // read model.size
                    modelSize = model.size;
                    // read model.mAdapter
                    modelMAdapter = model.mAdapter;
                    // read model::onBackClick
                        boolean modelJavaLangObjectNull1 = false;

                        modelJavaLangObjectNull1 = (model) != (null);
                        if (modelJavaLangObjectNull1) {
                            modelOnBackClickListener = (((this.modelOnBackClickListener == null) ? (this.modelOnBackClickListener = new OnClickListenerImpl1()) : this.modelOnBackClickListener)).setValue(model);
                        }
                }

                // read model != null ? model.isVisiable : null
                modelIsVisiable = (model != null) ? model.isVisiable : null;

            // Re-registers on every pass so the observer follows whichever ObservableField the
            // current model holds; passing null when there is no model drops the old registration.
            updateRegistration(0, modelIsVisiable);

            // read model.isVisiable.get()
            modelIsVisiableGet = (modelIsVisiable != null) ? (modelIsVisiable.get()) : (null);

            // read safeUnbox(model.isVisiable.get()), used directly as the visibility value
            modelIsVisiableGetAndroidDatabindingViewDataBindingSafeUnbox = DynamicUtil.safeUnbox(modelIsVisiableGet);
        }
        // Example: after setModel the flags hold 0x2, and 0x2 & 0x6 is nonzero, so the adapter,
        // both listeners and the layout size are rebound; after an isVisiable change alone, 0x1 &
        // 0x6 is 0 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentList.setAdapter(modelMAdapter);
            // A click anywhere on the root goes to the model's back action; with no model the
            // listener is null.
            this.rootLayout.setOnClickListener(modelOnBackClickListener);
            // Passes model.size, or 0 when there is no model, to a static helper of
            // AddToPlaylistMode along with the content layout.
            com.jalvavo.music.viewmodels.library.AddToPlaylistMode.setLayoutSize(this.contentLayout, modelSize);
            this.createContainer.setOnClickListener(modelOnCreateClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The unboxed Integer is used directly as the visibility constant; a null model or a
            // null value unboxes to 0, which is View.VISIBLE, so both empty-state views then show.
            this.emptyIcon.setVisibility(modelIsVisiableGetAndroidDatabindingViewDataBindingSafeUnbox);
            this.emptyText.setVisibility(modelIsVisiableGetAndroidDatabindingViewDataBindingSafeUnbox);
        }
    }
    /**
     * Forwards a click on the create row to the model's create action; it is attached to
     * createContainer.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddToVideoListMode value;
        public OnClickListenerImpl setValue(AddToVideoListMode value) {
            this.value = value;
            // Returning null for a null model means no listener is attached at all rather than one
            // holding no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreateClick(arg0); 
        }
    }
    /**
     * Same forwarding as OnClickListenerImpl, but for the back action, and attached to the root
     * layout.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddToVideoListMode value;
        public OnClickListenerImpl1 setValue(AddToVideoListMode value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    @NonNull
    public static DialogAddVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAddVideoListBinding) DataBindingUtil.<DialogAddVideoListBinding>inflate(inflater, R.layout.dialog_add_video_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAddVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the result directly, which requires
        // the inflated root to carry this layout's tag.
        return bind(inflater.inflate(R.layout.dialog_add_video_list, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAddVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddVideoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any other tag, null included, throws before the constructor casts any view.
        if (!"layout/dialog_add_video_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DialogAddVideoListBinding(bindingComponent, view);
    }
}
