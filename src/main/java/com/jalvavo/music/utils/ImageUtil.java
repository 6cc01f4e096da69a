/*
 * Loads images into ImageView widgets with Glide, mostly as data binding adapters keyed by XML
 * attribute names, and adds bitmap helpers for blurring, scaling, copying and drawable conversion.
 * The adapters for search results, albums and artists first look the record up by id through
 * MusicDataObtain. They start the Glide load only inside that lookup's callback, so the picture
 * appears after the query finishes. Audio items get their picture from an AudioCover, which is
 * handed to Glide as the model instead of a URL. The bitmap helpers keep no state: each call
 * allocates a new bitmap, and blurBitmap creates and destroys its own RenderScript context.
 */
package com.jalvavo.music.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.models.beans.SearchResultBean;
import com.jalvavo.music.soundcloud.SoundCloudMusic;
import com.jalvavo.music.views.CircleImageView;

import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.glide.AudioCover;
import music.commonlibrary.utils.glide.GlideCircleTransform;

public class ImageUtil {

    /**
     * Bound to the image attribute; the URL goes to Glide as is, with no placeholder, error image
     * or cropping.
     */
    @BindingAdapter({"image"})
    public static void ImageLoader(ImageView imageView, String url) {
        // Glide is given the application context rather than the view's, so the request is tied to
        // the application's lifetime and not to the screen that shows the view.
        Glide.with(MusicApplication.context).load(url).into(imageView);
    }

