/*
 * Describes where cover art for songs, an album or an artist can be read, and serves as the model
 * handed to AudioCoverFetcher. The constructor collects the non-null file paths of the given songs
 * and records a high-priority URL or file path, plus a flag saying whether a network lookup should
 * run. The static createAudioCover overloads pick one of four private subclasses, each supplying
 * getId as the cache key and optionally overriding cacheImageFromNet and getLowPriority.
 * cacheImageFromNet asks LastFMManager for album art and stores the resulting URL through
 * MusicDataObtain, while getLowPriority gives the stream used when no embedded picture is found.
 * The shared AudioCoverHelper loads URLs and is released by cleanup.
 */
package music.commonlibrary.utils.glide;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.DebugLog;
import music.commonlibrary.utils.lastfm.AlbumBean;
import music.commonlibrary.utils.lastfm.ArtistBean;
import music.commonlibrary.utils.lastfm.LastFMCallBack;
import music.commonlibrary.utils.lastfm.LastFMImageBean;
import music.commonlibrary.utils.lastfm.LastFMManager;

public abstract class AudioCover {

    private static final String TAG = "DS_AudioCover";
    /**
     * Created once per instance in the constructor; loadImageFromUrl and the artist fallback
     * stream through it, and cleanup releases it.
     */
    public AudioCoverHelper mHelper;
    /**
     * When true, AudioCoverFetcher calls cacheImageFromNet before reading embedded pictures;
     * subclasses set it from DbMusic.isLocal(), always true for albums and false for artists.
     */
    public boolean cacheFromNet;

    /**
     * Checked first by AudioCoverFetcher: a value starting with "http" is loaded through the
     * helper, and any other non-empty value is opened as a local file path.
     */
    final String highPriorityUrl;
    /**
     * Paths tried in list order for embedded art; songs with a null path are left out, so this may
     * be empty.
     */
    final List<String> mMusicPaths = new ArrayList<>();

    AudioCover(List<DbMusic> musicList, String highPriorityUrl, boolean cacheFromNet) {
        this.mMusicPaths.clear();
        // A null list yields no paths rather than an exception.
        if (musicList != null) {
            for (DbMusic originMusic : musicList) {
                if (originMusic.path != null) {
                    mMusicPaths.add(originMusic.path);
                }
            }
        }
        this.highPriorityUrl = highPriorityUrl;
        mHelper = new AudioCoverHelper();
        this.cacheFromNet = cacheFromNet;
    }

    /**
     * Default fallback when no embedded picture is found is no stream; MusicAudioCover and
     * ArtistAudioCover override it.
     */
    public InputStream getLowPriority() {
        return null;
    }

    /**
     * 无网络图片时，通过Last.FM网络接口获取网络图片并进行本地化缓存
     */
    public void cacheImageFromNet() {

    }

    public InputStream loadImageFromUrl(String urlStr) {
        return mHelper.loadImageFromUrl(urlStr);
    }

    /**
     * Called from AudioCoverFetcher.cleanup after a load; the null check makes it a no-op when
     * there is no helper.
     */
    public void cleanup() {
        if (mHelper != null) {
            mHelper.cleanup();
        }
    }

    /**
     * 创建一个AudioCover，这是获得音乐图片流的媒介
     */
    public static AudioCover createAudioCover(Context context, List<DbMusic> list) {
        // A null or empty list gives no model; otherwise the first song supplies the high-priority
        // source and the network flag, and every song supplies a path.
        if (list == null || list.size() <= 0) {
            return null;
        }
        return new CommonAudioCover(context, list, list.get(0));
    }

    /**
     * 创建一个歌手图片AudioCover
     *
     * @param dbArtist 数据库实体
     */
    public static AudioCover createAudioCover(Context context, DbArtist dbArtist) {
        return new ArtistAudioCover(context, dbArtist);
    }

    /**
     * 创建一个专辑图片AudioCover
     *
     * @param dbAlbum 数据库实体
     */
    public static AudioCover createAudioCover(Context context, DbAlbum dbAlbum) {
        return new AlbumAudioCover(context, dbAlbum);
    }

