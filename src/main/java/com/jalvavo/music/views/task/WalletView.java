/*
 * Turns a text view into an entry point for the newbie-task wallet dialog. A tap from a signed-out
 * user opens the login screen. A tap from a signed-in user refreshes three done flags from the
 * check-in, share-app and invitation tasks, then shows a dialog that marks the finished tasks. The
 * dialog is built on the first such tap and reused after that. The dialog's bottom button runs the
 * registered TaskLeaderShowAction. Show and hide animations come from an injected IAnimatorCreator
 * and are cached once created.
 */
package com.jalvavo.music.views.task;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.LoginActivity;
import com.jalvavo.music.analytics.task.TaskNewbieClick;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.pojo.task.CheckInTask;
import com.jalvavo.music.module.user.pojo.task.ShareAppTask;
import com.jalvavo.music.module.user.pojo.task.ShareInvitationTask;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.utils.TextUtils;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class WalletView extends AppCompatTextView implements View.OnClickListener {
    private TaskLeaderShowAction action;
    /**
     * Done flags for the three newbie tasks. They are read again on every signed-in tap and
     * applied to the dialog rows by syncDialogContent.
     */
    private boolean checkInOnce;

    /**
     * Stays null until the first signed-in tap and is reused after that. mDialogContentView is the
     * content inflated for it, so it is also null before that tap.
     */
    private AlertDialog mWalletDialog;
    private View mDialogContentView;
    private boolean shareAppOnce;
    private boolean inviteFriendOnce;
    private IAnimatorCreator animatorCreator;
    private Animator showAnimator;
    private Animator hideAnimator;

    public WalletView(Context context) {
        super(context);
        init();
    }


    public WalletView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalletView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no signed-in user, login is opened instead of the dialog, and the flags and dialog
        // are left as they are.
        if (UserManager.getInstance().getUserBen() == null) {
            LoginActivity.JumpLoginActivity(getContext(), true);
        } else {
            AnaltyticsImpl.sendEvent(TaskNewbieClick.class);
            // The flags must be read before showWalletTaskDialog, because syncDialogContent copies
            // them onto the views.
            inviteFriendOnce = ShareInvitationTask.isEverShared();
            shareAppOnce = ShareAppTask.isEverShared();
            checkInOnce = CheckInTask.isEverChecked();
            showWalletTaskDialog();
        }
    }

    /**
     * Gives each finished task's row the done colour and icon. Rows whose flag is false are not
     * touched, so a row marked on an earlier show keeps its done look. mDialogContentView must
     * already be inflated.
     */
    private void syncDialogContent() {
        if (checkInOnce) {
            TextView tv_check = mDialogContentView.findViewById(R.id.tv_check);
            ImageView iv_check = mDialogContentView.findViewById(R.id.iv_check);
            tv_check.setTextColor(getResources().getColor(R.color.color_ffdbc276));
            iv_check.setImageDrawable(getResources().getDrawable(R.drawable.ic_dialog_check_done));
        }

        if (shareAppOnce) {
            TextView tv_share = mDialogContentView.findViewById(R.id.tv_share);
            ImageView iv_share = mDialogContentView.findViewById(R.id.iv_share);
            tv_share.setTextColor(getResources().getColor(R.color.color_ffdbc276));
            iv_share.setImageDrawable(getResources().getDrawable(R.drawable.ic_dialog_share_done));
        }

        if (inviteFriendOnce) {
            TextView tv_invite = mDialogContentView.findViewById(R.id.tv_invite);
            ImageView iv_invite = mDialogContentView.findViewById(R.id.iv_invate);
            tv_invite.setTextColor(getResources().getColor(R.color.color_ffdbc276));
            iv_invite.setImageDrawable(getResources().getDrawable(R.drawable.ic_dialog_invate_done));
        }
    }

    private void showWalletTaskDialog() {
        // First show: build, style and wire the dialog. Later shows take the else branch and only
        // resync the rows.
        if (mWalletDialog == null) {
            mWalletDialog = new AlertDialog.Builder(getContext()).create();

            Window window = mWalletDialog.getWindow();
            if (window != null) {
                // Darkens whatever lies behind the dialog to 75 percent.
                window.setDimAmount(0.75f);
            }

            mDialogContentView = LayoutInflater.from(getContext()).
                    inflate(R.layout.dialog_wallet_guide, null, false);
            mWalletDialog.setView(mDialogContentView);

            if (mWalletDialog.getWindow() != null) {
                mWalletDialog.getWindow().setGravity(Gravity.CENTER);
                // Clearing the decor background stops the window from drawing a frame of its own
                // around the inflated layout.
                mWalletDialog.getWindow().getDecorView().setBackground(null);
            }

            View iv_close = mDialogContentView.findViewById(R.id.iv_close);
            View btn_bottom = mDialogContentView.findViewById(R.id.btn_bottom);
            TextView tv_title = mDialogContentView.findViewById(R.id.tv_title);

            // Rows are synced before show, so the first display already has the current done
            // marks.
            syncDialogContent();
            // When no enabled "NewbieGuide" task is found, no point value is put into the text.
            Task task = TaskManager.getINSTANCE().findEnableTask("NewbieGuide");
            String points = "";
            if (task != null) {
                points = String.valueOf(task.getPoint());
            }
            // The point count is formatted into dialog_wallet_text_2, and that piece is coloured
            // where it occurs inside dialog_wallet_text_12. The title is set only here, so later
            // shows keep the first point value.
            String src_text = getResources().getString(R.string.dialog_wallet_text_2, points);
            SpannableString spannableString =  TextUtils.setColorSpan(getResources().getString(R.string.dialog_wallet_text_12, src_text), src_text,
                    R.color.timer_picker_text_selected);
            tv_title.setText(spannableString);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_close:
                            mWalletDialog.dismiss();
                            break;
                        case R.id.btn_bottom:
                            // The optional action runs before the dialog closes. Without a
                            // registered action, the button only dismisses.
                            if (action != null) {
                                action.onAction();
                            }
                            mWalletDialog.dismiss();
                            break;
                    }
                }
            };
            iv_close.setOnClickListener(listener);
            btn_bottom.setOnClickListener(listener);

            mWalletDialog.show();

        } else {
            // Reuse path: the flags may have changed since the last tap, so the rows are synced
            // again before showing.
            syncDialogContent();
            mWalletDialog.show();
        }
    }

    public void setTaskLeaderShowAction(TaskLeaderShowAction action){
        this.action = action;
    }

    public interface TaskLeaderShowAction {
        void onAction();
    }

    /**
     * The show animator is created from animatorCreator on first use and then cached, so a creator
     * set later does not replace it. Nothing starts while either animator is running or when no
     * creator has been set.
     */
    public void animateShow() {
        if (showAnimator == null && animatorCreator != null) {
            showAnimator = animatorCreator.createShowAnimator();
        }

        if (showAnimator != null && !isAnimating()) {
            showAnimator.start();
        }
    }

    private boolean isAnimating() {
        return (showAnimator != null && showAnimator.isRunning()) || (hideAnimator != null && hideAnimator.isRunning());
    }

    /**
     * A running show is cancelled first. After that, only a still-running hide animator can keep a
     * new hide from starting.
     */
    public void animateHide() {
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (hideAnimator == null && animatorCreator != null) {
            hideAnimator = animatorCreator.createHideAnimator();
        }
        if (hideAnimator != null && !isAnimating()) {
            hideAnimator.start();
        }
    }

    public void setAnimatorCreator(IAnimatorCreator animatorCreator) {
        this.animatorCreator = animatorCreator;
    }

    public interface IAnimatorCreator {
        Animator createShowAnimator();
        Animator createHideAnimator();
    }
}
