/*
 * Thin subclass of AutoHideKeyBoardDialog whose three constructors pass their arguments straight
 * through, adding no behavior of their own.
 */
package com.jalvavo.music.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

public class SimpleBottomDialog extends AutoHideKeyBoardDialog {
    public SimpleBottomDialog(@NonNull Context context) {
        super(context);
    }

    public SimpleBottomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Protected, so only subclasses and this package can set cancelability and a cancel listener
     * at construction.
     */
    protected SimpleBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
