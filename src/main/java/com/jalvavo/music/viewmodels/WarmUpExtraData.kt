/*
 * Serializable carrier for a dialog ID and an image flag.
 */
package com.jalvavo.music.viewmodels

import java.io.Serializable

data class WarmUpExtraData(var dialogID: String,var isUseUrlImg:Boolean):Serializable
