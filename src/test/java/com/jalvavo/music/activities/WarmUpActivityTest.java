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
import com.jalvavo.music.event.WarmUpEvent;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEvent.class)
public class WarmUpActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<WarmUpEvent> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(WarmUpEvent event) {
        posted.add(event);
    }

    private WarmUpActivity showWarmUpFriend(String dialogId) {
        WarmUpActivity.showWarmUpFriend(app, dialogId);
        return Robolectric.buildActivity(WarmUpActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void wakeUpDialogShowsItsAnimationAndOpeningItPostsWhereTheInviteCameFrom() {
        UserBen user = new UserBen();
        user.setHiId("100001");
        UserManager.getInstance().updateLocalUserInfo(user);
        WarmUpActivity activity = showWarmUpFriend("warm_friend1_ID");
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_animation_1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottie_animation_2).getVisibility());
        assertEquals("task_dialog_invite_1_show", ShadowEvent.lastName());

        EventBus.getDefault().register(this);
        try { // the animation's group is the dialog's "open" button
            ((View) activity.findViewById(R.id.lottie_animation_2).getParent()).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        assertEquals("task_dialog_invite_1_link", posted.get(0).getFrom());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingItWithNobodyLoggedInGoesToLogin() {
        UserManager.getInstance().logout(app);
        WarmUpActivity activity = showWarmUpFriend("warm_friend0_ID");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottie_animation_1).getVisibility());

        ((View) activity.findViewById(R.id.lottie_animation_1).getParent()).performClick();

        assertNotNull(TestSupport.nextStarted(LoginActivity.class));
    }
}
