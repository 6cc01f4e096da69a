/*
 * Mutable pair of a music id and a favourite flag, both set in the constructor; the setters let
 * either value change after an instance has been passed on.
 */
package music.commonlibrary.datasource.event;

public class MusicUpdatedEvent {
    private int musicId;
    private boolean favourite;

    public MusicUpdatedEvent(int musicId, boolean favourite) {
        this.musicId = musicId;
        this.favourite = favourite;
    }

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
