/*
 * Keeps each cached answer in its own file under root and reads it back in the order it was
 * written: expiry time, header count, header name/value pairs, body length, then the body bytes.
 * get and put are synchronized on the cache instance, so one caller's read never sees another
 * caller's write half done. After each put, prune adds up the size of every file in the folder. It
 * then deletes files oldest first by last-modified time until the total fits maxBytes.
 */
package com.zalvilor.android.adsdk.ads.net.volley;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers kept as files under one folder, one file a key; when the folder grows past its limit
 * the oldest files go first.
 */
public class DiskBasedCache {
    /**
     * The limit used when the caller gives none: 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private static final int DEFAULT_MAX_BYTES = 5 * 1024 * 1024;

    /**
     * A kept answer and the time until which it is fresh.
     */
    public static class Entry {
        public final byte[] data;
        public final Map<String, String> headers;
        /**
         * Milliseconds since the epoch, compared with System.currentTimeMillis(); from this
         * instant on, isExpired returns true.
         */
        public final long expiresAt;

        public Entry(byte[] data, Map<String, String> headers, long expiresAt) {
            this.data = data;
            this.headers = headers;
            this.expiresAt = expiresAt;
        }

        public boolean isExpired() {
            return System.currentTimeMillis() >= expiresAt;
        }
    }

    private final File root;
    private final int maxBytes;

    public DiskBasedCache(File root) {
        this(root, DEFAULT_MAX_BYTES);
    }

    public DiskBasedCache(File root, int maxBytes) {
        this.root = root;
        this.maxBytes = maxBytes;
    }

    private File file(String key) {
        // The file name is the key's hash code in hex, a dash and the key's length; for key "ab"
        // the hash is 97 * 31 + 98 = 3105 = 0xc21, giving "c21-2".
        return new File(root, Integer.toHexString(key.hashCode()) + "-" + key.length());
    }

    public synchronized Entry get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // Fields are read in exactly the order put writes them; the case-insensitive map lets
        // "content-type" and "Content-Type" find the same header.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long expiresAt = in.readLong();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = in.readInt(); i > 0; i--) {
                headers.put(in.readUTF(), in.readUTF());
            }
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            return new Entry(data, headers, expiresAt);
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    public synchronized void put(String key, Entry entry) {
        // If the folder is missing and can't be made, the entry is dropped without any error.
        if (!root.exists() && !root.mkdirs()) {
            return;
        }
        File file = file(key);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeLong(entry.expiresAt);
            // A null header map is written as a count of zero, which get reads back as an empty
            // map.
            Map<String, String> headers = entry.headers == null ? new TreeMap<String, String>() : entry.headers;
            out.writeInt(headers.size());
            for (Map.Entry<String, String> h : headers.entrySet()) {
                out.writeUTF(h.getKey());
                out.writeUTF(h.getValue());
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            // A write that fails part way deletes the partial file, so a later get finds no file
            // rather than a broken one.
            file.delete();
        }
        // Runs after failed writes too, so the folder size is checked on every put.
        prune();
    }

    private void prune() {
        File[] files = root.listFiles();
        // listFiles returns null when root is not a readable folder, and then nothing is pruned.
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // Ascending by last-modified time; put rewrites a key's file and gives it a new time, so
        // the least recently written files come first.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Example: maxBytes 100 and files of 60, 30 and 40 bytes, oldest first, total 130;
        // deleting the 60-byte file leaves 70, and the loop stops.
        for (int i = 0; total > maxBytes && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
