/*
 * Dagger factory for the appointment slot list ViewModel. It keeps six providers, and on every
 * get() it resolves each one. It casts the results to the slotting use case, care-team use case,
 * UserSessionManager, KaiserDeviceLog, analytics manager and access-level provider and passes them
 * in that order to the static provides method. That method delegates to FindDoctorModule and
 * throws NullPointerException if the module returns null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase.AppointmentSlottingUseCase;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppointmentSlotListViewModelFactory implements Factory {

    /**
     * The providers are raw, so type checking happens only through the casts in get(); a provider
     * wired to the wrong slot fails there with ClassCastException.
     */
    public final Provider slotUseCaseProvider;
    public final Provider careTeamUseCaseProvider;
    public final Provider userSessionUseCaseProvider;
    public final Provider deviceLogProvider;
    public final Provider analyticsProvider;
    public final Provider accessProvider;

    public AppointmentSlotListViewModelFactory(Provider slotUseCaseProvider, Provider careTeamUseCaseProvider, Provider userSessionUseCaseProvider,
            Provider deviceLogProvider, Provider analyticsProvider, Provider accessProvider) {
        this.slotUseCaseProvider = slotUseCaseProvider;
        this.careTeamUseCaseProvider = careTeamUseCaseProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.analyticsProvider = analyticsProvider;
        this.accessProvider = accessProvider;
    }

    @Override
    public ViewModel get() {
        // Argument order must match the module's parameter list: the two use cases first, then
        // session, log, analytics and access.
        return providesAppointmentSlotListViewModel((AppointmentSlottingUseCase) slotUseCaseProvider.get(), (MyCareTeamUseCase) careTeamUseCaseProvider.get(),
                (UserSessionManager) userSessionUseCaseProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(),
                (AnalyticsManager2) analyticsProvider.get(), (AccessLevelProvider) accessProvider.get());
    }

    public static AppointmentSlotListViewModelFactory create(Provider slotUseCaseProvider, Provider careTeamUseCaseProvider, Provider userSessionUseCaseProvider,
            Provider deviceLogProvider, Provider analyticsProvider, Provider accessProvider) {
        // No provider is called here; resolution is deferred until get().
        return new AppointmentSlotListViewModelFactory(slotUseCaseProvider, careTeamUseCaseProvider, userSessionUseCaseProvider,
                deviceLogProvider, analyticsProvider, accessProvider);
    }

    public static ViewModel providesAppointmentSlotListViewModel(AppointmentSlottingUseCase slotUseCaseProvider, MyCareTeamUseCase careTeamUseCaseProvider,
            UserSessionManager userSessionUseCaseProvider, KaiserDeviceLog deviceLogProvider, AnalyticsManager2 analyticsProvider, AccessLevelProvider accessProvider) {
        // Direct entry point for callers that already hold the six dependencies; the null check
        // still applies.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesAppointmentSlotListViewModel(slotUseCaseProvider, careTeamUseCaseProvider,
                userSessionUseCaseProvider, deviceLogProvider, analyticsProvider, accessProvider));
    }

}
