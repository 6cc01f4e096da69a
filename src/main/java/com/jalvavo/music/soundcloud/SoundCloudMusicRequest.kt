/*
 * Retrofit interface whose single call issues GET tracks/{track_id}, with the given id inserted as
 * the path segment.
 */
package com.jalvavo.music.soundcloud

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SoundCloudMusicRequest {

    @GET("tracks/{track_id}")
    fun getMusic(@Path("track_id") id: String) : Call<SoundCloudMusic>
}
