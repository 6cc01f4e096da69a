// Stand-in for the ACRCloud SDK's response model, as Gson reads the recognizer's JSON.
package com.acrcloud.model;

import java.util.List;

public class ACRCloudResponse {
    private Status status;
    private Metadata metadata;

    public Status getStatus() {
        return status;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public static class Status {
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Metadata {
        private List<Music> music;

        public List<Music> getMusic() {
            return music;
        }
    }
}
