/*
 * Wraps one ad answer from the SDK's ad server (a NativeMaterial) and ties it to a view.
 * ServerNativeAd creates it after a load and fires its load report URLs through hit. Its getters
 * then give the ad's texts and image lists. registerViewForInteraction and unregisterView share
 * registeredView: the first stores the view, reports the impression and sets the click handling,
 * and the second removes that handling. The static image helper stands apart from any instance and
 * can be used for the icon and image entries.
 */
package com.zalvilor.android.adsdk.ads.nativ;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalvilor.android.adsdk.ads.entity.Image;
import com.zalvilor.android.adsdk.ads.entity.NativeMaterial;
import com.zalvilor.android.adsdk.ads.internal.NetworkManager;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.mediator.util.thread.ThreadUtil;
import com.zalvilor.android.adsdk.ads.net.NetError;
import com.zalvilor.android.adsdk.ads.net.Response;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * A native ad from the SDK's own ad server. Registering a view counts an impression (its expose
 * URLs are hit); a click on the view opens the click target and hits the click URLs.
 */
public class HawkNativeAd {
    /**
     * Key of the ad space (unit) id in the params of a native request.
     */
    public static final String HAWK_UNID = "hawkunitId";

    /**
     * Used both to start the click target's activity and to reach NetworkManager for the report
     * requests.
     */
    private final Context context;
    private final NativeMaterial material;
    /**
     * May be null; the click handler checks it before telling it of a click.
     */
    private final HkNativeAdListener listener;
    /**
     * Only the last registered view is kept, so unregisterView clears the click listener of that
     * view alone.
     */
    private View registeredView;

    public HawkNativeAd(Context context, NativeMaterial material, HkNativeAdListener listener) {
        this.context = context;
        this.material = material;
        this.listener = listener;
    }

    public List getAdIcons() {
        return material.getIcons();
    }

    public List getAdImages() {
        return material.getImages();
    }

    public String getAdTitle() {
        return material.getTitle();
    }

    public String getAdDescription() {
        return material.getDescription();
    }

    public String getAdCallToAction() {
        return material.getCallToAction();
    }

    /**
     * A null view returns false and reports nothing; every other call reports the impression
     * again, so registering twice hits the expose URLs twice.
     */
    public boolean registerViewForInteraction(View view) {
        if (view == null) {
            return false;
        }
        registeredView = view;
        hit(material.getExposeReportUrls());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click URLs are hit on every click, before the target is opened.
                hit(material.getClickReportUrls());
                if (!TextUtils.isEmpty(material.getClickTarget())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(material.getClickTarget()));
                    // The context may be the application context rather than an activity, and
                    // starting an activity from such a context needs this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // If no app can handle the URI, the exception is logged here, so the
                        // listener below is still told of the click.
                        context.startActivity(intent);
                    } catch (Exception e) {
                        AdLog.logException(e);
                    }
                }
                // The listener hears of the click even when there is no click target or the target
                // could not be opened.
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        return true;
    }

    public void unregisterView() {
        // Does nothing before a view is registered, so it can be called more than once.
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    /**
     * Sends a GET to each report URL; answers and errors are only logged.
     */
    void hit(List<String> urls) {
        // A null list sends nothing; each URL gets its own request under the tracking tag.
        for (String url : urls == null ? Collections.<String>emptyList() : urls) {
            NetworkManager.getInstance(context).addRequest(context, 0, "adSdk_track_tag", url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(NetError error) {
                            // A failed report is logged only and not retried.
                            AdLog.warn("report url failed: " + error);
                        }
                    }, null, false);
        }
    }

    /**
     * Loads the image's URL on a worker thread and shows it in the view.
     */
    public static void downloadAndDisplayImage(Context context, final Image image, final ImageView view) {
        // Nothing happens, and no thread is started, when the image, its URL or the view is
        // missing.
        if (image == null || TextUtils.isEmpty(image.getUrl()) || view == null) {
            return;
        }
        // A new thread is used for each call because network I/O may not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the stream whether or not decoding succeeds.
                try (InputStream in = new URL(image.getUrl()).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data it cannot decode, and the view is then
                    // left as it was.
                    if (bitmap != null) {
                        // The bitmap is set through the main thread, because views may only be
                        // changed there.
                        ThreadUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A bad URL or a failed download is logged, and the view keeps its earlier
                    // image.
                    AdLog.warn("ad image not loaded: " + e);
                }
            }
        }, "hawk-ad-image").start();
    }
}
