/*
 * Holds the compile-time constant debugEnabled, which is fixed at true.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public abstract class Flags {

    public static final boolean debugEnabled = true;
}
