/*
 * Dagger factory for the appointment confirmation ViewModel. Five providers are stored at
 * construction. On each get() the factory reads one value from each, casts them to the
 * confirmation use case, care-team use case, analytics manager, data-change publisher and app
 * flow, and forwards them by position to the static provides method. That method calls
 * FindDoctorModule and fails fast with a NullPointerException if the module yields null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.usecase.ConfirmationViewTypesUseCase;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher;

public final class AppointmentConfirmationViewModelFactory implements Factory {

    /**
     * Field order mirrors the constructor and the argument order of get(); the casts in get()
     * assume each provider yields exactly the type named there.
     */
    public final Provider confirmationUseCaseProvider;
    public final Provider careTeamUseCaseProvider;
    public final Provider analyticsProvider;
    public final Provider notifierProvider;
    public final Provider appFlowProvider;

    public AppointmentConfirmationViewModelFactory(Provider confirmationUseCaseProvider, Provider careTeamUseCaseProvider,
                                                   Provider analyticsProvider, Provider notifierProvider, Provider appFlowProvider) {
        this.confirmationUseCaseProvider = confirmationUseCaseProvider;
        this.careTeamUseCaseProvider = careTeamUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.notifierProvider = notifierProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public ViewModel get() {
        // Dependencies are fetched at call time, not at construction, so the module receives
        // whatever each provider returns at the moment the ViewModel is requested.
        return providesAppointmentConfirmationViewModel((ConfirmationViewTypesUseCase) confirmationUseCaseProvider.get(),
                (MyCareTeamUseCase) careTeamUseCaseProvider.get(), (AnalyticsManager2) analyticsProvider.get(),
                (AppointmentDataChangePublisher) notifierProvider.get(), (AppFlow) appFlowProvider.get());
    }

    public static AppointmentConfirmationViewModelFactory create(Provider confirmationUseCaseProvider,
                                                                 Provider careTeamUseCaseProvider,
                                                                 Provider analyticsProvider,
                                                                 Provider notifierProvider,
                                                                 Provider appFlowProvider) {
        // Only wraps the five providers and performs no lookup, so no dependency is touched until
        // get() runs.
        return new AppointmentConfirmationViewModelFactory(confirmationUseCaseProvider, careTeamUseCaseProvider,
                analyticsProvider, notifierProvider, appFlowProvider);
    }

    public static ViewModel providesAppointmentConfirmationViewModel(ConfirmationViewTypesUseCase confirmationUseCaseProvider,
                                                                     MyCareTeamUseCase careTeamUseCaseProvider,
                                                                     AnalyticsManager2 analyticsProvider,
                                                                     AppointmentDataChangePublisher notifierProvider,
                                                                     AppFlow appFlowProvider) {
        // Can be called directly with dependencies already resolved, which bypasses the providers
        // entirely while keeping the same null check.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesAppointmentConfirmationViewModel(confirmationUseCaseProvider,
                careTeamUseCaseProvider, analyticsProvider, notifierProvider, appFlowProvider));
    }

}
