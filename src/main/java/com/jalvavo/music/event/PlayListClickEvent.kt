/*
 * Wraps one PlayListBean, and equality defers to that bean's own equals.
 */
package com.jalvavo.music.event

import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean

data class PlayListClickEvent(var playListBean: PlayListBean)
