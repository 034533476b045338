package org.kp.m.network.cache;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers for the cache and the response converters.
 */
public final class StreamUtil {

    private StreamUtil() {
    }

    /**
     * Closes the stream if there is one. A failure to close is ignored: the caller has already
     * read what it needs.
     */
    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
    }
}
