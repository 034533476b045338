/*
 * Supplies the mobile configuration: get() resolves the device log provider and passes it, with
 * the module, to MmrModule.provideKPMobileConfig. A MobileConfig is also one of the inputs
 * AemContentRepositoryFactory resolves.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KPMobileConfigFactory implements Factory<MobileConfig> {
    public final MmrModule module;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public KPMobileConfigFactory(MmrModule mmrModule, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = mmrModule;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static KPMobileConfigFactory create(MmrModule mmrModule, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new KPMobileConfigFactory(mmrModule, deviceLogProvider);
    }

    public static MobileConfig provideKPMobileConfig(MmrModule mmrModule, KaiserDeviceLog kaiserDeviceLog) {
        MobileConfig provideKPMobileConfig = mmrModule.provideKPMobileConfig(kaiserDeviceLog);
        // Throws NullPointerException on a null module result, so get() never returns null.
        Preconditions.checkNotNullFromProvides(provideKPMobileConfig);
        return provideKPMobileConfig;
    }

    @Override
    public MobileConfig get() {
        // Every call resolves the log and calls the module again.
        return provideKPMobileConfig(this.module, (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
