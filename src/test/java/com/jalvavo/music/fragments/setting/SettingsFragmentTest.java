/*
 * Opens the settings page of HomeActivity and checks three of its entries. It posts a
 * HomeNavigatorClick(0) on the EventBus and drains the main looper. Toggling the lock-screen
 * switch flips the stored preference. Picking India in the country list stores its name and short
 * code. Opening the language list shows English. Activities the settings start are built by hand
 * from the intent nextStarted returns, as Android would launch them, and a local server runs
 * around each test.
 */
package com.jalvavo.music.fragments.setting;

import static com.jalvavo.music.TestSupport.findText;
import static com.jalvavo.music.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.CountryListActivity;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.activities.LanguageActivity;
import com.jalvavo.music.databinding.FragmentSettingsBinding;
import com.jalvavo.music.event.HomeNavigatorClick;
import com.jalvavo.music.utils.MusicPre;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * JUnit creates a new instance for each test, so this is the application of the running test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void settingsStoreTheLockScreenSwitchAndThePickedContentLocation() {
        // Done before HomeActivity is built.
        TestSupport.bindPlayer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the home page's settings icon
        EventBus.getDefault().post(new HomeNavigatorClick(0));
        // Runs the work the post queued on the main thread, so the settings page is on screen.
        shadowOf(Looper.getMainLooper()).idle();

        SwitchCompat lockScreen = home.findViewById(R.id.setting_lock_screen_switch);
        // The binding is found from any view of its layout and gives the other setting rows by
        // field.
        FragmentSettingsBinding settings = DataBindingUtil.findBinding(lockScreen);
        // Compared with the stored value rather than a fixed one, so the test holds whichever
        // state the switch starts in.
        boolean used = MusicPre.getIns(app).getLockScreenUsed();
        assertEquals(used, lockScreen.isChecked());
        lockScreen.performClick();
        assertEquals(!used, MusicPre.getIns(app).getLockScreenUsed());

        settings.settingLocation.performClick();
        // nextStarted hands over the intent the settings row started, so the country list is built
        // with what the app sent.
        CountryListActivity countries = Robolectric.buildActivity(CountryListActivity.class,
                nextStarted(CountryListActivity.class)).setup().get();
        ((View) findText(countries.getWindow().getDecorView(), "India").getParent()).performClick();
        assertEquals("India", MusicPre.getIns(app).getCurLocation(app));
        // Picking the row stores both the display name and the short code.
        assertEquals("IN", MusicPre.getIns(app).getCurShort());

        settings.settingLanguage.performClick();
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class,
                nextStarted(LanguageActivity.class)).setup().get();
        // The language list must contain English.
        assertNotNull(findText(languages.findViewById(R.id.language_recycler), "English"));
    }
}
