/*
 * Abstract base for items parsed from cloud JSON. The constructor reads id and title (both
 * required), an optional description, optional style and sort from a nested Layout object, and a
 * required Index as weight. It then asks the subclass to build data through getData. getData runs
 * inside this constructor, so subclass instance fields are not yet set when it runs. compareTo
 * orders items by ascending weight.
 */
package music.commonlibrary.cloudDataSource;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CloudBaseBean <T> implements Comparable<CloudBaseBean> {

    public final String id, title, description;

    /**
     * -1 marks a missing Layout object or a missing Style or Sort key inside it.
     */
    public int style = -1, sort = -1;
    public final List<T> data;
    /** 展示权重 */
    public final int weight;

    public static final String JSON_INDEX = "Index";
    public static final String JSON_ID = "ID";
    public static final String JSON_TITLE = "Title";
    public static final String JSON_DESCRIPTION = "Description";
    public static final String JSON_LAYOUT = "Layout";
    public static final String JSON_STYLE = "Style";
    public static final String JSON_SORT = "Sort";
    public static final String JSON_STATISTICS = "Statistics";
    public static final String JSON_THUMBNAILS = "Thumbnails";
    public static final String JSON_ITEM = "Items";

    CloudBaseBean(JSONObject jo) throws JSONException {
        id = jo.getString(JSON_ID);
        title = jo.getString(JSON_TITLE);
        // optString gives an empty string when Description is absent instead of throwing.
        description = jo.optString(JSON_DESCRIPTION);
        if (jo.optJSONObject(JSON_LAYOUT) != null) {
            style = jo.optJSONObject(JSON_LAYOUT).optInt(JSON_STYLE, -1);
            sort = jo.optJSONObject(JSON_LAYOUT).optInt(JSON_SORT, -1);
        }
        // getInt throws JSONException when Index is missing, which aborts the whole construction.
        weight = jo.getInt(JSON_INDEX);
        data = getData(jo);
    }

    abstract List<T> getData(JSONObject jo) throws JSONException;

    @Override
    public int compareTo(CloudBaseBean o) {
        // Ascending by weight: weights 2 and 5 give -3, so the item with weight 2 sorts first.
        return weight - o.weight;
    }

    @Override
    public String toString() {
        return "CloudBaseBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", style=" + style +
                ", data=" + data +
                ", weight=" + weight +
                '}';
    }
}
