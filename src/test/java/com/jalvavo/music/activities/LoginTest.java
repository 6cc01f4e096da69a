/*
 * Drives the login screen against a local server that records each SMS code it sends, filed under
 * the full number with its dial code. The tests tick the check box, ask for a code, read that code
 * back from the server and submit it, then check the home intent and the stored user. Others cover
 * the country picker round trip, the toasts for an empty phone or code, and the single sign-on web
 * view turning a redirect into a result. The server is started once and shared by all tests, so
 * codes sent in one test stay on it for the next.
 */
package com.jalvavo.music.activities;

import static com.jalvavo.music.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.viewmodels.SSOLoginModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    /**
     * Returns the first view in the window whose text contains the string resource; found.get(0)
     * throws when nothing matches, which fails the test at that step.
     */
    private static View byText(Activity activity, int text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The dial code shown before the phone field, in the country picker that opens the list. */
    private static TextView dialCode(EditText phone) {
        // Depends on the layout nesting: the phone field's parent holds the picker group as its
        // first child, and the picker's first child is the dial code text, so reordering those
        // views breaks every test that reads it.
        return (TextView) ((ViewGroup) ((ViewGroup) phone.getParent()).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void phoneAndSmsCodeLogInAndOpenTheWallet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // JumpLoginActivity only queues an intent on the application; building the activity from
        // getNextStartedActivity gives it the same extras the app would pass.
        LoginActivity.JumpLoginActivity(app, false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText phone = login.findViewById(R.id.phone_ed);
        // Read before requesting, because the server files the code under the dial code plus the
        // typed digits, and await polls sentCode until that entry appears.
        String dial = dialCode(phone).getText().toString();
        phone.setText("5550001111");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.code).performClick();
        await(() -> server.sentCode(dial + "5550001111") != null);

        ((EditText) login.findViewById(R.id.pass_title)).setText(server.sentCode(dial + "5550001111"));
        byText(login, R.string.login_submit).performClick();
        await(() -> login.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // 0 is the fallback when the extra is missing, so a home intent started without the
        // logged-in user's value fails here.
        assertEquals(1005, home.getIntExtra("key_login_user", 0));
        assertEquals(dial + "5550001111", UserManager.getInstance().getUserBen().getPhone());
    }

    @Test
    public void aCountryPickedFromTheSortedListPutsItsCodeBeforeThePhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phone_ed);
        TextView dial = dialCode(phone);
        ((View) dial.getParent()).performClick();
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        CitySelectActivity countries = Robolectric.buildActivity(CitySelectActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.recycler);
        // A RecyclerView binds only rows near the visible window, so scrolling to the last item
        // and idling the looper is what puts the tail of the list into the texts read next.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = TestSupport.texts(list);
        // The tail holds a section letter followed by each country and its code, so this checks
        // both the alphabetical order and the letter header above the group.
        assertEquals(Arrays.asList("U", "United Kingdom", "+44", "United States", "+1"), rows.subList(rows.size() - 5, rows.size()));

        ((View) TestSupport.findText(list, "United Kingdom").getParent()).performClick();
        assertTrue(countries.isFinishing());
        // The picker and the login screen are built as separate controllers, so the picker's
        // result code and intent are handed over by hand, and the looper is idled so the login
        // screen updates its dial code.
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+44", dial.getText().toString());
        phone.setText("5550107777");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.code).performClick();
        // The picked code, not the one shown at start, must now prefix the number the server
        // records.
        await(() -> server.sentCode("+445550107777") != null);
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefusedOnTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        // With the box ticked and the phone left empty, the phone check refuses both the code
        // request and the submit with the same toast.
        login.findViewById(R.id.code).performClick();
        assertEquals(login.getString(R.string.invite_dialog_phone_error), ShadowToast.getTextOfLatestToast());
        byText(login, R.string.login_submit).performClick();
        assertEquals(login.getString(R.string.invite_dialog_phone_error), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.phone_ed)).setText("5550002222");
        byText(login, R.string.login_submit).performClick();
        // Once a phone is set, an empty code field gives the code toast instead, so the phone is
        // checked before the code.
        assertEquals(login.getString(R.string.invite_dialog_code_error), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        // getNextStartedActivity returns null only when no intent was started, so the refused
        // submit launched nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void googleSignInCancelledGivesNoResultAndATokenComesBack() {
        Intent google = new Intent(RuntimeEnvironment.getApplication(), SsoLoginActivity.class)
                .putExtra(SSOLoginModel.TYPE, SSOLoginModel.GOOGLE_STATE);
        SsoLoginActivity sso = Robolectric.buildActivity(SsoLoginActivity.class, google).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) sso.findViewById(R.id.web_view));
        assertEquals(true, web.getLastLoadedUrl().startsWith("https://accounts.google.com/"));

        // The web view client is called directly with a null view and icon; a redirect carrying an
        // error leaves the activity open.
        web.getWebViewClient().onPageStarted(null, "https://auth.example/sso/login?state=001&error=access_denied", null);
        assertFalse(sso.isFinishing());

        // A redirect whose fragment carries an id_token finishes with RESULT_OK and returns just
        // the token value under TOKEN_CODE.
        web.getWebViewClient().onPageStarted(null, "https://auth.example/sso/login#state=001&id_token=abc.def", null);
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        assertEquals("abc.def", shadowOf(sso).getResultIntent().getStringExtra(SSOLoginModel.TOKEN_CODE));
    }
}
