/*
 * Supplies the app module's WaitTimeAppConfigSource through a stateless factory whose shared
 * instance comes from create(). Each get() delegates to the static provider method.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dashboard.dynamiccaregaps.repository.local.WaitTimeAppConfigSource;

public final class DynamicCareGapsWaitTimeConfigFactory implements Factory<WaitTimeAppConfigSource> {
    @Override
    public WaitTimeAppConfigSource get() {
        return providesDynamicCareGapsWaitTimeConfig();
    }

    public static DynamicCareGapsWaitTimeConfigFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Asks the module on every call and passes the result through Dagger's null check, which
     * throws a NullPointerException instead of returning null.
     */
    public static WaitTimeAppConfigSource providesDynamicCareGapsWaitTimeConfig() {
        return (WaitTimeAppConfigSource) Preconditions.checkNotNullFromProvides(AppModule.Companion.providesDynamicCareGapsWaitTimeConfig());
    }

    public abstract static class InstanceHolder {
        public static final DynamicCareGapsWaitTimeConfigFactory INSTANCE = new DynamicCareGapsWaitTimeConfigFactory();

        public static DynamicCareGapsWaitTimeConfigFactory getInstance() {
            return INSTANCE;
        }
    }
}
