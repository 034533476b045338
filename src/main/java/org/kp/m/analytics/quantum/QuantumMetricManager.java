/*
 * Starts with an API key, a version and the application; stop ends it.
 */
package org.kp.m.analytics.quantum;

import android.app.Application;

public interface QuantumMetricManager {
    void initialize(String apiKey, String apiVersion, Application application);
    void stop();
}
