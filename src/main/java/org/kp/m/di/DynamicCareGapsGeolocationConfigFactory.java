/*
 * Supplies the app module's ResurfaceOptInConfig. The factory carries no state, so create()
 * returns one shared factory, while get() calls the module each time and throws a
 * NullPointerException on a null result.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfig;

public final class DynamicCareGapsGeolocationConfigFactory implements Factory<ResurfaceOptInConfig> {
    @Override
    public ResurfaceOptInConfig get() {
        return providesDynamicCareGapsGeolocationConfig();
    }

    public static DynamicCareGapsGeolocationConfigFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static, so callers can obtain the config without holding a factory.
     */
    public static ResurfaceOptInConfig providesDynamicCareGapsGeolocationConfig() {
        return (ResurfaceOptInConfig) Preconditions.checkNotNullFromProvides(AppModule.Companion.providesDynamicCareGapsGeolocationConfig());
    }

    public abstract static class InstanceHolder {
        public static final DynamicCareGapsGeolocationConfigFactory INSTANCE = new DynamicCareGapsGeolocationConfigFactory();

        public static DynamicCareGapsGeolocationConfigFactory getInstance() {
            return INSTANCE;
        }
    }
}
