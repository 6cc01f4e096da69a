package com.jalvavo.music.activities;

import static com.jalvavo.music.TestSupport.screen;
import static com.jalvavo.music.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.player.MusicPlayerService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import music.server.LocalServer;

/**
 * The start: boots the app from its launcher with the stand-in server, walks a first run's guide
 * pages to the home screen, prints each screen's visible texts and writes its PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static LocalServer server;

    // Runs before Robolectric creates the application, so MusicApplication.onCreate already talks to it.
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void launcherLeadsThroughTheGuideToHomeWithItsTabs() throws Exception {
        // what the system does when the app binds its player service: creates it and hands over its binder
        Application app = RuntimeEnvironment.getApplication();
        Intent playerIntent = new Intent(app, MusicPlayerService.class);
        MusicPlayerService player = Robolectric.buildService(MusicPlayerService.class, playerIntent).create().get();
        // Any bindService for the player's component now receives this service's binder, so the
        // app connects without a system to start the service.
        shadowOf(app).setComponentNameAndServiceForBindService(playerIntent.getComponent(), player.onBind(playerIntent));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and have sizes before they are swiped or drawn.
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        assertTrue(splash instanceof SplashActivity);
        // The main looper is paused: one second of its clock passes so the splash's delayed posts
        // run before the screen is captured.
        idle(1);
        screen(splash, "1-splash-guide-1");

        // the user swipes the guide to its second page and taps its button
        ViewPager pager = splash.findViewById(R.id.view_pager);
        // Page 1 must be current before the button is looked up. The pager keeps neighbouring
        // pages attached, so the same id can exist on a hidden page.
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        screen(splash, "2-splash-guide-2");
        visibleWith(pager, R.id.submit).performClick();
        assertTrue(splash.isFinishing());

        // Robolectric only records the started intent, so the test builds the next activity from
        // it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<Activity> homeController = Robolectric.buildActivity(activityClass(next), next).setup();
        Activity home = homeController.get();
        assertTrue(home instanceof HomeActivity);
        // The home content arrives from the server on other threads, so each try drains the looper
        // and also waits 100 ms of real time, about 5 s at most. If the text never shows, the
        // assertions below fail.
        for (int i = 0; i < 50 && !texts(home.getWindow().getDecorView()).contains("Daily Picks"); i++) {
            idle(0);
            Thread.sleep(100);
        }
        List<String> texts = screen(home, "3-home");
        assertTrue(texts.contains("FOR YOU"));
        assertTrue(texts.contains("Daily Picks"));
        ViewPager homePager = home.findViewById(R.id.view_pager);
        assertEquals("FOR YOU", homePager.getAdapter().getPageTitle(0));
        assertEquals("LIBRARY", homePager.getAdapter().getPageTitle(1));

        // the wallet tab of the navigate bar
        home.findViewById(R.id.user).performClick();
        idle(1);
        // its tasks come after the wallet's top: the user scrolls down to them
        ((RecyclerView) home.findViewById(R.id.cl_rootview).findViewById(R.id.recyclerView)).scrollToPosition(1);
        idle(0);
        assertTrue(screen(home, "4-home-wallet").contains("Daily check-in")); // the server's first task

        // the screen turns and is made again: one page shows, the first tab's
        home = homeController.recreate().get();
        idle(1);
        int shown = 0;
        for (Fragment page : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.page_container && !page.isHidden()) shown++;
        }
        assertEquals(1, shown);
        assertTrue(screen(home, "5-home-turned").contains("FOR YOU"));
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Takes the class from the intent's explicit component; an intent without a component
        // throws here.
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * idleFor moves the clock and runs what falls due; the idle() after it runs whatever those
     * tasks posted. With 0 only the idle() acts.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragged from the right edge to the left one. */
    private static void swipeLeft(View view) {
        // All events share the down time t and run 20 ms apart, up at 80 ms. For a width of 1000
        // the finger goes 900, 700, 400, 100.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float[] xs = {view.getWidth() * 0.9f, view.getWidth() * 0.7f, view.getWidth() * 0.4f, view.getWidth() * 0.1f};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        // Lets the pager's settling scroll finish before the current item is read.
        idle(1);
    }

    /**
     * Returns the first shown view with the id among the group's direct children, or fails the
     * test.
     */
    private static View visibleWith(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no visible view " + id);
    }
}
