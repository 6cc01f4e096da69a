package com.zalvilor.android.adsdk.ads.internal.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One report for the SDK's report server: a type, the time it was made and named fields. Reports
 * are queued by ReportDispatcher and sent in batches, or at once when sendNow is set.
 */
public abstract class Report {
    private final JSONObject fields = new JSONObject();
    private final boolean sendNow;

    /**
     * @param keyValues field names and values, alternating
     */
    protected Report(String type, boolean sendNow, Object... keyValues) {
        this.sendNow = sendNow;
        try {
            // type and time are put first, so a key-value named "type" or "time" overwrites them.
            fields.put("type", type);
            fields.put("time", System.currentTimeMillis());
            // Stops before an unpaired last key: with 5 entries, pairs (0,1) and (2,3) are put and
            // entry 4 is ignored.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // Each key must be a String or the cast throws. A null value becomes JSON null
                // because put with null would remove the key.
                fields.put((String) keyValues[i], keyValues[i + 1] == null ? JSONObject.NULL : keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException, such as one for a NaN value, becomes unchecked, so subclass
            // constructors need no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    public boolean isSendNow() {
        return sendNow;
    }

    public JSONObject toJson() {
        return fields;
    }
}
