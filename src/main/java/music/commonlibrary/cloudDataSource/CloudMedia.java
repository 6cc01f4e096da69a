/*
 * Holds one media entry with public fields and makes it Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same order, and CREATOR rebuilds instances from a Parcel.
 * gePublishedAt turns the stored timestamp into a yyyy/MM/dd string, and isFavor reads the
 * favorite counter.
 */
package music.commonlibrary.cloudDataSource;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CloudMedia  implements Parcelable {
    public int id;

    public String videoData;
    public String playlistArr;
    public long favorite;
    public String YoutubeVideoID;
    public String Title;
    public String PublishedAt;
    public String URL;
    public Thumbnails Thumbnails;

    /**
     * Leaves every field null or 0, so PublishedAt must be set before gePublishedAt is called.
     */
    public CloudMedia() {

    }

    @Override
    public String toString() {
        return "CloudMedia{" +
                "id=" + id +
                ", videoData='" + videoData + '\'' +
                ", playlistArr='" + playlistArr + '\'' +
                ", favorite=" + favorite +
                ", YoutubeVideoID='" + YoutubeVideoID + '\'' +
                ", Title='" + Title + '\'' +
                ", PublishedAt='" + PublishedAt + '\'' +
                ", URL='" + URL + '\'' +
                ", Thumbnails=" + Thumbnails +
                '}';
    }

    public String gePublishedAt() {
        // Every Z is replaced with " UTC" to fit the space before the zone field in the pattern.
        // The field itself is overwritten, so the rewritten text persists after the call.
        PublishedAt = PublishedAt.replace("Z", " UTC");
        // The pattern requires milliseconds; a timestamp without a .SSS part fails to parse and
        // takes the fallback below.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        // The output formatter uses the default time zone, so the printed day follows the device's
        // zone rather than UTC.
        SimpleDateFormat strFormat = new SimpleDateFormat("yyyy/MM/dd");
        String result;
        try {
            Date date = utcFormat.parse(PublishedAt);
            result = strFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            // On failure, the raw field is returned with the " UTC" rewrite already applied.
            result = PublishedAt;
        }
        return result;
    }

    public boolean isFavor(){
        // Only a positive count means favourite; 0 or a negative value does not.
        return favorite>0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in the exact order the Parcel constructor reads them; adding or
        // reordering a field means changing both.
        dest.writeInt(this.id);
        dest.writeString(this.videoData);
        dest.writeString(this.playlistArr);
        dest.writeLong(this.favorite);
        dest.writeString(this.YoutubeVideoID);
        dest.writeString(this.Title);
        dest.writeString(this.PublishedAt);
        dest.writeString(this.URL);
        // writeParcelable also handles a null Thumbnails, and readParcelable then gives null back.
        dest.writeParcelable(this.Thumbnails, flags);
    }

    protected CloudMedia(Parcel in) {
        this.id = in.readInt();
        this.videoData = in.readString();
        this.playlistArr = in.readString();
        this.favorite = in.readLong();
        this.YoutubeVideoID = in.readString();
        this.Title = in.readString();
        this.PublishedAt = in.readString();
        this.URL = in.readString();
        // The Thumbnails class loader is passed so the nested Parcelable's creator can be found.
        this.Thumbnails = in.readParcelable(music.commonlibrary.cloudDataSource.Thumbnails.class.getClassLoader());
    }

    public static final Parcelable.Creator<CloudMedia> CREATOR = new Parcelable.Creator<CloudMedia>() {
        @Override
        public CloudMedia createFromParcel(Parcel source) {
            return new CloudMedia(source);
        }

        @Override
        public CloudMedia[] newArray(int size) {
            return new CloudMedia[size];
        }
    };

    public CloudMedia(int id, String youtubeVideoID, String title, String publishedAt, String URL,String videoData,String playlistArr,long favorite, music.commonlibrary.cloudDataSource.Thumbnails thumbnails) {
        YoutubeVideoID = youtubeVideoID;
        Title = title;
        PublishedAt = publishedAt;
        this.URL = URL;
        this.id = id;
        this.videoData = videoData;
        this.playlistArr = playlistArr;
        this.favorite = favorite;
        this.Thumbnails = thumbnails;
    }
}
