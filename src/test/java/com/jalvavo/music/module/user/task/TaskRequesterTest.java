/*
 * Sends user and points requests through the app's request code to a local server and checks which
 * callback answers. Result records "ok", the server's error code, or "failure" in an atomic
 * reference. await polls it for up to five seconds while draining the main looper. login asks for
 * a phone code, reads back the code the server sent, and logs in with it. One test checks that an
 * exchange with too few points is refused with the matching code and toast; the other checks that
 * an unreachable server ends in failure with a toast naming the host.
 */
package com.jalvavo.music.module.user.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvavo.music.TestSupport;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.exchange.ExchangeDataBean;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.net.error.ErrorCode;
import com.jalvavo.music.utils.LoginUtils;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import music.server.LocalServer;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Call;

/** The user and points back end through the app's own request code, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class TaskRequesterTest {

    private static final String PHONE = "+8613800138000";
    private LocalServer server;

    /** What reached a callback: "ok", a server code, or "failure". */
    private static class Result<T> extends UserCallback<T> {
        /**
         * Atomic so a value set by a callback on another thread is seen by the polling loop.
         */
        final AtomicReference<String> outcome = new AtomicReference<>();
        /**
         * Set only on success; stays null on any failure.
         */
        T data;

        @Override
        public void onSuccess(T t) {
            data = t;
            outcome.set("ok");
        }

        @Override
        public void onServerFailed(String type, String msg) {
            // type is the server's error code, compared with the ErrorCode constants.
            outcome.set(type);
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            outcome.set("failure");
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Returns null if no callback answered within five seconds.
     */
    private static String await(Result<?> result) {
        for (long end = System.currentTimeMillis() + 5000; result.outcome.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.outcome.get();
    }

    private UserBen login() {
        Result<String> sent = new Result<String>() {};
        TaskRequester.getMarniPhoneCode(PHONE, "CN", sent);
        assertEquals("ok", await(sent));
        Result<UserBen> login = new Result<UserBen>() {};
        // The server records the code it sent to each phone, so login uses exactly that code.
        LoginUtils.phoneLogin(PHONE, server.sentCode(PHONE), login);
        assertEquals("ok", await(login));
        // Login leaves the user with UserManager, which is where the tests read it from.
        return UserManager.getInstance().getUserBen();
    }

    @Test
    public void exchangeWithTooFewPointsIsRefused() {
        UserBen user = login();
        Result<ExchangeDataBean> exchange = new Result<ExchangeDataBean>() {};
        TaskRequester.exChangeStoreV2("amazon-5", user.getPhone(), 2, "AmazonCard", "-", exchange);
        // The fresh user cannot pay for this item, so the server's refusal code reaches
        // onServerFailed.
        assertEquals(ErrorCode.COIN_NOT_ENOUGH, await(exchange));
        // The refusal is also shown as a toast with the message for that code.
        assertEquals(ErrorCode.getErrorMes("032"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noServerReachableEndsInFailure() throws Exception {
        int port;
        // Port 0 lets the system choose a free port; closing the socket leaves nothing listening
        // there.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // Points the music.server property at that dead port, so the request has nothing to
        // connect to.
        System.setProperty("music.server", "http://127.0.0.1:" + port + "/");
        Result<String> sent = new Result<String>() {};
        TaskRequester.getMarniPhoneCode(PHONE, "CN", sent);
        assertEquals("failure", await(sent));
        // The failure toast names the host it could not reach.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }
}
