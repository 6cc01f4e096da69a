/*
 * Creates the player service under Robolectric, then posts the ongoing playback notification for
 * one song through NotificationUtils. It checks the notification's title, text, ongoing flag,
 * three actions and registered channel, and that cancelOngoing removes it. The test looks for the
 * notification under id 0.
 */
package music.commonlibrary.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.media.session.MediaSessionCompat;

import com.jalvavo.music.player.MusicPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import music.commonlibrary.datasource.bean.DbMusic;

@RunWith(RobolectricTestRunner.class)
public class PlaybackNotificationTest {

    @Test
    public void ongoingNotificationShowsTheSongAndItsControls() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Robolectric.buildService(MusicPlayerService.class).create();
        // Only the title, artist and album matter below: "One", "Band" and "First Album".
        DbMusic song = new DbMusic(1, null, "one.mp3", 100, 1, 1, 200000, "One", 5, "Band", 3, "First Album",
                0, 0, 0, -1, "", "", "", DbMusic.MUSIC_TYPE, "");

        NotificationUtils.sentOngoing(app, song, true, new MediaSessionCompat(app, "test"));

        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("One", n.extras.getString(Notification.EXTRA_TITLE));
        // The text is the artist and the album joined by " - ".
        assertEquals("Band - First Album", n.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(3, n.actions.length);
        // The channel has to exist in the manager, because from Android 8 on a notification posted
        // to an unknown channel is not shown.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        // what the status bar does to show it: build its compact media view
        assertNotNull(Notification.Builder.recoverBuilder(app, n).createContentView());

        NotificationUtils.cancelOngoing(app);
        // After cancelOngoing, nothing is left under id 0.
        assertNull(shadowOf(nm).getNotification(0));
    }
}
