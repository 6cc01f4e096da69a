/*
 * Turns album, artist and genre item clicks into events posted on the default EventBus, so
 * subscribers registered for each event type handle the click.
 */
package com.jalvavo.music.viewmodels;

import com.jalvavo.music.event.AlbumItemClickEvent;
import com.jalvavo.music.event.ArtistItemClickEvent;
import com.jalvavo.music.event.GenreItemClickEvent;
import com.jalvavo.music.fragments.base.SupportFragment;

import de.greenrobot.event.EventBus;

import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbGenres;

public class AlbumItemClick {
    /**
     * EventBus delivers the event to each subscriber of AlbumItemClickEvent according to that
     * subscriber's thread mode.
     */
    public void onAlbumItemClick(SupportFragment fragment, DbAlbum album) {
        EventBus.getDefault().post(new AlbumItemClickEvent(album));
    }

    public void onArtistItemClick(SupportFragment fragment, DbArtist artist) {
        EventBus.getDefault().post(new ArtistItemClickEvent(artist));
    }

    public void onGenreItemClick(SupportFragment fragment, DbGenres genre) {
        EventBus.getDefault().post(new GenreItemClickEvent(genre));
    }
}
