/*
 * Opens the warm-up dialog screen through its static starter and checks which of its two
 * animations a dialog id shows, the analytics event ShadowEvent records for it, and where tapping
 * the animation leads, depending on whether a user is logged in.
 */
package com.jalvavo.music.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.ShadowEvent;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.viewmodels.InviteFriendsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEvent.class)
public class WarmUpActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private WarmUpActivity showWarmUpFriend(String dialogId) {
        WarmUpActivity.showWarmUpFriend(app, dialogId);
        return Robolectric.buildActivity(WarmUpActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void wakeUpDialogShowsItsAnimationAndOpeningItLeadsToInvitingFriends() {
        // A user with a hiId counts as logged in, so the tap later goes to inviting friends rather
        // than to login.
        UserBen user = new UserBen();
        user.setHiId("100001");
        UserManager.getInstance().updateLocalUserInfo(user);
        WarmUpActivity activity = showWarmUpFriend("warm_friend1_ID");
        // The id ending in 1 shows the second animation and hides the first; the id ending in 0 in
        // the other test shows the first.
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_animation_1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottie_animation_2).getVisibility());
        assertEquals("task_dialog_invite_1_show", ShadowEvent.lastName());

        // The player binding is set up first because HomeActivity is built right after it.
        TestSupport.bindPlayer();
        Robolectric.buildActivity(HomeActivity.class).setup(); // the wallet's screen, under the dialog
        // the animation's group is the dialog's "open" button
        ((View) activity.findViewById(R.id.lottie_animation_2).getParent()).performClick();
        assertTrue(activity.isFinishing());
        assertNotNull(TestSupport.nextStarted(FriendsTabActivity.class));
        // The tap finishes the dialog and leaves the invite source in InviteFriendsViewModel's
        // static sTempEvent, moved from the show event to the link event.
        assertEquals("task_dialog_invite_1_link", InviteFriendsViewModel.sTempEvent.getFrom());
    }

    @Test
    public void openingItWithNobodyLoggedInGoesToLogin() {
        // Logging out first means the same tap has no user and must lead to the login screen.
        UserManager.getInstance().logout(app);
        WarmUpActivity activity = showWarmUpFriend("warm_friend0_ID");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottie_animation_1).getVisibility());

        ((View) activity.findViewById(R.id.lottie_animation_1).getParent()).performClick();

        assertNotNull(TestSupport.nextStarted(LoginActivity.class));
    }
}
