/*
 * Supplies a MobileConfig for Dagger, built by CoverageAndCostsModule.Companion from the
 * KaiserDeviceLog that its one provider yields; a null result throws NullPointerException.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KPMobileConfigFactory implements dagger.internal.Factory {
    /**
     * Read on each get() call and cast to KaiserDeviceLog.
     */
    public final javax.inject.Provider deviceLogProvider;

    public KPMobileConfigFactory(javax.inject.Provider deviceLogProvider) {
        this.deviceLogProvider = deviceLogProvider;
    }

    public static KPMobileConfigFactory create(javax.inject.Provider deviceLogProvider) {
        return new KPMobileConfigFactory(deviceLogProvider);
    }

    public static MobileConfig provideKPMobileConfig(KaiserDeviceLog kaiserDeviceLog) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideKPMobileConfig(kaiserDeviceLog));
    }

    @Override // javax.inject.Provider
    public MobileConfig get() {
        // The provider and the module are called again on every get(); nothing is kept between
        // calls.
        return provideKPMobileConfig((KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
