/*
 * Drives CloudMusicObtain against a local server that is started before each test and stopped
 * after it. The test fetches the channel list, then pages through one topic's videos with a
 * MediaDetailFetcher until its token is the string "null". Result keeps whatever a callback
 * delivers, data or Throwable, in one slot. await idles the Robolectric main looper until that
 * slot fills, so each request is paired with one await.
 */
package music.commonlibrary.cloudDataSource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.jalvavo.music.TestSupport;
import music.server.LocalServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic's videos through CloudMusicObtain, page by page, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class CloudMusicObtainTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer server;

    private static class Result<T> implements CloudMusicObtain.ICloudCallBack<T> {
        /**
         * A null slot means no answer yet, so a callback that delivered null data would look the
         * same as no answer.
         */
        final AtomicReference<Object> answer = new AtomicReference<>();

        @Override
        public void onSuccess(T data) {
            answer.set(data);
        }

        @Override
        public void onFail(Throwable result) {
            answer.set(result);
        }

        /** Waits up to 5 s for an answer: the data, or the failure. */
        Object await() {
            // Idling the main looper runs callbacks posted to it. yield gives the request's worker
            // threads a turn between passes.
            for (long end = System.currentTimeMillis() + 5000; answer.get() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            // Clears the slot so the next request waits for a fresh answer. After the 5 s timeout
            // it returns null, and the caller's use of that null fails the test.
            return answer.getAndSet(null);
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

    @Test
    @SuppressWarnings("unchecked")
    public void aTopicsVideosComePageByPage() {
        Result<List<CloudChannel>> channels = new Result<>();
        CloudMusicObtain.getChannels(channels, context, "US", "US");
        // On failure the slot holds a Throwable, so this cast throws and the test fails.
        List<CloudChannel> home = (List<CloudChannel>) channels.await();
        assertEquals(3, home.get(2).data.size()); // the topic with no playlist is left out

        CloudTopic hot = home.get(1).data.get(0);
        Result<List<CloudMedia>> page = new Result<>();
        // One fetcher and one callback serve every page. getToken after each page tells whether
        // another page follows.
        CloudMusicObtain.MediaDetailFetcher fetcher = new CloudMusicObtain.MediaDetailFetcher(context, hot.data.get(0), 10, page);
        List<String> ids = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        do {
            fetcher.requestData();
            List<CloudMedia> videos = (List<CloudMedia>) page.await();
            sizes.add(videos.size());
            for (CloudMedia v : videos) ids.add(v.YoutubeVideoID);
        } while (!fetcher.getToken().equals("null"));
        // 24 videos in pages of 10 give 10, 10, then the remaining 4.
        assertEquals(List.of(10, 10, 4), sizes);
        // All 24 ids are distinct, so no video repeats across pages.
        assertEquals(24, ids.stream().distinct().count());
    }
}
