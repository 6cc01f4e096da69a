/*
 * Runnable batch job that asks DbManager for songs still needing recognition, sends each song's
 * file to the ACRCloud recognizer, and parses the JSON reply with Gson. For each match it writes
 * the first candidate's title, genre, album and artist back through updateArcData, along with a
 * cover fetched from MusixMatchObtain. The recognizer and Gson are built once in the constructor
 * and reused for every song in every run. Failures are logged per song and the loop moves on.
 */
package music.commonlibrary.datasource.utils;

import com.acrcloud.model.ACRCloudResponse;
import com.acrcloud.model.Artist;
import com.acrcloud.model.Genre;
import com.acrcloud.model.Music;
import com.acrcloud.utils.ACRCloudRecognizer;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.datasource.DbManager;
import music.commonlibrary.datasource.MusixMatchObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.DebugLog;

public class ACRCloudFetcher implements Runnable {
    private static final String TAG = "DS_" + ACRCloudFetcher.class.getSimpleName();

    private static final String HOST = "host";
    private static final String ACCESS_KEY = "access_key";
    private static final String ACCESS_SECRET = "access_secret";
    private static final String DEBUG = "debug";
    private static final String TIMEOUT = "timeout";

    private static final String HOST_VALUE = "ap-southeast-1.api.acrcloud.com";
    private static final String ACCESS_KEY_VALUE = "YOUR_ACR_ACCESS_KEY";
    private static final String ACCESS_SECRET_VALUE = "YOUR_ACR_ACCESS_SECRET";
    private static final boolean DEBUG_VALUE = false;
    private static final int TIMEOUT_VALUE = 5;

    private ACRCloudRecognizer acrCloudRecognizer = null;

    private DbManager dbManager;
    private Gson gson;

    public ACRCloudFetcher(DbManager dbManager) {
        gson = new Gson();
        acrCloudRecognizer = new ACRCloudRecognizer(provideCloudConfig());
        this.dbManager = dbManager;
    }

    @Override
    public void run() {
        List<DbMusic> musicList = dbManager.getMusicNeedAcr();
        DebugLog.i(TAG, "ACR Need To Sync:\t" + musicList.size());
        for (DbMusic music : musicList) {
            String path = music.path;
            // Songs without a file path are skipped silently, with no log line.
            if (path != null) {
                try {
                    // The 50 is passed through as the recognizer's second argument, and the call
                    // returns JSON text for Gson to parse.
                    String result = acrCloudRecognizer.recognizeByFile(path, 50);
                    DebugLog.d(TAG, "ACR:\t" + result);
                    ACRCloudResponse rsp = gson.fromJson(result, ACRCloudResponse.class);
                    // Only a reply whose status code is 0 counts as a match; a null reply or a
                    // missing status goes to the failure log.
                    if (rsp != null && rsp.getStatus() != null && rsp.getStatus().getCode() == 0) {
                        // Only the first candidate is used; an empty list or missing metadata
                        // throws here and lands in the catch, while a null entry writes nothing.
                        Music m = (Music) rsp.getMetadata().getMusic().get(0);
                        String genres = "";
                        if (m != null) {
                            // Genre and artist keep only the first entry and fall back to empty
                            // strings when absent.
                            if (m.getGenres() != null && m.getGenres().size() > 0)
                                genres = ((Genre) m.getGenres().get(0)).getName();

                            String singer = "";
                            if (m.getArtists() != null && m.getArtists().size() > 0)
                                singer = ((Artist) m.getArtists().get(0)).getName();

                            String al = "";
                            if (m.getAlbum() != null) {
                                al = m.getAlbum().getName();
                            }

                            // The cover lookup runs synchronously inside this loop, once per
                            // recognized song.
                            String cover = MusixMatchObtain.getAlbumCover(m.getTitle(), singer, al);
                            dbManager.updateArcData(music.id, m.getTitle(), genres, al, singer, cover);
                        }

                    } else {
                        DebugLog.i(TAG, "ACR cloud data fetch failed:\t" + path);
                    }
                } catch (Exception ex) {
                    // Catching every Exception keeps one bad file or reply from stopping the rest
                    // of the batch.
                    DebugLog.i(TAG, "ACR cloud data fetch failed:\t" + path + "\n" + ":" + ex.getMessage());
                }
            }

        }
    }

    /**
     * Builds a fresh map on each call, holding host, credentials, debug flag and timeout under the
     * key names declared above.
     */
    private Map<String, Object> provideCloudConfig() {
        Map<String, Object> config = new HashMap<String, Object>();
        config.put(ACCESS_KEY, ACCESS_KEY_VALUE);
        config.put(ACCESS_SECRET, ACCESS_SECRET_VALUE);
        config.put(HOST, HOST_VALUE);
        config.put(DEBUG, DEBUG_VALUE);
        config.put(TIMEOUT, TIMEOUT_VALUE);
        return config;
    }
}
