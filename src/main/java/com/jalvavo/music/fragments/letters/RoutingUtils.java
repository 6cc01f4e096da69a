package com.jalvavo.music.fragments.letters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalvavo.music.activities.FriendsTabActivity;
import com.jalvavo.music.activities.user.AwardsStoreActivity;
import com.jalvavo.music.fragments.InviteTabFragment;
import com.jalvavo.music.fragments.base.SupportFragment;

import java.lang.ref.WeakReference;

/**
 * Routes between screens that do not hold each other: the open letters list and awards store are
 * kept weakly for the models that act on them, and the friends tab screen is started with its
 * entry type and tab.
 */
public class RoutingUtils {

    /**
     * The letters list on screen, set by LettersFragment while it exists.
     */
    public static WeakReference<SupportFragment> lettersFragment;

    /**
     * Weak, so the static field does not keep a closed store alive. Null until the store first
     * sets it.
     */
    private static WeakReference<AwardsStoreActivity> refAwardsStoreActivity;

    /**
     * May return null, or a reference whose activity has already been collected; callers check
     * both.
     */
    public static WeakReference<AwardsStoreActivity> getRefAwardsStoreActivity() {
        return refAwardsStoreActivity;
    }

    /**
     * Set by the awards store while it is open, and cleared (null) when it closes.
     */
    public static void setRefAwardsStoreActivity(AwardsStoreActivity activity) {
        // A null activity clears the field instead of wrapping null.
        refAwardsStoreActivity = activity == null ? null : new WeakReference<>(activity);
    }

    /**
     * Opens the invite / friends tabs. type is the invite entry type handed to the invite page;
     * tab is the page shown first (0 rules, 1 friends, 2 wake up).
     */
    public static void startFriendsTabActivityByType(Context context, int type, int tab) {
        Intent intent = new Intent(context, FriendsTabActivity.class);
        intent.putExtra(InviteTabFragment.ENTRY_TYPE, type);
        intent.putExtra(InviteTabFragment.TASK_ENTER_TYPE, tab);
        // Starting an activity from a non-activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK. An activity context opens the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
