package com.jalvavo.music;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.request.user.UserRequest;
import com.jalvavo.music.player.MusicPlayerService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import music.server.LocalServer;

/** Waiting on the app's background requests, reading and drawing screens, and signing a user in at the local server. */
public final class TestSupport {

    /**
     * Read once at class load, before startServer changes it, so stopServer can restore it.
     */
    private static final String UNREACHABLE = System.getProperty("music.server");

    private TestSupport() {
    }

    /** What the system does when the home screen's player binds its service: creates it and hands over its binder. */
    public static void bindPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MusicPlayerService.class);
        // Robolectric doesn't create services on bindService. This registers the binder that a
        // bind to this component then receives.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(),
                Robolectric.buildService(MusicPlayerService.class, intent).create().get().onBind(intent));
    }

    /**
     * Idles the main looper, its clock going on 100 ms a round, until done holds (requests run on
     * OkHttp's threads); fails after 5 s.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline, separate from the looper's simulated clock.
        long end = System.currentTimeMillis() + 5000;
        // One idle first, so work already posted runs before done is first checked.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("not done in 5 s", System.currentTimeMillis() < end);
            // The short real sleep lets the network threads progress. Each round also moves the
            // looper clock 100 ms, so delayed posts fire.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** Prints the activity's screen texts and writes target/screens/NAME.png (drawn under native graphics). */
    public static List<String> screen(Activity activity, String name) throws IOException {
        List<String> texts = texts(activity.getWindow().getDecorView());
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts);
        // The view must already be laid out, because createBitmap throws on a zero width or
        // height.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the directory if needed. PNG is lossless, so the quality of 100 has no effect.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }

    /** The shown TextView under view whose text is text; null if none. */
    public static TextView findText(View view, String text) {
        // isShown also checks the ancestors, so the search stops at a hidden subtree.
        if (!view.isShown()) return null;
        // contentEquals compares characters, so a styled text still matches a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The activities started since the last look, oldest first (Robolectric hands them back newest first). */
    public static List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        Intent intent;
        // Each call drains the queue, so a later call sees only starts made after it.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, intent);
        }
        return started;
    }

    /** The newest of the activities of that class started since the last look; null if none. */
    public static Intent nextStarted(Class<?> activity) {
        List<Intent> started = started();
        // Searching from the end finds the newest match. Other started activities are drained too
        // and are gone for later calls.
        for (int i = started.size() - 1; i >= 0; i--) {
            Intent intent = started.get(i);
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Starts a local server with empty state and points music.server at it. */
    public static LocalServer startServer() throws IOException {
        LocalServer server = LocalServer.start();
        // ServerUrl reads this property on every call, so requests made from now on go to this
        // server.
        System.setProperty("music.server", server.url());
        return server;
    }

    /** Stops the server; music.server points back at the closed port that the build sets. */
    public static void stopServer(LocalServer server) {
        server.stop();
        // Restores the value read at class load, and clears the property when there was none.
        if (UNREACHABLE == null) System.clearProperty("music.server");
        else System.setProperty("music.server", UNREACHABLE);
    }

    /** Signs phone in at the server with the code it sent, as the login screen does. */
    public static UserBen signIn(LocalServer server, String phone) throws Exception {
        UserRequest api = RetrofitManager.getUserRetrofit().create(UserRequest.class);
        // Asks the server to send a code; the body is closed to free the connection.
        api.getMarniPhoneCode(phone, "US").execute().body().close();
        // sentCode reads back the code the server sent for this phone, so the login goes through
        // as if typed in.
        String body = api.marniPhoneLogin(phone, "US", server.sentCode(phone)).execute().body().string();
        // The user sits under "Data". getString gives its JSON text, which Gson then parses.
        return new Gson().fromJson(new JSONObject(body).getString("Data"), UserBen.class);
    }

    /** Signs phone in and makes it the app's logged-in user. */
    public static UserBen logIn(LocalServer server, String phone) throws Exception {
        UserBen user = signIn(server, phone);
        // Beyond signIn, this stores the user through UserManager.
        UserManager.getInstance().updateLocalUserInfo(user);
        return user;
    }
}
