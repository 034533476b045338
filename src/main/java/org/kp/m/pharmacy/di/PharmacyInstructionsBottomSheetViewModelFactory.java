/*
 * Builds the ViewModel behind the pharmacy instructions bottom sheet from three inputs: the
 * BottomSheetAemContent use case, the device log and the analytics manager. get() resolves the
 * three providers in that order and passes the values to the static provide method. That method
 * delegates to PharmacyModule.Companion and throws on a null result.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.usecase.bottomsheet.BottomSheetAemContent;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyInstructionsBottomSheetViewModelFactory implements Factory<ViewModel> {

    /**
     * PharmacyInstructionBottomSheetUseCaseFactory is a Factory of this same type, so it can serve
     * as this provider.
     */
    public final Provider<BottomSheetAemContent> bottomSheetUseCaseProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;

    @Override
    public ViewModel get() {
        return providePharmacyInstructionsBottomSheetViewModel(this.bottomSheetUseCaseProvider.get(), this.deviceLogProvider.get(), this.analyticsProvider.get());
    }

    public PharmacyInstructionsBottomSheetViewModelFactory(Provider<BottomSheetAemContent> bottomSheetUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider, Provider<AnalyticsManager2> analyticsProvider) {
        this.bottomSheetUseCaseProvider = bottomSheetUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PharmacyInstructionsBottomSheetViewModelFactory create(Provider<BottomSheetAemContent> bottomSheetUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider, Provider<AnalyticsManager2> analyticsProvider) {
        return new PharmacyInstructionsBottomSheetViewModelFactory(bottomSheetUseCaseProvider, deviceLogProvider, analyticsProvider);
    }

    /**
     * Because this method is static and takes resolved values, the same construction can be called
     * without a factory instance or any Provider.
     */
    public static ViewModel providePharmacyInstructionsBottomSheetViewModel(BottomSheetAemContent bottomSheetUseCase, KaiserDeviceLog deviceLog, AnalyticsManager2 analyticsManager) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyInstructionsBottomSheetViewModel(bottomSheetUseCase, deviceLog, analyticsManager));
    }
}
