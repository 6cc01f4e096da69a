/*
 * Drives playlist creation through the library screen under Robolectric, with the RxJava IO and
 * main-thread schedulers swapped for trampoline so queued work runs inline on the test thread.
 * Setup puts the fixture's media on the device, and teardown drops the process-wide singletons
 * before resetting Rx. The helper find searches the view tree for a text, and click presses the
 * nearest clickable ancestor and drains the main looper. One test shows a named playlist listed
 * after going back, and the other shows that an empty name leaves the dialog open and the list
 * unchanged.
 */
package com.jalvavo.music.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.player.PlayerFixture;
import com.jalvavo.music.activities.base.BaseActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    @Before
    public void runRxInPlace() throws Exception {
        // Trampoline runs each scheduled task on the calling thread, so a result is ready when the
        // call that queued it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        PlayerFixture.mediaOnDevice();
    }

    @After
    public void resetRx() throws Exception {
        // Singletons are dropped before the Rx hooks are reset, so the next test starts from a
        // fresh process state.
        PlayerFixture.newProcess();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Depth-first, parent before children, and the first exact match wins; null when no TextView
     * in the tree shows exactly this text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Text views are often not clickable themselves, so this climbs to the row or button that
     * holds them; some ancestor must be clickable, or the cast fails once the parent is no longer
     * a View.
     */
    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Draining the main looper lets the click's posted work (dialog, toast, list refresh)
        // happen before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the create dialog from the playlists page and submits the name. */
    private static void create(BaseActivity home, String name) {
        // Brings the first page, the playlists page, up so its create entry is in the pager.
        LibraryTest.page(home, 0);
        click(find(home.findViewById(R.id.main_viewpager), home.getString(R.string.library_play_list_custom_create_list)));
        // The dialog the create entry just opened is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_edit)).setText(name);
        dialog.findViewById(R.id.dialog_create).performClick();
        // Lets the submit's toast and any refresh run before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCreatedPlaylistOpensAndIsListed() {
        BaseActivity home = LibraryTest.libraryTab();
        create(home, "Drive");
        assertEquals(home.getString(R.string.dialog_add_to_playlist_create_toast), ShadowToast.getTextOfLatestToast());
        // Back leaves what the creation showed and returns to the library, where the list is read
        // afresh.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lists = LibraryTest.page(home, 0);
        // The list's text goes in the failure message, so a missing name shows what was listed
        // instead.
        assertTrue(lists.toString(), lists.contains("Drive"));
    }

    @Test
    public void anEmptyNameCreatesNothing() {
        BaseActivity home = LibraryTest.libraryTab();
        // Snapshot taken before the attempt, to compare with afterwards.
        List<String> lists = LibraryTest.page(home, 0);
        create(home, "");
        assertEquals(home.getString(R.string.library_create_dialog_empty), ShadowToast.getTextOfLatestToast());
        // The empty name is refused without closing the dialog, so the user can still type a name.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so the page behind it can be read again.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(lists, LibraryTest.page(home, 0));
    }
}
