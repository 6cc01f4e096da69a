// Stand-in for jmusixmatch's TrackData.
package org.jmusixmatch.entity.track;

public class TrackData {
    /**
     * Nothing here sets these fields, so the getters give 0 or null, while the library fills them
     * from service responses.
     */
    private int trackId;
    private String albumCoverart100x100;
    private String albumCoverart350x350;
    private String albumCoverart500x500;
    private String albumCoverart800x800;

    public int getTrackId() {
        return trackId;
    }

    public String getAlbumCoverart100x100() {
        return albumCoverart100x100;
    }

    public String getAlbumCoverart350x350() {
        return albumCoverart350x350;
    }

    public String getAlbumCoverart500x500() {
        return albumCoverart500x500;
    }

    public String getAlbumCoverart800x800() {
        return albumCoverart800x800;
    }
}
