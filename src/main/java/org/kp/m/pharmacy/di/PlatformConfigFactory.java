/*
 * Supplies the platform config provider from the pharmacy module's no-argument companion method,
 * rejecting a null result.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider;

public final class PlatformConfigFactory implements Factory {
    @Override
    public PlatformConfigProvider get() {
        // get adds nothing beyond the static method, so code that holds no factory can call
        // providesPlatformConfig directly for the same result.
        return providesPlatformConfig();
    }

    public static PlatformConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PlatformConfigProvider providesPlatformConfig() {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesPlatformConfig());
    }

    public abstract static class InstanceHolder {
        public static final PlatformConfigFactory INSTANCE = new PlatformConfigFactory();
    }
}
