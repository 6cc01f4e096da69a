// Stand-in for jmusixmatch's checked exception.
package org.jmusixmatch;

public class MusixMatchException extends Exception {
    public MusixMatchException(String message) {
        super(message);
    }
}
