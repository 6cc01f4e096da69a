package com.jalvavo.music.dialog.base

/**
 * One dialog waiting in DialogJourney: its priority (see Priority) and its ID.
 */
data class DialogEnvironment(val priority: Int, val ID: String)
