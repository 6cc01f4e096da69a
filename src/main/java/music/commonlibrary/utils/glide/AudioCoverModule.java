package music.commonlibrary.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Registers the AudioCover loader with Glide; the manifest names it in a GlideModule meta-data.
 */
public class AudioCoverModule implements GlideModule {

    /**
     * No builder options are changed; Glide keeps its defaults.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // AudioCover models now load as InputStream data through this factory.
        glide.register(AudioCover.class, InputStream.class, new AudioCoverLoader.Factory());
    }
}
