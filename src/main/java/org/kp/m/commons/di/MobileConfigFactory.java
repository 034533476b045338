/*
 * Supplies a MobileConfig by passing a logger to CommonsModule.provideKPMobileConfig and rejecting
 * a null result with NullPointerException. get() resolves the logger provider and calls the module
 * each time.
 */
package org.kp.m.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MobileConfigFactory implements Factory<MobileConfig> {
    public final CommonsModule module;
    public final Provider loggerProvider;

    /**
     * In the commons component this provider feeds the AEM content repository, so a failure here
     * also surfaces whenever that repository or the terms chain above it is resolved.
     */
    @Override
    public MobileConfig get() {
        return provideKPMobileConfig(this.module, (KaiserDeviceLog) this.loggerProvider.get());
    }

    public MobileConfigFactory(CommonsModule commonsModule, Provider loggerProvider) {
        this.module = commonsModule;
        this.loggerProvider = loggerProvider;
    }

    public static MobileConfigFactory create(CommonsModule commonsModule, Provider loggerProvider) {
        return new MobileConfigFactory(commonsModule, loggerProvider);
    }

    public static MobileConfig provideKPMobileConfig(CommonsModule commonsModule, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(commonsModule.provideKPMobileConfig(kaiserDeviceLog));
    }
}
