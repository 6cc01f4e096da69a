// Stand-in for the ACRCloud SDK's recognizer: the recognition service can't be reached from here, so every look-up answers with a failed status.
package com.acrcloud.utils;

import java.util.Map;

public class ACRCloudRecognizer {
    private static final int CODE_SERVICE_UNREACHABLE = 3000;

    private final Map<String, Object> mConfig;

    public ACRCloudRecognizer(Map<String, Object> config) {
        mConfig = config;
    }

    /**
     * The service's JSON answer; here always a non-zero status, as when the host can't be reached.
     */
    public String recognizeByFile(String filePath, int startSeconds) {
        return "{\"status\":{\"msg\":\"Cannot reach " + mConfig.get("host") + "\",\"code\":"
                + CODE_SERVICE_UNREACHABLE + "}}";
    }
}
