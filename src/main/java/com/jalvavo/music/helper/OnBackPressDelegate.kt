package com.jalvavo.music.helper

/**
 * Implemented by screens that may consume the back key; returning true means the caller must not
 * run its own back handling.
 */
interface OnBackPressDelegate {

    /**
     * 是否拦截back键
     *
     * @return true 拦截，false不拦截
     */
    fun onBackPress(): Boolean
}
