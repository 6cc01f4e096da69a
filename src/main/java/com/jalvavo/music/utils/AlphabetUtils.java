/*
 * Builds a section index for alphabetical lists by recording, for each run of items whose name
 * starts with the same letter, that letter and the list position of the run's first item. Names
 * starting with anything other than A–Z go into the "#" bucket, the last entry of alphaList. Each
 * item is compared only with the previous entry, so a letter appears again whenever its run is
 * interrupted. The input therefore needs to be sorted for each letter to appear once.
 */
package com.jalvavo.music.utils;

import android.text.TextUtils;

import com.jalvavo.music.models.beans.Alphabet;
import com.jalvavo.music.models.beans.CityPhone;
import com.jalvavo.music.viewmodels.library.libraryBean.SongBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlphabetUtils {

    /**
     * Holds 26 letters followed by "#". The code reads "#" by taking the last index, so it must
     * stay last.
     */
    private static String[] alphabets = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"
    };

    private static List<String> alphaList = Arrays.asList(alphabets);

    /**
     * Exact match only, so lowercase letters or longer strings return false.
     */
    public static boolean containAlpha(String alpha) {
        return alphaList.contains(alpha);
    }

    public static List<Alphabet> filterAlpha(List<? extends SongBean> songs) {
        List<Alphabet> alphabetList = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) {
            // Items with no music or an empty title add no entry, but the positions recorded still
            // use the original index i.
            if (songs.get(i).getMusic() != null && !TextUtils.isEmpty(songs.get(i).getMusic().title)) {
                // The first character is upper-cased, so "apple" gives "A", and "1st" gives "1",
                // which is not in alphaList.
                String fistAlphabet = songs.get(i).getMusic().title.substring(0, 1).toUpperCase();
                if (alphabetList.size() == 0) {
                    Alphabet alphabet = new Alphabet();
                    if (!alphaList.contains(fistAlphabet)) {
                        alphabet.setAlphabet(alphaList.get(alphaList.size() - 1));
                    } else {
                        alphabet.setAlphabet(fistAlphabet);
                    }
                    alphabet.setListPos(i);
                    alphabetList.add(alphabet);
                } else {
                    String lastAlpha = alphabetList.get(alphabetList.size() - 1).getAlphabet();
                    String lastJing = alphaList.get(alphaList.size() - 1);
                    // Consecutive non-letter titles merge into one "#" entry; for example "1",
                    // "2", "Alpha" gives #@0 and A@2.
                    if (!alphaList.contains(fistAlphabet) && !lastAlpha.equals(lastJing)) {
                        Alphabet alphabet = new Alphabet();
                        alphabet.setAlphabet(alphaList.get(alphaList.size() - 1));
                        alphabet.setListPos(i);
                        alphabetList.add(alphabet);
                    } else if (alphaList.contains(fistAlphabet) && !lastAlpha.equals(fistAlphabet)) {
                        Alphabet alphabet = new Alphabet();
                        alphabet.setAlphabet(fistAlphabet);
                        alphabet.setListPos(i);
                        alphabetList.add(alphabet);
                    }
                }
            }
        }
        return alphabetList;
    }

    /**
     * 获取第一个字母对应的index
     *
     * @param cities
     * @return
     */
    public static List<Alphabet> filterCityAlpha(List<CityPhone> cities) {
        // Uses the same run-detection steps as filterAlpha, applied to each city's current name.
        List<Alphabet> alphabetList = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            // Null and empty names are skipped, while the positions recorded still count them.
            if (cities.get(i).getCurrentCityName() != null && !TextUtils.isEmpty(cities.get(i).getCurrentCityName())) {
                String fistAlphabet = cities.get(i).getCurrentCityName().substring(0, 1).toUpperCase();
                if (alphabetList.size() == 0) {
                    Alphabet alphabet = new Alphabet();
                    if (!alphaList.contains(fistAlphabet)) {
                        alphabet.setAlphabet(alphaList.get(alphaList.size() - 1));
                    } else {
                        alphabet.setAlphabet(fistAlphabet);
                    }
                    alphabet.setListPos(i);
                    alphabetList.add(alphabet);
                } else {
                    String lastAlpha = alphabetList.get(alphabetList.size() - 1).getAlphabet();
                    String lastJing = alphaList.get(alphaList.size() - 1);
                    if (!alphaList.contains(fistAlphabet) && !lastAlpha.equals(lastJing)) {
                        Alphabet alphabet = new Alphabet();
                        alphabet.setAlphabet(alphaList.get(alphaList.size() - 1));
                        alphabet.setListPos(i);
                        alphabetList.add(alphabet);
                    } else if (alphaList.contains(fistAlphabet) && !lastAlpha.equals(fistAlphabet)) {
                        Alphabet alphabet = new Alphabet();
                        alphabet.setAlphabet(fistAlphabet);
                        alphabet.setListPos(i);
                        alphabetList.add(alphabet);
                    }
                }
            }

        }
        return alphabetList;
    }
}
