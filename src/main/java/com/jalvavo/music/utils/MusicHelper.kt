/*
 * Builds a playable SoundCloud Uri from a stored track URL by appending a client_id query
 * parameter. The key comes from MusicPre, and any query parameters already in the URL are kept.
 */
package com.jalvavo.music.utils

import android.content.Context
import android.net.Uri
import music.commonlibrary.datasource.bean.DbMusic

object MusicHelper {
    private const val KEY_CLIENT_ID = "client_id"
    @JvmStatic fun parseSoundCloudUri(context: Context, music: DbMusic): Uri {
        return Uri.parse(music.url)
                .buildUpon()
                .appendQueryParameter(KEY_CLIENT_ID, MusicPre.getIns(context.applicationContext).soundCloudKey)
                .build()
    }
}
