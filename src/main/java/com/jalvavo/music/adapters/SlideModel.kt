/*
 * Drives a data-bound player visibility flag from the music controller's playlist. Creating an
 * instance registers a player listener. The flag starts from whether the playlist is non-empty
 * when it is first read, then follows playlist and track changes. onDestroy removes the listener.
 */
package com.jalvavo.music.adapters

import android.content.Context
import android.databinding.ObservableBoolean
import android.databinding.ViewDataBinding

import com.jalvavo.music.MusicApplication
import com.jalvavo.music.application
import com.jalvavo.music.player.MusicPlayerController

import jalvavo.com.player.PlayerControlListener

import music.commonlibrary.datasource.bean.DbMusic

class SlideModel(val binding: ViewDataBinding, val context: Context) {

    /**
     * Built once, on first read; later changes go through set() so bound views see them.
     */
    val bPlayerVisible by lazy {
        val musicController = MusicPlayerController.getInstance(context)
        val list =  musicController.getPlayList()
        if(list != null && list.size > 0) {
            ObservableBoolean(true)
        }else{
            ObservableBoolean(false)
        }
    }


    /**
     * Lazy, so the instance registered in init is the same one that onDestroy unregisters.
     */
    val listener: PlayerControlListener by lazy {
        object: PlayerControlListener(){
            override fun onPlayListChanged(code: Int) {
                val musicController = MusicPlayerController.getInstance(MusicApplication.context)
                val list = musicController.getPlayList()

                // A null or empty playlist hides the player; a list with at least one track shows
                // it.
                if(list!=null && list.size>0){
                    bPlayerVisible.set(true)
                    // Load the first track paused so the player has something to show
                    if(musicController.getCurrentMusic() == null) {
                        musicController.play(list[0],true)
                        musicController.pause()
                    }
                }else{
                    bPlayerVisible.set(false)
                }

            }

            /**
             * Any track change shows the player, even when the new music is null.
             */
            override fun onMusicChanged(music: DbMusic?) {
                super.onMusicChanged(music)
                bPlayerVisible.set(true)
            }
        }
    }

    init {
        setInitialState()
    }

    private fun setInitialState(){
        MusicPlayerController.getInstance(application).registerPlayerListener(listener)
    }

    /**
     * Pairs with the registration made at construction; until this runs, the listener stays
     * registered with the controller.
     */
    fun onDestroy(){
        listener?.let {
            MusicPlayerController.getInstance(application).unregisterPlayerListener(it)
        }
    }
}
