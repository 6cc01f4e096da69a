// Stand-in for the jmusixmatch client: the Musixmatch service can't be reached from here, so every look-up fails as an unreachable service would.
package org.jmusixmatch;

import org.jmusixmatch.entity.lyrics.Lyrics;
import org.jmusixmatch.entity.track.Track;

public class MusixMatch {
    private final String apiKey;

    public MusixMatch(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Ignores its arguments; jmusixmatch sends them to the API.
     */
    public Track getMatchingTrack(String trackName, String artistName, String albumName) throws MusixMatchException {
        throw unreachable();
    }

    public Lyrics getLyrics(int trackId) throws MusixMatchException {
        throw unreachable();
    }

    private MusixMatchException unreachable() {
        return new MusixMatchException(apiKey == null || apiKey.isEmpty()
                ? "No API key" : "Musixmatch service not reachable");
    }
}
