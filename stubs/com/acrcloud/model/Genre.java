// Stand-in for the ACRCloud SDK's Genre model.
package com.acrcloud.model;

public class Genre {
    private String name;

    public String getName() {
        return name;
    }
}
