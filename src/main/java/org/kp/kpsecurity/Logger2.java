/*
 * Offers the logging calls i and e, which discard what they are given. Its stack trace helper
 * returns an empty string for any exception.
 */
package org.kp.kpsecurity;

/**
 * Logger whose output is disabled.
 */
public final class Logger2 {

    public static final Logger2 INSTANCE = new Logger2();

    public static final String getStackTraceString(Exception e) {
        return "";
    }

    public static final void i(String tag, String message) {
    }

    public static final void e(String tag, String message) {
    }
}
