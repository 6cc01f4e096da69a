// Stand-in for the ACRCloud SDK's matched-song model.
package com.acrcloud.model;

import java.util.List;

public class Music {
    private String title;
    private Album album;
    private List<Artist> artists;
    private List<Genre> genres;

    public String getTitle() {
        return title;
    }

    public Album getAlbum() {
        return album;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public static class Album {
        private String name;

        public String getName() {
            return name;
        }
    }
}
