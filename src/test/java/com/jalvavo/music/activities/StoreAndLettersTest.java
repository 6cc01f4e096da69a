package com.jalvavo.music.activities;

import static com.jalvavo.music.activities.Screens.await;
import static com.jalvavo.music.activities.Screens.login;
import static com.jalvavo.music.activities.Screens.shown;
import static com.jalvavo.music.activities.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.user.AwardsStoreActivity;
import com.jalvavo.music.db.DbManager;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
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

import java.util.concurrent.atomic.AtomicBoolean;

import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class StoreAndLettersTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start();
        System.setProperty("music.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("music.server");
    }

    @Test
    public void storeShowsTheEnabledAwardsAndIncomeHistoryTheEarnedPoints() throws Exception {
        login(server, "+15550004444");
        AtomicBoolean checkedIn = new AtomicBoolean();
        TaskRequester.checkIn(new UserCallBackAdapter<NormalBean>() {
            @Override
            public void onSuccess(NormalBean bean) {
                checkedIn.set(true);
            }
        });
        await(checkedIn::get);
        IncomeHistoryActivity income = Robolectric.buildActivity(IncomeHistoryActivity.class).setup().get();
        await(() -> shows(income, "Daily check-in") && shows(income, "+10"));
        assertEquals("10", ((TextView) income.findViewById(R.id.tv_points)).getText().toString());

        AwardsStoreActivity store = Robolectric.buildActivity(AwardsStoreActivity.class).setup().get();
        await(() -> shows(store, "Amazon gift card 5 USD") && shows(store, "PayPal 10 USD"));
        assertFalse(shows(store, "PayPal 50 USD"));
        assertTrue(((TextView) store.findViewById(R.id.tv_points)).getText().toString().endsWith(" 10"));
    }

    @Test
    public void lettersFromTheServerAreShownAndAReadOneIsStoredAsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login(server, "+15550005555");
        String code = UserManager.getInstance().getUserBen().getCode();
        login(server, "+15550006666");
        UserBen friend = UserManager.getInstance().getUserBen();
        RetrofitManager.getUserRetrofit().create(UserRequest.class)
                .inputInviteCode(friend.getHiId(), friend.getToken(), code, LoginUtils.getLoginDate()).execute();
        login(server, "+15550005555");
        String hiId = UserManager.getInstance().getUserBen().getHiId();

        LettersActivity letters = Robolectric.buildActivity(LettersActivity.class).setup().get();
        await(() -> shows(letters, "User 6666 brought you 300 points"));
        View v = shown(letters, "User 6666 brought you 300 points").get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        assertFalse(DbManager.getLettersBox().getLettersByOrderTime(hiId, true).get(0).getReadFlag());

        v.performClick();
        assertTrue(DbManager.getLettersBox().getLettersByOrderTime(hiId, true).get(0).getReadFlag());
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(IncomeHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(2, history.getIntExtra("source", 0));
    }
}
