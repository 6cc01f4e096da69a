package music.commonlibrary.datasource.event;

import music.commonlibrary.datasource.bean.DbPlaylist;

/**
 * A playlist added (type 0, with the list), deleted (type 1, with its id) or updated (type 2, with
 * its id and the number of songs changed).
 */
public class PlaylistChangedEvent {
    private int type;
    private DbPlaylist list;
    private int id;
    private int changedMusic;

    /**
     * Only type is set here. list, id and changedMusic stay null or 0 until set, so readers go by
     * type first.
     */
    public PlaylistChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setList(DbPlaylist list) {
        this.list = list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChangedMusic() {
        return changedMusic;
    }

    public void setChangedMusic(int changedMusic) {
        this.changedMusic = changedMusic;
    }
}
