/*
 * Dagger factory for the appointment slotting ViewModel. Four providers are captured at
 * construction. Each get() resolves them, casts them to MyCareTeamUseCase, AnalyticsManager2,
 * UserSessionManager and KaiserDeviceLog, and forwards them to the static provides method, which
 * calls FindDoctorModule and rejects a null result with NullPointerException.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppointmentSlottingViewModelFactory implements Factory {

    /**
     * Unlike the slot list factory, this one takes no slotting use case; only these four
     * dependencies reach the module.
     */
    public final Provider careTeamUseCaseProvider;
    public final Provider analyticsProvider;
    public final Provider userSessionUseCaseProvider;
    public final Provider deviceLogProvider;

    public AppointmentSlottingViewModelFactory(Provider careTeamUseCaseProvider, Provider analyticsProvider, Provider userSessionUseCaseProvider,
            Provider deviceLogProvider) {
        this.careTeamUseCaseProvider = careTeamUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public ViewModel get() {
        // Each call resolves all four providers afresh, so this factory caches nothing between
        // ViewModel requests.
        return providesAppointmentSlottingViewModel((MyCareTeamUseCase) careTeamUseCaseProvider.get(), (AnalyticsManager2) analyticsProvider.get(),
                (UserSessionManager) userSessionUseCaseProvider.get(), (KaiserDeviceLog) deviceLogProvider.get());
    }

    public static AppointmentSlottingViewModelFactory create(Provider careTeamUseCaseProvider, Provider analyticsProvider,
            Provider userSessionUseCaseProvider, Provider deviceLogProvider) {
        return new AppointmentSlottingViewModelFactory(careTeamUseCaseProvider, analyticsProvider, userSessionUseCaseProvider, deviceLogProvider);
    }

    public static ViewModel providesAppointmentSlottingViewModel(MyCareTeamUseCase careTeamUseCaseProvider, AnalyticsManager2 analyticsProvider,
            UserSessionManager userSessionUseCaseProvider, KaiserDeviceLog deviceLogProvider) {
        // Usable without providers when the dependencies are already in hand; the null check is
        // the same.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesAppointmentSlottingViewModel(careTeamUseCaseProvider,
                analyticsProvider, userSessionUseCaseProvider, deviceLogProvider));
    }

}
