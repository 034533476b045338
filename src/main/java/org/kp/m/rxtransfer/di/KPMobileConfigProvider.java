/*
 * Supplies the MobileConfig used by the content and pharmacy landing remote repositories. get()
 * fetches the logger from its provider and passes it to the module's companion, and a null
 * configuration is rejected by checkNotNullFromProvides.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Preconditions;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KPMobileConfigProvider implements dagger.internal.Factory {
    public final javax.inject.Provider kaiserDeviceLogProvider;

    public KPMobileConfigProvider(javax.inject.Provider kaiserDeviceLogProvider) {
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    @Override // javax.inject.Provider
    public MobileConfig get() {
        // The logger is fetched on every get(), so the configuration is rebuilt through the
        // companion each time rather than held here.
        return provideKPMobileConfig((KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }

    public static KPMobileConfigProvider create(javax.inject.Provider kaiserDeviceLogProvider) {
        return new KPMobileConfigProvider(kaiserDeviceLogProvider);
    }

    public static MobileConfig provideKPMobileConfig(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideKPMobileConfig(kaiserDeviceLog));
    }
}
