/*
 * Reports free space in bytes for either the public Downloads directory or the data directory, and
 * classifies the external storage state as writeable, readable or unavailable.
 */
package org.kp.app.messages;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Utility class for external file storage
 */

public abstract class StorageUtils {

    /**
     * Type 101 selects the public Downloads directory and 102 the data directory. The result is
     * available blocks times block size, so 1000 blocks of 4096 bytes give 4,096,000 bytes.
     */
    public static long getAvailableStorageSpace(int storageType) {
        File file = null;
        if (storageType == 101) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else if (storageType == 102){
            file = Environment.getDataDirectory();
        }
        StatFs external = new StatFs(file.getPath());

        long blockSize = external.getBlockSize();
        long availableBlocks = external.getAvailableBlocks();
        return availableBlocks *blockSize;
    }

    /**
     * Returns "writeable" when the state is mounted, "readable" when mounted read-only, and null
     * for any other state, so callers must check for null.
     */
    public static String isExternalStorageWritableReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            return "writeable";
        } else if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            return "readable";
        } else {
            return null;
        }
    }
}
