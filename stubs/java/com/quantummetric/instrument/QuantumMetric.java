package com.quantummetric.instrument;

import android.app.Application;

/**
 * Stand-in for the QuantumMetric session recording SDK (not served): keeps whether it was
 * started; records nothing.
 */
public final class QuantumMetric {
    private static volatile boolean running;

    private QuantumMetric() {
    }

    public static Builder initialize(String subscription, String uid, Application application) {
        return new Builder();
    }

    public static void stop() {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }

    public static final class Builder {
        Builder() {
        }

        public void start() {
            running = true;
        }
    }
}
