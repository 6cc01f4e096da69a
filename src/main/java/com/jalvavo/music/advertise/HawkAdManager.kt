package com.jalvavo.music.advertise

/**
 * Log tag for this file.
 */
private const val TAG = "HawkAdManager"
