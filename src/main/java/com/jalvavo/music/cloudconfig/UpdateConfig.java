/*
 * Body of the update-config calls, wrapping one UpdateInfo under the Update field; toString
 * includes it.
 */
package com.jalvavo.music.cloudconfig;

public class UpdateConfig {
    private UpdateInfo Update;

    public UpdateInfo getUpdate() {
        return Update;
    }

    public void setUpdate(UpdateInfo update) {
        Update = update;
    }

    @Override
    public String toString() {
        return "UpdateConfig{" +
                "Update=" + Update +
                '}';
    }
}