    /**
     * 创建一个音乐图片AudioCover
     *
     * @param dbMusic 数据库实体
     */
    public static AudioCover createAudioCover(DbMusic dbMusic, Context context) {
        // Wraps the single song in a list so the base constructor collects its path, while the
        // song itself supplies the id.
        List<DbMusic> musicList = new ArrayList<>();
        musicList.add(dbMusic);
        return new MusicAudioCover(context, musicList, dbMusic);
    }

    /**
     * 当模型被用作键时被用来区分模型，此方法的返回值必须是非空的。
     */
    public abstract String getId();

    /**
     * 通用AudioCover
     */
    private static class CommonAudioCover extends AudioCover {
        private Context mContext;
        private DbMusic mDbMusic;

        public CommonAudioCover(Context context, List<DbMusic> origins, DbMusic dbMusic) {
            // Local songs use imageUrl as the high-priority source and enable network caching;
            // other songs use soundCloudImage and skip caching.
            super(origins, dbMusic.isLocal() ? dbMusic.imageUrl : dbMusic.soundCloudImage, dbMusic.isLocal());
            mContext = context;
            mDbMusic = dbMusic;
        }

        @Override
        public String getId() {
            // Builds a string of hash codes, URL first and then each path in order, and returns
            // that string's hash as text. For example a URL hashing to 5 and one path hashing to
            // -7 give "5-7", whose hashCode becomes the id; equal URL and paths always give equal
            // ids.
            String id = "";
            if (!TextUtils.isEmpty(highPriorityUrl)) {
                id += highPriorityUrl.hashCode();
            }
            for (String path : mMusicPaths) {
                id += path.hashCode();
            }
            return "" + id.hashCode();
        }

