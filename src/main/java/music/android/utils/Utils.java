/*
 * Once init registers lifecycle callbacks on the Application, each activity is added to a list
 * when created and removed when destroyed. A counter goes up on each start and down on each stop.
 * quitApp finishes the listed activities, and isAppInBackground reads the counter. Activities
 * created before init are not in the list.
 */
package music.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the app's live activities once init has run.
 */
public class Utils {

    private static final List<Activity> sActivities = new ArrayList<>();
    /**
     * Example: two activities started and one stopped leave 1, so the app counts as in the
     * foreground.
     */
    private static int sStarted;

    public static void init(Context context) {
        // Throws ClassCastException if the application context is not an Application.
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sStarted++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStarted--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }
        });
    }

    /**
     * Finishes every activity still alive.
     */
    public static void quitApp() {
        // Works over a copy, so the list can change during the loop without breaking it.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }

    /**
     * True when no activity of the app is started, i.e. none is on screen.
     */
    public static boolean isAppInBackground() {
        // Also true before init, while the counter is still 0.
        return sStarted <= 0;
    }
}
