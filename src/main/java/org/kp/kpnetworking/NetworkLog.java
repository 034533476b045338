package org.kp.kpnetworking;

/**
 * Logging entry points for the networking module. The calls are no-ops.
 */
public abstract class NetworkLog {

    /**
     * Messages passed here are dropped; nothing is written anywhere.
     */
    public static void i(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }
}
