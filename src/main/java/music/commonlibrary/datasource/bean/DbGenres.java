/*
 * Genre record with an id, a name and a list of DbMusic; the track count is always the current
 * size of that list.
 */
package music.commonlibrary.datasource.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class DbGenres extends DbBaseBean {
    public final String name;
    private List<DbMusic> mMusicList;

    public DbGenres(int id, String name) {
        super(id);
        this.name = name;
        mMusicList = new ArrayList<>();
    }

    @NonNull
    public List<DbMusic> getMusicList() {
        return mMusicList;
    }

    public void setMusicList(@NonNull List<DbMusic> musicList) {
        // Stored by reference; there is no separate count to update, so getMusicNum follows the
        // new list at once.
        mMusicList = musicList;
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
        return "DbGenres{" +
                "name='" + name + '\'' +
                ", mMusicList=" + list +
                '}';
    }
}
