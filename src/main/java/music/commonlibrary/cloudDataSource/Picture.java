package music.commonlibrary.cloudDataSource;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One thumbnail size of a cloud item; Gson fills URL from the JSON key of the same name.
 */
public class Picture implements Parcelable {
    /**
     * Gson matches by field name, so renaming this stops URL from being filled.
     */
    public String URL;

    public Picture() {
    }

    /**
     * A null URL comes back as null.
     */
    protected Picture(Parcel in) {
        URL = in.readString();
    }

    @Override
    public String toString() {
        return "Picture{URL='" + URL + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(URL);
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
