/*
 * Supplies the analytics manager to the injection graph. get defers to the static provider, which
 * asks the module singleton and throws if it returns null.
 */
package org.kp.m.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;

public final class AnalyticsManagerFactory implements Factory<AnalyticsManager2> {
    @Override
    public AnalyticsManager2 get() {
        return providesAnalyticsManager();
    }

    public static AnalyticsManagerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AnalyticsManager2 providesAnalyticsManager() {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesAnalyticsManager());
    }

    /**
     * Holds one shared factory, created when this holder is first loaded, so create returns the
     * same instance on each call.
     */
    public abstract static class InstanceHolder {
        public static final AnalyticsManagerFactory INSTANCE = new AnalyticsManagerFactory();

        public static AnalyticsManagerFactory getInstance() {
            return INSTANCE;
        }
    }
}
