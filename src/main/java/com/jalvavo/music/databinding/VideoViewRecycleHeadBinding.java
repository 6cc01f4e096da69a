/*
 * Binds the video_view_recycle_head layout to a VideoViewHeadViewModel: it looks up the layout's
 * views once, then keeps them in step with the model's six observable fields. Setting a model or
 * changing a field sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of those bits and refreshes only the views whose bits are set, registering again for
 * each field it reads. Clicks reach the model in two ways: five id-tagged callback listeners route
 * through _internalCallbackOnClick, and six cached listener objects call the model directly. The
 * static inflate and bind methods build an instance.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import com.jalvavo.music.module.video.ProgressParser;
import com.jalvavo.music.viewmodels.VideoViewHeadViewModel;
import com.jalvavo.music.R;

/**
 * Implements OnClickListener.Listener so that the id-tagged listeners created in the constructor
 * call back into _internalCallbackOnClick with their id.
 */
public class VideoViewRecycleHeadBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array; slots 16 to 20 come after the tagged views, which fill slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tools_layout, 16);
        sViewsWithIds.put(com.jalvavo.music.R.id.music_cover, 17);
        sViewsWithIds.put(com.jalvavo.music.R.id.video_view, 18);
        sViewsWithIds.put(com.jalvavo.music.R.id.full_screen, 19);
        sViewsWithIds.put(com.jalvavo.music.R.id.player_control, 20);
    }
    // views
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final ImageView favourite;
    @NonNull
    public final ImageView fullScreen;
    /**
     * This and the other OnClickListenerImpl fields are created lazily on the first bind that has
     * a model, and are reused afterwards; setValue points them at the current model.
     */
    private OnClickListenerImpl4 playPauseListenerImpl;
    @NonNull
    public final ImageView more;
    @NonNull
    public final LinearLayout musicCover;
    @NonNull
    public final ImageView musicMode;
    @NonNull
    public final TextView musicName;
    @NonNull
    public final SeekBar musicProgress;
    @NonNull
    public final ImageView musicShuffle;
    private OnClickListenerImpl3 nextListenerImpl;
    private OnClickListenerImpl2 previousListenerImpl;
    @NonNull
    public final ImageView nextBtn;
    private OnClickListenerImpl5 toYotobeListenerImpl;
    @NonNull
    public final ImageView playBtn;
    private OnClickListenerImpl1 loopListenerImpl;
    @NonNull
    public final RelativeLayout playerControl;
    @NonNull
    public final ImageView playlist;
    @NonNull
    public final ImageView previousBtn;
    private OnClickListenerImpl shuffleListenerImpl;
    @NonNull
    public final ImageView shareImg;
    @NonNull
    public final RelativeLayout toolsLayout;
    @NonNull
    public final TextView totalTime;
    @NonNull
    public final RelativeLayout videoHead;
    @NonNull
    public final Space videoView;
    /**
     * These listeners carry a fixed id and look up mModel only when clicked, so they are built
     * once in the constructor and attached only in the full-rebind pass.
     */
    @Nullable
    private final View.OnClickListener moreCallback;
    @Nullable
    private final View.OnClickListener favouriteCallback;
    @Nullable
    private final View.OnClickListener playlistCallback;
    @Nullable
    private final View.OnClickListener closeCallback;
    @Nullable
    private final View.OnClickListener shareCallback;
    /**
     * A tagged LinearLayout with no public field; clicking it runs toYotobePlay through the cached
     * listener.
     */
    @NonNull
    private final LinearLayout boundView6;
    @Nullable
    private View mView;
    @Nullable
    private VideoViewHeadViewModel mModel;

    /**
     * Bits of pending work: 0x1 to 0x20 mark the six model fields in registration order (name,
     * play state, total, current, favourite, loaded), 0x80 marks a new model and 0x100 a full
     * rebind. The field starts with every bit set, but the constructor's invalidateAll replaces
     * that with 0x100.
     */
    private long mDirtyFlags = -1L;

    public VideoViewRecycleHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of tracked observable fields, matching local field ids 0 to 5 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Collects 21 views: tagged views land at the index in their binding tag, views listed in
        // sViewsWithIds land at their mapped index, and unmatched slots stay null.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.close = (ImageView) bindings[1];
        // Clears the binding marker once the view has been mapped; the views fetched by id
        // (fullScreen, musicCover, playerControl, toolsLayout, videoView) keep their tags.
        this.close.setTag(null);
        this.currentTime = (TextView) bindings[9];
        this.currentTime.setTag(null);
        this.favourite = (ImageView) bindings[4];
        this.favourite.setTag(null);
        this.fullScreen = (ImageView) bindings[19];
        this.boundView6 = (LinearLayout) bindings[6];
        this.boundView6.setTag(null);
        this.more = (ImageView) bindings[5];
        this.more.setTag(null);
        this.musicCover = (LinearLayout) bindings[17];
        this.musicMode = (ImageView) bindings[11];
        this.musicMode.setTag(null);
        this.musicName = (TextView) bindings[7];
        this.musicName.setTag(null);
        this.musicProgress = (SeekBar) bindings[8];
        this.musicProgress.setTag(null);
        this.musicShuffle = (ImageView) bindings[15];
        this.musicShuffle.setTag(null);
        this.nextBtn = (ImageView) bindings[14];
        this.nextBtn.setTag(null);
        this.playBtn = (ImageView) bindings[13];
        this.playBtn.setTag(null);
        this.playerControl = (RelativeLayout) bindings[20];
        this.playlist = (ImageView) bindings[3];
        this.playlist.setTag(null);
        this.previousBtn = (ImageView) bindings[12];
        this.previousBtn.setTag(null);
        this.shareImg = (ImageView) bindings[2];
        this.shareImg.setTag(null);
        this.toolsLayout = (RelativeLayout) bindings[16];
        this.totalTime = (TextView) bindings[10];
        this.totalTime.setTag(null);
        this.videoHead = (RelativeLayout) bindings[0];
        this.videoHead.setTag(null);
        this.videoView = (Space) bindings[18];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        moreCallback = new OnClickListener(this, 5);
        // Ids 1 to 5 match the cases in _internalCallbackOnClick: 1 close, 2 share, 3 playlist, 4
        // favourite, 5 more.
        playlistCallback = new OnClickListener(this, 3);
        favouriteCallback = new OnClickListener(this, 4);
        closeCallback = new OnClickListener(this, 1);
        shareCallback = new OnClickListener(this, 2);
        // Schedules the first full bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x100 is inside every mask
                // tested in executeBindings, so this bit alone makes every section run, including
                // the one-time click wiring.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new model or invalidateAll, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 68 routes to setView and id 37 to setModel; any other id returns false as
            // unhandled. Passing the wrong object type for a known id throws ClassCastException
            // from the cast.
            if (68 == variableId) {
                setView((View) variable);
            }
            else if (37 == variableId) {
                setModel((VideoViewHeadViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setView(@Nullable View View) {
        // Only stores the reference; unlike setModel, it sets no dirty bit and requests no rebind.
        this.mView = View;
    }
    @Nullable
    public View getView() {
        return mView;
    }

    public void setModel(@Nullable VideoViewHeadViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is part of every field mask and of the listener mask 0x180. So a new model
            // re-reads all six fields, moves the registrations to the new model's fields and
            // points the cached listeners at the new model.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 37 changed, before the rebind is
        // requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public VideoViewHeadViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and the cast
        // for each slot relies on that pairing. Returning true marks the binding dirty so a rebind
        // is scheduled; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelPlayStateField((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelTotalField((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeModelCurrentField((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeModelFavorField((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeModelLoadedField((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNameField(ObservableField<String> ModelNameField, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that id sets the name
        // bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayStateField(ObservableField<Boolean> ModelPlayStateField, int fieldId) {
        // Play-state changes set 0x2, which selects the play button drawable again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalField(ObservableField<Integer> ModelTotalField, int fieldId) {
        // Total changes set 0x4, which refreshes both the seek bar maximum and the total-time
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentField(ObservableField<Integer> ModelCurrentField, int fieldId) {
        // Current changes set 0x8, which refreshes the current-time text and the seek bar progress
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFavorField(ObservableField<Boolean> ModelFavorField, int fieldId) {
        // Favourite changes set 0x10, which selects the like or unlike drawable again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadedField(ObservableField<Integer> ModelLoadedField, int fieldId) {
        // Loaded changes set 0x20, which updates only the seek bar's secondary progress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelNameFieldGet = null;
        // Reads mModel once so that every section below uses the same model even if setModel runs
        // meanwhile.
        VideoViewHeadViewModel model = mModel;
        Integer modelCurrentFieldGet = null;
        Integer modelTotalFieldGet = null;
        String modelTotalFieldBoxedModelParseProgressIntModelTotalFieldGet = null;
        Boolean modelFavorFieldGet = null;
        Integer modelLoadedFieldGet = null;
        int modelTotalFieldBoxedModelParseProgressIntModelTotalFieldGetJavaLangStringCastInt = 0;
        int modelLoadedFieldGetJavaLangObjectNullInt0IntModelLoadedFieldGet = 0;
        Boolean modelPlayStateFieldGet = null;
        boolean modelPlayStateFieldGetJavaLangObjectNullBooleanFalseBooleanTrue = false;
        boolean modelFavorFieldGetJavaLangObjectNullBooleanFalseBooleanTrue = false;
        View.OnClickListener modelPlayPauseAndroidViewViewOnClickListener = null;
        int modelCurrentFieldGetJavaLangObjectNullInt0IntModelCurrentFieldGet = 0;
        Drawable modelFavorFieldGetJavaLangObjectNullBooleanFalseBooleanTrueBooleanBooleanFalseFavouriteBooleanBooleanFalseUnfavouriteAndroidGraphicsDrawableDrawable = null;
        View.OnClickListener modelPlayNextAndroidViewViewOnClickListener = null;
        Drawable modelPlayStateFieldGetJavaLangObjectNullBooleanFalseBooleanTrueBooleanBooleanFalsePauseBtnBigBooleanBooleanFalsePlayBtnBigAndroidGraphicsDrawableDrawable = null;
        View.OnClickListener modelPlayPreviousAndroidViewViewOnClickListener = null;
        ObservableField<Integer> modelTotalField = null;
        ObservableField<Boolean> modelPlayStateField = null;
        ObservableField<Integer> modelCurrentField = null;
        View.OnClickListener modelToYotobePlayAndroidViewViewOnClickListener = null;
        String modelCurrentFieldGetJavaLangObjectNullDisplayTimeModelCurrentFieldGet = null;
        View.OnClickListener modelSetLoopPlayAndroidViewViewOnClickListener = null;
        View.OnClickListener modelSetShufflePlayAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> modelFavorField = null;
        ObservableField<String> modelNameField = null;
        ObservableField<Integer> modelLoadedField = null;

        // 0x1bf covers the six field bits, the model bit and the full-rebind bit; model values are
        // read only when one of them is set.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Example: a name change alone (0x1) runs only this section and the later musicName
            // update; the mask 0x181 also catches a new model or a full rebind.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (model != null) {
                        // read model.nameField
                        modelNameField = model.nameField;
                    }
                // Registration moves the watcher for slot 0 to the current field object; with a
                // null model the field is null and the slot is left unwatched.
                updateRegistration(0, modelNameField);


                    // A null field leaves the name text null.
                    if (modelNameField != null) {
                        // read model.nameField.get()
                        modelNameFieldGet = modelNameField.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (model != null) {
                        // read model.playStateField
                        modelPlayStateField = model.playStateField;
                    }
                updateRegistration(1, modelPlayStateField);


                    // With no model or a null value, safeUnbox below yields false, so the button
                    // shows play_btn_big; true selects pass_btn_big. Both drawables are loaded
                    // through playBtn.
                    if (modelPlayStateField != null) {
                        // read model.playStateField.get()
                        modelPlayStateFieldGet = modelPlayStateField.get();
                    }


                    // read DynamicUtil.safeUnbox(model.playStateField.get())
                    modelPlayStateFieldGetJavaLangObjectNullBooleanFalseBooleanTrue = DynamicUtil.safeUnbox(modelPlayStateFieldGet);
                if((dirtyFlags & 0x182L) != 0) {
                    if(modelPlayStateFieldGetJavaLangObjectNullBooleanFalseBooleanTrue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read DynamicUtil.safeUnbox(model.playStateField.get()) ? @drawable/pass_btn_big : @drawable/play_btn_big
                    modelPlayStateFieldGetJavaLangObjectNullBooleanFalseBooleanTrueBooleanBooleanFalsePauseBtnBigBooleanBooleanFalsePlayBtnBigAndroidGraphicsDrawableDrawable = ((modelPlayStateFieldGetJavaLangObjectNullBooleanFalseBooleanTrue) ? (getDrawableFromResource(playBtn, com.jalvavo.music.R.drawable.pass_btn_big)) : (getDrawableFromResource(playBtn, com.jalvavo.music.R.drawable.play_btn_big)));
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (model != null) {
                        // read model.totalField
                        modelTotalField = model.totalField;
                    }
                updateRegistration(2, modelTotalField);


                    // The total is unboxed (null becomes 0) and used twice: as the seek bar
                    // maximum and, after ProgressParser.parseProgress, as the total-time text.
                    if (modelTotalField != null) {
                        // read model.totalField.get()
                        modelTotalFieldGet = modelTotalField.get();
                    }


                    // read DynamicUtil.safeUnbox(model.totalField.get())
                    modelTotalFieldBoxedModelParseProgressIntModelTotalFieldGetJavaLangStringCastInt = DynamicUtil.safeUnbox(modelTotalFieldGet);
                    // read ProgressParser.parseProgress(DynamicUtil.safeUnbox(model.totalField.get()))
                    modelTotalFieldBoxedModelParseProgressIntModelTotalFieldGet = ProgressParser.parseProgress(modelTotalFieldBoxedModelParseProgressIntModelTotalFieldGetJavaLangStringCastInt);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (model != null) {
                        // read model.currentField
                        modelCurrentField = model.currentField;
                    }
                updateRegistration(3, modelCurrentField);


                    // Example: a current value of null or 0 gives seek bar progress 0 and
                    // parseProgress(0) as the current-time text; both updates share bit 0x8.
                    if (modelCurrentField != null) {
                        // read model.currentField.get()
                        modelCurrentFieldGet = modelCurrentField.get();
                    }


                    // read DynamicUtil.safeUnbox(model.currentField.get())
                    modelCurrentFieldGetJavaLangObjectNullInt0IntModelCurrentFieldGet = DynamicUtil.safeUnbox(modelCurrentFieldGet);
                    // read ProgressParser.parseProgress(DynamicUtil.safeUnbox(model.currentField.get()))
                    modelCurrentFieldGetJavaLangObjectNullDisplayTimeModelCurrentFieldGet = ProgressParser.parseProgress(modelCurrentFieldGetJavaLangObjectNullInt0IntModelCurrentFieldGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (model != null) {
                        // read model.favorField
                        modelFavorField = model.favorField;
                    }
                updateRegistration(4, modelFavorField);


                    // A null favourite flag unboxes to false and selects the unlike drawable; true
                    // selects like. Both are loaded through the favourite view.
                    if (modelFavorField != null) {
                        // read model.favorField.get()
                        modelFavorFieldGet = modelFavorField.get();
                    }


                    // read DynamicUtil.safeUnbox(model.favorField.get())
                    modelFavorFieldGetJavaLangObjectNullBooleanFalseBooleanTrue = DynamicUtil.safeUnbox(modelFavorFieldGet);
                if((dirtyFlags & 0x190L) != 0) {
                    if(modelFavorFieldGetJavaLangObjectNullBooleanFalseBooleanTrue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read DynamicUtil.safeUnbox(model.favorField.get()) ? @drawable/like : @drawable/unlike
                    modelFavorFieldGetJavaLangObjectNullBooleanFalseBooleanTrueBooleanBooleanFalseFavouriteBooleanBooleanFalseUnfavouriteAndroidGraphicsDrawableDrawable = ((modelFavorFieldGetJavaLangObjectNullBooleanFalseBooleanTrue) ? (getDrawableFromResource(favourite, com.jalvavo.music.R.drawable.like)) : (getDrawableFromResource(favourite, com.jalvavo.music.R.drawable.unlike)));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (model != null) {
                        // read model.loadedField
                        modelLoadedField = model.loadedField;
                    }
                updateRegistration(5, modelLoadedField);


                    // The loaded value unboxes with null as 0 and becomes the seek bar's secondary
                    // progress; no text is derived from it.
                    if (modelLoadedField != null) {
                        // read model.loadedField.get()
                        modelLoadedFieldGet = modelLoadedField.get();
                    }


                    // read DynamicUtil.safeUnbox(model.loadedField.get())
                    modelLoadedFieldGetJavaLangObjectNullInt0IntModelLoadedFieldGet = DynamicUtil.safeUnbox(modelLoadedFieldGet);
            }
            // Runs only when the model changed or a full rebind is pending, and a model exists.
            // With a null model these locals stay null, so the six views below lose their click
            // listeners.
            if ((dirtyFlags & 0x180L) != 0 && model != null) {
                    // reuse the cached listener objects, rebinding them to the current model
                    modelSetShufflePlayAndroidViewViewOnClickListener = (((shuffleListenerImpl == null) ? (shuffleListenerImpl = new OnClickListenerImpl()) : shuffleListenerImpl).setValue(model));
                    // setValue returns the listener itself for a non-null model, so each view
                    // keeps getting the same object across rebinds.
                    modelSetLoopPlayAndroidViewViewOnClickListener = (((loopListenerImpl == null) ? (loopListenerImpl = new OnClickListenerImpl1()) : loopListenerImpl).setValue(model));
                    modelPlayPreviousAndroidViewViewOnClickListener = (((previousListenerImpl == null) ? (previousListenerImpl = new OnClickListenerImpl2()) : previousListenerImpl).setValue(model));
                    modelPlayNextAndroidViewViewOnClickListener = (((nextListenerImpl == null) ? (nextListenerImpl = new OnClickListenerImpl3()) : nextListenerImpl).setValue(model));
                    modelPlayPauseAndroidViewViewOnClickListener = (((playPauseListenerImpl == null) ? (playPauseListenerImpl = new OnClickListenerImpl4()) : playPauseListenerImpl).setValue(model));
                    modelToYotobePlayAndroidViewViewOnClickListener = (((toYotobeListenerImpl == null) ? (toYotobeListenerImpl = new OnClickListenerImpl5()) : toYotobeListenerImpl).setValue(model));
            }
        }
        // Each write below is guarded by the same mask as the section that computed its value, so
        // a view is touched only when its source changed.
        if ((dirtyFlags & 0x190L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.favourite, modelFavorFieldGetJavaLangObjectNullBooleanFalseBooleanTrueBooleanBooleanFalseFavouriteBooleanBooleanFalseUnfavouriteAndroidGraphicsDrawableDrawable);
        }
        // Only the full-rebind bit attaches these; the callback listeners never change, so a new
        // model needs no rewiring here.
        if ((dirtyFlags & 0x100L) != 0) {

            this.close.setOnClickListener(closeCallback);
            this.favourite.setOnClickListener(favouriteCallback);
            this.more.setOnClickListener(moreCallback);
            this.playlist.setOnClickListener(playlistCallback);
            this.shareImg.setOnClickListener(shareCallback);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.currentTime, modelCurrentFieldGetJavaLangObjectNullDisplayTimeModelCurrentFieldGet);
            SeekBarBindingAdapter.setProgress(this.musicProgress, modelCurrentFieldGetJavaLangObjectNullInt0IntModelCurrentFieldGet);
        }
        // Uses the same mask as the listener section, so the values set here are the listeners
        // just pointed at the model, or null when there is no model.
        if ((dirtyFlags & 0x180L) != 0) {

            this.boundView6.setOnClickListener(modelToYotobePlayAndroidViewViewOnClickListener);
            this.musicMode.setOnClickListener(modelSetLoopPlayAndroidViewViewOnClickListener);
            this.musicShuffle.setOnClickListener(modelSetShufflePlayAndroidViewViewOnClickListener);
            this.nextBtn.setOnClickListener(modelPlayNextAndroidViewViewOnClickListener);
            this.playBtn.setOnClickListener(modelPlayPauseAndroidViewViewOnClickListener);
            this.previousBtn.setOnClickListener(modelPlayPreviousAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.musicName, modelNameFieldGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The raw unboxed total becomes the maximum, while the text shows its parsed form.
            this.musicProgress.setMax(modelTotalFieldBoxedModelParseProgressIntModelTotalFieldGetJavaLangStringCastInt);
            TextViewBindingAdapter.setText(this.totalTime, modelTotalFieldBoxedModelParseProgressIntModelTotalFieldGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.musicProgress.setSecondaryProgress(modelLoadedFieldGetJavaLangObjectNullInt0IntModelLoadedFieldGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The drawable was chosen in the play-state section; it is applied whenever 0x2, the
            // model bit or the full-rebind bit is set.
            ImageViewBindingAdapter.setImageDrawable(this.playBtn, modelPlayStateFieldGetJavaLangObjectNullBooleanFalseBooleanTrueBooleanBooleanFalsePauseBtnBigBooleanBooleanFalsePlayBtnBigAndroidGraphicsDrawableDrawable);
        }
    }
    // dispatches clicks of the callback listeners by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mModel at click time, so a click before a model is set, or after it is
        // cleared, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                VideoViewHeadViewModel model = mModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onClickCloseView();
                }
                break;
            }
            case 2: {
                VideoViewHeadViewModel model = mModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onShareClick();
                }
                break;
            }
            case 3: {
                VideoViewHeadViewModel model = mModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.OnClickVideoList();
                }
                break;
            }
            case 4: {
                VideoViewHeadViewModel model = mModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onClickFavourite();
                }
                break;
            }
            case 5: {
                VideoViewHeadViewModel model = mModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.OnMoreClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static VideoViewRecycleHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoViewRecycleHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root only
        // when attachToRoot is true.
        return (VideoViewRecycleHeadBinding)DataBindingUtil.<com.jalvavo.music.databinding.VideoViewRecycleHeadBinding>inflate(inflater, com.jalvavo.music.R.layout.video_view_recycle_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VideoViewRecycleHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoViewRecycleHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then runs the tag check in bind.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.video_view_recycle_head, null, false), bindingComponent);
    }
    @NonNull
    public static VideoViewRecycleHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoViewRecycleHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this layout marker. Any other view, including one with no
        // tag, fails with a RuntimeException that names the tag it found.
        if (!"layout/video_view_recycle_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoViewRecycleHeadBinding(bindingComponent, view);
    }
    /**
     * Calls setShufflePlay on the model held from setValue. onClick has no null check; a null
     * model never reaches a view, because setValue returned null instead of the listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private VideoViewHeadViewModel value;
        /**
         * Returning null for a null model lets executeBindings both update the listener and clear
         * the view's listener in the same expression.
         */
        public OnClickListenerImpl setValue(VideoViewHeadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.setShufflePlay(arg0); 
        }
    }
    /**
     * Same pattern, calling setLoopPlay; executeBindings attaches it to musicMode.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private VideoViewHeadViewModel value;
        public OnClickListenerImpl1 setValue(VideoViewHeadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.setLoopPlay(arg0); 
        }
    }
    /**
     * Same pattern, calling playPrevious; executeBindings attaches it to previousBtn.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private VideoViewHeadViewModel value;
        public OnClickListenerImpl2 setValue(VideoViewHeadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.playPrevious(arg0); 
        }
    }
    /**
     * Same pattern, calling playNext; executeBindings attaches it to nextBtn.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private VideoViewHeadViewModel value;
        public OnClickListenerImpl3 setValue(VideoViewHeadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.playNext(arg0); 
        }
    }
    /**
     * Same pattern, calling playOrPause; executeBindings attaches it to playBtn.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private VideoViewHeadViewModel value;
        public OnClickListenerImpl4 setValue(VideoViewHeadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.playOrPause(arg0); 
        }
    }
    /**
     * Same pattern, calling toYotobePlay; executeBindings attaches it to the untagged-field
     * LinearLayout boundView6.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private VideoViewHeadViewModel value;
        public OnClickListenerImpl5 setValue(VideoViewHeadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toYotobePlay(arg0); 
        }
    }
}
