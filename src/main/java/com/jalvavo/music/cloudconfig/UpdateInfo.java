/*
 * Holds the update details as four values with read-only getters, and toString writes all four out
 * on one line.
 */
package com.jalvavo.music.cloudconfig;

/**
 * The newest released version; field names are the JSON keys.
 */
public class UpdateInfo {
    private int LastestVersion;
    private int VersionCode;
    private String URL;
    private String Content;

    public int getLastestVersion() {
        return LastestVersion;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public String getURL() {
        return URL;
    }

    public String getContent() {
        return Content;
    }

    @Override
    public String toString() {
        // Null URL or Content prints as the text null inside the quotes.
        return "UpdateInfo{" +
                "LastestVersion=" + LastestVersion +
                ", VersionCode=" + VersionCode +
                ", URL='" + URL + '\'' +
                ", Content='" + Content + '\'' +
                '}';
    }
}
