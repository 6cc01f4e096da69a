/*
 * Retrofit interface for the Last.fm endpoints. Every call is a GET on the base URL with a query
 * string carrying the API key and JSON output format. The calls differ only in the chart or info
 * method they name and in the artist or album parameters they append.
 */
package music.commonlibrary.utils.lastfm;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LastFMRequest {

    static final String API_KEY = "YOUR_LASTFM_API_KEY";
    static final String OUTPUT_TYPE = "json";
    static final String TOP_TRACKS = "?method=chart.gettoptracks&api_key=" + API_KEY + "&format=" + OUTPUT_TYPE + "&limit=5";

    static final String TOP_ARTISTS = "?method=chart.gettopartists&api_key=" + API_KEY + "&format=" + OUTPUT_TYPE + "&limit=5";


    /**
     * 得到Top Tracks
     */
    @GET(TOP_TRACKS)
    Call<LastFMTopTrack> getTopTracks();


    /**
     * 得到Top Artists
     */
    @GET(TOP_ARTISTS)
    Call<LastFMTopArtist> getTopArtists();

    /**
     * 得到专辑信息
     */
    @GET("?api_key=" + API_KEY + "&format=" + OUTPUT_TYPE)
    Call<LastFMAlbum> getAlbum(@Query("method") String method, @Query("artist") String artist, @Query("album") String album);

    /**
     * 得到歌手信息
     */
    @GET("?api_key=" + API_KEY + "&format=" + OUTPUT_TYPE)
    Call<LastFMArtist> getArtist(@Query("method") String method, @Query("artist") String artist);


}
