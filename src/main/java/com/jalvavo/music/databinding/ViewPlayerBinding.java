/*
 * Binds the player screen's views to a PlayerViewModel and keeps them in step with its observable
 * state. Each observable the screen reads owns one bit in mDirtyFlags, plus a listener slot
 * numbered 0 to 16. When a change arrives, onFieldChange sets that bit and asks for a rebind.
 * executeBindings then takes the accumulated bits under the instance lock and re-reads only the
 * observables whose masks match. It re-registers listeners on whatever objects it found and pushes
 * text, visibility, drawables, seek-bar values and a click listener onto the views. The static
 * inflate and bind helpers create the binding from the view_player layout or from an already
 * inflated view.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.TextFormatUtils;
import com.jalvavo.music.viewmodels.PlayerViewModel;
import com.jalvavo.music.viewmodels.base.BindingAttribute;
import com.jalvavo.music.views.RoundImageView;
import com.jalvavo.music.views.SimpleImageView;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;
import com.jalvavo.music.views.player.LyricScrollView;

import music.commonlibrary.datasource.bean.DbMusic;

public class ViewPlayerBinding extends ViewDataBinding {
    /**
     * Always null, so no included layouts are mapped into the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to their slots in the bindings array for views that have an id but no bound
     * expression; mapBindings fills those slots by id lookup.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView artistName;

    @NonNull
    public final ImageView close;

    @NonNull
    public final SimpleImageView coverImg;

    @NonNull
    public final RelativeLayout coverImgLayout;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final ImageView favourite;

    @NonNull
    public final AVLoadingIndicatorView loading;

    /**
     * Shown only while model.isShowLyric is true; executeBindings makes it VISIBLE or GONE
     * together with lyricShadow.
     */
    @NonNull
    public final LyricScrollView lyric;

    @NonNull
    public final TextView lyricArtistName;

    @NonNull
    public final TextView lyricName;

    @NonNull
    public final TextView lyricPower;

    @NonNull
    public final RelativeLayout lyricPowerLayout;

    @NonNull
    public final ImageView lyricShadow;

    @NonNull
    public final TextView lyricText;

    @NonNull
    public final TextView miniMusicName;

    @NonNull
    public final ImageView miniNextBtn;

    @NonNull
    public final ImageView miniPlayBtn;

    @NonNull
    public final RelativeLayout miniPlayerLayout;

    @NonNull
    public final ImageView more;

    /**
     * Visibility is the inverse of the lyric view: INVISIBLE while lyrics show, so it keeps its
     * layout space, and VISIBLE otherwise.
     */
    @NonNull
    public final LinearLayout musicCover;

    @NonNull
    public final RoundImageView musicCoverShell;

    /**
     * Its drawable depends on playerMode: 0 gives loop_default, 1 gives loop, and any other value
     * gives single_play.
     */
    @NonNull
    public final ImageView musicMode;

    @NonNull
    public final TextView musicName;

    /**
     * Its max comes from musicMaxTime and its progress from musicProgress, both read from the
     * current MusicState.
     */
    @NonNull
    public final SeekBar musicProgress;

    @NonNull
    public final ImageView musicShuffle;

    @NonNull
    public final ImageView nextBtn;

    /**
     * Shares its drawable choice with miniPlayBtn; both switch on whether playerState equals 0.
     */
    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final RelativeLayout playerContent;

    @NonNull
    public final ImageView playlist;

    @NonNull
    public final ImageView previousBtn;

    @NonNull
    public final ImageView shareImg;

    @NonNull
    public final RelativeLayout toolsLayout;

    @NonNull
    public final TextView totalTime;

    static {
        sIncludes = null;
        // Indices 24 to 36 continue after the bound views at 0 to 23, so the 37-slot array holds
        // every view the class exposes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_content, 24);
        sViewsWithIds.put(com.jalvavo.music.R.id.tools_layout, 25);
        sViewsWithIds.put(R.id.close, 26);
        sViewsWithIds.put(R.id.share_img, 27);
        sViewsWithIds.put(R.id.playlist, 28);
        sViewsWithIds.put(R.id.more, 29);
        sViewsWithIds.put(R.id.loading, 30);
        sViewsWithIds.put(R.id.cover_img_layout, 31);
        sViewsWithIds.put(R.id.lyric_power, 32);
        sViewsWithIds.put(R.id.previous_btn, 33);
        sViewsWithIds.put(R.id.next_btn, 34);
        sViewsWithIds.put(R.id.mini_player_layout, 35);
        sViewsWithIds.put(R.id.mini_next_btn, 36);
    }

    /**
     * Pending-change bits. 0x1 through 0x10000 each belong to one observable slot, 0x40000 means
     * the model reference changed, and 0x100000 means everything is invalid. Read and written only
     * under the instance lock.
     */
    private long mDirtyFlags;

    @Nullable
    private PlayerViewModel mModel;

    /**
     * Created lazily on the first bind with a non-null model and reused afterwards; each rebind
     * only swaps the model it points at.
     */
    private ViewPlayerBinding.OnClickListenerImpl mModelOnClickListener;

    /**
     * Root of the layout, taken from bindings slot 0 and kept private.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final ImageView lyricPowerIcon;

    @NonNull
    private final TextView emptyText;

    @NonNull
    private final LinearLayout musicMvLayout;

    @Nullable
    private TextFormatUtils mUtil;

    @Nullable
    private View mView;

    public ViewPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of observable listener slots, matching the cases 0 to 16 handled in
        // onFieldChange.
        super(bindingComponent, root, 17);
        // Marks every bit dirty until invalidateAll below replaces the value with the single
        // full-refresh bit.
        this.mDirtyFlags = -1L;

        // Walks the view tree once and collects 37 views: tagged bound views land at 0 to 23, and
        // views found through sViewsWithIds land at the indices given above.
        Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);

        // Clearing the tag after capture removes the binding marker from each bound view. Views
        // reached only by id, such as close, keep their own tags untouched.
        this.artistName = (TextView) bindings[7] ;
        this.artistName.setTag(null);
        this.close = (ImageView) bindings[26] ;
        this.coverImg = (SimpleImageView) bindings[4] ;
        this.coverImg.setTag(null);
        this.coverImgLayout = (RelativeLayout) bindings[31] ;
        this.currentTime = (TextView) bindings[16] ;
        this.currentTime.setTag(null);
        this.favourite = (ImageView) bindings[1] ;
        this.favourite.setTag(null);
        this.loading = (AVLoadingIndicatorView) bindings[30] ;
        this.lyric = (LyricScrollView) bindings[8] ;
        this.lyric.setTag(null);
        this.lyricArtistName = (TextView) bindings[10] ;
        this.lyricArtistName.setTag(null);
        this.lyricName = (TextView) bindings[9] ;
        this.lyricName.setTag(null);
        this.lyricPower = (TextView) bindings[32] ;
        this.lyricPowerLayout = (RelativeLayout) bindings[12] ;
        this.lyricPowerLayout.setTag(null);
        this.lyricShadow = (ImageView) bindings[14] ;
        this.lyricShadow.setTag(null);
        this.lyricText = (TextView) bindings[11] ;
        this.lyricText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        this.lyricPowerIcon = (ImageView) bindings[13] ;
        this.lyricPowerIcon.setTag(null);
        this.emptyText = (TextView) bindings[2] ;
        this.emptyText.setTag(null);
        this.musicMvLayout = (LinearLayout) bindings[5] ;
        this.musicMvLayout.setTag(null);
        this.miniMusicName = (TextView) bindings[22] ;
        this.miniMusicName.setTag(null);
        this.miniNextBtn = (ImageView) bindings[36] ;
        this.miniPlayBtn = (ImageView) bindings[23] ;
        this.miniPlayBtn.setTag(null);
        this.miniPlayerLayout = (RelativeLayout) bindings[35] ;
        this.more = (ImageView) bindings[29] ;
        this.musicCover = (LinearLayout) bindings[3] ;
        this.musicCover.setTag(null);
        this.musicCoverShell = (RoundImageView) bindings[21] ;
        this.musicCoverShell.setTag(null);
        this.musicMode = (ImageView) bindings[18] ;
        this.musicMode.setTag(null);
        this.musicName = (TextView) bindings[6] ;
        this.musicName.setTag(null);
        this.musicProgress = (SeekBar) bindings[15] ;
        this.musicProgress.setTag(null);
        this.musicShuffle = (ImageView) bindings[20] ;
        this.musicShuffle.setTag(null);
        this.nextBtn = (ImageView) bindings[34] ;
        this.playBtn = (ImageView) bindings[19] ;
        this.playBtn.setTag(null);
        this.playerContent = (RelativeLayout) bindings[24] ;
        this.playlist = (ImageView) bindings[28] ;
        this.previousBtn = (ImageView) bindings[33] ;
        this.shareImg = (ImageView) bindings[27] ;
        this.toolsLayout = (RelativeLayout) bindings[25] ;
        this.totalTime = (TextView) bindings[17] ;
        this.totalTime.setTag(null);
        // Records this binding on the root view, so later lookups on that view can return it.
        setRootTag(root);

        // Schedules the first full pass, so every view is populated even before any observable
        // changes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every block mask in executeBindings contains 0x100000, so
            // this one bit forces a re-read of every observable and a rewrite of every bound view.
            mDirtyFlags = 1048576L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is waiting for executeBindings, which resets the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * use. A value of the wrong type fails with a ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setView((View) variable);
        } else if (37 == variableId) {
            setModel((PlayerViewModel) variable);
        } else if (64 == variableId) {
            setUtil((TextFormatUtils) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable View view) {
        this.mView = view;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    /**
     * Storing the model happens before the flag update, so a rebind that starts right after
     * already sees the new reference.
     */
    public void setModel(@Nullable PlayerViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // 0x40000 is part of every block mask, so a new model, or null, causes every
            // observable to be re-read and every listener slot to be re-pointed.
            mDirtyFlags |= 0x40000L;
        }
        // Tells property listeners on this binding that the model variable changed, before the
        // rebind is queued.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public PlayerViewModel getModel() {
        return mModel;
    }

    public void setUtil(@Nullable TextFormatUtils util) {
        this.mUtil = util;
    }

    @Nullable
    public TextFormatUtils getUtil() {
        return mUtil;
    }

    /**
     * Called when a registered observable in slot localFieldId reports a change. Returning true
     * marks the binding dirty so a rebind follows, and an unknown slot returns false and triggers
     * nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlayerShuffleState((ObservableInt) object, fieldId);
            case 1:
                return onChangeIsShowLyric((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeMusicMaxTimeStr((ObservableField) object, fieldId);
            case 3:
                return onChangeMusicStateObserver((ObservableField<PlayerViewModel.MusicState>) object, fieldId);
            case 4:
                return onChangeLyricText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeFavourite((ObservableBoolean) object, fieldId);
            case 6:
                return onChangePlayerState((ObservableInt) object, fieldId);
            case 7:
                return onChangeIsGetLyric((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeMusicProgressStr((ObservableField) object, fieldId);
            case 9:
                return onChangeDbMusic((ObservableField<DbMusic>) object, fieldId);
            case 10:
                return onChangeMusicMaxTime((ObservableInt) object, fieldId);
            case 11:
                return onChangeMusicProgress((ObservableInt) object, fieldId);
            case 12:
                return onChangeMusicName((ObservableField) object, fieldId);
            case 13:
                return onChangePlayerMode((ObservableInt) object, fieldId);
            case 14:
                return onChangePlayerStateObserver((ObservableField<PlayerViewModel.PlayerState>) object, fieldId);
            case 15:
                return onChangeArtistName((ObservableField) object, fieldId);
            case 16:
                return onChangeIsShowEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to property id 0, the id an observable reports when its whole value changes
     * through set. Any other id is ignored. Bit 0x1 refreshes the musicShuffle drawable.
     */
    private boolean onChangePlayerShuffleState(ObservableInt playerShuffleStateObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x2 refreshes the visibility of lyric, lyricShadow and musicCover.
     */
    private boolean onChangeIsShowLyric(ObservableBoolean isShowLyricObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x4 refreshes the totalTime text.
     */
    private boolean onChangeMusicMaxTimeStr(ObservableField<String> musicMaxTimeStrObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 is in every MusicState-derived mask. Replacing the MusicState object therefore
     * re-reads all of its child observables and re-registers them on the new object.
     */
    private boolean onChangeMusicStateObserver(ObservableField<PlayerViewModel.MusicState> musicStateObserverObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x10 refreshes lyricText.
     */
    private boolean onChangeLyricText(ObservableField<String> lyricTextObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x20 picks the like or unlike drawable for the favourite view.
     */
    private boolean onChangeFavourite(ObservableBoolean favouriteStateObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Bit 0x40 refreshes the drawables of both playBtn and miniPlayBtn.
     */
    private boolean onChangePlayerState(ObservableInt playerStateObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Bit 0x80 refreshes the visibility of lyricPowerLayout and lyricPowerIcon.
     */
    private boolean onChangeIsGetLyric(ObservableBoolean isGetLyricObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Bit 0x100 refreshes the currentTime text.
     */
    private boolean onChangeMusicProgressStr(ObservableField<String> musicProgressStrObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Bit 0x200 reloads the image on coverImg and musicCoverShell.
     */
    private boolean onChangeDbMusic(ObservableField<DbMusic> dbMusicObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Bit 0x400 refreshes the seek bar's max.
     */
    private boolean onChangeMusicMaxTime(ObservableInt musicMaxTimeObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Bit 0x800 refreshes the seek bar's progress.
     */
    private boolean onChangeMusicProgress(ObservableInt musicProgressObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Bit 0x1000 refreshes the three music name text views.
     */
    private boolean onChangeMusicName(ObservableField<String> musicNameObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Bit 0x2000 refreshes the musicMode drawable.
     */
    private boolean onChangePlayerMode(ObservableInt playerModeObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Bit 0x4000 is in every PlayerState-derived mask, so a new PlayerState object re-reads
     * shuffle, state and mode together.
     */
    private boolean onChangePlayerStateObserver(ObservableField<PlayerViewModel.PlayerState> playerStateObserverObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Bit 0x8000 refreshes artistName and lyricArtistName.
     */
    private boolean onChangeArtistName(ObservableField<String> artistNameObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Bit 0x10000 refreshes the visibility of emptyText.
     */
    private boolean onChangeIsShowEmpty(ObservableBoolean isShowEmptyObs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Works in two phases: first it reads values and re-registers observables for every dirty
     * mask, then it writes to the views. Views whose mask bits are clear are left untouched.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a change that arrives during this
            // pass sets a fresh bit. That bit is handled in the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int isGetLyricVisibility = 0;
        ObservableInt playerShuffleStateObs = null;
        int musicCoverVisibility = 0;
        ObservableBoolean isShowLyricObs = null;
        ObservableField<String> musicMaxTimeStrObs = null;
        ObservableField<PlayerViewModel.MusicState> musicStateObserverObs = null;
        int playerModeValue = 0;
        ObservableField<String> lyricTextObs = null;
        String musicProgressStrValue = null;
        Drawable miniPlayBtnDrawable = null;
        String musicMaxTimeStrValue = null;
        boolean isShowEmptyValue = false;
        boolean isShowLyricValue = false;
        ObservableBoolean favouriteStateObs = null;
        PlayerViewModel.PlayerState playerInfo = null;
        int musicProgressValue = 0;
        ObservableInt playerStateObs = null;
        ObservableBoolean isGetLyricObs = null;
        ObservableField<String> musicProgressStrObs = null;
        int musicMaxTimeValue = 0;
        Drawable loopOrSinglePlayDrawable = null;
        String artistNameValue = null;
        ObservableField<DbMusic> dbMusicObs = null;
        boolean favouriteValue = false;
        ObservableInt musicMaxTimeObs = null;
        ObservableInt musicProgressObs = null;
        ObservableField<String> musicNameObs = null;
        ObservableInt playerModeObs = null;
        ObservableField<PlayerViewModel.PlayerState> playerStateObserverObs = null;
        Drawable musicModeDrawable = null;
        int emptyVisibility = 0;
        PlayerViewModel.MusicState musicInfo = null;
        boolean isGetLyricValue = false;
        int playerShuffleStateValue = 0;
        String musicNameValue = null;
        // Reads the model once so every block in this pass uses the same instance, even if
        // setModel runs concurrently.
        PlayerViewModel model = this.mModel;
        int playerStateValue = 0;
        View.OnClickListener onClickListener = null;
        Drawable playBtnDrawable = null;
        Drawable shuffleDrawable = null;
        DbMusic dbMusicValue = null;
        boolean playerModeIsDefault = false;
        int lyricVisibility = 0;
        Drawable favouriteDrawable = null;
        ObservableField<String> artistNameObs = null;
        String lyricTextValue = null;
        ObservableBoolean isShowEmptyObs = null;
        // 0x15ffff covers all seventeen slot bits plus the model bit and the full-refresh bit. If
        // none is set, every read is skipped.
        if ((dirtyFlags & 0x15ffffL) != 0L) {
            // 0x140002 is the full-refresh bit, the model bit and isShowLyric's own bit. The other
            // blocks follow the same pattern with their own slot bits.
            if ((dirtyFlags & 0x140002L) != 0L) {

                if (model != null) {
                    // read model.isShowLyric
                    isShowLyricObs = model.isShowLyric;
                }
                // Re-points slot 1 at the current observable. Passing null, as happens when the
                // model is null, removes the listener that slot held.
                updateRegistration(1, isShowLyricObs);


                if (isShowLyricObs != null) {
                    // read model.isShowLyric.get()
                    isShowLyricValue = isShowLyricObs.get();
                }
            if((dirtyFlags & 0x140002L) != 0) {
                if(isShowLyricValue) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000000L;
                }
            }
                // For example, isShowLyric true gives musicCover INVISIBLE and lyric VISIBLE. With
                // a null model the value stays false, giving musicCover VISIBLE and lyric GONE.
                musicCoverVisibility = isShowLyricValue ? View.INVISIBLE : View.VISIBLE;
                lyricVisibility = isShowLyricValue ? View.VISIBLE : View.GONE;
            }
            // 0x149f2c joins the MusicState bit 0x8 with the bits of all its child fields. A
            // change to any one of them needs the current MusicState read again to reach that
            // field.
            if ((dirtyFlags & 0x149f2cL) != 0L) {
                if (model != null) {
                    // read model.musicStateObserver
                    musicStateObserverObs = model.musicStateObserver;
                }
                // Registering slot 3 on the MusicState container means a new MusicState object
                // triggers onChangeMusicStateObserver, which then cascades to all the child blocks
                // below.
                updateRegistration(3, musicStateObserverObs);


                if (musicStateObserverObs != null) {
                    // read model.musicStateObserver.get()
                    musicInfo = musicStateObserverObs.get();
                }
                // Each child block below tests its own bit together with 0x8, 0x40000 and
                // 0x100000. A change in a sibling field, such as progress, therefore skips this
                // re-read.
                if ((dirtyFlags & 0x14000cL) != 0L) {

                    if (musicInfo != null) {
                        // read model.musicStateObserver.get().musicMaxTimeStr
                        musicMaxTimeStrObs = musicInfo.musicMaxTimeStr;
                    }
                    updateRegistration(2, musicMaxTimeStrObs);


                    if (musicMaxTimeStrObs != null) {
                        // read model.musicStateObserver.get().musicMaxTimeStr.get()
                        musicMaxTimeStrValue = musicMaxTimeStrObs.get();
                    }
                }
                if ((dirtyFlags & 0x140028L) != 0L) {

                    if (musicInfo != null) {
                        // read model.musicStateObserver.get().bFavourite
                        favouriteStateObs = musicInfo.bFavourite;
                    }
                    updateRegistration(5, favouriteStateObs);


                    if (favouriteStateObs != null) {
                        // read model.musicStateObserver.get().bFavourite.get()
                        favouriteValue = favouriteStateObs.get();
                    }
                if((dirtyFlags & 0x140028L) != 0) {
                    if(favouriteValue) {
                            dirtyFlags |= 0x10000000000L;
                    } else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                    //noinspection ConstantConditions
                    if (favouriteValue) {
                        // The drawable is resolved against the favourite view's own context. A
                        // null MusicState leaves favouriteValue false and shows unlike.
                        favouriteDrawable = getDrawableFromResource(this.favourite, R.drawable.like);
                    } else {
                        favouriteDrawable = getDrawableFromResource(this.favourite, R.drawable.unlike);
                    }
                }
                if ((dirtyFlags & 0x140108L) != 0L) {

                    if (musicInfo != null) {
                        // read model.musicStateObserver.get().musicProgressStr
                        musicProgressStrObs = musicInfo.musicProgressStr;
                    }
                    updateRegistration(8, musicProgressStrObs);


                    if (musicProgressStrObs != null) {
                        // read model.musicStateObserver.get().musicProgressStr.get()
                        musicProgressStrValue = musicProgressStrObs.get();
                    }
                }
                if ((dirtyFlags & 0x140208L) != 0L) {

                    if (musicInfo != null) {
                        // read model.musicStateObserver.get().dbMusic
                        dbMusicObs = musicInfo.dbMusic;
                    }
                    // A null dbMusic, or a null MusicState, still reaches loadImage below with a
                    // null value.
                    updateRegistration(9, dbMusicObs);


                    if (dbMusicObs != null) {
                        // read model.musicStateObserver.get().dbMusic.get()
                        dbMusicValue = dbMusicObs.get();
                    }
                }
                if ((dirtyFlags & 0x140408L) != 0L) {

                    if (musicInfo != null) {
                        // read model.musicStateObserver.get().musicMaxTime
                        musicMaxTimeObs = musicInfo.musicMaxTime;
                    }
                    updateRegistration(10, musicMaxTimeObs);


                    if (musicMaxTimeObs != null) {
                        // read model.musicStateObserver.get().musicMaxTime.get()
                        musicMaxTimeValue = musicMaxTimeObs.get();
                    }
                }
                if ((dirtyFlags & 0x140808L) != 0L) {

                    if (musicInfo != null) {
                        // read model.musicStateObserver.get().musicProgress
                        musicProgressObs = musicInfo.musicProgress;
                    }
                    updateRegistration(11, musicProgressObs);


                    if (musicProgressObs != null) {
                        // read model.musicStateObserver.get().musicProgress.get()
                        musicProgressValue = musicProgressObs.get();
                    }
                }
                if ((dirtyFlags & 0x141008L) != 0L) {

                    if (musicInfo != null) {
                        // read model.musicStateObserver.get().musicName
                        musicNameObs = musicInfo.musicName;
                    }
                    updateRegistration(12, musicNameObs);


                    if (musicNameObs != null) {
                        // read model.musicStateObserver.get().musicName.get()
                        musicNameValue = musicNameObs.get();
                    }
                }
                if ((dirtyFlags & 0x148008L) != 0L) {

                    if (musicInfo != null) {
                        // read model.musicStateObserver.get().artistName
                        artistNameObs = musicInfo.artistName;
                    }
                    updateRegistration(15, artistNameObs);


                    if (artistNameObs != null) {
                        // read model.musicStateObserver.get().artistName.get()
                        artistNameValue = artistNameObs.get();
                    }
                }
            }
            // lyricText lives directly on the model rather than on MusicState, so only its own
            // bit, the model bit and the full-refresh bit apply.
            if ((dirtyFlags & 0x140010L) != 0L) {
                if (model != null) {
                    // read model.lyricText
                    lyricTextObs = model.lyricText;
                }
                updateRegistration(4, lyricTextObs);


                if (lyricTextObs != null) {
                    // read model.lyricText.get()
                    lyricTextValue = lyricTextObs.get();
                }
            }
            if ((dirtyFlags & 0x140080L) != 0L) {

                if (model != null) {
                    // read model.isGetLyric
                    isGetLyricObs = model.isGetLyric;
                }
                updateRegistration(7, isGetLyricObs);


                if (isGetLyricObs != null) {
                    // read model.isGetLyric.get()
                    isGetLyricValue = isGetLyricObs.get();
                }
            if((dirtyFlags & 0x140080L) != 0) {
                if(isGetLyricValue) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }

                //noinspection ConstantConditions
                isGetLyricVisibility = isGetLyricValue ? View.VISIBLE : View.GONE;
            }
            // 0x146041 joins the PlayerState bit 0x4000 with the bits of its three children:
            // shuffle 0x1, state 0x40 and mode 0x2000.
            if ((dirtyFlags & 0x146041L) != 0L) {
                if (model != null) {
                    // read model.playerStateObserver
                    playerStateObserverObs = model.playerStateObserver;
                }
                updateRegistration(14, playerStateObserverObs);


                if (playerStateObserverObs != null) {
                    // read model.playerStateObserver.get()
                    playerInfo = playerStateObserverObs.get();
                }
                if ((dirtyFlags & 0x144001L) != 0L) {

                    if (playerInfo != null) {
                        // read model.playerStateObserver.get().playerShuffleState
                        playerShuffleStateObs = playerInfo.playerShuffleState;
                    }
                    updateRegistration(0, playerShuffleStateObs);


                    if (playerShuffleStateObs != null) {
                        // read model.playerStateObserver.get().playerShuffleState.get()
                        playerShuffleStateValue = playerShuffleStateObs.get();
                    }



                    // Only 0 counts as the default shuffle state. Any other value, including a
                    // missing PlayerState, which reads as 0, would otherwise show shuffle.
                    boolean shuffleIsDefault = playerShuffleStateValue == 0;
                if((dirtyFlags & 0x144001L) != 0) {
                    if(shuffleIsDefault) {
                            dirtyFlags |= 0x1000000000L;
                    } else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                    //noinspection ConstantConditions
                    if (shuffleIsDefault) {
                        shuffleDrawable = getDrawableFromResource(this.musicShuffle, R.drawable.shuffle_default);
                    } else {
                        shuffleDrawable = getDrawableFromResource(this.musicShuffle, R.drawable.shuffle);
                    }
                }
                if ((dirtyFlags & 0x144040L) != 0L) {

                    if (playerInfo != null) {
                        // read model.playerStateObserver.get().playerState
                        playerStateObs = playerInfo.playerState;
                    }
                    updateRegistration(6, playerStateObs);


                    if (playerStateObs != null) {
                        // read model.playerStateObserver.get().playerState.get()
                        playerStateValue = playerStateObs.get();
                    }



                    // For example, playerState 0 gives pass_btn_big on both play buttons, and any
                    // other value gives play_btn_big. A null PlayerState reads as 0.
                    boolean playerStateIsDefault = playerStateValue == 0;
                if((dirtyFlags & 0x144040L) != 0) {
                    if(playerStateIsDefault) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // Each button's drawable is resolved against its own view, so the two buttons
                    // get separate Drawable instances.
                    miniPlayBtnDrawable = playerStateIsDefault ? getDrawableFromResource(this.miniPlayBtn, R.drawable.pass_btn_big) : getDrawableFromResource(this.miniPlayBtn, R.drawable.play_btn_big);
                    playBtnDrawable = playerStateIsDefault ? getDrawableFromResource(this.playBtn, R.drawable.pass_btn_big) : getDrawableFromResource(this.playBtn, R.drawable.play_btn_big);
                }
                if ((dirtyFlags & 0x146000L) != 0L) {

                    if (playerInfo != null) {
                        // read model.playerStateObserver.get().playerMode
                        playerModeObs = playerInfo.playerMode;
                    }
                    updateRegistration(13, playerModeObs);


                    if (playerModeObs != null) {
                        // read model.playerStateObserver.get().playerMode.get()
                        playerModeValue = playerModeObs.get();
                    }



                    playerModeIsDefault = (playerModeValue == ((0)));
                // Sets 0x8000000 in the local copy only when the mode is not 0. That bit gates the
                // loop-or-single choice made after this block.
                if((dirtyFlags & 0x146000L) != 0) {
                    if(playerModeIsDefault) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                }
            }
            // Attached whenever the model changes or on full refresh. A null model leaves
            // onClickListener null, which clears any listener on musicMvLayout.
            if ((dirtyFlags & 0x140000L) != 0L) {



                    if (model != null) {


                                if (mModelOnClickListener == null) {
                                    mModelOnClickListener = new ViewPlayerBinding.OnClickListenerImpl();
                                }
                        // setValue hands back the shared listener after pointing it at this model.
                        onClickListener = mModelOnClickListener.setValue(model);
                    }
            }
            if ((dirtyFlags & 0x150000L) != 0L) {
                if (model != null) {
                    // read model.isShowEmpty
                    isShowEmptyObs = model.isShowEmpty;
                }
                updateRegistration(16, isShowEmptyObs);


                if (isShowEmptyObs != null) {
                    // read model.isShowEmpty.get()
                    isShowEmptyValue = isShowEmptyObs.get();
                }
            if((dirtyFlags & 0x150000L) != 0) {
                if(isShowEmptyValue) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                //noinspection ConstantConditions
                emptyVisibility = isShowEmptyValue ? View.VISIBLE : View.GONE;
            }
        }
        // Entered only when playerMode was re-read and was not 0, so playerModeValue here holds
        // the current mode.
        if ((dirtyFlags & 0x8000000L) != 0L) {

            boolean playerModeIsLoop = playerModeValue == 1;
                    if((dirtyFlags & 0x8000000L) != 0) {
                if(playerModeIsLoop) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            //noinspection ConstantConditions
            loopOrSinglePlayDrawable = playerModeIsLoop ? getDrawableFromResource(this.musicMode, R.drawable.loop) : getDrawableFromResource(this.musicMode, R.drawable.single_play);
        }
        if ((dirtyFlags & 0x146000L) != 0L) {

            // Mode 0 gives loop_default. Otherwise the drawable chosen above is used, so every
            // mode ends with exactly one drawable.
            musicModeDrawable = playerModeIsDefault? getDrawableFromResource(this.musicMode, R.drawable.loop_default) : loopOrSinglePlayDrawable;
        }
        // The apply phase below reuses each read mask, so a view is written only when the values
        // it depends on were just re-read.
        if ((dirtyFlags & 0x148008L) != 0L) {
            TextViewBindingAdapter.setText(this.artistName, artistNameValue);
            TextViewBindingAdapter.setText(this.lyricArtistName, artistNameValue);
        }
        if ((dirtyFlags & 0x140208L) != 0L) {
            // Both cover views receive the same DbMusic, so the loader is called twice per change.
            BindingAttribute.loadImage(this.coverImg, dbMusicValue);
            BindingAttribute.loadImage(this.musicCoverShell, dbMusicValue);
        }
        if ((dirtyFlags & 0x140108L) != 0L) {
            TextViewBindingAdapter.setText(this.currentTime, musicProgressStrValue);
        }
        if ((dirtyFlags & 0x140028L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.favourite, favouriteDrawable);
        }
        if ((dirtyFlags & 0x140002L) != 0L) {
            this.lyric.setVisibility(lyricVisibility);
            this.lyricShadow.setVisibility(lyricVisibility);
            // All three visibilities are written together so the cover and the lyric panel never
            // show the same state at once.
            this.musicCover.setVisibility(musicCoverVisibility);
        }
        if ((dirtyFlags & 0x141008L) != 0L) {
            TextViewBindingAdapter.setText(this.lyricName, musicNameValue);
            TextViewBindingAdapter.setText(this.miniMusicName, musicNameValue);
            // The same name feeds three text views: the lyric header, the mini player and the main
            // player.
            TextViewBindingAdapter.setText(this.musicName, musicNameValue);
        }
        if ((dirtyFlags & 0x140080L) != 0L) {
            this.lyricPowerLayout.setVisibility(isGetLyricVisibility);
            this.lyricPowerIcon.setVisibility(isGetLyricVisibility);
        }
        if ((dirtyFlags & 0x140010L) != 0L) {
            TextViewBindingAdapter.setText(this.lyricText, lyricTextValue);
        }
        if ((dirtyFlags & 0x150000L) != 0L) {
            this.emptyText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x140000L) != 0L) {
            // Passing null here, when the model is null, removes any earlier listener.
            this.musicMvLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x144040L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.miniPlayBtn, miniPlayBtnDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.playBtn, playBtnDrawable);
        }
        if ((dirtyFlags & 0x146000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.musicMode, musicModeDrawable);
        }
        if ((dirtyFlags & 0x140408L) != 0L) {
            // Max is written before progress because SeekBar clamps progress to its max. A new
            // track's position larger than the old max would otherwise be cut short.
            this.musicProgress.setMax(musicMaxTimeValue);
        }
        if ((dirtyFlags & 0x140808L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.musicProgress, musicProgressValue);
        }
        if ((dirtyFlags & 0x144001L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.musicShuffle, shuffleDrawable);
        }
        if ((dirtyFlags & 0x14000cL) != 0L) {
            TextViewBindingAdapter.setText(this.totalTime, musicMaxTimeStrValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the click is forwarded to. It is replaced on each rebind through setValue.
         */
        private PlayerViewModel value;
        /**
         * Returns null for a null model, so callers install no listener rather than one that would
         * fail on click.
         */
        public OnClickListenerImpl setValue(PlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's handler.
            this.value.onMusicMvVlick(arg0); 
        }
    }

    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil returns this binding type for R.layout.view_player and
        // honours the parent and attach choice.
        return (ViewPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.view_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. Layout params from the root element are
        // not applied until the caller adds the view to a parent.
        return bind(inflater.inflate(R.layout.view_player, null, false), bindingComponent);
    }
    @NonNull
    public static ViewPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks a view_player layout. Any other view, or one with
        // no tag, is rejected before any field mapping runs.
        if (!"layout/view_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPlayerBinding(bindingComponent, view);
    }
}
