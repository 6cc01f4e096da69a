/*
 * Tests the invitation link flow. An inviter signs up, and a second user logs in. HomeActivity is
 * opened with a dynamic link whose link parameter holds an invitation URL with code ZZZZZZ. The
 * InvitationInputDialog that appears is pre-filled with that code. Confirming the unknown code
 * shows the INVITATION_CODE_NOT_EXIST message and keeps the dialog open. Confirming the inviter's
 * code in lower case dismisses the dialog and starts a DialogActivity with 200 points.
 */
package com.jalvavo.music.dialog.task;

import static com.jalvavo.music.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.net.error.ErrorCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class InvitationCodeTest {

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
    public void invitationLinkOpensTheCodeDialogWhichRefusesAnUnknownCodeAndAcceptsTheInviters() throws Exception {
        UserBen inviter = TestSupport.signIn(server, "5550300");
        TestSupport.logIn(server, "5550301");
        // the invitation's dynamic link, as the link service hands it to the home screen
        Uri link = Uri.parse("https://links.example/?link="
                + Uri.encode("https://share-site.example/invitation?code=ZZZZZZ"));
        TestSupport.bindPlayer();
        // setup() takes the activity through create, start and resume, so it reads the link from
        // the intent data and shows the dialog before the next line.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).setData(link))
                .setup();

        // The cast throws if the newest dialog is some other kind.
        InvitationInputDialog dialog = (InvitationInputDialog) ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.code_ed);
        assertEquals("ZZZZZZ", code.getText().toString());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        // The server's answer arrives asynchronously and is reported as a toast, so the test waits
        // for one.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(ErrorCode.getErrorMes(ErrorCode.INVITATION_CODE_NOT_EXIST), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Lower-casing the inviter's code checks that a code is accepted regardless of letter
        // case.
        code.setText(inviter.getCode().toLowerCase());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        Intent reward = TestSupport.nextStarted(DialogActivity.class);
        // The points extra is read as a string, so it is compared as "200".
        assertEquals("200", reward.getStringExtra("points"));
    }
}
