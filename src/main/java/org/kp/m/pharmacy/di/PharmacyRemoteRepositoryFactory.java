/*
 * Builds an AutoRefillEnrollmentRemoteDataSource from seven providers. These cover the request
 * executor, session, build configuration, Gson, cart state, prescriptions delegate and device log.
 * The constructor and create keep the providers in declaration order. Each get call resolves all
 * seven in that order and passes them through the static providePharmacyRemoteRepository to
 * PharmacyModule.Companion. A null result is rejected there with a NullPointerException.
 */
package org.kp.m.pharmacy.di;

import com.google.gson.Gson;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.pharmacy.business.PrescriptionsDelegate;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.repository.remote.AutoRefillEnrollmentRemoteDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyRemoteRepositoryFactory implements Factory<AutoRefillEnrollmentRemoteDataSource> {
    /**
     * All seven fields are final and assigned once. Their declaration order matches both the
     * constructor's parameter order and the module method's argument order, which keeps the wiring
     * easy to check.
     */
    public final Provider<RequestExecutor> requestExecutorProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<BuildConfiguration> buildConfigurationProvider;
    public final Provider<Gson> gsonProvider;
    /**
     * The cart state is pulled from its provider at each get call. If that binding yields a shared
     * object, every data source built here sees the same cart.
     */
    public final Provider<PharmacyCartState> pharmacyCartStateProvider;
    public final Provider<PrescriptionsDelegate> prescriptionsDelegateProvider;
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

    /**
     * The seven parameter types are all distinct, so passing them out of position fails to compile
     * rather than miswiring a dependency.
     */
    public PharmacyRemoteRepositoryFactory(Provider<RequestExecutor> provider, Provider<SessionManager> provider2,
                                           Provider<BuildConfiguration> provider3, Provider<Gson> provider4,
                                           Provider<PharmacyCartState> provider5,
                                           Provider<PrescriptionsDelegate> provider6,
                                           Provider<KaiserDeviceLog> provider7) {
        this.requestExecutorProvider = provider;
        this.sessionManagerProvider = provider2;
        this.buildConfigurationProvider = provider3;
        this.gsonProvider = provider4;
        this.pharmacyCartStateProvider = provider5;
        this.prescriptionsDelegateProvider = provider6;
        this.kaiserDeviceLogProvider = provider7;
    }

    /**
     * Forwards its providers unchanged to the constructor. It caches nothing, so each call creates
     * a separate factory.
     */
    public static PharmacyRemoteRepositoryFactory create(Provider<RequestExecutor> provider,
                                                         Provider<SessionManager> provider2,
                                                         Provider<BuildConfiguration> provider3,
                                                         Provider<Gson> provider4,
                                                         Provider<PharmacyCartState> provider5,
                                                         Provider<PrescriptionsDelegate> provider6,
                                                         Provider<KaiserDeviceLog> provider7) {
        return new PharmacyRemoteRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6,
                provider7);
    }

    /**
     * Resolves every provider on each call before invoking the module. A provider that throws
     * aborts construction, and the module method is never reached.
     */
    @Override // javax.inject.Provider
    public AutoRefillEnrollmentRemoteDataSource get() {
        return providePharmacyRemoteRepository(this.requestExecutorProvider.get(), this.sessionManagerProvider.get(),
                this.buildConfigurationProvider.get(), this.gsonProvider.get(), this.pharmacyCartStateProvider.get(),
                this.prescriptionsDelegateProvider.get(), this.kaiserDeviceLogProvider.get());
    }

    /**
     * Static variant that skips the providers when the caller already has all seven values. It
     * passes them through in order and lets checkNotNullFromProvides turn a null data source into
     * a NullPointerException.
     */
    public static AutoRefillEnrollmentRemoteDataSource providePharmacyRemoteRepository(
            RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration,
            Gson gson, PharmacyCartState pharmacyCartState, PrescriptionsDelegate prescriptionsDelegate,
            KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.providePharmacyRemoteRepository(requestExecutor, sessionManager,
                        buildConfiguration, gson, pharmacyCartState, prescriptionsDelegate, kaiserDeviceLog));
    }
}
