/*
 * Decides from stored preferences whether to show the lock-screen guide dialog, and builds dialogs
 * through DialogUtils. showGuideDialog shows it at most once per controller instance. It does so
 * only while the lock-screen feature is unused and the stored destroy count is 0 or 2. It returns
 * false when it showed the dialog and true otherwise.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogStarsLayoutBinding;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.DialogMusicStarsModel;

import de.greenrobot.event.EventBus;

public class GuideDialogController {

    public static final int RATE_STARS_DIAOG = 0;

    public static final int LOCK_SCREEN_DIALOG = 1;

    private boolean isLockScreen;

    private boolean isRateStars;

    public boolean showGuideDialog(Context context){

        boolean show = true;
        int destroyNum = MusicPre.getIns(context).getDestroyNumber();

        // For example, a destroy count of 2 with lock screen unused shows the dialog on the first
        // call and sets isLockScreen, so a second call returns true without showing anything.
        if (!isLockScreen && !MusicPre.getIns(context).getLockScreenUsed() && (destroyNum == 0 || destroyNum == 2)){
            ShowLockScreenDialog(context);
            isLockScreen = true;
            show = false;
        }
        return show;
    }

    private void ShowStarsDialog(Context context){
        DialogStarsLayoutBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_stars_layout, null,false);
        DialogMusicStarsModel model = new DialogMusicStarsModel(context,dataBind);
        dataBind.setModel(model);
        DialogUtils.getDialogUtilInstance().showGuideDialog(context,dataBind.getRoot(), GuideDialogController.RATE_STARS_DIAOG);
    }

    private void ShowLockScreenDialog(Context context){
        DialogUtils.getDialogUtilInstance().showLockScreenDialog(context,
                context.getString(R.string.Lock_screen_dialog_title),
                context.getString(R.string.Lock_screen_dialog_summary),
                context.getString(R.string.lock_screen_dialog_later),
                context.getString(R.string.lock_screen_dialog_enable),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The enable button saves the flag first, so the value posted on the
                        // EventBus is the stored true, and the show condition fails from then on.
                        MusicPre.getIns(context).setLockScreenUsed(true);
                        DialogUtils.getDialogUtilInstance().dismiss();
                        EventBus.getDefault().post(MusicPre.getIns(context).getLockScreenUsed());
                    }
                },
                GuideDialogController.LOCK_SCREEN_DIALOG);
    }
}
