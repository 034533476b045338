package com.brivitra.patientengagement.pdfviewer.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the PDF viewer.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Copies the source file over the destination file.
     */
    public static void copy(@NonNull File source, @NonNull File destination) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Closes the object, ignoring a null object and any failure to close.
     */
    public static void closeAutoCloseable(@Nullable AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // Nothing more can be done with it.
        }
    }
}
