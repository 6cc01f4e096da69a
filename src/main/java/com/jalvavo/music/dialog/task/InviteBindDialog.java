/*
 * Centred dialog on a keyboard-aware base that shows the invite-binding view built by
 * DialogViewImp for an InviteBindModel. Callers use setContentView(Context, model), which stores
 * the model, builds the view and adds a cancel listener. Both cancel and dismiss then call
 * removeWhat on that model.
 */
package com.jalvavo.music.dialog.task;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.jalvavo.music.R;
import com.jalvavo.music.dialog.base.AutoHideKeyBoardDialog;
import com.jalvavo.music.utils.DialogViewImp;
import com.jalvavo.music.viewmodels.InviteBindModel;

public class InviteBindDialog extends AutoHideKeyBoardDialog {

    private InviteBindModel inviteModel;

    public InviteBindDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public InviteBindDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context,themeResId);
    }

    protected InviteBindDialog(@NonNull Context context,boolean cancelable,@Nullable OnCancelListener cancelListener)
    {
        super(context,cancelable,cancelListener);
    }

    /**
     * content 居中
     */
    @Override
    public void setContentView(@NonNull View view) {
        // Clearing these flags lets the window take focus and the input method, and the window
        // then asks for the keyboard to be visible, so fields in the view can be typed into.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getWindow().setGravity(Gravity.CENTER);
        super.setContentView(view);
    }

    /**
     * Must run before the dialog is cancelled or dismissed, because both paths use inviteModel.
     */
    public void setContentView(Context context, InviteBindModel inviteBindModel)
    {
        this.inviteModel = inviteBindModel;
        setContentView(DialogViewImp.getInviteBindDialog(context,inviteModel));
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                inviteModel.removeWhat();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // removeWhat runs after the window is gone. A cancel reaches it twice, once from the
        // cancel listener and once here, since a cancelled dialog is also dismissed.
        inviteModel.removeWhat();

    }
}
