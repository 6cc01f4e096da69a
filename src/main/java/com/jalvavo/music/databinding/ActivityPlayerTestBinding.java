/*
 * Binds the activity_player_test layout to an observable PlayerViewModel: the seek bar, two
 * duration labels and the play button text follow the model's properties, and seven buttons
 * forward clicks to it. setPlayerController registers the model so that its property change
 * reports arrive in onFieldChange, which maps each reported field id to one bit of mDirtyFlags.
 * executeBindings then clears the bits under the lock, reads only the properties whose bits are
 * set and updates the matching views. The transport buttons use reusable listener objects that
 * hold the model, while the three mode buttons share one callback path, _internalCallbackOnClick,
 * which reads the current model at click time.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.test.PlayerViewModel;

import jalvavo.com.player.mode.PlayMode;

public class ActivityPlayerTestBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private PlayerViewModel mPlayerController;
    /**
     * These four listeners are created on the first bind with a model and then reused; each rebind
     * only points them at the current model.
     */
    private OnClickListenerImpl1 mPlayerControllerNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPlayerControllerPreviousAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPlayerControllerPlayOrResumeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPlayerControllerStopAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 means the model was replaced or field 0 was reported, 0x2 field 44, 0x4 field 18,
     * 0x8 field 21, 0x10 field 47, and 0x20 a full invalidation. Every property-driven view group
     * in executeBindings tests a mask that includes 0x1 and 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnModeLoop;
    @NonNull
    public final Button btnModeLoopSingle;
    @NonNull
    public final Button btnModeNormal;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnPlay;
    @NonNull
    public final Button btnPrevious;
    @NonNull
    public final Button btnStop;
    @NonNull
    public final TextView currentDuration;
    @NonNull
    public final TextView leftDuration;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SeekBar progressSeekBar;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback75;

    public ActivityPlayerTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed slot, slot 0, which updateRegistration uses for the player
        // model.
        super(bindingComponent, root, 1);
        // With no id map, every one of the 11 views (the root at slot 0 and the buttons at slots 4
        // to 10) is found by its layout tag.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnModeLoop = (Button) bindings[9];
        this.btnModeLoop.setTag(null);
        this.btnModeLoopSingle = (Button) bindings[10];
        this.btnModeLoopSingle.setTag(null);
        this.btnModeNormal = (Button) bindings[8];
        this.btnModeNormal.setTag(null);
        this.btnNext = (Button) bindings[6];
        this.btnNext.setTag(null);
        this.btnPlay = (Button) bindings[5];
        this.btnPlay.setTag(null);
        this.btnPrevious = (Button) bindings[4];
        this.btnPrevious.setTag(null);
        this.btnStop = (Button) bindings[7];
        this.btnStop.setTag(null);
        this.currentDuration = (TextView) bindings[2];
        this.currentDuration.setTag(null);
        this.leftDuration = (TextView) bindings[3];
        this.leftDuration.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressSeekBar = (SeekBar) bindings[1];
        this.progressSeekBar.setTag(null);
        setRootTag(root);
        // Callback ids decide the mode in _internalCallbackOnClick: 1 is normal, 2 is loop and 3
        // is loop single, so mCallback74, 75 and 76 carry ids 1, 2 and 3.
        this.mCallback74 = new OnClickListener(this, 1);
        this.mCallback76 = new OnClickListener(this, 3);
        this.mCallback75 = new OnClickListener(this, 2);
        // Starting at 0x20 makes the first pass attach the mode listeners and set every text and
        // the progress from default values, for example "play" and "0", when no model is set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                    // Replacing any pending bits loses nothing, since 0x20 is in every mask tested
                    // by executeBindings and alone triggers every update.
                    mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 46 is accepted and sent to setPlayerController; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        case 46 :
            setPlayerController((PlayerViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setPlayerController(@Nullable PlayerViewModel PlayerController) {
        // Registering first moves observation from any previous model to the new one, or to none
        // when null, so property reports from the old model stop marking this binding dirty.
        updateRegistration(0, PlayerController);
        this.mPlayerController = PlayerController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change under id 46 to listeners on this binding, then requests a
        // rebind that applies the new model.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public PlayerViewModel getPlayerController() {
        return mPlayerController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot and holds the player model; reports for any other slot
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerController((PlayerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one model property report into its dirty bit and returns true so that a rebind is
     * scheduled; field id 0 marks everything that depends on the model, and unknown ids return
     * false without marking.
     */
    private boolean onChangePlayerController(PlayerViewModel PlayerController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together lets reports that arrive during this pass
            // queue a new pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep the defaults false, null and 0 when the model is null, so a cleared
        // model resets the texts to "play" and "0", sets the progress to 0 and removes the four
        // transport listeners.
        boolean playerControllerPlaying = false;
        android.view.View.OnClickListener playerControllerPreviousAndroidViewViewOnClickListener = null;
        java.lang.String playerControllerCurrentDurationJavaLangString = null;
        android.view.View.OnClickListener playerControllerNextAndroidViewViewOnClickListener = null;
        PlayerViewModel playerController = mPlayerController;
        android.view.View.OnClickListener playerControllerPlayOrResumeAndroidViewViewOnClickListener = null;
        float playerControllerPercentage = 0f;
        long playerControllerDuration = 0;
        java.lang.String playerControllerPlayingJavaLangStringPauseJavaLangStringPlay = null;
        android.view.View.OnClickListener playerControllerStopAndroidViewViewOnClickListener = null;
        int playerControllerPercentageInt1000 = 0;
        long playerControllerCurrentDuration = 0;
        java.lang.String playerControllerDurationJavaLangString = null;

        // 0x3f covers all six bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Mask 0x21: listeners change only when the model object itself changes or on full
                // invalidation, never on a property report.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (playerController != null) {
                            // read (com.jalvavo.music.test.PlayerViewModel) playerController::previous

                                if (mPlayerControllerPreviousAndroidViewViewOnClickListener == null) {
                                    mPlayerControllerPreviousAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                            // setValue returns null for a null model; here the model is non-null,
                            // so each call returns its reused listener, now aimed at the current
                            // model.
                            playerControllerPreviousAndroidViewViewOnClickListener = mPlayerControllerPreviousAndroidViewViewOnClickListener.setValue(playerController);
                            if (mPlayerControllerNextAndroidViewViewOnClickListener == null) {
                                mPlayerControllerNextAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            }
                            playerControllerNextAndroidViewViewOnClickListener = mPlayerControllerNextAndroidViewViewOnClickListener.setValue(playerController);
                            if (mPlayerControllerPlayOrResumeAndroidViewViewOnClickListener == null) {
                                mPlayerControllerPlayOrResumeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            }
                            playerControllerPlayOrResumeAndroidViewViewOnClickListener = mPlayerControllerPlayOrResumeAndroidViewViewOnClickListener.setValue(playerController);
                            if (mPlayerControllerStopAndroidViewViewOnClickListener == null) {
                                mPlayerControllerStopAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                            }
                            playerControllerStopAndroidViewViewOnClickListener = mPlayerControllerStopAndroidViewViewOnClickListener.setValue(playerController);

                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {


                        if (playerController != null) {
                            // read (com.jalvavo.music.test.PlayerViewModel) playerController::playing
                            playerControllerPlaying = playerController.isPlaying();
                        }
                        if((dirtyFlags & 0x31L) != 0) {
                            if(playerControllerPlaying) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read (com.jalvavo.music.test.PlayerViewModel) playerController::playing ? "pause" : "play"
                        playerControllerPlayingJavaLangStringPauseJavaLangStringPlay = ((playerControllerPlaying) ? ("pause") : ("play"));
                }
                if ((dirtyFlags & 0x23L) != 0) {


                        if (playerController != null) {
                            // read (com.jalvavo.music.test.PlayerViewModel) playerController::percentage
                            playerControllerPercentage = playerController.getPercentage();
                        }


                        // read ((int) (((com.jalvavo.music.test.PlayerViewModel) playerController::percentage) * (1000.0f)))
                        playerControllerPercentageInt1000 = ((int) (((playerControllerPercentage) * (1000.0f))));
                }
                if ((dirtyFlags & 0x29L) != 0) {


                        if (playerController != null) {
                            // read (com.jalvavo.music.test.PlayerViewModel) playerController::duration
                            playerControllerDuration = playerController.getDuration();
                        }


                        // read ((com.jalvavo.music.test.PlayerViewModel) playerController::duration) + ("")
                        playerControllerDurationJavaLangString = (playerControllerDuration) + ("");
                }
                if ((dirtyFlags & 0x25L) != 0) {


                        if (playerController != null) {
                            // read (com.jalvavo.music.test.PlayerViewModel) playerController::currentDuration
                            playerControllerCurrentDuration = playerController.getCurrentDuration();
                        }


                        // read ((com.jalvavo.music.test.PlayerViewModel) playerController::currentDuration) + ("")
                        playerControllerCurrentDurationJavaLangString = (playerControllerCurrentDuration) + ("");
                }
        }
        // The mode listeners depend on no model property because they read mPlayerController only
        // when clicked, so only a full invalidation reattaches them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnModeLoop.setOnClickListener(mCallback75);
            this.btnModeLoopSingle.setOnClickListener(mCallback76);
            this.btnModeNormal.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnNext.setOnClickListener(playerControllerNextAndroidViewViewOnClickListener);
            this.btnPlay.setOnClickListener(playerControllerPlayOrResumeAndroidViewViewOnClickListener);
            this.btnPrevious.setOnClickListener(playerControllerPreviousAndroidViewViewOnClickListener);
            this.btnStop.setOnClickListener(playerControllerStopAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.btnPlay, playerControllerPlayingJavaLangStringPauseJavaLangStringPlay);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.currentDuration, playerControllerCurrentDurationJavaLangString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.leftDuration, playerControllerDurationJavaLangString);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            SeekBarBindingAdapter.setProgress(this.progressSeekBar, playerControllerPercentageInt1000);
        }
    }
    /**
     * Entry point for the three mode-button callbacks; sourceId is the id given to each callback
     * in the constructor, and an unknown id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalvavo.music.test.PlayerViewModel playerController = mPlayerController;
                // playerController != null
                boolean playerControllerJavaLangObjectNull = false;



                playerControllerJavaLangObjectNull = (playerController) != (null);
                // With no model set, the click does nothing.
                if (playerControllerJavaLangObjectNull) {


                    playerController.changeMode(PlayMode.NORMAL);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalvavo.music.test.PlayerViewModel playerController = mPlayerController;
                // playerController != null
                boolean playerControllerJavaLangObjectNull = false;



                playerControllerJavaLangObjectNull = (playerController) != (null);
                if (playerControllerJavaLangObjectNull) {


                    playerController.changeMode(PlayMode.LOOP);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalvavo.music.test.PlayerViewModel playerController = mPlayerController;
                // playerController != null
                boolean playerControllerJavaLangObjectNull = false;



                playerControllerJavaLangObjectNull = (playerController) != (null);
                if (playerControllerJavaLangObjectNull) {


                    playerController.changeMode(PlayMode.LOOP_SINGLE);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityPlayerTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayerTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPlayerTestBinding)DataBindingUtil.<ActivityPlayerTestBinding>inflate(inflater, R.layout.activity_player_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPlayerTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayerTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the tag check applies.
        return bind(inflater.inflate(R.layout.activity_player_test, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPlayerTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayerTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of an inflated activity_player_test layout carries this tag; any other
        // view, a null tag included, throws.
        if (!"layout/activity_player_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayerTestBinding(bindingComponent, view);
    }
    /**
     * Forwards a click on the previous button to the model stored by setValue, which returns this
     * listener, or null when given a null model; the classes below do the same for next,
     * playOrResume and stop.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PlayerViewModel value;
        public OnClickListenerImpl setValue(PlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.previous(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PlayerViewModel value;
        public OnClickListenerImpl1 setValue(PlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.next(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PlayerViewModel value;
        public OnClickListenerImpl2 setValue(PlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playOrResume(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PlayerViewModel value;
        public OnClickListenerImpl3 setValue(PlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.stop(arg0); 
        }
    }
}
