// Stand-in for the ACRCloud SDK's Artist model.
package com.acrcloud.model;

public class Artist {
    private String name;

    public String getName() {
        return name;
    }
}
