/*
 * Artist record holding its tracks as a list of DbMusic. The public musicNum is set by the
 * constructor and by setMusicList, while getMusicNum counts the list instead.
 */
package music.commonlibrary.datasource.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class DbArtist extends DbBaseBean {
    public final String name;
    public final String key;
    public final String artistImage;
    /**
     * Public and writable by callers; it can disagree with getMusicNum, for example being nonzero
     * while the list is still the empty initial one.
     */
    public int musicNum;
    private List<DbMusic> mMusicList;

    public DbArtist(int id, String name, String key, int musicNum, String artistImage) {
        super(id);
        this.name = name;
        this.artistImage = artistImage;
        this.key = key;
        this.musicNum = musicNum;
        mMusicList = new ArrayList<>();
    }

    public void setMusicList(@NonNull List<DbMusic> musicList) {
        // Keeps the caller's list by reference and syncs musicNum to its current size.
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
        String musicStr = "";
        for (DbMusic music : mMusicList) {
            musicStr += music.toString() + "\n";
        }
        return "DbArtist{" +
                "name='" + name + '\'' +
                "artistImage='" + artistImage + '\'' +
                ", key='" + key + '\'' +
                ", musicNum=" + musicNum +
                ", mMusicList=" + musicStr +
                '}';
    }
}
