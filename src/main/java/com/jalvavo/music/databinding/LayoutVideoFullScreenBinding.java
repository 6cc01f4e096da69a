/*
 * Binds the full-screen video player layout to a FullVideoViewModel. It keeps the model's
 * play-state, total, current, favor and loaded observable fields in sync with the play and favor
 * icons, the time labels and the seek bar, and routes clicks on six views back to the model. Each
 * change sets one bit in a shared dirty-flag word, and requestRebind schedules executeBindings.
 * That method takes and clears the flags under a lock, then recomputes only the views whose bits
 * are set. The static inflate and bind methods are the entry points, and they all end in the
 * constructor, which marks everything dirty for the first pass.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.module.video.ProgressParser;

/**
 * Bit layout of the dirty flags: 0x1 playStateField, 0x2 totalField, 0x4 currentField, 0x8
 * favorField, 0x10 loadedField, 0x20 model replaced, 0x40 full invalidation. Each view update is
 * guarded by a mask that combines its field bit with 0x60, so a new model or invalidateAll
 * refreshes it too.
 */
public class LayoutVideoFullScreenBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings can find these views by id
     * rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // Slots 9 to 11 sit after the tagged views 0 to 8, which fills out the 12 slots requested
        // in the constructor.
        sViewsWithIds.put(com.jalvavo.music.R.id.control_part, 9);
        sViewsWithIds.put(com.jalvavo.music.R.id.header, 10);
        sViewsWithIds.put(com.jalvavo.music.R.id.progress_part, 11);
    }

    // views
    @NonNull
    public final android.widget.ImageView backIcon;
    /**
     * controlPart, header and progressPart are located by id only, so the constructor never clears
     * their tags.
     */
    @NonNull
    public final com.jalvavo.music.views.InterruptableRelativeLayout controlPart;
    @NonNull
    public final android.widget.TextView currentTime;
    @NonNull
    public final android.widget.ImageView favorIcon;
    @NonNull
    public final android.widget.FrameLayout fullRoot;
    @NonNull
    public final com.jalvavo.music.views.InterruptableFrameLayout header;
    @NonNull
    public final android.widget.SeekBar musicProgress;
    @NonNull
    public final android.widget.ImageView nextBtn;
    @NonNull
    public final android.widget.ImageView playBtn;
    @NonNull
    public final android.widget.ImageView previousBtn;
    @NonNull
    public final com.jalvavo.music.views.InterruptableRelativeLayout progressPart;
    @NonNull
    public final android.widget.TextView totalTime;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.video.FullVideoViewModel mModel;
    // listeners
    private OnClickListenerImpl switchControlMaskImpl;
    /**
     * Listener adapters are created lazily and then reused. A later model only repoints the
     * existing instance through setValue.
     */
    private OnClickListenerImpl1 playPreviousImpl;
    private OnClickListenerImpl2 playNextImpl;
    private OnClickListenerImpl3 playOrPauseImpl;
    private OnClickListenerImpl4 toPortraitImpl;
    private OnClickListenerImpl5 favorCurrentImpl;

    // DirtyFlags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 5 passed to super reserves one observable registration slot per model field; slots 0 to
     * 4 match the ids used by updateRegistration and onFieldChange.
     */
    public LayoutVideoFullScreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // mapBindings walks the view tree once and fills 12 slots, from tagged views and from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each tagged view has its tag cleared once it is captured, so the binding tags stay out
        // of the rest of the app.
        this.backIcon = (android.widget.ImageView) bindings[4];
        this.backIcon.setTag(null);
        this.controlPart = (com.jalvavo.music.views.InterruptableRelativeLayout) bindings[9];
        this.currentTime = (android.widget.TextView) bindings[7];
        this.currentTime.setTag(null);
        this.favorIcon = (android.widget.ImageView) bindings[5];
        this.favorIcon.setTag(null);
        this.fullRoot = (android.widget.FrameLayout) bindings[0];
        this.fullRoot.setTag(null);
        this.header = (com.jalvavo.music.views.InterruptableFrameLayout) bindings[10];
        this.musicProgress = (android.widget.SeekBar) bindings[6];
        this.musicProgress.setTag(null);
        this.nextBtn = (android.widget.ImageView) bindings[3];
        this.nextBtn.setTag(null);
        this.playBtn = (android.widget.ImageView) bindings[1];
        this.playBtn.setTag(null);
        this.previousBtn = (android.widget.ImageView) bindings[2];
        this.previousBtn.setTag(null);
        this.progressPart = (com.jalvavo.music.views.InterruptableRelativeLayout) bindings[11];
        this.totalTime = (android.widget.TextView) bindings[8];
        this.totalTime.setTag(null);
        setRootTag(root);
        // The first pass must be marked dirty here; otherwise the views would show the layout's
        // static content until a model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it. Every mask tested in executeBindings includes 0x40, so
     * the next pass recomputes every view regardless of the other bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, including right after construction, because invalidateAll
     * leaves 0x40 pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 37 is recognised. Any other id leaves the binding untouched and returns
     * false, and a wrong type for id 37 fails with a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((com.jalvavo.music.viewmodels.video.FullVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, which makes the next pass unregister every field and reset the views to their
     * defaults. Setting bit 0x20 forces all blocks in executeBindings to re-read the fields from
     * the new model.
     */
    public void setModel(@Nullable com.jalvavo.music.viewmodels.video.FullVideoViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 37 that setVariable accepts, so observers of this binding learn that
        // the model changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.video.FullVideoViewModel getModel() {
        return mModel;
    }

    /**
     * localFieldId is the slot the observable was registered under in executeBindings. For
     * example, a change to currentField arrives as slot 2 and sets bit 0x4. A return of true asks
     * the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelPlayStateField((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeModelTotalField((android.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeModelCurrentField((android.databinding.ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeModelFavorField((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeModelLoadedField((android.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with field id 0 marks the bit. Any other id returns false, so no
     * rebind follows from it. The four handlers below follow the same rule for their own bits.
     */
    private boolean onChangeModelPlayStateField(android.databinding.ObservableField<Boolean> ModelPlayStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTotalField(android.databinding.ObservableField<Integer> ModelTotalField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCurrentField(android.databinding.ObservableField<Integer> ModelCurrentField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFavorField(android.databinding.ObservableField<Boolean> ModelFavorField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoadedField(android.databinding.ObservableField<Integer> ModelLoadedField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes. For example, if only currentField changed (flags 0x4), only the
     * 0x64 blocks run, so currentTime and the seek bar progress update while the icons and the
     * total stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A field change that lands while views are
        // being updated sets fresh bits in mDirtyFlags, which leads to another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelPlayStateGet = null;
        int javaLangIntegerSafeUnboxModelCurrentGet = 0;
        com.jalvavo.music.viewmodels.video.FullVideoViewModel model = mModel;
        java.lang.String modelParseProgressTotalGet = null;
        boolean modelPlayStateGetSafeUnbox = false;
        java.lang.Integer modelCurrentGet = null;
        java.lang.String modelParseProgressCurrentGet = null;
        java.lang.Boolean modelFavorGet = null;
        int javaLangIntegerSafeUnboxModelTotalGet = 0;
        boolean modelFavorGetSafeUnbox = false;
        java.lang.Integer modelTotalGet = null;
        android.databinding.ObservableField<java.lang.Integer> modelTotal = null;
        android.databinding.ObservableField<java.lang.Boolean> modelPlayState = null;
        android.graphics.drawable.Drawable modelFavorGetIsFavorInModelFavorFavorInFavorIconGetAndroidDrawableLikeIconAndroidDrawableIcUnfavor = null;
        android.view.View.OnClickListener modelToPortraitScreenAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable modelPlayStateGetIsPlayingInModelPlayStatePlayingInPlayBtnGetAndroidDrawableIcPauseIconAndroidDrawableIcPlay = null;
        android.view.View.OnClickListener modelSwitchControlMaskAndroidViewViewOnClickListener = null;
        java.lang.Integer modelLoadedGet = null;
        android.databinding.ObservableField<java.lang.Integer> modelLoaded = null;
        android.view.View.OnClickListener modelFavorCurrentAndroidViewViewOnClickListener = null;
        int javaLangIntegerSafeUnboxModelLoadedGet = 0;
        android.databinding.ObservableField<java.lang.Integer> modelCurrent = null;
        android.view.View.OnClickListener modelPlayNextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelPlayOrPauseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelPlayPreviousAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> modelFavor = null;

        // 0x7f covers every field bit plus 0x20 and 0x40. When none is set, nothing needs reading
        // from the model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null model every field stays null, and safeUnbox turns the nulls into false
            // or 0. The views then show the play icon, the unfavored icon, parseProgress(0) texts
            // and an empty seek bar.
            if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    modelPlayState = model.playStateField;
                }
                // Re-registering on each pass moves the listener to the field of the current
                // model. Passing null drops the registration held by the previous one.
                updateRegistration(0, modelPlayState);

                if (modelPlayState != null) {
                    modelPlayStateGet = modelPlayState.get();
                }

                // safeUnbox maps a null Boolean to false, so an unset play state shows the play
                // icon rather than throwing.
                modelPlayStateGetSafeUnbox = DynamicUtil.safeUnbox(modelPlayStateGet);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelPlayStateGetSafeUnbox) {
                        // Records the chosen branch in the local copy of the flags only;
                        // mDirtyFlags is not touched.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // pause icon while playing, play icon otherwise
                modelPlayStateGetIsPlayingInModelPlayStatePlayingInPlayBtnGetAndroidDrawableIcPauseIconAndroidDrawableIcPlay = ((modelPlayStateGetSafeUnbox) ? (getDrawableFromResource(this.playBtn, R.drawable.ic_pause)) : (getDrawableFromResource(this.playBtn, R.drawable.ic_play)));
            }
            // Total time drives both the seek bar maximum and the totalTime label. Both are set
            // together in the 0x62 block near the end.
            if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    modelTotal = model.totalField;
                }
                updateRegistration(1, modelTotal);

                if (modelTotal != null) {
                    modelTotalGet = modelTotal.get();
                }

                javaLangIntegerSafeUnboxModelTotalGet = DynamicUtil.safeUnbox(modelTotalGet);
                // The unboxed int, 0 when the field is null, is formatted by ProgressParser for
                // the label, while the raw value goes to setMax.
                modelParseProgressTotalGet = ProgressParser.parseProgress(javaLangIntegerSafeUnboxModelTotalGet);
            }
            // The current time feeds both the currentTime label and the seek bar progress, which
            // are applied together under 0x64.
            if ((dirtyFlags & 0x64L) != 0) {

                if (model != null) {
                    modelCurrent = model.currentField;
                }
                updateRegistration(2, modelCurrent);

                if (modelCurrent != null) {
                    modelCurrentGet = modelCurrent.get();
                }

                javaLangIntegerSafeUnboxModelCurrentGet = DynamicUtil.safeUnbox(modelCurrentGet);
                modelParseProgressCurrentGet = ProgressParser.parseProgress(javaLangIntegerSafeUnboxModelCurrentGet);
            }
            // Chooses the like drawable when favorField holds true, and ic_unfavor when it holds
            // false or null.
            if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    modelFavor = model.favorField;
                }
                updateRegistration(3, modelFavor);

                if (modelFavor != null) {
                    modelFavorGet = modelFavor.get();
                }

                modelFavorGetSafeUnbox = DynamicUtil.safeUnbox(modelFavorGet);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (modelFavorGetSafeUnbox) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                modelFavorGetIsFavorInModelFavorFavorInFavorIconGetAndroidDrawableLikeIconAndroidDrawableIcUnfavor = ((modelFavorGetSafeUnbox) ? (getDrawableFromResource(this.favorIcon, R.drawable.like)) : (getDrawableFromResource(this.favorIcon, R.drawable.ic_unfavor)));
            }
            // The loaded amount is shown only as the seek bar's secondary progress, with 0 when it
            // is null.
            if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    modelLoaded = model.loadedField;
                }
                updateRegistration(4, modelLoaded);

                if (modelLoaded != null) {
                    modelLoadedGet = modelLoaded.get();
                }

                javaLangIntegerSafeUnboxModelLoadedGet = DynamicUtil.safeUnbox(modelLoadedGet);
            }
            // Listeners depend only on the model reference, not on any field value, so they are
            // rebuilt only on 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {


                // setValue returns null for a null model. That branch is skipped then, the
                // listener locals stay null, and the views below get a null click listener.
                if (model != null) {
                    // read model::switchControlMask(android.view.View)
                    modelSwitchControlMaskAndroidViewViewOnClickListener = (((switchControlMaskImpl == null) ? (switchControlMaskImpl = new OnClickListenerImpl()) : switchControlMaskImpl).setValue(model));
                    // read model::playPrevious(android.view.View)
                    modelPlayPreviousAndroidViewViewOnClickListener = (((playPreviousImpl == null) ? (playPreviousImpl = new OnClickListenerImpl1()) : playPreviousImpl).setValue(model));
                    // read model::playNext(android.view.View)
                    modelPlayNextAndroidViewViewOnClickListener = (((playNextImpl == null) ? (playNextImpl = new OnClickListenerImpl2()) : playNextImpl).setValue(model));
                    // read model::playOrPause(android.view.View)
                    modelPlayOrPauseAndroidViewViewOnClickListener = (((playOrPauseImpl == null) ? (playOrPauseImpl = new OnClickListenerImpl3()) : playOrPauseImpl).setValue(model));
                    // read model::toPortraitScreen(android.view.View)
                    modelToPortraitScreenAndroidViewViewOnClickListener = (((toPortraitImpl == null) ? (toPortraitImpl = new OnClickListenerImpl4()) : toPortraitImpl).setValue(model));
                    // read model::favorCurrent(android.view.View)
                    modelFavorCurrentAndroidViewViewOnClickListener = (((favorCurrentImpl == null) ? (favorCurrentImpl = new OnClickListenerImpl5()) : favorCurrentImpl).setValue(model));
                }
            }
        }
        // fullRoot gets switchControlMask, so a tap anywhere on the root toggles the control mask,
        // while the buttons carry their own actions.
        if ((dirtyFlags & 0x60L) != 0) {

            this.backIcon.setOnClickListener(modelToPortraitScreenAndroidViewViewOnClickListener);
            this.favorIcon.setOnClickListener(modelFavorCurrentAndroidViewViewOnClickListener);
            this.fullRoot.setOnClickListener(modelSwitchControlMaskAndroidViewViewOnClickListener);
            this.nextBtn.setOnClickListener(modelPlayNextAndroidViewViewOnClickListener);
            this.playBtn.setOnClickListener(modelPlayOrPauseAndroidViewViewOnClickListener);
            this.previousBtn.setOnClickListener(modelPlayPreviousAndroidViewViewOnClickListener);
        }
        // Progress and label are driven from the same unboxed value, so they can never show
        // different current times.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentTime, modelParseProgressCurrentGet);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.musicProgress, javaLangIntegerSafeUnboxModelCurrentGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favorIcon, modelFavorGetIsFavorInModelFavorFavorInFavorIconGetAndroidDrawableLikeIconAndroidDrawableIcUnfavor);
        }
        // The seek bar maximum and the totalTime label come from the same total value, for example
        // 0 for both when totalField is null.
        if ((dirtyFlags & 0x62L) != 0) {

            this.musicProgress.setMax(javaLangIntegerSafeUnboxModelTotalGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalTime, modelParseProgressTotalGet);
        }
        // Guarded by 0x70, so a loaded change alone touches only the secondary progress.
        if ((dirtyFlags & 0x70L) != 0) {

            this.musicProgress.setSecondaryProgress(javaLangIntegerSafeUnboxModelLoadedGet);
        }
        // Reached on a play-state change, a new model or invalidation. The icon is the pause
        // drawable while playing and the play drawable otherwise.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playBtn, modelPlayStateGetIsPlayingInModelPlayStatePlayingInPlayBtnGetAndroidDrawableIcPauseIconAndroidDrawableIcPlay);
        }
    }

    /**
     * Uses the default binding component; attachToRoot follows the usual LayoutInflater meaning.
     */
    @NonNull
    public static LayoutVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates layout_video_full_screen and returns the binding it builds for the
     * root, which is cast to this class.
     */
    @NonNull
    public static LayoutVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutVideoFullScreenBinding) DataBindingUtil.inflate(inflater, R.layout.layout_video_full_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind, so the root tag check applies here as
     * well.
     */
    @NonNull
    public static LayoutVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_video_full_screen, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutVideoFullScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Entry point for a view that is already inflated. The view must be the root of this exact
     * layout.
     */
    @NonNull
    public static LayoutVideoFullScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries the tag layout/layout_video_full_screen_0. Any other view, including
        // one with no tag, is rejected with a RuntimeException showing the tag it found.
        if (!"layout/layout_video_full_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVideoFullScreenBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the model whose switchControlMask a click calls. setValue updates it each time the
         * model changes.
         */
        private com.jalvavo.music.viewmodels.video.FullVideoViewModel value;
        /**
         * Returns itself for a non-null model and null otherwise, so the caller can hand the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.jalvavo.music.viewmodels.video.FullVideoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the model. The five classes below repeat this pattern for
         * playPrevious, playNext, playOrPause, toPortraitScreen and favorCurrent.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.switchControlMask(arg0); 
        }
    }
    /**
     * Wired to previousBtn in executeBindings.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.jalvavo.music.viewmodels.video.FullVideoViewModel value;
        public OnClickListenerImpl1 setValue(com.jalvavo.music.viewmodels.video.FullVideoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playPrevious(arg0); 
        }
    }
    /**
     * Wired to nextBtn in executeBindings.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.jalvavo.music.viewmodels.video.FullVideoViewModel value;
        public OnClickListenerImpl2 setValue(com.jalvavo.music.viewmodels.video.FullVideoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playNext(arg0); 
        }
    }
    /**
     * Wired to playBtn, whose icon flips between pause and play as playStateField changes.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.jalvavo.music.viewmodels.video.FullVideoViewModel value;
        public OnClickListenerImpl3 setValue(com.jalvavo.music.viewmodels.video.FullVideoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playOrPause(arg0); 
        }
    }
    /**
     * Wired to backIcon, so the back arrow calls toPortraitScreen on the model.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.jalvavo.music.viewmodels.video.FullVideoViewModel value;
        public OnClickListenerImpl4 setValue(com.jalvavo.music.viewmodels.video.FullVideoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPortraitScreen(arg0); 
        }
    }
    /**
     * Wired to favorIcon. Its drawable follows favorField through the 0x68 block.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.jalvavo.music.viewmodels.video.FullVideoViewModel value;
        public OnClickListenerImpl5 setValue(com.jalvavo.music.viewmodels.video.FullVideoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.favorCurrent(arg0); 
        }
    }
}
