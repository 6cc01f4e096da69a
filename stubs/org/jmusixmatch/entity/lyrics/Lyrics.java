// Stand-in for jmusixmatch's Lyrics.
package org.jmusixmatch.entity.lyrics;

public class Lyrics {
    private String lyricsBody;

    /**
     * Always null: no setter, unlike jmusixmatch's Lyrics.
     */
    public String getLyricsBody() {
        return lyricsBody;
    }
}
