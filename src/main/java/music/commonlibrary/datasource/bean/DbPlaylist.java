/*
 * Playlist record that can hold either music (DbMusic) or video (CloudMedia) entries. The kind is
 * decided by the suffix of description, with null counting as music. mSize is a data-binding
 * ObservableInt that setMusicList and setVideoList update to the size of the list they receive.
 * Optional title, cover, url and type come from the longest constructor.
 */
package music.commonlibrary.datasource.bean;

import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudMedia;

public class DbPlaylist extends DbBaseBean implements Serializable{
    /**
     * Bindable count. Only the two setters update it, so changing a list in place leaves it stale,
     * while getMusicNum counts musicList directly.
     */
    public ObservableInt mSize;
    public final String name;
    public String description;
    public String title;

    public static final String DESC_MUSIC = "music";
    public static final String DESC_VIDEO = "video";
    public String cover;
    public String url;
    public String type;

    private List<DbMusic> musicList;

    /**
     * Stays null until setVideoList is called; no constructor creates it.
     */
    private List<CloudMedia> videoList;

    public void setVideoList(List<CloudMedia> videoList) {
        this.videoList = videoList;
        // mSize is shared by both lists, so whichever setter ran last decides its value.
        mSize.set(videoList.size());
    }

    public List<CloudMedia> getVideoList() {
        return videoList;
    }

    public boolean isMusic() {
        // Examples: a null description or "my music" gives true, "video" gives false, and "abc"
        // makes both isMusic and isVideo false.
        return description == null || description.endsWith(DESC_MUSIC);
    }

    public boolean isVideo() {
        return description != null && description.endsWith(DESC_VIDEO);
    }

    /**
     * Leaves description null, so the playlist counts as music.
     */
    public DbPlaylist(int id, @NonNull String name) {
        super(id);
        this.name = name;
        musicList = new ArrayList<>();
        mSize = new ObservableInt(0);
    }

    public DbPlaylist(int id, @NonNull String name, String description) {
        super(id);
        this.name = name;
        this.description = description;
        musicList = new ArrayList<>();
        mSize = new ObservableInt(0);
    }

    public DbPlaylist(int id, @NonNull String name, String description, String title, String cover, String url, String type) {
        super(id);
        this.name = name;
        this.description = description;
        musicList = new ArrayList<>();
        mSize = new ObservableInt(0);
        this.title = title;
        this.cover = cover;
        this.url = url;
        this.type = type;
    }

    public void setMusicList(@NonNull List<DbMusic> musicList) {
        this.musicList = musicList;
        mSize.set(musicList.size());
    }

    public int getMusicNum() {
        return musicList.size();
    }

    @NonNull
    public List<DbMusic> getMusicList() {
        return musicList;
    }

    @Override
    public String toString() {
        String list = "";
        for (DbMusic music : musicList) {
            list += music.toString() + "\n";
        }
        return "DbPlaylist{" +
                "name='" + name + '\'' +
                ", musicList=" + list +
                '}';
    }

    public String getDescription() {

        // Maps null to DESC_MUSIC, in line with isMusic treating a null description as music.
        return description == null ? DESC_MUSIC : description;
    }
}
