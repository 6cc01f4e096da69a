package com.jalvavo.music.activities;

import static com.jalvavo.music.TestSupport.await;

import android.app.Activity;
import android.view.View;

import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.utils.LoginUtils;

import java.util.ArrayList;

import music.server.LocalServer;

/** What the screen tests share: finding texts on a screen, logging a user in. */
final class Screens {

    /** The shown views of the activity's window whose text contains text. */
    static ArrayList<View> shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>(), shown = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // isShown is true only when the view and all its ancestors are visible and attached.
            if (v.isShown()) shown.add(v);
        }
        return shown;
    }

    static boolean shows(Activity activity, String text) {
        return !shown(activity, text).isEmpty();
    }

    /** Logs phone in as the app does: asks for a code, then logs in with the code the server sent. */
    static void login(LocalServer server, String phone) throws Exception {
        TaskRequester.getMarniPhoneCode(phone, "", null);
        // The request completes asynchronously, so this waits until the server has recorded a code
        // for phone.
        await(() -> server.sentCode(phone) != null);
        LoginUtils.phoneLogin(phone, server.sentCode(phone), null);
        // Waits for this phone's user, not one left over from an earlier login in the same run.
        await(() -> UserManager.getInstance().getUserBen() != null
                && phone.equals(UserManager.getInstance().getUserBen().getPhone()));
    }
}
