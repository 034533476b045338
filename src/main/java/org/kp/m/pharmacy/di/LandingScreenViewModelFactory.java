/*
 * Builds the landing screen's ViewModel from nine injected providers. The constructor, or the
 * static create method that forwards to it, stores the providers. Each get call then pulls one
 * value from every provider and passes them in a fixed order to the static
 * provideLandingScreenViewModel. That method delegates to PharmacyModule.Companion and turns a
 * null result into an exception. No field changes after construction, so one factory instance can
 * serve repeated get calls.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService;
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenRepository;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingScreenViewModelFactory implements Factory<ViewModel> {
    /**
     * Every provider field is final and set once by the constructor. Nothing checks them for null
     * on the way in, so a null provider only fails when get dereferences it.
     */
    public final Provider<LandingScreenRepository> landingScreenRepositoryProvider;
    public final Provider<AnalyticsManager2> analyticsManagerProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<QualtricsManager> qualtricsManagerProvider;
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;
    public final Provider<ActiveChatUseCase> activeChatUseCaseProvider;
    public final Provider<LocationDbDownloadService> locationDbDownloadServiceProvider;
    public final Provider<PharmacyUseCases> pharmacyUseCasesProvider;
    /**
     * A second KaiserDeviceLog provider, kept apart from kaiserDeviceLogProvider and passed in a
     * later argument slot. Both fields have the same type, so the compiler cannot catch the two
     * being swapped.
     */
    public final Provider<KaiserDeviceLog> kaiserDeviceLog2Provider;

    /**
     * Parameter order differs from field declaration order: provider6 is PharmacyUseCases,
     * provider7 ActiveChatUseCase, provider8 the second KaiserDeviceLog and provider9
     * LocationDbDownloadService. Because provider5 and provider8 share a type, a caller that swaps
     * them still compiles, so positions must stay matched to these assignments.
     */
    public LandingScreenViewModelFactory(Provider<LandingScreenRepository> provider, Provider<AnalyticsManager2> provider2,
                                         Provider<SessionManager> provider3, Provider<QualtricsManager> provider4,
                                         Provider<KaiserDeviceLog> provider5, Provider<PharmacyUseCases> provider6,
                                         Provider<ActiveChatUseCase> provider7, Provider<KaiserDeviceLog> provider8,
                                         Provider<LocationDbDownloadService> provider9) {
        this.landingScreenRepositoryProvider = provider;
        this.analyticsManagerProvider = provider2;
        this.sessionManagerProvider = provider3;
        this.qualtricsManagerProvider = provider4;
        this.kaiserDeviceLogProvider = provider5;
        this.pharmacyUseCasesProvider = provider6;
        this.activeChatUseCaseProvider = provider7;
        this.kaiserDeviceLog2Provider = provider8;
        this.locationDbDownloadServiceProvider = provider9;
    }

    /**
     * Static entry point that forwards its nine providers, in the same positions, to the
     * constructor. It caches nothing, so each call yields a new factory.
     */
    public static LandingScreenViewModelFactory create(Provider<LandingScreenRepository> provider,
                                                       Provider<AnalyticsManager2> provider2,
                                                       Provider<SessionManager> provider3,
                                                       Provider<QualtricsManager> provider4,
                                                       Provider<KaiserDeviceLog> provider5,
                                                       Provider<PharmacyUseCases> provider6,
                                                       Provider<ActiveChatUseCase> provider7,
                                                       Provider<KaiserDeviceLog> provider8,
                                                       Provider<LocationDbDownloadService> provider9) {
        return new LandingScreenViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6,
                provider7, provider8, provider9);
    }

    /**
     * Calls get on each provider on every invocation, in the argument order the module method
     * expects. Whether a dependency is fresh or shared across ViewModels is decided by how that
     * provider is bound, not here.
     */
    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideLandingScreenViewModel(this.landingScreenRepositoryProvider.get(),
                this.analyticsManagerProvider.get(), this.sessionManagerProvider.get(),
                this.qualtricsManagerProvider.get(), this.kaiserDeviceLogProvider.get(),
                this.pharmacyUseCasesProvider.get(), this.activeChatUseCaseProvider.get(),
                this.kaiserDeviceLog2Provider.get(), this.locationDbDownloadServiceProvider.get());
    }

    /**
     * Lets callers that already hold the nine dependencies build the ViewModel without a factory
     * instance. The arguments go unchanged, in the same order, to
     * PharmacyModule.Companion.provideLandingScreenViewModel. checkNotNullFromProvides throws a
     * NullPointerException if that method returns null, so this method never returns null.
     */
    public static ViewModel provideLandingScreenViewModel(LandingScreenRepository landingScreenRepository,
                                                          AnalyticsManager2 analyticsManager2,
                                                          SessionManager sessionManager,
                                                          QualtricsManager qualtricsManager,
                                                          KaiserDeviceLog kaiserDeviceLog,
                                                          PharmacyUseCases pharmacyUseCases,
                                                          ActiveChatUseCase activeChatUseCase,
                                                          KaiserDeviceLog kaiserDeviceLog2,
                                                          LocationDbDownloadService locationDbDownloadService) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.provideLandingScreenViewModel(landingScreenRepository, analyticsManager2,
                        sessionManager, qualtricsManager, kaiserDeviceLog, pharmacyUseCases, activeChatUseCase,
                        kaiserDeviceLog2, locationDbDownloadService));
    }
}
