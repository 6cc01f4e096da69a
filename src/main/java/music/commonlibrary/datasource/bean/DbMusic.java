/*
 * A single track, either local (MUSIC_TYPE) or online (SOUNDCLOUD_TYPE), with file, metadata, play
 * statistics and album, artist and genre links. All fields are final except favourite, which
 * stores the time the track was marked. Equality depends on type: local tracks compare by id and
 * others by url. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package music.commonlibrary.datasource.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class DbMusic extends DbBaseBean implements Parcelable {

    /**
     * Codes for the type field. isLocal and isOnline each compare against one of them, so any
     * other value is neither local nor online.
     */
    public static final int MUSIC_TYPE = 0;
    public static final int SOUNDCLOUD_TYPE = 1;
    public final String path;
    public final String displayName;
    public final long size;
    public final long addedDate;
    public final long modifiedDate;
    public final long duration;
    public final String title;
    public final int artistId;
    public final int albumId;
    public final int listenTimes;
    public final long lastPlayed;
    public final String albumName;
    public final String artistName;
    public final int genresId;
    public final String genresName;
    public final String imageUrl;
    public final String url;
    public final String soundCloudImage;
    public final int type;
    /**
     * Millisecond time when the track was marked favourite, or 0 when it is not. isFavourite tests
     * > 0, so any positive stored value counts.
     */
    private long favourite;

    /**
     * The parameter order differs from the field order. artistName follows artistId, albumName
     * follows albumId, and url comes before type, which comes before soundCloudImage.
     */
    public DbMusic(int id, String path, String displayName, long size, long addedDate,
                   long modifiedDate, long duration, String title, int artistId, String artistName, int albumId, String albumName, int listenTimes,
                   long lastPlayed, long favourite, int genresId, String genresName, String imageUrl, String url, int type, String soundCloudImage) {
        super(id);
        this.path = path;
        this.displayName = displayName;
        this.size = size;
        this.addedDate = addedDate;
        this.modifiedDate = modifiedDate;
        this.duration = duration;
        this.title = title;
        this.artistId = artistId;
        this.albumId = albumId;
        this.listenTimes = listenTimes;
        this.lastPlayed = lastPlayed;
        this.favourite = favourite;
        this.albumName = albumName;
        this.artistName = artistName;
        this.genresId = genresId;
        this.genresName = genresName;
        this.imageUrl = imageUrl;
        this.url = url;
        this.soundCloudImage = soundCloudImage;
        this.type = type;
    }

    public void setFavourite(boolean favourite) {
        if (favourite) {
            // Storing the current time lets getFavourite report when the track was marked, as well
            // as that it was marked.
            this.favourite = System.currentTimeMillis();
        } else {
            this.favourite = 0L;
        }
    }

    public boolean isFavourite() {
        return favourite > 0;
    }

    public long getFavourite() {
        return favourite;
    }

    @Override
    public String toString() {
        // Prints only the identity, file and statistics fields; names, genre, urls and type are
        // left out.
        return "DbMusic{" +
                "id='" + id + '\'' +
                ", path='" + path + '\'' +
                ", displayName='" + displayName + '\'' +
                ", size=" + size +
                ", addedDate=" + addedDate +
                ", modifiedDate=" + modifiedDate +
                ", duration=" + duration +
                ", title='" + title + '\'' +
                ", artistId=" + artistId +
                ", albumId=" + albumId +
                ", listenTimes=" + listenTimes +
                '}';
    }

    /**
     * Replaces the id-and-class rule of DbBaseBean with a type-dependent one; hashCode is still
     * the inherited id-based one.
     */
    @Override
    public boolean equals(Object anObject) {
        if (!(anObject instanceof DbMusic)) {
            return false;
        }

        DbMusic o = (DbMusic) anObject;
        // Tracks of different types are never equal, even with the same id.
        if (type != o.type) {
            return false;
        }

        // Local tracks are identified by database id alone.
        if (isLocal()) {
            return id == o.id;
        }

        // Any non-local type is equal only when this url is non-null and matches o.url, whatever
        // the ids are.
        return url != null && url.equals(o.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes id first. The order of the writes below must match the Parcel
        // constructor field by field, for example genresName before genresId in both.
        super.writeToParcel(dest, flags);
        dest.writeString(this.path);
        dest.writeString(this.displayName);
        dest.writeLong(this.size);
        dest.writeLong(this.addedDate);
        dest.writeLong(this.modifiedDate);
        dest.writeLong(this.duration);
        dest.writeString(this.title);
        dest.writeInt(this.artistId);
        dest.writeString(this.artistName);
        dest.writeInt(this.albumId);
        dest.writeString(this.albumName);
        dest.writeInt(this.listenTimes);
        dest.writeLong(this.lastPlayed);
        dest.writeLong(this.favourite);
        dest.writeString(this.genresName);
        dest.writeInt(this.genresId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeString(this.soundCloudImage);
    }

    protected DbMusic(Parcel in) {
        // Reads the id written by the base class; the reads below follow writeToParcel's order
        // exactly.
        super(in);
        this.path = in.readString();
        this.displayName = in.readString();
        this.size = in.readLong();
        this.addedDate = in.readLong();
        this.modifiedDate = in.readLong();
        this.duration = in.readLong();
        this.title = in.readString();
        this.artistId = in.readInt();
        this.artistName = in.readString();
        this.albumId = in.readInt();
        this.albumName = in.readString();
        this.listenTimes = in.readInt();
        this.lastPlayed = in.readLong();
        this.favourite = in.readLong();
        this.genresName = in.readString();
        this.genresId = in.readInt();
        this.imageUrl = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
        this.soundCloudImage = in.readString();
    }

    public boolean isOnline() {
        return type == SOUNDCLOUD_TYPE;
    }

    public boolean isLocal() {
        return type == MUSIC_TYPE;
    }

    /**
     * This CREATOR hides the one in DbBaseBean, so unparceling through DbMusic.CREATOR rebuilds
     * every track field, not just the id.
     */
    public static final Parcelable.Creator<DbMusic> CREATOR = new Parcelable.Creator<DbMusic>() {
        @Override
        public DbMusic createFromParcel(Parcel source) {
            return new DbMusic(source);
        }

        @Override
        public DbMusic[] newArray(int size) {
            return new DbMusic[size];
        }
    };
}
