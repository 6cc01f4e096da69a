package com.jalvavo.music.databinding.converter

import android.widget.ImageView

/**
 * Loads a store picture, as the "image" binding adapter does.
 */
fun ImageView.setStoreImage(url: String?) = Adapters.setStoreImage(this, url)
