/*
 * Builds the confidential appointment ViewModel from a MyCareTeamUseCase, analytics, the user
 * session manager and the device log. The constructor stores one provider for each. get() resolves
 * them on every call and passes them to providesConfidentialAppointmentViewModel, which delegates
 * to FindDoctorModule.Companion and rejects a null result.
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

public final class ConfidentialAppointmentViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider deviceLogProvider;
    /**
     * Yields a MyCareTeamUseCase, which the static method receives under the name
     * confidentialAppointmentUseCase.
     */
    public final Provider useCaseProvider;
    public final Provider userSessionUseCaseProvider;

    /**
     * The order is: use case, analytics, user session, device log. Raw providers in a different
     * order still compile and only fail at the casts in get().
     */
    public ConfidentialAppointmentViewModelFactory(Provider useCaseProvider, Provider analyticsProvider, Provider userSessionUseCaseProvider, Provider deviceLogProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Nothing is cached, so every call resolves all four providers again and may build a fresh
        // ViewModel.
        return providesConfidentialAppointmentViewModel((MyCareTeamUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (UserSessionManager) this.userSessionUseCaseProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    public static ConfidentialAppointmentViewModelFactory create(Provider useCaseProvider, Provider analyticsProvider, Provider userSessionUseCaseProvider, Provider deviceLogProvider) {
        return new ConfidentialAppointmentViewModelFactory(useCaseProvider, analyticsProvider, userSessionUseCaseProvider, deviceLogProvider);
    }

    public static ViewModel providesConfidentialAppointmentViewModel(MyCareTeamUseCase confidentialAppointmentUseCase, AnalyticsManager2 analyticsManager, UserSessionManager userSessionUseCase, KaiserDeviceLog deviceLog) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesConfidentialAppointmentViewModel(confidentialAppointmentUseCase, analyticsManager, userSessionUseCase, deviceLog));
    }
}
