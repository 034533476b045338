/*
 * Supplies a LocationHelper by taking a KaiserDeviceLog from its single provider on each get call.
 * It passes that log to PharmacyModule.Companion.provideLocationUtil, and checkNotNullFromProvides
 * rejects a null result.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.commons.util.LocationHelper;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationUtilFactory implements Factory<LocationHelper> {
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

    public LocationUtilFactory(Provider<KaiserDeviceLog> provider) {
        this.kaiserDeviceLogProvider = provider;
    }

    public static LocationUtilFactory create(Provider<KaiserDeviceLog> provider) {
        return new LocationUtilFactory(provider);
    }

    @Override // javax.inject.Provider
    public LocationHelper get() {
        return provideLocationUtil(this.kaiserDeviceLogProvider.get());
    }

    /**
     * Static form for callers that already hold a log. Beyond delegation, its only step is the
     * null check, which throws a NullPointerException instead of returning null.
     */
    public static LocationHelper provideLocationUtil(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.provideLocationUtil(kaiserDeviceLog));
    }
}
