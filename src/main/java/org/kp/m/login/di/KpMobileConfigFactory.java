/*
 * Supplies a MobileConfig whose only input is a log instance: get() resolves the log provider and
 * passes it to the LoginProvidersModule companion. A null result throws NullPointerException
 * instead of being returned. Nothing is cached, so each get() asks the companion again.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KpMobileConfigFactory implements Factory<MobileConfig> {
    public final Provider<KaiserDeviceLog> logProvider;

    public KpMobileConfigFactory(Provider<KaiserDeviceLog> logProvider) {
        this.logProvider = logProvider;
    }

    @Override public MobileConfig get() {
        return provideKPMobileConfig(logProvider.get());
    }

    public static KpMobileConfigFactory create(Provider<KaiserDeviceLog> logProvider) {
        return new KpMobileConfigFactory(logProvider);
    }

    public static MobileConfig provideKPMobileConfig(KaiserDeviceLog log) {
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideKPMobileConfig(log));
    }
}
