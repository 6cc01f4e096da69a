/*
 * Holds thumbnail image links, a direct URL plus pictures in five sizes. Gson fills it from JSON,
 * it is passed between Android components as a Parcelable, and getUrl picks one usable link.
 */
package music.commonlibrary.cloudDataSource;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Thumbnails implements Parcelable {
    public Picture Default;
    public Picture High;
    public Picture Medium;
    public Picture MaxRes;
    public Picture Standard;

    @Override
    public String toString() {
        return "Thumbnails{" +
                "Default=" + Default +
                ", High=" + High +
                ", Medium=" + Medium +
                ", MaxRes=" + MaxRes +
                ", Standard=" + Standard +
                ", URL='" + URL + '\'' +
                '}';
    }

    public String URL;

    /**
     * Returns the first non-empty link in the order URL, Standard, High, Medium, Default, or "" if
     * none; MaxRes is never consulted. For example, with URL and Standard empty and High.URL "h",
     * the result is "h".
     */
    public String getUrl() {
        return (!TextUtils.isEmpty(URL)) ? URL
                : (Standard != null && !TextUtils.isEmpty(Standard.URL)) ? Standard.URL
                : (High != null && !TextUtils.isEmpty(High.URL)) ? High.URL
                : (Medium != null && !TextUtils.isEmpty(Medium.URL)) ? Medium.URL
                : (Default != null && !TextUtils.isEmpty(Default.URL)) ? Default.URL: "";
    }

    public Thumbnails() {
    }

    public Thumbnails(String URL) {
        this.URL = URL;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: URL, Default, High, Medium,
     * MaxRes, Standard. Changing one order without the other corrupts the data.
     */
    protected Thumbnails(Parcel in) {
        URL = in.readString();
        Default = in.readParcelable(Picture.class.getClassLoader());
        High = in.readParcelable(Picture.class.getClassLoader());
        Medium = in.readParcelable(Picture.class.getClassLoader());
        MaxRes = in.readParcelable(Picture.class.getClassLoader());
        Standard = in.readParcelable(Picture.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(URL);
        dest.writeParcelable(Default, flags);
        dest.writeParcelable(High, flags);
        dest.writeParcelable(Medium, flags);
        dest.writeParcelable(MaxRes, flags);
        dest.writeParcelable(Standard, flags);
    }

    /**
     * Android requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Thumbnails> CREATOR = new Creator<Thumbnails>() {
        @Override
        public Thumbnails createFromParcel(Parcel in) {
            return new Thumbnails(in);
        }

        @Override
        public Thumbnails[] newArray(int size) {
            return new Thumbnails[size];
        }
    };
}
