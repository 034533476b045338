/*
 * Supplies the MobileConfig for the pharmacy graph. get() resolves the device log and hands it to
 * the static provide method. That method asks PharmacyModule.Companion for the config and throws a
 * NullPointerException if it gets null. The constructor only stores the provider, so the module is
 * consulted on every get() call.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KPMobileConfigFactory implements Factory<MobileConfig> {
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    @Override
    public MobileConfig get() {
        return provideKPMobileConfig(this.deviceLogProvider.get());
    }

    public KPMobileConfigFactory(Provider<KaiserDeviceLog> deviceLogProvider) {
        this.deviceLogProvider = deviceLogProvider;
    }

    public static KPMobileConfigFactory create(Provider<KaiserDeviceLog> deviceLogProvider) {
        return new KPMobileConfigFactory(deviceLogProvider);
    }

    public static MobileConfig provideKPMobileConfig(KaiserDeviceLog deviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideKPMobileConfig(deviceLog));
    }
}
