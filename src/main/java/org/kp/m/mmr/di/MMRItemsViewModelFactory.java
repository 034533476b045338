/*
 * Supplies the medical record items view model from MmrModule.provideMMRItemsViewModel, using
 * analytics, the health summary use case and the device log. It has the same inputs as
 * ImmunizationViewModelFactory and differs only in the module method it calls. The providers stay
 * unresolved until get(), which resolves all three and calls the module each time.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MMRItemsViewModelFactory implements Factory<ViewModel> {
    public final MmrModule module;
    public final Provider<AnalyticsManager> analyticsProvider;
    public final Provider<HealthSummaryUseCase> healthSummaryUseCaseProvider;
    /**
     * Device log provider, resolved last in get().
     */
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public MMRItemsViewModelFactory(MmrModule mmrModule, Provider<AnalyticsManager> analyticsProvider, Provider<HealthSummaryUseCase> healthSummaryUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = mmrModule;
        this.analyticsProvider = analyticsProvider;
        this.healthSummaryUseCaseProvider = healthSummaryUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static MMRItemsViewModelFactory create(MmrModule mmrModule, Provider<AnalyticsManager> analyticsProvider, Provider<HealthSummaryUseCase> healthSummaryUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new MMRItemsViewModelFactory(mmrModule, analyticsProvider, healthSummaryUseCaseProvider, deviceLogProvider);
    }

    /**
     * Static path for callers that already hold resolved values; it skips the providers entirely.
     */
    public static ViewModel provideMMRItemsViewModel(MmrModule mmrModule, AnalyticsManager analyticsManager2, HealthSummaryUseCase healthSummaryUseCase, KaiserDeviceLog kaiserDeviceLog) {
        ViewModel provideMMRItemsViewModel = mmrModule.provideMMRItemsViewModel(analyticsManager2, healthSummaryUseCase, kaiserDeviceLog);
        // Dagger's null check: a null module result throws NullPointerException.
        Preconditions.checkNotNullFromProvides(provideMMRItemsViewModel);
        return provideMMRItemsViewModel;
    }

    @Override
    public ViewModel get() {
        // The argument order must match the module method's parameters.
        return provideMMRItemsViewModel(this.module, (AnalyticsManager) this.analyticsProvider.get(), (HealthSummaryUseCase) this.healthSummaryUseCaseProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
