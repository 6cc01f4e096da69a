/*
 * Stores and loads strings as UTF-8 files in the app's private files directory, keyed by file
 * name. The home-data pair is a fixed-name shortcut over the general read and write methods. Both
 * directions work on the whole file. Failures are logged through CommonLog and otherwise
 * swallowed, with read returning null.
 */
package music.commonlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Text caches kept as files in the app's private files directory, one file per name.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";
    private static final String HOME_DATA_FILE_NAME = "home_data";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String readHomeData(Context context) {
        return readToJson(context, HOME_DATA_FILE_NAME);
    }

    public static void writeHomeData(Context context, String json) {
        writeToJson(context, json, HOME_DATA_FILE_NAME);
    }

    /**
     * Returns the text last written under fileName, or null when there is none.
     */
    public static String readToJson(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file's length at this moment, so one pass aims to read
            // the whole file.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // A single read may return fewer bytes than asked, so the loop repeats until the
            // buffer is full. If the stream ends early, only the bytes actually read are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            CommonLog.e(TAG, "read " + fileName + " failed : " + e.getMessage());
            return null;
        }
    }

    public static void writeToJson(Context context, String json, String fileName) {
        // A null string writes nothing, so any earlier file stays readable.
        if (json == null) {
            return;
        }
        File file = new File(context.getFilesDir(), fileName);
        // Opening the stream truncates an existing file, so each write replaces the previous text
        // instead of appending to it.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(UTF_8));
        } catch (IOException e) {
            CommonLog.e(TAG, "write " + fileName + " failed : " + e.getMessage());
        }
    }
}
