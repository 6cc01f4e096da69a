package com.jalvavo.music.views;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation for playlist covers: scales a picture (a wide video thumbnail, say) to fill
 * the cover and crops the overflow evenly from both sides.
 */
public class CropPlaylistTransformation extends BitmapTransformation {

    public CropPlaylistTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap recycled = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap result = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
        if (recycled != null && recycled != result && !pool.put(recycled)) {
            recycled.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        return "com.jalvavo.music.views.CropPlaylistTransformation";
    }
}
