/*
 * Keeps a list of tracks with a parallel int array of used flags, one slot per track at the same
 * index.
 */
package com.jalvavo.music.models.beans;

import com.jalvavo.music.soundcloud.SoundCloudMusic;

import java.util.List;

/**
 * LastSCMusicCache
 */

public class LastSCMusicCache {
    private List<SoundCloudMusic> tracks;
    private int[] useInfo;

    public List<SoundCloudMusic> getTracks() {
        return tracks;
    }

    public void setTracks(List<SoundCloudMusic> tracks) {
        this.tracks = tracks;
        if (tracks != null) {
            useInfo = new int[tracks.size()];
        }
    }

    /**
     * setTracks must first be called with a non-null list, and index must lie within 0 to size-1;
     * 1 means used and 0 means unused.
     */
    public void setTrackUsed(int index,boolean used){
        useInfo[index] = used?1:0;
    }
    public boolean isTrackUsed(int index){
        return useInfo[index] == 1;
    }
}
