package com.jalvavo.music.utils.rom;

/**
 * Reports whether the floating window permission was granted.
 */
public interface FloatingWindowCallback {
    /**
     * callback when get the Permission result
     *
     * @param hasPermission true if get the permission, mean that the floating window can be used
     */
    void onPermissionResult(boolean hasPermission);
}
