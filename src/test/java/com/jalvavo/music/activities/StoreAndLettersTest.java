/*
 * Runs the awards store and the letters box against a local server after logging users in through
 * Screens.login. The store test walks an exchange from a refusal at 0 points, through invites that
 * raise the balance to 5100, to a sent exchange, its letter, the time limit on a second try and
 * the income history. The letters test has one user enter another's invite code so the server
 * writes a letter, then checks it is listed, stored as read in the local database on click, and
 * opens the income history.
 */
package com.jalvavo.music.activities;

import static com.jalvavo.music.TestSupport.nextStarted;
import static com.jalvavo.music.TestSupport.signIn;
import static com.jalvavo.music.TestSupport.await;
import static com.jalvavo.music.activities.Screens.login;
import static com.jalvavo.music.activities.Screens.shown;
import static com.jalvavo.music.activities.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.user.AwardsStoreActivity;
import com.jalvavo.music.databinding.DialogExchangeBinding;
import com.jalvavo.music.db.DbManager;
import com.jalvavo.music.dialog.ExchangeDialog;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.request.user.UserRequest;
import com.jalvavo.music.utils.LoginUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class StoreAndLettersTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void storeShowsTheAwardsAndExchangesOneOnlyWhenThePointsCoverIt() throws Exception {
        login(server, "+15550004444");
        AwardsStoreActivity store = Robolectric.buildActivity(AwardsStoreActivity.class).setup().get();
        // The store fills in asynchronously; the third title is checked as absent only after the
        // two listed ones appear.
        await(() -> shows(store, "Amazon gift card 5 USD") && shows(store, "PayPal 10 USD"));
        assertFalse(shows(store, "PayPal 50 USD"));
        // A newly logged-in user starts with 0 points, shown at the end of the points label.
        assertTrue(((TextView) store.findViewById(R.id.tv_points)).getText().toString().endsWith(" 0"));

        View award = shown(store, "Amazon gift card 5 USD").get(0);
        while (!(award.getParent() instanceof RecyclerView)) award = (View) award.getParent();
        award.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExchangeDialog dialog = (ExchangeDialog) ShadowDialog.getLatestDialog();
        DialogExchangeBinding steps = dialog.getDialogData().getBinding();
        // Moving on with too few points closes the dialog and shows the not-enough toast instead
        // of the send step.
        steps.tvStepDetailNext.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(store.getString(R.string.toast_points_not_enough), ShadowToast.getTextOfLatestToast());

        String code = UserManager.getInstance().getUserBen().getCode();
        for (int i = 10; i < 27; i++) { // 17 invited friends bring 300 points each: 5100 in all
            // Each friend signs in with its own number and enters the inviter's code through the
            // user API directly; the response body is closed so its connection is given back.
            UserBen friend = signIn(server, "+155510000" + i);
            RetrofitManager.getUserRetrofit().create(UserRequest.class)
                    .inputInviteCode(friend.getHiId(), friend.getToken(), code, "").execute().body().close();
        }
        // Logging in again fetches the user anew, so the balance the server now holds reaches
        // UserManager.
        login(server, "+15550004444");
        await(() -> UserManager.getInstance().getUserBen().getPoints() == 5100);
        award.performClick();
        // The same dialog and binding are reused; with the points now covering the award, the next
        // step shows the send group.
        steps.tvStepDetailNext.performClick();
        await(steps.groupStepSend::isShown);
        steps.tvStepSendSubmit.performClick();
        await(() -> !dialog.isShowing());
        // The app starts the confirmation screen as an intent; nextStarted picks that intent so
        // the screen can be built and its text checked.
        AddPointDialogActivity exchanged = Robolectric.buildActivity(AddPointDialogActivity.class,
                nextStarted(AddPointDialogActivity.class)).setup().get();
        assertTrue(shows(exchanged, store.getString(R.string.exchange_dialog_content)));

        LettersActivity letters = Robolectric.buildActivity(LettersActivity.class).setup().get();
        // The server writes a letter for the exchange, which the letters screen then lists.
        await(() -> shows(letters, "Amazon gift card 5 USD for 5000 points is on its way"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second later, so the countdown left is under the exchange interval
        award.performClick();
        steps.tvStepDetailNext.performClick();
        // With a seven-day interval and one second gone, 6 days, 23 hours, 59 minutes and 59
        // seconds remain, which the chronometer shows in days, hours and minutes as 06 : 23 : 59.
        await(() -> steps.tvStepLimitChronometer.getText().toString().equals("06 : 23 : 59"));
        assertTrue(steps.groupStepLimit.isShown());
        assertEquals(store.getString(R.string.invalid_by_exchange_time, "7 days"), steps.tvStepLimitDes.getText().toString());
        IncomeHistoryActivity after = Robolectric.buildActivity(IncomeHistoryActivity.class).setup().get();
        await(() -> shows(after, "-5000"));
        // 5100 minus the 5000 spent leaves 100, and the history lists the spend as -5000.
        assertEquals("100", ((TextView) after.findViewById(R.id.tv_points)).getText().toString());
    }

    @Test
    public void lettersFromTheServerAreShownAndAReadOneIsStoredAsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login(server, "+15550005555");
        String code = UserManager.getInstance().getUserBen().getCode();
        login(server, "+15550006666");
        UserBen friend = UserManager.getInstance().getUserBen();
        // The second user, now logged in, enters the first user's code, which makes the server
        // write a letter to the first user.
        RetrofitManager.getUserRetrofit().create(UserRequest.class)
                .inputInviteCode(friend.getHiId(), friend.getToken(), code, LoginUtils.getLoginDate()).execute();
        // The first user logs back in so the letters screen loads that user's letters.
        login(server, "+15550005555");
        String hiId = UserManager.getInstance().getUserBen().getHiId();

        LettersActivity letters = Robolectric.buildActivity(LettersActivity.class).setup().get();
        await(() -> shows(letters, "User 6666 brought you 300 points"));
        View v = shown(letters, "User 6666 brought you 300 points").get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The letter at the head of the time order is the one read here; before the click its read
        // flag is false.
        assertFalse(DbManager.getLettersBox().getLettersByOrderTime(hiId, true).get(0).getReadFlag());

        v.performClick();
        // The click stores the read flag at once and starts the income history with source 2.
        assertTrue(DbManager.getLettersBox().getLettersByOrderTime(hiId, true).get(0).getReadFlag());
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(IncomeHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(2, history.getIntExtra("source", 0));
    }
}
