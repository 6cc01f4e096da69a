/*
 * Glide model loader for AudioCover. The factory creates a loader, and the loader builds a new
 * AudioCoverFetcher from the model on every request.
 */
package music.commonlibrary.utils.glide;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

/**
 * Lets Glide load an AudioCover: each load gets an AudioCoverFetcher for the model.
 */
public class AudioCoverLoader implements StreamModelLoader<AudioCover> {

    /**
     * The requested width and height are ignored; the fetcher receives only the model.
     */
    @Override
    public DataFetcher<InputStream> getResourceFetcher(AudioCover model, int width, int height) {
        return new AudioCoverFetcher(model);
    }

    public static class Factory implements ModelLoaderFactory<AudioCover, InputStream> {
        @Override
        public ModelLoader<AudioCover, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new AudioCoverLoader();
        }

        /**
         * The factory holds no resources, so there is nothing to release here.
         */
        @Override
        public void teardown() {
        }
    }
}
