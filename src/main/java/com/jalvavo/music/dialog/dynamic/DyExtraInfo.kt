package com.jalvavo.music.dialog.dynamic

/**
 * Title and picture of a shared video, shown by the video link dialog.
 */
data class DyExtraInfo(val title: String, val imgUrl: String)
