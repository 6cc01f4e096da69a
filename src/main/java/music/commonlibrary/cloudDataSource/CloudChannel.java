/*
 * A channel whose data is the topic list read from Topics.Items. Topics with empty data are
 * dropped, and the rest are put in natural order.
 */
package music.commonlibrary.cloudDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudChannel extends CloudBaseBean<CloudTopic> {




    private static final String JSON_TOPICS = "Topics";

    public CloudChannel(JSONObject jo) throws JSONException {
        super(jo);

    }

    @Override
    List<CloudTopic> getData(JSONObject jo) throws JSONException {

        List<CloudTopic> data = new ArrayList<>();
        // Throws JSONException when Topics or its Items array is missing, which fails the
        // CloudChannel constructor.
        JSONArray jsonArray = jo.getJSONObject(JSON_TOPICS).getJSONArray(JSON_ITEM);

        for (int i = 0; i < jsonArray.length() ; i++) {

            CloudTopic cloudTopic = new CloudTopic(jsonArray.getJSONObject(i));
            // The list receives a second CloudTopic parsed from the same JSON object, not the
            // instance that passed this check.
            if (cloudTopic.data.size() > 0) {
                data.add(new CloudTopic(jsonArray.getJSONObject(i)));
            }

        }

        // Sorts with CloudTopic's natural ordering through Collections.sort.
        Collections.sort(data);
        return data;
    }
}
