/*
 * Supplies the immunization view model from MmrModule.provideImmunizationViewModel, feeding it
 * analytics, the health summary use case and the device log. The three providers are stored at
 * construction and resolved only inside get(), in that order. Each get() repeats the resolution
 * and the module call. The static provide method does the same build for callers that already hold
 * resolved values, and it rejects a null result.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ImmunizationViewModelFactory implements Factory<ViewModel> {
    public final MmrModule module;
    public final Provider<AnalyticsManager> analyticsProvider;
    /**
     * Health summary use case provider; MMRItemsViewModelFactory takes the same set of three
     * dependencies.
     */
    public final Provider<HealthSummaryUseCase> healthSummaryUseCaseProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public ImmunizationViewModelFactory(MmrModule mmrModule, Provider<AnalyticsManager> analyticsProvider, Provider<HealthSummaryUseCase> healthSummaryUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = mmrModule;
        this.analyticsProvider = analyticsProvider;
        this.healthSummaryUseCaseProvider = healthSummaryUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static ImmunizationViewModelFactory create(MmrModule mmrModule, Provider<AnalyticsManager> analyticsProvider, Provider<HealthSummaryUseCase> healthSummaryUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new ImmunizationViewModelFactory(mmrModule, analyticsProvider, healthSummaryUseCaseProvider, deviceLogProvider);
    }

    public static ViewModel provideImmunizationViewModel(MmrModule mmrModule, AnalyticsManager analyticsManager2, HealthSummaryUseCase healthSummaryUseCase, KaiserDeviceLog kaiserDeviceLog) {
        ViewModel provideImmunizationViewModel = mmrModule.provideImmunizationViewModel(analyticsManager2, healthSummaryUseCase, kaiserDeviceLog);
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNullFromProvides(provideImmunizationViewModel);
        return provideImmunizationViewModel;
    }

    @Override
    public ViewModel get() {
        // Analytics resolves first, then the use case, then the log; a failure in any of them
        // stops the call before the module is reached.
        return provideImmunizationViewModel(this.module, (AnalyticsManager) this.analyticsProvider.get(), (HealthSummaryUseCase) this.healthSummaryUseCaseProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
