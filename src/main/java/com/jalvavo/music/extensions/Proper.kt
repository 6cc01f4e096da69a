/*
 * Declares a marker annotation that is kept only in source code.
 */
package com.jalvavo.music.extensions

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class Proper
