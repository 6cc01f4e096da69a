/*
 * Holds the track list of one SoundCloud playlist as SoundCloudMusic items, stored and returned as
 * given.
 */
package com.jalvavo.music.viewmodels.library.libraryBean;

import com.jalvavo.music.soundcloud.SoundCloudMusic;

import java.util.List;

public class SoundCloudPlaylistBean {

    private List<SoundCloudMusic> tracks;

    public List<SoundCloudMusic> getTracks() {
        return tracks;
    }

    public void setTracks(List<SoundCloudMusic> tracks) {
        this.tracks = tracks;
    }
}
