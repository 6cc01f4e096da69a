/*
 * Binds the lock-screen layout to a LockViewModel, copying its observable fields into the views
 * and routing view clicks back to the model's methods. A setModel call or an ObservableField
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under a lock, reads only the fields whose bits are set, re-registers observers on
 * them, and updates only the matching views. The static inflate and bind methods create an
 * instance from the activity_lock layout. bind rejects any root view whose tag does not match that
 * layout. Click handling goes through small listener objects, reused between rebinds, that each
 * hold the current model.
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
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.TextFormatUtils;
import com.jalvavo.music.viewmodels.LockViewModel;

import music.commonlibrary.datasource.bean.DbMusic;

public class ActivityLockBinding extends ViewDataBinding {
    @NonNull
    public final TextView artistName;
    @NonNull
    public final RelativeLayout contentPart;
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final ImageView favourite;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivLogo;
    /**
     * Current view model; may be null, in which case every bound view is cleared to its default
     * and all click listeners are removed.
     */
    @Nullable
    private LockViewModel model;
    /**
     * Root RelativeLayout of the layout (binding index 0); it has no data bound to it but its tag
     * is cleared with the others.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Listener objects like this one are created once on the first bind with a non-null model and
     * then reused, with only their model reference replaced.
     */
    @Nullable
    private OnClickListenerImpl1 mEnterAppListener;
    /**
     * TextView that shows the current lyric text (lyricField).
     */
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private ActivityLockBinding.OnClickListenerImpl2 mSwitchLyricStateListener;
    /**
     * Container shown only while lyrics are hidden; clicking it calls the model's enterApp.
     */
    @NonNull
    private final RelativeLayout mboundView4;
    @Nullable
    private OnClickListenerImpl3 mPlayPreviousListener;
    @Nullable
    private OnClickListenerImpl4 mPlayNextListener;
    @Nullable
    private OnClickListenerImpl5 mPlayOrPauseListener;
    @Nullable
    private OnClickListenerImpl mSwitchMusicFavorListener;
    @NonNull
    public final ImageView musicMode;
    @NonNull
    public final TextView musicName;
    @NonNull
    public final SeekBar musicProgress;
    @NonNull
    public final ImageView nextBtn;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final ImageView previousBtn;
    @NonNull
    public final RelativeLayout titlePart;
    @NonNull
    public final TextView totalTime;
    @NonNull
    public final TextView tvTime;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bindings to their slot in the bindings array, so mapBindings can
     * place them at indices 16 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * ScrollView shown only while showLyricField is true; its visibility is the opposite of
     * mboundView4's.
     */
    @NonNull
    private final ScrollView mboundView2;
    /**
     * Pending-update bit set, guarded by synchronized(this). Bits 1 to 256 are the nine observed
     * fields in the order of onFieldChange. 512 means the model was replaced. 1024 means rebind
     * everything.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 16);
        sViewsWithIds.put(R.id.title_part, 17);
        sViewsWithIds.put(R.id.iv_logo, 18);
        sViewsWithIds.put(R.id.content_part, 19);
    }

    /**
     * Views at indices 0 to 15 carry data; indices 16 to 19 are plain id lookups from
     * sViewsWithIds.
     */
    public ActivityLockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable fields this binding can register on, matching local
        // ids 0 to 8 in onFieldChange and updateRegistration.
        super(bindingComponent, root,9);
        this.mDirtyFlags = -1L;

        // Fills a 20-slot array by walking the view tree from root; each slot index below matches
        // the layout position of that view.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // executeBindings reaches the cover-image setter through
        // mBindingComponent.getLockViewModel(), so a component supplying it must be present.
        this.ensureBindingComponentIsNotNull(LockViewModel.class);
        this.artistName = (TextView)bindings[6];
        // Each bound view's tag is cleared after lookup, while the id-only views (contentPart,
        // ivBg, ivLogo, titlePart) are left as they are.
        this.artistName.setTag(null);
        this.contentPart = (RelativeLayout)bindings[19];
        this.coverImg = (ImageView)bindings[7];
        this.coverImg.setTag(null);
        this.currentTime = (TextView)bindings[9];
        this.currentTime.setTag(null);
        this.favourite = (ImageView)bindings[15];
        this.favourite.setTag(null);
        this.ivBg = (ImageView)bindings[16];
        this.ivLogo = (ImageView)bindings[18];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ScrollView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout)bindings[4];
        this.mboundView4.setTag(null);
        this.musicMode = (ImageView)bindings[11];
        this.musicMode.setTag(null);
        this.musicName = (TextView)bindings[5];
        this.musicName.setTag(null);
        this.musicProgress = (SeekBar)bindings[8];
        this.musicProgress.setTag(null);
        this.nextBtn = (ImageView)bindings[14];
        this.nextBtn.setTag(null);
        this.playBtn = (ImageView)bindings[13];
        this.playBtn.setTag(null);
        this.previousBtn = (ImageView)bindings[12];
        this.previousBtn.setTag(null);
        this.titlePart = (RelativeLayout)bindings[17];
        this.totalTime = (TextView)bindings[10];
        this.totalTime.setTag(null);
        this.tvTime = (TextView)bindings[1];
        this.tvTime.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        this.setRootTag(root);

        // Marks everything dirty, so the first executeBindings pass fills every view even when no
        // model has been set yet.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 1024, so any
            // bits this overwrites still get rebound.
            this.mDirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind has been requested but executeBindings has not yet
            // consumed it.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the same variable id that setModel reports through notifyPropertyChanged. Any
        // other id is rejected by returning false.
        if (37 == variableId) {
            this.setModel((LockViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Replacing the model sets bit 512. Every section of executeBindings tests that bit, so all
     * fields are re-read from the new model, and observers move off the old model's fields.
     */
    public void setModel(@Nullable LockViewModel model) {
        this.model = model;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public LockViewModel getModel() {
        return this.model;
    }

    /**
     * Called when a registered ObservableField changes. localFieldId is the index passed to
     * updateRegistration for that field. Returning true marks a rebind as needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeModelMusicField((ObservableField)object, fieldId);
                break;
            case 1:
                changed = this.onChangeModelMusicFavored((ObservableField)object, fieldId);
                break;
            case 2:
                changed = this.onChangeModelLyricField((ObservableField)object, fieldId);
                break;
            case 3:
                changed = this.onChangeModelShowLyricField((ObservableField)object, fieldId);
                break;
            case 4:
                changed = this.onChangeModelPlayStateField((ObservableField)object, fieldId);
                break;
            case 5:
                changed = this.onChangeModelTotalDuration((ObservableField)object, fieldId);
                break;
            case 6:
                changed = this.onChangeModelCurrentDuration((ObservableField)object, fieldId);
                break;
            case 7:
                changed = this.onChangeModelProgressField((ObservableField)object, fieldId);
                break;
            case 8:
                changed = this.onChangeModelTimeField((ObservableField)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeModelMusicField(ObservableField<DbMusic> Field, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value changes. Any other id
        // is ignored, and returning false requests no rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 1 selects the music title, artist name and cover image sections in
                // executeBindings.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeModelMusicFavored(ObservableField<Boolean> Favored, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 2 selects the favourite-icon section.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeModelLyricField(ObservableField<String> Field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 4 selects the lyric text section.
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeModelShowLyricField(ObservableField<Boolean> Field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 8 selects the lyric/cover visibility and mode-icon section.
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeModelPlayStateField(ObservableField<Boolean> Field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 16 selects the play/pause icon section.
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    private boolean onChangeModelTotalDuration(ObservableField<Long> totalDuration, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 32 selects the total-time text section.
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    private boolean onChangeModelCurrentDuration(ObservableField<Long> currentDuration, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 64 selects the current-time text section.
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    private boolean onChangeModelProgressField(ObservableField<Float> Field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 128 selects the seek bar progress section.
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
    }

    private boolean onChangeModelTimeField(ObservableField<String> Field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 256 selects the clock text (tvTime) section.
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the pending bits and clears them inside the lock. A field change
        // that arrives while views are being updated then sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int progressInt = 0;
        long totalDurationRead = 0L;
        long currentDurationRead = 0L;
        String titleNameDbMusic = null;
        DbMusic modeDbMusic2 = null;
        String artistNameDbMusic = null;
        Drawable modeDrawable2 = null;
        Drawable playBtnDrawable = null;
        Drawable favouriteDrawable = null;
        int modeVisible1 = 0;
        int modeVisible2 = 0;
        boolean favouriteBoolean = false;
        boolean modeBoolean = false;
        float progressFloat = 0.0F;
        Long totalDurationRead2 = null;
        String totalTimeString = null;
        Long currentDurationRead2 = null;
        String currentTimeString = null;
        boolean playBtnBoolean = false;
        Boolean favouriteBoolean2 = null;
        Boolean modeBoolean2 = null;
        Float progressFloat2 = null;
        View.OnClickListener switchMusicFavorListener = null;
        View.OnClickListener enterAppListener = null;
        View.OnClickListener switchLyricStateListener = null;
        View.OnClickListener playPreviousListener = null;
        View.OnClickListener playNextListener = null;
        View.OnClickListener playOrPauseListener = null;
        ObservableField<DbMusic> modelMusicField = null;
        ObservableField<Boolean> modelMusicFavored = null;
        String timeString = null;
        ObservableField<String> modelTimeField = null;
        ObservableField<Boolean> modelPlayStateField = null;
        Boolean playBtnBoolean2 = null;
        ObservableField<Long> modelTotalDuration = null;
        ObservableField<Long> modelCurrentDuration = null;
        ObservableField<Float> modelProgressField = null;
        ObservableField<Boolean> modelShowLyricField = null;
        ObservableField<String> modelLyricField = null;
        // Read once into a local, so the whole pass uses one model even if setModel runs
        // concurrently.
        LockViewModel model = this.model;
        String lyricString = null;
        // 2047 covers bits 1 through 1024. The read phase below is skipped entirely only when
        // nothing is pending.
        if ((2047L & dirtyFlags) != 0L) {
            // Each mask is 1536 (model replaced or full rebind) plus one field bit; for example,
            // 1537 is 1024 + 512 + 1 for musicField.
            if((dirtyFlags & 1537L) != 0){
                if(model != null){
                    modelMusicField = model.musicField;
                }
                // Moves observer registration 0 to the current field object. When the model or
                // field is null this passes null, so no field is observed at that slot.
                this.updateRegistration(0, modelMusicField);
                if(modelMusicField != null){
                    modeDbMusic2 = modelMusicField.get();
                }
                // With no track, title and artist stay null, so both TextViews are set to null
                // text.
                if(modeDbMusic2 != null){
                    titleNameDbMusic = modeDbMusic2.title;
                    artistNameDbMusic = modeDbMusic2.artistName;
                }
            }
            if((dirtyFlags & 1538L) != 0){
                if (model != null) {
                    modelMusicFavored = model.musicFavored;
                }
                this.updateRegistration(1, modelMusicFavored);
                if(modelMusicFavored != null){
                    favouriteBoolean2 = modelMusicFavored.get();
                }
                // A missing model, field or value unboxes to false. For example, a null favored
                // value shows the ic_unfavor drawable.
                favouriteBoolean = DynamicUtil.safeUnbox(favouriteBoolean2);
                if((dirtyFlags & 1538L) != 0){
                    if(favouriteBoolean){
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }
                if(favouriteBoolean){
                    favouriteDrawable = getDrawableFromResource(this.favourite, R.drawable.like);
                } else {
                    favouriteDrawable = getDrawableFromResource(this.favourite, R.drawable.ic_unfavor);
                }
            }
            if((dirtyFlags & 1540L) !=0){
                if (model != null) {
                    modelLyricField = model.lyricField;
                }
                // Unlike the other fields, the lyric string is passed through as is; a null lyric
                // gives null text in mboundView3.
                this.updateRegistration(2, modelLyricField);
                if(modelLyricField != null){
                    lyricString = modelLyricField.get();
                }
            }
            // Listeners depend only on the model reference, so they are rebuilt only when the
            // model is replaced or everything is invalidated. With a null model they stay null.
            if((dirtyFlags & 1536L) != 0){
                if(model != null){
                    // setValue returns null when given null. Since this block runs only for a
                    // non-null model, each listener here is returned as the reused instance.
                    mSwitchMusicFavorListener = mSwitchMusicFavorListener == null? new OnClickListenerImpl() : mSwitchMusicFavorListener;
                    switchMusicFavorListener = mSwitchMusicFavorListener.setValue(model);
                    mEnterAppListener = mEnterAppListener == null? new OnClickListenerImpl1() : mEnterAppListener;
                    enterAppListener = mEnterAppListener.setValue(model);
                    mSwitchLyricStateListener = mSwitchLyricStateListener == null? new ActivityLockBinding.OnClickListenerImpl2() : mSwitchLyricStateListener;
                    switchLyricStateListener = mSwitchLyricStateListener.setValue(model);
                    this.mPlayPreviousListener = this.mPlayPreviousListener == null?new OnClickListenerImpl3() : this.mPlayPreviousListener;
                    playPreviousListener = this.mPlayPreviousListener.setValue(model);
                    this.mPlayNextListener = this.mPlayNextListener == null?new OnClickListenerImpl4() : this.mPlayNextListener;
                    playNextListener = this.mPlayNextListener.setValue(model);
                    this.mPlayOrPauseListener = this.mPlayOrPauseListener == null?new OnClickListenerImpl5() : this.mPlayOrPauseListener;
                    playOrPauseListener = this.mPlayOrPauseListener.setValue(model);
                }
            }
            if((dirtyFlags & 1544L) != 0){
                if (model != null) {
                    modelShowLyricField = model.showLyricField;
                }
                this.updateRegistration(3, modelShowLyricField);
                if(modelShowLyricField != null){
                    modeBoolean2 = modelShowLyricField.get();
                }
                // True means lyrics mode. Then the ScrollView is VISIBLE (0), mboundView4 is GONE
                // (8), and the mode button shows ic_cover. False gives the reverse and ic_lyric.
                modeBoolean = DynamicUtil.safeUnbox(modeBoolean2);
                if((dirtyFlags & 1544L) != 0){
                    if(modeBoolean){
                        dirtyFlags |= 262144L| 4096L | 65536L ;
                    } else{
                        dirtyFlags |= 131072L |2048L| 32768L;
                    }
                }
                if(modeBoolean){
                    modeVisible1 = 0;
                } else {
                    modeVisible1 = 8;
                }
                if(modeBoolean){
                    modeVisible2 = 8;
                } else {
                    modeVisible2= 0;
                }
                if(modeBoolean){
                    modeDrawable2 = getDrawableFromResource(this.musicMode, R.drawable.ic_cover);
                } else {
                    modeDrawable2 = getDrawableFromResource(this.musicMode, R.drawable.ic_lyric);
                }
            }
            if ((dirtyFlags & 1552L) != 0) {
                if (model != null) {
                    modelPlayStateField = model.playStateField;
                }
                this.updateRegistration(4, modelPlayStateField);
                if (modelPlayStateField != null) {
                    playBtnBoolean2 = modelPlayStateField.get();
                }
                // A null play state counts as false, which shows the ic_play drawable; true shows
                // ic_pause.
                playBtnBoolean = DynamicUtil.safeUnbox(playBtnBoolean2);
                if ((dirtyFlags & 1552L) != 0) {
                    if (playBtnBoolean) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                if (playBtnBoolean) {
                    playBtnDrawable = getDrawableFromResource(this.playBtn, R.drawable.ic_pause);
                } else {
                    playBtnDrawable = getDrawableFromResource(this.playBtn, R.drawable.ic_play);
                }
            }

            if ((dirtyFlags & 1568L) != 0) {
                if (model != null) {
                    modelTotalDuration = model.totalDuration;
                }
                this.updateRegistration(5, modelTotalDuration);
                if (modelTotalDuration != null) {
                    totalDurationRead2 = modelTotalDuration.get();
                }
                // A null duration becomes 0 before formatting, so the text shows the formatted
                // value of 0 rather than being left empty.
                totalDurationRead = DynamicUtil.safeUnbox(totalDurationRead2);
                totalTimeString = TextFormatUtils.getPlayerFormattedTime(totalDurationRead);
            }
            if ((dirtyFlags & 1600L) != 0) {
                if (model != null) {
                    modelCurrentDuration = model.currentDuration;
                }
                this.updateRegistration(6, modelCurrentDuration);
                if (modelCurrentDuration != null) {
                    currentDurationRead2 = modelCurrentDuration.get();
                }
                currentDurationRead = DynamicUtil.safeUnbox(currentDurationRead2);
                currentTimeString = TextFormatUtils.getPlayerFormattedTime(currentDurationRead);
            }
            if ((dirtyFlags & 1664L) != 0) {
                if (model != null) {
                    modelProgressField = model.progressField;
                }
                this.updateRegistration(7, modelProgressField);
                if (modelProgressField != null) {
                    progressFloat2 = modelProgressField.get();
                }
                progressFloat = DynamicUtil.safeUnbox(progressFloat2);
                // Scales the float and truncates it toward zero. For example, 0.25 becomes 250,
                // 0.9999 becomes 999, and a null value becomes 0.
                progressInt = (int)(progressFloat * 1000.0F);
            }
            if ((dirtyFlags & 1792L) != 0) {
                if (model != null) {
                    modelTimeField = model.timeField;
                }
                // The clock text is taken as a ready-made string; no formatting happens here.
                this.updateRegistration(8, modelTimeField);
                if (modelTimeField != null) {
                    timeString = modelTimeField.get();
                }
            }
        }

        // The write phase tests the same masks as the read phase, so each view is touched only
        // when its source was re-read.
        if ((dirtyFlags & 1537L) != 0) {
            TextViewBindingAdapter.setText(this.artistName, artistNameDbMusic);
            // The cover image is set through the binding component's LockViewModel rather than a
            // standard adapter, and it receives the DbMusic object, which may be null.
            this.mBindingComponent.getLockViewModel().setCoverImage(this.coverImg, modeDbMusic2);
            TextViewBindingAdapter.setText(this.musicName, titleNameDbMusic);
        }

        if ((dirtyFlags & 1600L) != 0) {
            TextViewBindingAdapter.setText(this.currentTime, currentTimeString);
        }

        // With a null model every listener local is still null here, so all six views have their
        // click listeners removed.
        if ((dirtyFlags & 1536L) != 0) {
            this.favourite.setOnClickListener(switchMusicFavorListener);
            this.mboundView4.setOnClickListener(enterAppListener);
            this.musicMode.setOnClickListener(switchLyricStateListener);
            this.nextBtn.setOnClickListener(playNextListener);
            this.playBtn.setOnClickListener(playOrPauseListener);
            this.previousBtn.setOnClickListener(playPreviousListener);
        }

        if ((dirtyFlags & 1538L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favourite, favouriteDrawable);
        }

        if ((dirtyFlags & 1544L) != 0) {
            // The two containers get opposite visibilities from the same showLyricField value, so
            // exactly one of them is shown.
            this.mboundView2.setVisibility(modeVisible1);
            this.mboundView4.setVisibility(modeVisible2);
            ImageViewBindingAdapter.setImageDrawable(this.musicMode, modeDrawable2);
        }

        if ((dirtyFlags & 1540L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, lyricString);
        }

        if ((dirtyFlags & 1664L) != 0) {
            // The seek bar receives the scaled integer from the read phase, 0 when the progress
            // field or model is absent.
            SeekBarBindingAdapter.setProgress(this.musicProgress, progressInt);
        }

        if ((dirtyFlags & 1552L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playBtn, playBtnDrawable);
        }

        if ((dirtyFlags & 1568L) != 0) {
            TextViewBindingAdapter.setText(this.totalTime, totalTimeString);
        }

        if ((dirtyFlags & 1792L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, timeString);
        }
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the same applies to the other overloads below that
        // take no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLockBinding)DataBindingUtil.inflate(
                inflater, R.layout.activity_lock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_lock, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the activity_lock layout carries this tag, so a view inflated from another
        // layout is rejected with a RuntimeException.
        if (!"layout/activity_lock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLockBinding(bindingComponent, view);
        }
    }

    /**
     * The six listener classes below share one pattern: hold the model, forward onClick to one of
     * its methods, and return null from setValue when the model is null.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private LockViewModel value;

        @Override
        public void onClick(View view) {

            // value is non-null whenever this binding has attached the listener, because setValue
            // returns null instead of this for a null model.
            this.value.playOrPause(view);
        }

        public ActivityLockBinding.OnClickListenerImpl5 setValue(LockViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the click handler.
            return value == null?null:this;
        }
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private LockViewModel value;

        @Override
        public void onClick(View view) {

            this.value.playNext(view);
        }

        public ActivityLockBinding.OnClickListenerImpl4 setValue(LockViewModel value) {
            this.value = value;
            return value == null?null:this;
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private LockViewModel value;

        @Override
        public void onClick(View view) {

            this.value.playPrevious(view);
        }

        public ActivityLockBinding.OnClickListenerImpl3 setValue(LockViewModel value) {
            this.value = value;
            return value == null?null:this;
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private LockViewModel value;

        @Override
        public void onClick(View view) {

            this.value.switchLyricState(view);
        }

        public ActivityLockBinding.OnClickListenerImpl2 setValue(LockViewModel value) {
            this.value = value;
            return value == null?null:this;
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LockViewModel value;

        public OnClickListenerImpl1() {
        }

        @Override
        public void onClick(View view) {
            // Forwards the click on mboundView4, the container shown while lyrics are hidden.
            this.value.enterApp(view);
        }

        public ActivityLockBinding.OnClickListenerImpl1 setValue(LockViewModel value) {
            this.value = value;
            return value == null?null:this;
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener{
        private LockViewModel value;

        public OnClickListenerImpl() {
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the favourite icon's click. The icon itself is redrawn only when
            // musicFavored changes.
            this.value.switchMusicFavor(arg0);
        }

        public ActivityLockBinding.OnClickListenerImpl setValue(LockViewModel value) {
            this.value = value;
            return value == null? null: this;
        }
    }
}