    /**
     * Bound to imageVideoList; the literal text "null" marks a missing thumbnail.
     */
    @BindingAdapter({"imageVideoList"})
    public static void VideoImageLoader(ImageView imageView, String url) {
        // Any other value is loaded as a bitmap and center-cropped, with the default video image
        // shown while loading and when the load fails.
        if (!url.equals("null")) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.video_list_default_imge)
                    .error(R.drawable.video_list_default_imge)
                    .into(imageView);
        } else {
            // For the "null" text, the default video drawable is loaded straight from resources,
            // so no network request is made.
            Glide.with(imageView.getContext()).load(R.drawable.video_list_default_imge).into(imageView);
        }
    }

    /**
     * Loads the URL and shows a blurred copy of it; this is not a binding adapter, so callers
     * invoke it directly.
     */
    public static void blurImageView(final ImageView imageView, String url) {
        // A null or empty URL does nothing, so the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(url)) {
            // SIZE_ORIGINAL makes Glide decode the full-size bitmap instead of fitting it to the
            // view's size, and dontAnimate turns off Glide's transition.
            Glide.with(imageView.getContext())
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.video_list_default_imge)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            // The custom target does not touch the view on its own, so the view
                            // changes only here, when a bitmap arrives.
                            if (resource != null) {
                                // The blur runs on the main thread, where Glide delivers
                                // onResourceReady; 0.16f and 15 are passed to FastBlur.doBlur as
                                // given.
                                imageView.setImageBitmap(FastBlur.doBlur(resource, 0.16f, 15));
                            }
                        }
                    });
        }
    }

    /**
     * Bound to imageVideo; it sends the same request as imageVideoList but has no "null" check, so
     * every value goes to Glide.
     */
    @BindingAdapter({"imageVideo"})
    public static void videolistImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.video_list_default_imge)
                .error(R.drawable.video_list_default_imge)
                .into(imageView);
    }

    /**
     * Bound to imageMusic; the model is an AudioCover built from the one track and the view's
     * context, not a URL.
     */
    @BindingAdapter({"imageMusic"})
    public static void ImageLoader(ImageView imageView, DbMusic music) {
        Glide.with(imageView.getContext())
                .load(AudioCover.createAudioCover(music, imageView.getContext()))
                .placeholder(R.drawable.icon_play_list_default)
                .error(R.drawable.icon_play_list_default)
                .into(imageView);
    }

    /**
     * Bound to imageList; a single AudioCover is built from the whole list of tracks.
     */
    @BindingAdapter({"imageList"})
    public static void ImageLoader(ImageView imageView, List<DbMusic> music) {
        Glide.with(imageView.getContext())
                .load(AudioCover.createAudioCover(imageView.getContext(), music))
                .placeholder(R.drawable.icon_play_list_default)
                .error(R.drawable.icon_play_list_default)
                .into(imageView);
    }

    /**
     * Bound to soundCloudImage; loads the track's artwork URL, with the playlist default image as
     * placeholder and error image.
     */
    @BindingAdapter({"soundCloudImage"})
    public static void ImageLoader(ImageView imageView, SoundCloudMusic cloudConfig) {
        Glide.with(imageView.getContext())
                .load(cloudConfig.getArtwork_url())
                .placeholder(R.drawable.icon_play_list_default)
                .error(R.drawable.icon_play_list_default)
                .into(imageView);
    }

    /**
     * Bound to imageSearch; the result's type decides which kind of record is fetched by id before
     * its cover is built.
     */
    @BindingAdapter({"imageSearch"})
    public static void ImageLoader(final ImageView imageView, final SearchResultBean music) {

        // Type codes are 0 track, 1 artist, 2 album, 3 playlist and 4 genre; any other value loads
        // nothing and leaves the view unchanged.
        switch (music.type) {
            case 0:
                // Each lookup completes asynchronously, and Glide starts only in complete(), using
                // the record the lookup returned rather than the search result.
                MusicDataObtain.getInstance(imageView.getContext()).getMusicByIDRxJava(music.id, new IDataObtain.IDBResCallback<DbMusic>() {
                    @Override
                    public void complete(DbMusic dbMusic) {
                        Glide
                                .with(imageView.getContext())
                                .load(AudioCover.createAudioCover(dbMusic, imageView.getContext()))
                                .placeholder(R.drawable.icon_play_list_default)
                                .error(R.drawable.icon_play_list_default)
                                .into(imageView);
                    }
                });

                break;
            case 1:
                // Here an artist's cover is built from its track list, unlike imageArtist, which
                // passes the artist record itself and crops the result to a circle.
                MusicDataObtain.getInstance(imageView.getContext()).getArtistByIDRxJava(music.id, new IDataObtain.IDBResCallback<DbArtist>() {
                    @Override
                    public void complete(DbArtist dbArtist) {
                        Glide
                                .with(imageView.getContext())
                                .load(AudioCover.createAudioCover(imageView.getContext(), dbArtist.getMusicList()))
                                .placeholder(R.drawable.icon_play_list_default)
                                .error(R.drawable.icon_play_list_default)
                                .into(imageView);
                    }
                });

                break;
            case 2:
                // Albums pass the whole album record to AudioCover rather than a track list.
                MusicDataObtain.getInstance(imageView.getContext()).getAlbumByIDRxJava(music.id, new IDataObtain.IDBResCallback<DbAlbum>() {
                    @Override
                    public void complete(DbAlbum dbAlbum) {
                        Glide
                                .with(imageView.getContext())
                                .load(AudioCover.createAudioCover(imageView.getContext(), dbAlbum))
                                .placeholder(R.drawable.icon_play_list_default)
                                .error(R.drawable.icon_play_list_default)
                                .into(imageView);
                    }
                });
                break;
            case 3:
                // Playlists and genres, like artists in this adapter, build their cover from their
                // track list.
                MusicDataObtain.getInstance(imageView.getContext()).getPlayListByIDRxJava(music.id, new IDataObtain.IDBResCallback<DbPlaylist>() {
                    @Override
                    public void complete(DbPlaylist dbPlaylist) {
                        Glide
                                .with(imageView.getContext())
                                .load(AudioCover.createAudioCover(imageView.getContext(), dbPlaylist.getMusicList()))
                                .placeholder(R.drawable.icon_play_list_default)
                                .error(R.drawable.icon_play_list_default)
                                .into(imageView);
                    }
                });
                break;
            case 4:
                MusicDataObtain.getInstance(imageView.getContext()).getDbGenresByIDRxJava(music.id, new IDataObtain.IDBResCallback<DbGenres>() {
                    @Override
                    public void complete(DbGenres dbGenres) {
                        Glide
                                .with(imageView.getContext())
                                .load(AudioCover.createAudioCover(imageView.getContext(), dbGenres.getMusicList()))
                                .placeholder(R.drawable.icon_play_list_default)
                                .error(R.drawable.icon_play_list_default)
                                .into(imageView);
                    }
                });
                break;
            default:

                break;
        }
    }

    /**
     * Bound to imageAlbum; only album.id is read from the bound object, and the album is fetched
     * again by that id before its cover is built.
     */
    @BindingAdapter({"imageAlbum"})
    public static void ImageLoader(final ImageView imageView, DbAlbum album) {
        MusicDataObtain.getInstance(imageView.getContext()).getAlbumByIDRxJava(album.id, new IDataObtain.IDBResCallback<DbAlbum>() {
            @Override
            public void complete(DbAlbum dbAlbum) {
                Glide
                        .with(imageView.getContext())
                        .load(AudioCover.createAudioCover(imageView.getContext(), dbAlbum))
                        .placeholder(R.drawable.icon_play_list_default)
                        .error(R.drawable.icon_play_list_default)
                        .into(imageView);
            }
        });

    }

    /**
     * Bound to imageArtist; fetches the artist again by id, then center-crops the cover and rounds
     * it with GlideCircleTransform, using the artist default image while loading and on error.
     */
    @BindingAdapter({"imageArtist"})
    public static void ImageLoader(final ImageView imageView, final DbArtist artist) {

        MusicDataObtain.getInstance(imageView.getContext()).getArtistByIDRxJava(artist.id, new IDataObtain.IDBResCallback<DbArtist>() {
            @Override
            public void complete(DbArtist dbArtist) {
                Glide
                        .with(imageView.getContext())
                        .load(AudioCover.createAudioCover(imageView.getContext(), dbArtist))
                        .centerCrop()
                        .placeholder(R.drawable.artist_img_default)
                        .error(R.drawable.artist_img_default)
                        .transform(new GlideCircleTransform(imageView.getContext()))
                        .into(imageView);
            }
        });
    }

    /**
     * Bound to userAvatar for a plain ImageView; crops the avatar to a circle, with the default
     * avatar as placeholder and error image.
     */
    @BindingAdapter({"userAvatar"})
    public static void UserAvatarLoader(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.avatar_img_default)
                .error(R.drawable.avatar_img_default)
                .transform(new GlideCircleTransform(imageView.getContext()))
                .into(imageView);
    }

    /**
     * Same attribute for CircleImageView; data binding picks the overload whose view type matches
     * most closely, so these views get this version, which also turns off Glide's transition with
     * dontAnimate.
     */
    @BindingAdapter({"userAvatar"})
    public static void UserAvatarLoader(CircleImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.avatar_img_default)
                .error(R.drawable.avatar_img_default)
                .dontAnimate()
                .transform(new GlideCircleTransform(imageView.getContext()))
                .into(imageView);
    }

    /**
     * Blurs a copy of inputBmp with the RenderScript blur intrinsic and returns the copy, leaving
     * inputBmp as it was. The intrinsic accepts a radius above 0 and up to 25, and inputBmp must
     * be ARGB_8888 to match the U8_4 element.
     */
    public static Bitmap blurBitmap(Context context, Bitmap inputBmp, float radius) {
        // The output uses 8888, the pixel format the blur intrinsic's U8_4 element expects.
        Bitmap outputBmp = Bitmap.createBitmap(inputBmp.getWidth(), inputBmp.getHeight(), Bitmap.Config.ARGB_8888);
        // A new RenderScript context is created on every call and destroyed before returning, so
        // nothing is kept between calls.
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur ina = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final Allocation input = Allocation.createFromBitmap(rs, inputBmp);
        final Allocation output = Allocation.createFromBitmap(rs, outputBmp);
        // Radius and input must both be set before forEach, which writes the blurred pixels into
        // the output allocation.
        ina.setRadius(radius);
        ina.setInput(input);
        ina.forEach(output);
        // copyTo moves the blurred pixels from the allocation into outputBmp, the bitmap the
        // method returns.
        output.copyTo(outputBmp);
        rs.destroy();
        return outputBmp;
    }

    /**
     * Uses 25, the largest radius the blur intrinsic accepts, which gives the strongest blur.
     */
    public static Bitmap blurBitmap(Context context, Bitmap inputBmp) {
        return blurBitmap(context, inputBmp, 25f);
    }

    /**
     * Returns a copy shrunk by the factor scale: each side is divided by it and truncated, so
     * 400x300 at scale 4 gives 100x75, and a width of 401 also gives 100. Scale must be above 0,
     * and a value below 1 enlarges. A side that truncates to 0, such as a width of 3 at scale 4,
     * makes createScaledBitmap throw.
     */
    public static Bitmap getNewScaleBitmap(Bitmap origin, float scale) {
        Bitmap newBitmap = getNewBitmap(origin);
        // Filtering is off, so pixels are sampled without smoothing; the target sizes come from
        // origin, which is the same size as the copy.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(newBitmap, (int) (origin.getWidth() / scale),
                (int) (origin.getHeight() / scale), false);
        return scaledBitmap;
    }

    /**
     * Redraws origin into a new bitmap of the same size and leaves origin unchanged.
     */
    public static Bitmap getNewBitmap(Bitmap origin) {
        // ARGB_4444 stores two bytes per pixel instead of four, at the cost of colour depth.
        Bitmap newBitmap = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newBitmap);
        // Drawn at the top-left corner with no Paint, so the pixels land one-to-one without
        // scaling.
        canvas.drawBitmap(origin, 0.0F, 0.0F, null);
        return newBitmap;
    }

    /**
     * drawable 转bitmap
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size; a drawable with no intrinsic size
        // reports -1, which createBitmap rejects.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // An opaque drawable needs no alpha channel, so it gets RGB_565 at two bytes per pixel;
        // any other opacity gets ARGB_8888 to keep transparency.
        Bitmap bitmap = Bitmap
                .createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap, or the drawable would draw at whatever bounds it had
        // before, which may be empty.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Not a binding adapter; loads a drawable resource id through the application context, like
     * the image attribute adapter.
     */
    public static void ImageLoader(ImageView imageView, int img) {
        Glide.with(MusicApplication.context).load(img).into(imageView);
    }
}
