/*
 * Subclass of AutoHideKeyBoardDialog that, whenever content is set from a View, lets the window
 * take keyboard focus, asks for the soft keyboard to be shown and centers the window.
 */
package com.jalvavo.music.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class SimpleCenterDialog extends AutoHideKeyBoardDialog {
    public SimpleCenterDialog(@NonNull Context context) {
        super(context);
    }

    public SimpleCenterDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected SimpleCenterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Only the View overload is overridden, so content set through another setContentView overload
     * skips these window changes.
     */
    @Override
    public void setContentView(@NonNull View view) {
        // Clearing both flags lets the window receive focus and work with the input method; all
        // window changes are made before the content is handed to the superclass.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getWindow().setGravity(Gravity.CENTER);
        super.setContentView(view);
    }
}
