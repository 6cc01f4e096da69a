package com.jalvavo.music.extensions

/**
 * A listener ProperManager holds weakly for changes of a value kept under a property name.
 */
interface ProperChangeListener
