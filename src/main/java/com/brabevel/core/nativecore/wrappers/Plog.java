/*
 * Sends log messages to the native multiplatform library, tagging each one with the class, method
 * and line of the code that called it. The five level methods pass a number from 0 to 4 to one
 * shared helper. That helper reads the caller's frame from the current stack trace, takes a tag
 * and a line number from the frame's text, and forwards them to the native LOG call. setLogLevel
 * sends the same 0 to 4 numbers to the native side, and the static block loads the library the
 * first time the class is used.
 */
package com.brabevel.core.nativecore.wrappers;

@SuppressWarnings("unused")
public class Plog {

    private static void setLoggerLevel(int level) {
        com.brabevel.multiplatform.Multiplatform.call("Plog.setLoggerLevel", new Object[]{level});
    }

    private static void LOG(String tag, int lineNum, String msg, int logLevel) {
        com.brabevel.multiplatform.Multiplatform.call("Plog.LOG", new Object[]{tag, lineNum, msg, logLevel});
    }

    static {
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    private static void internalGeneralLogger(String msg, int logLevel) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // With fewer than five frames there is no caller frame at index 4, so the message is
        // dropped without logging anything.
        if (stackTraceElements.length < 5) {
            return;
        }
        // Frame 4 is the code that called one of the public logging methods
        String tmpLogString = stackTraceElements[4].toString();
        // Splitting on literal dots breaks the frame text into package, class, method and file
        // pieces; the file name and line number end up in the last pieces.
        String[] tmpStrings = tmpLogString.split("\\.");

        int tmpStringsLength = tmpStrings.length;
        if (tmpStringsLength < 3) {
            return;
        }
        // The tag joins the last three pieces: for the frame text
        // "com.example.Foo.bar(Foo.java:42)" the pieces end in "Foo", "bar(Foo", "java:42)", which
        // gives "Foo.bar(Foo.java:42)".
        String tag = tmpStrings[tmpStringsLength - 3] + "." + tmpStrings[tmpStringsLength - 2] + "." + tmpStrings[tmpStringsLength - 1];
        String[] javaStrings = tmpLogString.split("java:");

        if (javaStrings.length > 1) {
            String lineNumStr = javaStrings[1];
            // The text after "java:" is "42)" in that example; dropping its last character leaves
            // "42", which is parsed into the line number.
            LOG(tag, Integer.valueOf(lineNumStr.substring(0, lineNumStr.length() - 1)), msg, logLevel);
        } else {
            javaStrings = tmpLogString.split("SourceFile:");

            if (javaStrings.length > 1) {
                String lineNumStr = javaStrings[1];
                LOG(tmpStrings[tmpStringsLength - 2] + "." + tmpStrings[tmpStringsLength - 1], Integer.valueOf(lineNumStr.substring(0, lineNumStr.length() - 1)), msg, logLevel);
            } else {
                // If the frame has neither marker, the line number is sent as -1.
                LOG(tag, -1, msg, logLevel);
            }
        }
    }

    public enum LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    public static void setLogLevel(LogLevel level) {
        // Each level maps to the number that the matching v, d, i, w or e method passes, from
        // VERBOSE 0 up to ERROR 4.
        switch (level) {
            case VERBOSE:
                setLoggerLevel(0);
                break;
            case DEBUG:
                setLoggerLevel(1);
                break;
            case INFO:
                setLoggerLevel(2);
                break;
            case WARNING:
                setLoggerLevel(3);
                break;
            case ERROR:
                setLoggerLevel(4);
                break;
        }
    }

    public static void v(String msg) {
        internalGeneralLogger(msg, 0);
    }

    public static void d(String msg) {
        internalGeneralLogger(msg, 1);
    }

    public static void i(String msg) {
        internalGeneralLogger(msg, 2);
    }

    public static void w(String msg) {
        internalGeneralLogger(msg, 3);
    }

    public static void e(String msg) {
        internalGeneralLogger(msg, 4);
    }
}
