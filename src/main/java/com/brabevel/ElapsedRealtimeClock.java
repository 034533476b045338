/*
 * Single shared holder for a timestamp that reads 0 until updateTimestamp samples
 * SystemClock.elapsedRealtime, the milliseconds since boot including deep sleep.
 */
package com.brabevel;

import android.os.SystemClock;

public final class ElapsedRealtimeClock {

    private static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock();

    private long timestamp = 0;

    private ElapsedRealtimeClock() {
    }

    public static ElapsedRealtimeClock getInstance() {
        return INSTANCE;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void updateTimestamp() {
        timestamp = SystemClock.elapsedRealtime();
    }
}
