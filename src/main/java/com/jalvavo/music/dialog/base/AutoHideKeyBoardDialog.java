/*
 * Dialog base that hides the soft keyboard before the window closes. dismiss finds a view that
 * carries the dialog window's token, asks the input method manager to hide the keyboard for that
 * token, and then lets Dialog dismiss.
 */
package com.jalvavo.music.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Dialog that closes the soft keyboard it may have opened when it is dismissed, so the keyboard
 * does not stay up over the screen below.
 */
public class AutoHideKeyBoardDialog extends Dialog {

    public AutoHideKeyBoardDialog(@NonNull Context context) {
        super(context);
    }

    public AutoHideKeyBoardDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected AutoHideKeyBoardDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        // When nothing has focus, the decor view is used instead, since it carries the same window
        // token.
        View focus = getCurrentFocus();
        if (focus == null && getWindow() != null) {
            focus = getWindow().getDecorView();
        }
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        // Hiding runs first, while the window and its token are still attached.
        super.dismiss();
    }
}
