/*
 * Top-level body of the config calls, wrapping a single HiMusicConfig under the HiMusic field;
 * toString includes it.
 */
package com.jalvavo.music.cloudconfig;

public class CloudConfig {
    private HiMusicConfig HiMusic;

    public HiMusicConfig getHiMusicConfig() {
        return HiMusic;
    }

    public void setHiMusicConfig(HiMusicConfig hiMusicConfig) {
        this.HiMusic = hiMusicConfig;
    }

    @Override
    public String toString() {
        return "CloudConfig{" +
                "HiMusic=" + HiMusic +
                '}';
    }
}
