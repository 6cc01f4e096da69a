/*
 * Pairs a letter label with a list position through plain getters and setters; listPos is stored
 * as given, and nothing here checks it against any list size.
 */
package com.jalvavo.music.models.beans;

/**
 * AlphabetBean
 */

public class Alphabet {

    /**
     * 字母名称,e.g
     * A,B,C....
     */
    private String alphabet;

    /**
     * 字母所在ListView的position
     */
    private int listPos;

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }


    public int getListPos() {
        return listPos;
    }

    public void setListPos(int listPos) {
        this.listPos = listPos;
    }

}
