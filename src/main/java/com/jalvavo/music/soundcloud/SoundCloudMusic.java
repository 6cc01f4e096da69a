/*
 * Holds one SoundCloud track for the search lists and writes it to a Parcel field by field, or
 * stands for a title-only row made with the two-argument constructor. searchType tells the two
 * apart and is 3 for a track. changeToDbMusic turns a track into a DbMusic of the SoundCloud type,
 * and getUserName shows a missing user as an empty string.
 */
package com.jalvavo.music.soundcloud;

import android.os.Parcel;
import android.os.Parcelable;

import music.commonlibrary.datasource.bean.DbMusic;

/**
 * A SoundCloud track as the API sends it (field names are its JSON keys), or a title row of the
 * search lists.
 */
public class SoundCloudMusic implements Parcelable {

    /**
     * Default row kind for a track; title rows pass their own kind.
     */
    private static final int TYPE_TRACK = 3;

    private int id;
    private int playback_count;
    /**
     * In milliseconds.
     */
    private long duration;
    private String title;
    private String artwork_url;
    private String stream_url;
    private User user;
    /**
     * Row kind in the search lists.
     */
    private int searchType = TYPE_TRACK;

    /**
     * Only the uploader's name is kept, so a parcel stores just the name and a new User is built
     * from it on reading.
     */
    public static class User {
        private String username;

        public User(String username) {
            this.username = username;
        }
    }

    /**
     * A track made this way keeps searchType 3, and every other field stays at its default until
     * it is set.
     */
    public SoundCloudMusic() {
    }

    public SoundCloudMusic(int id, int playbackCount, long duration, String title, String artworkUrl,
                           String streamUrl, User user) {
        this.id = id;
        this.playback_count = playbackCount;
        this.duration = duration;
        this.title = title;
        this.artwork_url = artworkUrl;
        this.stream_url = streamUrl;
        this.user = user;
    }

    /**
     * A row that only shows a title, e.g. the charts heading.
     */
    public SoundCloudMusic(String title, int searchType) {
        this.title = title;
        this.searchType = searchType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return user == null ? "" : user.username;
    }

    public String getArtwork_url() {
        return artwork_url;
    }

    public int getSearchType() {
        return searchType;
    }

    /**
     * The track as a stored online song; the stream url is what the player opens.
     */
    public DbMusic changeToDbMusic() {
        long now = System.currentTimeMillis();
        // The current time is passed twice and the title twice; the remaining positions get zeros
        // or empty strings.
        return new DbMusic(id, "", title, 0L, now, now, duration, title, 0, getUserName(), 0, "", 0,
                0L, 0L, 0, "", "", stream_url, DbMusic.SOUNDCLOUD_TYPE, artwork_url);
    }

    protected SoundCloudMusic(Parcel in) {
        id = in.readInt();
        playback_count = in.readInt();
        duration = in.readLong();
        title = in.readString();
        artwork_url = in.readString();
        stream_url = in.readString();
        String username = in.readString();
        // A null name means the track had no user when it was written, so user stays null and
        // getUserName returns an empty string.
        user = username == null ? null : new User(username);
        searchType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the order the parcel constructor reads; a change to one needs
        // the same change in the other.
        dest.writeInt(id);
        dest.writeInt(playback_count);
        dest.writeLong(duration);
        dest.writeString(title);
        dest.writeString(artwork_url);
        dest.writeString(stream_url);
        dest.writeString(user == null ? null : user.username);
        dest.writeInt(searchType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SoundCloudMusic> CREATOR = new Creator<SoundCloudMusic>() {
        @Override
        public SoundCloudMusic createFromParcel(Parcel in) {
            return new SoundCloudMusic(in);
        }

        @Override
        public SoundCloudMusic[] newArray(int size) {
            return new SoundCloudMusic[size];
        }
    };
}
