/*
 * Parses a topic entry from JSON. The base class handles the shared part, this constructor adds
 * the required Thumbnails and optional Statistics objects, and getData supplies the topic's
 * playlist IDs.
 */
package music.commonlibrary.cloudDataSource;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudTopic extends CloudBaseBean<String> {
    public static final String JSON_PLAYLIST = "Playlists";
    public Thumbnails Thumbnails;
    public Statistics statistics;

    public CloudTopic(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        Thumbnails = new Gson().fromJson(jsonObject.getJSONObject("Thumbnails").toString(), Thumbnails.class);
        // Statistics is optional and stays null when absent, whereas a missing Thumbnails object
        // throws JSONException.
        JSONObject json = jsonObject.optJSONObject("Statistics");
        if (json != null) {
            statistics = new Gson().fromJson(json.toString(), Statistics.class);
        }
    }

    /**
     * Collects Playlists.Items[].ID in order, so items with IDs "a" and "b" give ["a", "b"]. An
     * empty Items array gives an empty list, and a missing key throws.
     */
    @Override
    List<String> getData(JSONObject json) throws JSONException {
        List<String> data = new ArrayList<>();
        JSONArray jsonArray = json.getJSONObject(JSON_PLAYLIST).getJSONArray("Items");
        for (int i = 0; i < jsonArray.length(); i++) {
            data.add(jsonArray.getJSONObject(i).getString("ID"));
        }

        return data;
    }

}
