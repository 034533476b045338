/*
 * Dagger factory for the slotting page filter ViewModel. It stores four providers, and on each
 * get() it resolves them and casts them to MyCareTeamUseCase, KaiserDeviceLog, AnalyticsManager2
 * and AppointmentSlottingUseCase. It passes them in that order to the static provides method,
 * which calls FindDoctorModule and rejects a null result with NullPointerException.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase.AppointmentSlottingUseCase;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SlottingPageFilterViewModelFactory implements Factory {

    /**
     * The constructor, create() and get() all take these four in the same order: care team, log,
     * analytics, slotting.
     */
    public final Provider careTeamUseCaseProvider;
    public final Provider deviceLogProvider;
    public final Provider analyticsProvider;
    public final Provider slotUseCaseProvider;

    public SlottingPageFilterViewModelFactory(Provider careTeamUseCaseProvider, Provider deviceLogProvider, Provider analyticsProvider, Provider slotUseCaseProvider) {
        this.careTeamUseCaseProvider = careTeamUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.analyticsProvider = analyticsProvider;
        this.slotUseCaseProvider = slotUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        // The slotting use case comes last here, whereas the slot list factory takes it first; the
        // order must follow this file's module call.
        return providesSlottingPageFilterViewModel((MyCareTeamUseCase) careTeamUseCaseProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(),
                (AnalyticsManager2) analyticsProvider.get(), (AppointmentSlottingUseCase) slotUseCaseProvider.get());
    }

    public static SlottingPageFilterViewModelFactory create(Provider careTeamUseCaseProvider, Provider deviceLogProvider, Provider analyticsProvider,
            Provider slotUseCaseProvider) {
        return new SlottingPageFilterViewModelFactory(careTeamUseCaseProvider, deviceLogProvider, analyticsProvider, slotUseCaseProvider);
    }

    public static ViewModel providesSlottingPageFilterViewModel(MyCareTeamUseCase careTeamUseCaseProvider, KaiserDeviceLog deviceLogProvider,
            AnalyticsManager2 analyticsProvider, AppointmentSlottingUseCase slotUseCaseProvider) {
        // Direct path for dependencies already resolved; the same null check applies.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesSlottingPageFilterViewModel(careTeamUseCaseProvider,
                deviceLogProvider, analyticsProvider, slotUseCaseProvider));
    }

}
