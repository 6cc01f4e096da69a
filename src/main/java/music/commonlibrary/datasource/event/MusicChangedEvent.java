package music.commonlibrary.datasource.event;

import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

/**
 * Songs added to (type 0) or deleted from (type 1) the library.
 */
public class MusicChangedEvent {
    private int type;
    private List<DbMusic> data;

    /**
     * The list is kept as given. Later changes by the caller show through.
     */
    public MusicChangedEvent(int type, List<DbMusic> data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public List<DbMusic> getData() {
        return data;
    }
}
