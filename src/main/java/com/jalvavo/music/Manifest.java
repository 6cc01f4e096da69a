package com.jalvavo.music;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Holds the custom permission string used to receive push notifications, as its own comment
   * says.
   */
  public static final class permission {
    /** Permission to receive remote push notifications. */
    public static final String C2D_MESSAGE = "com.youtubemusic.stream.permission.C2D_MESSAGE";
  }
}
