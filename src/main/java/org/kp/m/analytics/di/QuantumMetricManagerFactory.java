/*
 * Supplies the metrics manager. get calls the static provider, which asks the module singleton for
 * an instance and throws if the module returns null; no arguments are needed.
 */
package org.kp.m.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.quantum.QuantumMetricManager;

public final class QuantumMetricManagerFactory implements Factory<QuantumMetricManager> {
    @Override
    public QuantumMetricManager get() {
        return providesQuantumMetricManager();
    }

    public static QuantumMetricManagerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static QuantumMetricManager providesQuantumMetricManager() {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesQuantumMetricManager());
    }

    /**
     * A single shared factory lives here, so create hands back the same object every time.
     */
    public abstract static class InstanceHolder {
        public static final QuantumMetricManagerFactory INSTANCE = new QuantumMetricManagerFactory();

        public static QuantumMetricManagerFactory getInstance() {
            return INSTANCE;
        }
    }
}
