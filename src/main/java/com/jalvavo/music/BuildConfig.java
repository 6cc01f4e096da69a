package com.jalvavo.music;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.youtubemusic.stream";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "googleplay";

  public static final int VERSION_CODE = 103031299;

  public static final String VERSION_NAME = "1.3.3.1299";
}
