/*
 * Glide DataFetcher that turns an AudioCover into an image stream. loadData tries the model's
 * high-priority source first, then optionally triggers the model's network caching, then scans the
 * song paths for an embedded picture with positive bounds, and finally falls back to
 * getLowPriority. cleanup closes any file stream it opened and releases the model's helper.
 */
package music.commonlibrary.utils.glide;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import music.commonlibrary.utils.DebugLog;

/**
 * 本地音乐专辑图片FetchData
 */
public class AudioCoverFetcher implements DataFetcher<InputStream> {
    public static final String TAG = "DS_AudioCoverFetcher";

    /**
     * Also supplies the cache key through getId.
     */
    private final AudioCover model;

    /**
     * Set only when the high-priority value is a file path; streams from the other branches are
     * not tracked here.
     */
    private InputStream fileStream;

    public AudioCoverFetcher(AudioCover model) {
        this.model = model;
    }

    @Override
    public String getId() {
        return model.getId();
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        DebugLog.d(TAG, "LoadData:\t" + model.getId() + ", " + model.highPriorityUrl);
        if (!TextUtils.isEmpty(model.highPriorityUrl)) {
            // 高优先级
            if (model.highPriorityUrl.startsWith("http")) {
                return model.loadImageFromUrl(model.highPriorityUrl);
            } else {
                fileStream = new FileInputStream(model.highPriorityUrl);
                return fileStream;
            }
        }

        // 判断是否要动态从Last.FM动态加载图片
        if (model.cacheFromNet) {
            model.cacheImageFromNet();
        }

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            byte[] rawArt = null;
            for (String path : model.mMusicPaths) {
                // A path the retriever cannot open throws RuntimeException and is skipped rather
                // than failing the whole load.
                try {
                    mmr.setDataSource(path);
                } catch (RuntimeException e) {
                    DebugLog.d(TAG, "Skip:\t" + path);
                    continue;
                }
                byte[] tmpArt = mmr.getEmbeddedPicture();
                if (tmpArt == null) {
                    continue;
                }
                // check embedded pic size
                BitmapFactory.Options bfo = new BitmapFactory.Options();
                // Decodes only the image bounds, not pixels; only a positive width plus height
                // accepts the bytes, otherwise the next path is tried.
                bfo.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(tmpArt, 0, tmpArt.length, bfo);
                if (bfo.outWidth + bfo.outHeight > 0) {
                    // size > 0, available
                    rawArt = tmpArt;
                    DebugLog.d(TAG, "Fetch:\t" + path + ", " + bfo.outHeight + ", " + bfo.outWidth);
                    break;
                }
            }
            if (rawArt == null) {
                // no embedded picture available
                DebugLog.d(TAG, "Need low priority");
                // Returns whatever the subclass provides, which may be null.
                return model.getLowPriority();
            }
            DebugLog.d(TAG, "Picture get");
            return new ByteArrayInputStream(rawArt);
        } finally {
            // Released on every path, including the low-priority return and any exceptions.
            mmr.release();
        }
    }

    @Override
    public void cleanup() {
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException ignored) {
            }
            fileStream = null;
        }
        if (model != null) {
            model.cleanup();
        }
    }

    @Override
    public void cancel() {

    }


}
