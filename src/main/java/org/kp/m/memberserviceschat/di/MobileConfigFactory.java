/*
 * Builds MobileConfig from a KaiserDeviceLog: get() resolves the log from its Provider and passes
 * it to MemberServicesChatModule.provideMobileConfig, throwing if that returns null. Several other
 * factories in this package take this MobileConfig type as input.
 */
package org.kp.m.memberserviceschat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.commons.config.MobileConfig;

public final class MobileConfigFactory implements Factory {
    public final Provider provider;

    public MobileConfigFactory(Provider provider) {
        this.provider = provider;
    }

    public static MobileConfigFactory create(Provider provider) {
        return new MobileConfigFactory(provider);
    }

    public static MobileConfig provideMobileConfig(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideMobileConfig(kaiserDeviceLog));
    }

    @Override
    public MobileConfig get() {
        return provideMobileConfig((KaiserDeviceLog) provider.get());
    }
}