        /**
         * 动态加载音乐网络图片并进行本地化缓存
         */
        @Override
        public void cacheImageFromNet() {
            // Runs only when the song has no stored imageUrl; the lookup is by artist and album
            // name and the result arrives in a callback.
            if (mDbMusic != null && TextUtils.isEmpty(mDbMusic.imageUrl)) {
                LastFMManager lastFMManager = new LastFMManager();
                lastFMManager.getAlbumImage(mContext, mDbMusic.artistName, mDbMusic.albumName, new LastFMCallBack() {
                    @Override
                    public void onLoadSuccess(Object object) {
                        if (object != null && object instanceof AlbumBean) {
                            AlbumBean albumBean = (AlbumBean) object;
                            // Takes the third image entry, so the list must hold more than two; a
                            // missing or shorter list leaves the database untouched.
                            if (albumBean.getImage() != null && albumBean.getImage().size() > 2) {
                                LastFMImageBean lastFMImageBean = (LastFMImageBean) albumBean.getImage().get(2);
                                if (lastFMImageBean != null && !TextUtils.isEmpty(lastFMImageBean.getImageUrl())) {
                                    String url = lastFMImageBean.getImageUrl();
                                    // Stores the URL against the song id; nothing here updates
                                    // highPriorityUrl for the current model, so this load still
                                    // continues to embedded art.
                                    MusicDataObtain.getInstance(mContext).addMusicImageUrl(mDbMusic.id, url, new IDataObtain.IDBResCallback<Integer>() {
                                        @Override
                                        public void complete(Integer integer) {
                                            // A positive count is logged as success; zero or less
                                            // is logged as failure.
                                            if (integer > 0) {
                                                CommonLog.e("DbMusic CacheImage AudioCover 存入数据库成功 url = " + url);
                                            } else {
                                                CommonLog.e("DbMusic CacheImage AudioCover 存入数据库失败");
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 音乐的AudioCover
     */
    private static class MusicAudioCover extends AudioCover {
        /**
         * Fixed at construction so getId stays the same for the model's life; empty when origins
         * is null.
         */
        final String id;
        /**
         * The first song's id, used by getLowPriority to query MediaStore; -1 marks that no song
         * was given.
         */
        final int musicId;
        private DbMusic mDbMusic;
        Context mContext;

        public MusicAudioCover(Context context, List<DbMusic> origins, DbMusic dbMusic) {
            super(origins, dbMusic.isLocal() ? dbMusic.imageUrl : dbMusic.soundCloudImage, dbMusic.isLocal());
            mContext = context;
            mDbMusic = dbMusic;

            // The id is built from the first song's id and album id joined by a separator, so
            // id 12 with album 3 and id 1 with album 23 give different ids.
            if (origins != null) {
                id = "MUSIC:\t" + origins.get(0).id + ":" + origins.get(0).albumId;
                musicId = origins.get(0).id;
            } else {
                id = "";
                musicId = -1;
            }

            DebugLog.d(TAG, origins.get(0).title + ", " + origins.get(0).albumId);
        }

        @Override
        public String getId() {
            return id;
        }

        /**
         * 动态加载音乐网络图片并进行本地化缓存
         */
        @Override
        public void cacheImageFromNet() {
            // Same Last.FM lookup as CommonAudioCover, keyed by this song's artist and album names
            // and stored against its id.
            if (mDbMusic != null && TextUtils.isEmpty(mDbMusic.imageUrl)) {
                LastFMManager lastFMManager = new LastFMManager();
                lastFMManager.getAlbumImage(mContext, mDbMusic.artistName, mDbMusic.albumName, new LastFMCallBack() {
                    @Override
                    public void onLoadSuccess(Object object) {
                        if (object != null && object instanceof AlbumBean) {
                            AlbumBean albumBean = (AlbumBean) object;
                            if (albumBean.getImage() != null && albumBean.getImage().size() > 2) {
                                LastFMImageBean lastFMImageBean = (LastFMImageBean) albumBean.getImage().get(2);
                                if (lastFMImageBean != null && !TextUtils.isEmpty(lastFMImageBean.getImageUrl())) {
                                    String url = lastFMImageBean.getImageUrl();
                                    MusicDataObtain.getInstance(mContext).addMusicImageUrl(mDbMusic.id, url, new IDataObtain.IDBResCallback<Integer>() {
                                        @Override
                                        public void complete(Integer integer) {
                                            if (integer > 0) {
                                                CommonLog.e("DbMusic CacheImage AudioCover 存入数据库成功 url = " + url);
                                            } else {
                                                CommonLog.e("DbMusic CacheImage AudioCover 存入数据库失败");
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public InputStream getLowPriority() {
            // Looks up the song's album id in MediaStore by musicId, then opens the system
            // album-art content URI with that id appended as its last segment; for example album
            // 42 opens the albumart URI ending in /42.
            InputStream res = null;
            if (-1 != musicId) {
                Cursor cursor = mContext
                        .getContentResolver()
                        .query(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                new String[]{
                                        MediaStore.Audio.Media.ALBUM_ID,
                                },
                                MediaStore.Audio.Media._ID + "=?",
                                new String[]{"" + musicId},
                                null
                        );
                // The cursor is closed in finally whether the query finds a row, finds none, or
                // opening the stream throws.
                try {
                    // No cursor or no matching row yields null and a log line.
                    if (cursor != null && cursor.moveToFirst()) {
                        int albumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
                        Uri uri = ContentUris.withAppendedId(sArtworkUri,
                                albumId);
                        res = mContext.getContentResolver().openInputStream(uri);
                    } else {
                        DebugLog.i(TAG, "Low priority return failed:\t" + musicId);
                    }
                } catch (IOException e) {
                    // An IOException from openInputStream is logged and null is returned.
                    DebugLog.e(TAG, "Low priority return failed:\t" + musicId, e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                // -1 means no song was given, so MediaStore is not queried.
                DebugLog.d(TAG, "Low priority return failed:\t" + musicId);
            }
            return res;
        }
    }

    /**
     * 专辑的AudioCover
     */
    private static class AlbumAudioCover extends AudioCover {
        private DbAlbum mDbAlbum;
        private Context mContext;

        public AlbumAudioCover(Context context, DbAlbum album) {
            // An album always enables network caching, uses albumImage as the high-priority source
            // and takes paths from its song list.
            super(album.getMusicList(), album.albumImage, true);
            mContext = context;
            mDbAlbum = album;
        }

        @Override
        public String getId() {
            // Same hash-of-hashes key as CommonAudioCover, built from albumImage and the album's
            // song paths.
            String id = "";
            if (!TextUtils.isEmpty(highPriorityUrl)) {
                id += highPriorityUrl.hashCode();
            }
            for (String path : mMusicPaths) {
                id += path.hashCode();
            }
            return "" + id.hashCode();
        }

        /**
         * 动态加载专辑网络图片并进行本地化缓存
         */
        @Override
        public void cacheImageFromNet() {
            // Looks up Last.FM by album artist and album name only when no albumImage is stored,
            // then saves the third image URL against the album id.
            if (mDbAlbum != null && TextUtils.isEmpty(mDbAlbum.albumImage)) {
                LastFMManager lastFMManager = new LastFMManager();
                lastFMManager.getAlbumImage(mContext, mDbAlbum.albumArtist, mDbAlbum.name, new LastFMCallBack() {
                    @Override
                    public void onLoadSuccess(Object object) {
                        if (object != null && object instanceof AlbumBean) {
                            AlbumBean albumBean = (AlbumBean) object;
                            if (albumBean.getImage() != null && albumBean.getImage().size() > 2) {
                                LastFMImageBean lastFMImageBean = (LastFMImageBean) albumBean.getImage().get(2);
                                if (lastFMImageBean != null && !TextUtils.isEmpty(lastFMImageBean.getImageUrl())) {
                                    String url = lastFMImageBean.getImageUrl();
                                    MusicDataObtain.getInstance(mContext).addAlbumImageUrl(mDbAlbum.id, url, new IDataObtain.IDBResCallback<Integer>() {
                                        @Override
                                        public void complete(Integer integer) {
                                            if (integer > 0) {
                                                CommonLog.e("Album CacheImage AudioCover 存入数据库成功 url = " + url);
                                            } else {
                                                CommonLog.e("Album CacheImage AudioCover 存入数据库失败");
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 歌手的AudioCover
     */
    private static class ArtistAudioCover extends AudioCover {
        private DbArtist mDbArtist;

        private Context mContext;

        public ArtistAudioCover(Context context, DbArtist artist) {
            // No song paths and no network flag, so when artistImage is empty the fetcher goes
            // straight to getLowPriority.
            super(new ArrayList<DbMusic>(), artist.artistImage, false);
            mContext = context;
            mDbArtist = artist;
        }

        @Override
        public String getId() {
            // Keyed only by the artist's database id, so id 7 gives "Artist7" whatever artistImage
            // holds.
            return "Artist" + mDbArtist.id;
        }

        /**
         * 歌手条目优先从数据库中获取图片
         */
        @Override
        public InputStream getLowPriority() {
            // With a stored artistImage it streams that URL; otherwise it asks Last.FM for the
            // artist and uses the returned image both as the result and as a value saved to the
            // database.
            if (mDbArtist != null) {
                if (!TextUtils.isEmpty(mDbArtist.artistImage)) {
                    return mHelper.loadImageFromUrl(mDbArtist.artistImage);
                } else {
                    // 当数据库中没有存储artistImage时，动态加载
                    LastFMManager lastFMManager = new LastFMManager();
                    // The result is read on the same call, unlike the callback-based album
                    // lookups.
                    ArtistBean artistBean = lastFMManager.getArtistImage(mContext, mDbArtist.name);
                    // Needs more than two images because the third entry is taken.
                    if (artistBean != null && artistBean.getImage() != null && artistBean.getImage().size() > 2) {
                        LastFMImageBean lastFMImageBean = (LastFMImageBean) artistBean.getImage().get(2);
                        if (lastFMImageBean != null && !TextUtils.isEmpty(lastFMImageBean.getImageUrl())) {
                            final String url = lastFMImageBean.getImageUrl();
                            MusicDataObtain.getInstance(mContext).addArtistImageUrl(mDbArtist.id, url, new IDataObtain.IDBResCallback<Integer>() {
                                @Override
                                public void complete(Integer integer) {
                                    if (integer > 0) {
                                        CommonLog.e("Artist AudioCover 存入数据库成功 url = " + url);
                                    } else {
                                        CommonLog.e("Artist AudioCover 存入数据库失败");
                                    }
                                }
                            });
                            // Returns the new image without waiting for the database save
                            // callback.
                            return mHelper.loadImageFromUrl(url);
                        }
                    }
                }
            }
            // Reached when there is no artist, Last.FM gave nothing usable, or the third image has
            // no URL.
            CommonLog.e("Artist AudioCover getLowPriority() failed");
            return null;
        }
    }
}
