/*
 * Album record holding its tracks as a list of DbMusic. musicNum starts with the count given to
 * the constructor and is reset to the list size by setMusicList. getMusicNum always counts the
 * current list instead.
 */
package music.commonlibrary.datasource.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class DbAlbum extends DbBaseBean {
    public final String name;
    public final String key;
    public final String albumCover;
    public final String albumImage;
    public final String albumArtist;
    /**
     * Read only by toString. Until setMusicList runs, toString may show a count that differs from
     * getMusicNum, which returns 0 for the empty initial list.
     */
    private int musicNum;
    private List<DbMusic> mMusicList;

    public DbAlbum(int id, String name, String key, int musicNum,
                   String image, String albumImage, String albumArtist) {
        super(id);

        this.name = name;
        this.key = key;
        this.musicNum = musicNum;
        this.albumCover = image;
        this.albumImage = albumImage;
        this.albumArtist = albumArtist;
        mMusicList = new ArrayList<>();
    }

    public void setMusicList(@NonNull List<DbMusic> musicList) {
        // Stores the caller's list itself, so the caller's later changes to it show up in
        // getMusicList and getMusicNum.
        mMusicList = musicList;
        musicNum = musicList.size();
    }

    public List<DbMusic> getMusicList() {
        return mMusicList;
    }

    public int getMusicNum() {
        return mMusicList.size();
    }

    @Override
    public String toString() {
        String list = "";
        for (DbMusic music : mMusicList) {
            list += music.toString() + "\n";
        }
        return "DbAlbum{" +
                "name='" + name + '\'' +
                ", key='" + key + '\'' +
                ", albumCover='" + albumCover + '\'' +
                ", albumImage='" + albumImage + '\'' +
                ", musicNum=" + musicNum +
                ", mMusicList=" + list +
                '}';
    }
}
