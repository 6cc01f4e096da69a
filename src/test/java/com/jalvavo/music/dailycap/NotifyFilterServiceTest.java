/*
 * Tests the service that polls and posts a points reminder notification. setUp(hour) fakes the
 * local hour by changing the default time zone. It also marks the app's only process as cached,
 * logs in a user with 120 points, and zeroes the shown-count and last-shown time. poll() creates
 * the service and sends it one start command. The tests then wait either for the notification or
 * for the next alarm, which is the poll's last step. restoreZone() puts the original zone back
 * after each test.
 */
package com.jalvavo.music.dailycap;

import static com.jalvavo.music.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.notification.NotificationActionReceiver;
import com.jalvavo.music.module.notification.item.PriorityNotification;
import com.jalvavo.music.utils.MusicPre;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotifyFilterServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    /**
     * The zone is captured at construction, before any setUp call changes it, so restoreZone can
     * undo the change.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The app is in the background, a user with 120 points is logged in, none shown yet today, and the local time is the given hour. */
    private void setUp(int hour) {
        // Chooses the UTC offset that makes the local hour equal the hour wanted. The offset is
        // always in the range -12 to 11. Adding 36 keeps the sum positive, because hour minus the
        // UTC hour is never below -23. Example: for hour 12 at UTC hour 20, (12 - 20 + 36) % 24 -
        // 12 = -8, and 20 - 8 = 12.
        int offset = (hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // The process list holds only this entry, and the app's process is in the cached state, so
        // the app reads as being in the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        UserBen user = new UserBen();
        user.setHiId("100002");
        user.setPoints(120);
        // The user has 120 points, which is the number the reminder title is expected to show.
        UserManager.getInstance().updateLocalUserInfo(user);
        // Zeroing both counters means neither the daily cap nor the time since the last reminder
        // can block the first poll.
        MusicPre.getIns(app).setNotifyShowedTimes(0);
        MusicPre.getIns(app).setLastNotificationTime(0);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private void poll() {
        // Runs onCreate and then a single onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(NotifyFilterService.class, new Intent(app, NotifyFilterService.class)).create().startCommand(0, 1);
    }

    @Test
    public void pollShowsThePointsReminderWhoseTapOpensTheHomeScreen() throws Exception {
        setUp(12);
        poll();
        await(() -> shadowOf(notifications).getNotification(PriorityNotification.NOTIFICATION_ID) != null);

        Notification reminder = shadowOf(notifications).getNotification(PriorityNotification.NOTIFICATION_ID);
        assertNotNull(reminder);
        // The reminder uses custom RemoteViews, so they are inflated into a parent view to read
        // the title text.
        TextView title = reminder.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.title);
        assertEquals(app.getString(R.string.notify_point_share, 120), title.getText().toString());
        // The shown-count was zeroed in setUp, so one reminder moves it to 1.
        assertEquals(1, MusicPre.getIns(app).getNotifyShowedTimes());

        // the tap: the system hands the notification's broadcast to the receiver the manifest names for it
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(NotificationActionReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(tap, 0).get(0).activityInfo.name);
        // Calling onReceive directly takes the place of the system delivering that broadcast.
        new NotificationActionReceiver().onReceive(app, tap);
        Intent home = TestSupport.nextStarted(HomeActivity.class);
        assertNotNull(home);
        assertTrue(home.getBooleanExtra(PriorityNotification.EXTRA_NOTIFICATION_FLAG, false));
    }

    /** Polls and waits for the poll's last step, the alarm for the next one, which it takes. */
    private void pollToTheEnd() throws Exception {
        poll();
        // peek leaves the alarm in place, but the next line takes it, so a later pollToTheEnd
        // waits for a fresh alarm.
        await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void nothingIsShownAtNightOrOverTheDailyCap() throws Exception {
        // Hour 3 falls in the night, so the poll runs to its end without posting anything.
        setUp(3);
        pollToTheEnd();
        assertNull(shadowOf(notifications).getNotification(PriorityNotification.NOTIFICATION_ID));

        setUp(12);
        // setUp has just reset the counters, so setting the shown-count to the cap makes the cap
        // the only thing that blocks the noon poll.
        MusicPre.getIns(app).setNotifyShowedTimes(MusicPre.getIns(app).getDailyCap());
        pollToTheEnd();
        assertNull(shadowOf(notifications).getNotification(PriorityNotification.NOTIFICATION_ID));
    }
}
