/*
 * Holds the display text for a simple dialog. The title and button label are kept as given, and
 * the description is built once in the constructor by TextUtils.setColorSpan from des and
 * describeSrc, using the timer_picker_text_selected color.
 */
package com.jalvavo.music.viewmodels.dialog;

import android.content.Context;
import android.text.SpannableString;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.TextUtils;
import com.jalvavo.music.viewmodels.base.ViewModel;

public class DialogNormalTaskModel  extends ViewModel{

    public String mDialogTitle;
    public SpannableString mDialogDes;
    public String mDialogButton;

    public DialogNormalTaskModel(Context context, String title, String des,String describeSrc, String buttonTitle) {
        super(context);
        mDialogTitle = title;
        mDialogDes =TextUtils.setColorSpan(des,describeSrc, R.color.timer_picker_text_selected);
        mDialogButton = buttonTitle;
    }

}
