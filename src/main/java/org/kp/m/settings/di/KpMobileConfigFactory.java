/*
 * Provides the MobileConfig that the settings module builds from the device log. The device log is
 * taken from a provider on each get().
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KpMobileConfigFactory implements dagger.internal.Factory {
    public final javax.inject.Provider deviceLogProvider;

    public KpMobileConfigFactory(javax.inject.Provider deviceLogProvider) {
        this.deviceLogProvider = deviceLogProvider;
    }

    public static KpMobileConfigFactory create(javax.inject.Provider deviceLogProvider) {
        return new KpMobileConfigFactory(deviceLogProvider);
    }

    /**
     * Fails with NullPointerException instead of handing out a null MobileConfig.
     */
    public static MobileConfig provideKPMobileConfig(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideKPMobileConfig(kaiserDeviceLog));
    }

    @Override
    public MobileConfig get() {
        // Nothing is cached here, so repeated calls ask the provider and run the module again.
        return provideKPMobileConfig((KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
