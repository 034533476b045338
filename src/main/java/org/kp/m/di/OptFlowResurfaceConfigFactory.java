/*
 * Supplies the dashboard configuration source for resurfacing the opt flow from the app module's
 * companion method. Because it needs no inputs, create() returns one shared factory.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dashboard.usecase.DashboardConfigSource;

public final class OptFlowResurfaceConfigFactory implements Factory<DashboardConfigSource> {

    public abstract static class InstanceHolder {
        /**
         * The holder is initialised lazily, on first reference.
         */
        public static final OptFlowResurfaceConfigFactory INSTANCE = new OptFlowResurfaceConfigFactory();

        public static OptFlowResurfaceConfigFactory getInstance() {
            return INSTANCE;
        }
    }

    public static OptFlowResurfaceConfigFactory create() {
        return InstanceHolder.getInstance();
    }

    public static DashboardConfigSource providesDashboardOptFlowResurfaceConfig() {
        // A null result is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesDashboardOptFlowResurfaceConfig());
    }

    @Override
    public DashboardConfigSource get() {
        return providesDashboardOptFlowResurfaceConfig();
    }
}
