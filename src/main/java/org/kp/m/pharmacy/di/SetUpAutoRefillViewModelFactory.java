/*
 * Builds the ViewModel for setting up auto refill from nine providers. These are analytics, the
 * auto-refill use case, cart and selection state, notifications, session, build configuration,
 * prescription details and the device log. The constructor and create store the providers. Each
 * get call resolves all nine and passes them, through the static provideSetUpAutoRefillViewModel,
 * to PharmacyModule.Companion, which must not return null. The order in which providers are
 * declared, accepted and resolved is the same throughout, so one list describes all four.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacySelectionState;
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase;
import org.kp.m.pharmacy.setupautorefill.usecase.SetUpAutoRefillUseCase;
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetUpAutoRefillViewModelFactory implements Factory<ViewModel> {
    /**
     * Every field is final and set only in the constructor. A null provider is not caught here and
     * fails only when get calls it.
     */
    public final Provider<AnalyticsManager2> analyticsManagerProvider;
    public final Provider<SetUpAutoRefillUseCase> setUpAutoRefillUseCaseProvider;
    /**
     * Cart and selection state are resolved through their providers at build time. If those
     * bindings share instances, the resulting ViewModel works on the same state objects other
     * consumers hold.
     */
    public final Provider<PharmacyCartState> pharmacyCartStateProvider;
    public final Provider<PharmacySelectionState> pharmacySelectionStateProvider;
    public final Provider<PharmacyNotificationUseCase> pharmacyNotificationUseCaseProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<BuildConfiguration> buildConfigurationProvider;
    public final Provider<PrescriptionDetailsUseCase> prescriptionDetailsUseCaseProvider;
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

    /**
     * All nine parameter types differ, so a misplaced argument fails to compile. This differs from
     * LandingScreenViewModelFactory, where two KaiserDeviceLog providers can be swapped unnoticed.
     */
    public SetUpAutoRefillViewModelFactory(Provider<AnalyticsManager2> provider,
                                           Provider<SetUpAutoRefillUseCase> provider2,
                                           Provider<PharmacyCartState> provider3,
                                           Provider<PharmacySelectionState> provider4,
                                           Provider<PharmacyNotificationUseCase> provider5,
                                           Provider<SessionManager> provider6,
                                           Provider<BuildConfiguration> provider7,
                                           Provider<PrescriptionDetailsUseCase> provider8,
                                           Provider<KaiserDeviceLog> provider9) {
        this.analyticsManagerProvider = provider;
        this.setUpAutoRefillUseCaseProvider = provider2;
        this.pharmacyCartStateProvider = provider3;
        this.pharmacySelectionStateProvider = provider4;
        this.pharmacyNotificationUseCaseProvider = provider5;
        this.sessionManagerProvider = provider6;
        this.buildConfigurationProvider = provider7;
        this.prescriptionDetailsUseCaseProvider = provider8;
        this.kaiserDeviceLogProvider = provider9;
    }

    /**
     * Only forwards its nine providers, in the same positions, to the constructor. Each call
     * builds a new factory.
     */
    public static SetUpAutoRefillViewModelFactory create(Provider<AnalyticsManager2> provider,
                                                         Provider<SetUpAutoRefillUseCase> provider2,
                                                         Provider<PharmacyCartState> provider3,
                                                         Provider<PharmacySelectionState> provider4,
                                                         Provider<PharmacyNotificationUseCase> provider5,
                                                         Provider<SessionManager> provider6,
                                                         Provider<BuildConfiguration> provider7,
                                                         Provider<PrescriptionDetailsUseCase> provider8,
                                                         Provider<KaiserDeviceLog> provider9) {
        return new SetUpAutoRefillViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6,
                provider7, provider8, provider9);
    }

    /**
     * Calls get on each provider every time, in field order. Whether the ViewModel receives fresh
     * or shared dependencies is decided by the providers' bindings.
     */
    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideSetUpAutoRefillViewModel(this.analyticsManagerProvider.get(),
                this.setUpAutoRefillUseCaseProvider.get(), this.pharmacyCartStateProvider.get(),
                this.pharmacySelectionStateProvider.get(), this.pharmacyNotificationUseCaseProvider.get(),
                this.sessionManagerProvider.get(), this.buildConfigurationProvider.get(),
                this.prescriptionDetailsUseCaseProvider.get(), this.kaiserDeviceLogProvider.get());
    }

    /**
     * Static form for callers that already hold all nine dependencies. The arguments go unchanged
     * to the module method. checkNotNullFromProvides throws a NullPointerException if it returns
     * null, so callers never get a null ViewModel.
     */
    public static ViewModel provideSetUpAutoRefillViewModel(AnalyticsManager2 analyticsManager2,
                                                            SetUpAutoRefillUseCase setUpAutoRefillUseCase,
                                                            PharmacyCartState pharmacyCartState,
                                                            PharmacySelectionState pharmacySelectionState,
                                                            PharmacyNotificationUseCase pharmacyNotificationUseCase,
                                                            SessionManager sessionManager,
                                                            BuildConfiguration buildConfiguration,
                                                            PrescriptionDetailsUseCase prescriptionDetailsUseCase,
                                                            KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.provideSetUpAutoRefillViewModel(analyticsManager2, setUpAutoRefillUseCase,
                        pharmacyCartState, pharmacySelectionState, pharmacyNotificationUseCase, sessionManager,
                        buildConfiguration, prescriptionDetailsUseCase, kaiserDeviceLog));
    }
}
