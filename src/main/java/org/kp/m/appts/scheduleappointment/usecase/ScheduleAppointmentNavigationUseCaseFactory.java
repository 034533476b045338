/*
 * Dagger factory that builds ScheduleAppointmentWebViewUseCaseImpl from a mobile config and a log,
 * despite the navigation use case in its name.
 */
package org.kp.m.appts.scheduleappointment.usecase;

import org.kp.m.commons.config.MobileConfig;
import org.kp.mdk.log.KaiserDeviceLog;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleAppointmentNavigationUseCaseFactory implements Factory<ScheduleAppointmentWebViewUseCaseImpl> {
    public final Provider<MobileConfig> configProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public ScheduleAppointmentNavigationUseCaseFactory(Provider<MobileConfig> configProvider,
                                                       Provider<KaiserDeviceLog> logProvider) {
        this.configProvider = configProvider;
        this.logProvider = logProvider;
    }

    public static ScheduleAppointmentNavigationUseCaseFactory create(Provider<MobileConfig> configProvider,
                                                                     Provider<KaiserDeviceLog> logProvider) {
        return new ScheduleAppointmentNavigationUseCaseFactory(configProvider, logProvider);
    }

    /**
     * Static path for callers that already hold both dependencies, bypassing the providers.
     */
    public static ScheduleAppointmentWebViewUseCaseImpl newInstance(MobileConfig mobileConfig, KaiserDeviceLog log) {
        return new ScheduleAppointmentWebViewUseCaseImpl(mobileConfig, log);
    }

    @Override
    public ScheduleAppointmentWebViewUseCaseImpl get() {
        // Each call resolves both providers and builds a new instance; the arguments follow the
        // constructor order, config first and then log.
        return newInstance(configProvider.get(), logProvider.get());
    }
}
