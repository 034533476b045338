/*
 * Builds MobileConfig from the logger. get() resolves the logger provider on each call and
 * delegates to the module, which throws NullPointerException if it returns null.
 */
package org.kp.m.contactus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MobileConfigFactory implements Factory<MobileConfig> {
    public final Provider<KaiserDeviceLog> loggerProvider;

    @Override
    public MobileConfig get() {
        return provideMobileConfig(loggerProvider.get());
    }


    public MobileConfigFactory(Provider<KaiserDeviceLog> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    /**
     * The component passes its core-backed logger adapter here, so the logger is fetched from the
     * core component every time get() runs.
     */
    public static MobileConfigFactory create(Provider<KaiserDeviceLog> loggerProvider) {
        return new MobileConfigFactory(loggerProvider);
    }

    public static MobileConfig provideMobileConfig(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(ContactUsModule.INSTANCE.provideMobileConfig(kaiserDeviceLog));
    }
}
