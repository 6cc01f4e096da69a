/*
 * Returns one id per installation. On the first call, a random UUID is written to the INSTALLATION
 * file in the app's files folder. The file is read back and the result is cached for the rest of
 * the process. Because the id is read from the file rather than taken from the new UUID, the value
 * is always what the file holds.
 */
package com.jalvavo.music.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A random id made on first use and kept in the app's files, standing for this installation.
 */
public class Installation {

    private static final String FILE_NAME = "INSTALLATION";
    private static String sId;

    /**
     * Synchronized, so two threads making their first call cannot both create the file or read it
     * half written.
     */
    public static synchronized String id(Context context) {
        if (sId == null) {
            File file = new File(context.getFilesDir(), FILE_NAME);
            try {
                if (!file.exists()) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                byte[] bytes;
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    bytes = new byte[(int) in.length()];
                    in.readFully(bytes);
                }
                sId = new String(bytes, StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return sId;
    }
}
