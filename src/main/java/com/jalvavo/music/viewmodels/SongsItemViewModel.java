/*
 * Holds a song name and an integer duration as private fields.
 */
package com.jalvavo.music.viewmodels;

public class SongsItemViewModel {

    private String name;
    private int duration;

}
