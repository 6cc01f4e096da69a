package com.zalvilor.android.adsdk.ads.stats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalvilor.android.adsdk.ads.internal.NetworkManager;
import com.zalvilor.android.adsdk.ads.internal.report.Report;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.net.NetError;
import com.zalvilor.android.adsdk.ads.net.Response;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Queues the SDK's reports and sends them in one batch to the config's "repoUrl" every
 * "reportInterval" seconds (300 unless the config says otherwise). A report made with sendNow, or
 * a getInstance call with sendNow, sends the queue at once. Reports stay queued until the report
 * server has taken them.
 */
public class ReportDispatcher {
    /**
     * 300 seconds is five minutes.
     */
    private static final int DEFAULT_INTERVAL_SECONDS = 300;
    private static ReportDispatcher instance;

    /**
     * The latest non-null context given to getInstance; the application context is preferred so no
     * Activity is held.
     */
    private Context context;
    private final List<Report> queue = new ArrayList<>();
    /**
     * Reports sent and still awaiting an answer, always a subset of queue. Both lists are guarded
     * by the lock on queue.
     */
    private final List<Report> inFlight = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a delayed flush is posted, so at most one timer waits at a time.
     */
    private boolean flushScheduled;

    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            synchronized (queue) {
                // Cleared before flushing, so a report arriving during the flush posts a new
                // timer.
                flushScheduled = false;
            }
            flush();
        }
    };

    public static synchronized ReportDispatcher getInstance(Context context, boolean sendNow) {
        if (instance == null) {
            instance = new ReportDispatcher();
        }
        if (context != null) {
            // Falls back to the given context when it has no application context.
            instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (sendNow) {
            // Runs while holding the class lock, since getInstance is synchronized.
            instance.flush();
        }
        return instance;
    }

    public void report(Report report) {
        boolean schedule;
        synchronized (queue) {
            queue.add(report);
            // A sendNow report flushes at once and starts no timer.
            schedule = !flushScheduled && !report.isSendNow();
            flushScheduled |= schedule;
        }
        if (report.isSendNow()) {
            flush();
        } else if (schedule) {
            // The interval is read when the timer is posted, so a new config value applies from
            // the next round. Math.max turns 0 or less into 1 second; 300 becomes 300000 ms.
            int seconds = context == null ? DEFAULT_INTERVAL_SECONDS
                    : SharedPrefs.getInt(context, "reportInterval", DEFAULT_INTERVAL_SECONDS);
            handler.postDelayed(flushTask, Math.max(seconds, 1) * 1000L);
        }
    }

    /**
     * The reports not yet taken by the report server nor awaiting a response, oldest first;
     * they are marked as awaiting a response.
     */
    private List<Report> pending() {
        synchronized (queue) {
            List<Report> batch = new ArrayList<>(queue);
            // Reports already awaiting an answer are left out, so overlapping flushes never send
            // one twice; removeAll matches by Report.equals.
            batch.removeAll(inFlight);
            inFlight.addAll(batch);
            return batch;
        }
    }

    /**
     * Sends every queued report; without a context or a report URL they stay queued.
     */
    public void flush() {
        String url = context == null ? "" : SharedPrefs.getString(context, "repoUrl", "");
        // Without a URL, pending() is not called, so nothing is marked as awaiting an answer.
        final List<Report> batch = TextUtils.isEmpty(url) ? new ArrayList<Report>() : pending();
        // Also stops here without a context, so reports made before any context wait for a later
        // flush.
        if (batch.isEmpty() || TextUtils.isEmpty(url)) {
            return;
        }
        JSONArray reports = new JSONArray();
        for (Report report : batch) {
            reports.put(report.toJson());
        }
        Map<String, String> params = new HashMap<>();
        // "NIL" is sent when no app id is stored.
        params.put("appId", SharedPrefs.getString(context, "app_id", "NIL"));
        params.put("cssnId", SharedPrefs.getString(context, "cssnId", ""));
        params.put("reports", reports.toString());
        NetworkManager.getInstance(context).addRequest(context, 1, "adSdk_report_tag", url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        synchronized (queue) {
                            // Success drops the batch from both lists.
                            queue.removeAll(batch);
                            inFlight.removeAll(batch);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(NetError error) {
                        synchronized (queue) {
                            // The batch stays in queue and goes out with the next flush.
                            inFlight.removeAll(batch);
                        }
                        AdLog.warn("reports kept for the next round: " + error);
                    }
                }, params, false);
    }
}
