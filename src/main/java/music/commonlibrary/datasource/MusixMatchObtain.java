/*
 * Fetches album-cover URLs and lyrics for a track from the MusixMatch web API through the
 * jmusixmatch client, matching by title, artist and album. getAlbumCover is a static blocking
 * call. Lyrics go through getLyricsRxJava, which wraps the blocking getLyrics in an Observable;
 * via BaseDataObtain the work runs on the io scheduler and the callback fires on the main thread.
 * A single shared client and a single eagerly created instance sit in static fields. A
 * MusixMatchException yields null; on the lyrics path that means nothing is emitted, so the
 * callback receives null.
 */
package music.commonlibrary.datasource;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.regex.Pattern;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;

import org.jmusixmatch.MusixMatch;
import org.jmusixmatch.MusixMatchException;
import org.jmusixmatch.entity.lyrics.Lyrics;
import org.jmusixmatch.entity.track.Track;
import org.jmusixmatch.entity.track.TrackData;

public class MusixMatchObtain extends BaseDataObtain {

    private static final String apiKey = "";
    /**
     * Created once at class load and shared by every static and instance call below.
     */
    private static final MusixMatch musixMatch = new MusixMatch( apiKey ) ;
    private static MusixMatchObtain mInstance ;

    static {
        mInstance = new MusixMatchObtain() ;
    }

    /**
     * Obtain the album cover uri
     * @param musicName This music's name
     * @param artist    This music's artist
     * @param album     This music's album
     * @return  album cover uri
     */
    public static String getAlbumCover( String musicName, String artist, String album ) {
        try {
            String coverArt = null;
            Track track = musixMatch.getMatchingTrack(musicName, artist, album);
            TrackData data = track.getTrack();
            // prefer the largest usable cover
            if ( isCorrectUrl( data.getAlbumCoverart800x800())) {
                coverArt = data.getAlbumCoverart800x800();
            } else if ( isCorrectUrl( data.getAlbumCoverart500x500())) {
                coverArt = data.getAlbumCoverart500x500();
            } else if ( isCorrectUrl( data.getAlbumCoverart350x350())) {
                coverArt = data.getAlbumCoverart350x350();
            } else if ( isCorrectUrl( data.getAlbumCoverart100x100())) {
                coverArt = data.getAlbumCoverart100x100();
            }

            // Stays null when none of the four sizes passes isCorrectUrl.
            return coverArt ;

        } catch ( MusixMatchException e ) {
            e.printStackTrace();
        }

        return null;
    }

    private static boolean isCorrectUrl( String url ) {
        // Rejects null or empty URLs and the service's placeholder image; a URL ending in
        // nocover.png fails, so the next smaller size is tried.
        return !TextUtils.isEmpty( url ) && !url.endsWith( "nocover.png" );
    }

    public static MusixMatchObtain getInstance() {
        return mInstance ;
    }

    private String getLyrics( DbMusic music ) {
        try {
            Track track = musixMatch.getMatchingTrack(
                    music.title, music.artistName, music.albumName);

            TrackData data = track.getTrack();

            // Lyrics are fetched by the matched track's id, so this takes a second network request
            // after the match.
            Lyrics lyrics = musixMatch.getLyrics( data.getTrackId() );
            if ( lyrics != null ) {
                String lyricsString = lyrics.getLyricsBody();
                // Removes the first starred notice on one line, case-insensitive; for example, a
                // line like "******* This Lyrics is NOT for Commercial use *******" is removed
                // from the body.
                Pattern pattern = Pattern.compile( "\\*+\\s+.*not\\s+for\\s+commercial\\s+use\\s+\\*+", Pattern.CASE_INSENSITIVE );
                lyricsString = pattern.matcher( lyricsString ).replaceFirst( "" );
                return lyricsString;
            }

        } catch ( MusixMatchException e ) {
            e.printStackTrace();
        }

        return null;
    }

    public void getLyricsRxJava( final DbMusic music, IDataObtain.IDBResCallback<String> callback ) {
        ObservableOnSubscribe<String> ob = new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe( @NonNull ObservableEmitter<String> e ) throws Exception {
                // Runs on the io thread, where the blocking network calls in getLyrics belong.
                String res = getLyrics( music );
                // A null result emits nothing, so the observer's stored value stays null and the
                // callback gets null on completion.
                if ( res != null ) {
                    e.onNext( res );
                }
                e.onComplete();
            }
        };

        // The callback is registered in mCaches before execute subscribes and the work starts.
        Observer<String> obs = createObserver( callback );
        execute( ob, obs );
    }
}
