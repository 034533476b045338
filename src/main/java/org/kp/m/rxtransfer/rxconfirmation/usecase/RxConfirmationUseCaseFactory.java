/*
 * Builds RxConfirmationUseCaseImpl objects for Dagger from seven providers. The constructor and
 * create only hold the providers, so nothing is built until get runs. get reads each provider once
 * and passes the results to newInstance, which calls the RxConfirmationUseCaseImpl constructor.
 * Every dependency type is different, so a swapped argument fails to compile instead of wiring the
 * wrong object.
 */
package org.kp.m.rxtransfer.rxconfirmation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.rxtransfer.data.RxTransferSession;
import org.kp.m.rxtransfer.landingscreen.usecase.RxTransferLandingUseCase;
import org.kp.m.rxtransfer.repository.local.RxTransferLocalRepository;

public final class RxConfirmationUseCaseFactory implements Factory<RxConfirmationUseCaseImpl> {
    /**
     * Field names do not follow the provided types; for example, commonsProvider supplies
     * AppSettingsStore. Match each field to its slot by its type parameter.
     */
    public final Provider<EntitlementRepository> entitlementsProvider;
    public final Provider<RxTransferSession> rxTransferDataProvider;
    public final Provider<RxTransferLocalRepository> localRepositoryProvider;
    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;
    public final Provider<RxTransferLandingUseCase> landingScreenUseCaseProvider;
    public final Provider<AppSettingsStore> commonsProvider;
    public final Provider<PharmacyCache> pharmacyLocalProvider;

    public RxConfirmationUseCaseFactory(Provider<EntitlementRepository> entitlementsProvider, Provider<RxTransferSession> rxTransferDataProvider,
                                        Provider<RxTransferLocalRepository> localRepositoryProvider, Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
                                        Provider<RxTransferLandingUseCase> landingScreenUseCaseProvider, Provider<AppSettingsStore> commonsProvider,
                                        Provider<PharmacyCache> pharmacyLocalProvider) {
        // Only stores the providers and calls none of them, so no dependency is created until get
        // runs.
        this.entitlementsProvider = entitlementsProvider;
        this.rxTransferDataProvider = rxTransferDataProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.landingScreenUseCaseProvider = landingScreenUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.pharmacyLocalProvider = pharmacyLocalProvider;
    }

    /**
     * Static entry point with the same effect as calling the constructor.
     */
    public static RxConfirmationUseCaseFactory create(Provider<EntitlementRepository> entitlementsProvider, Provider<RxTransferSession> rxTransferDataProvider, Provider<RxTransferLocalRepository> localRepositoryProvider, Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider, Provider<RxTransferLandingUseCase> landingScreenUseCaseProvider, Provider<AppSettingsStore> commonsProvider, Provider<PharmacyCache> pharmacyLocalProvider) {
        return new RxConfirmationUseCaseFactory(entitlementsProvider, rxTransferDataProvider, localRepositoryProvider, notificationSettingsProvider, landingScreenUseCaseProvider, commonsProvider, pharmacyLocalProvider);
    }

    /**
     * Builds the use case from objects already in hand, bypassing the providers; the arguments go
     * to the constructor in the same order.
     */
    public static RxConfirmationUseCaseImpl newInstance(EntitlementRepository entitlementRepository, RxTransferSession rxTransferSession, RxTransferLocalRepository rxTransferLocalRepository, NotificationSettingsProviderUseCase notificationSettingsProviderUseCase, RxTransferLandingUseCase rxTransferLandingUseCase, AppSettingsStore appSettingsStore, PharmacyCache pharmacyCache) {
        return new RxConfirmationUseCaseImpl(entitlementRepository, rxTransferSession, rxTransferLocalRepository, notificationSettingsProviderUseCase, rxTransferLandingUseCase, appSettingsStore, pharmacyCache);
    }

    @Override // javax.inject.Provider
    public RxConfirmationUseCaseImpl get() {
        // Java evaluates the arguments left to right, so the providers are queried in field order,
        // and every call produces a new RxConfirmationUseCaseImpl.
        return newInstance(this.entitlementsProvider.get(), this.rxTransferDataProvider.get(), this.localRepositoryProvider.get(), this.notificationSettingsProvider.get(), this.landingScreenUseCaseProvider.get(), this.commonsProvider.get(), this.pharmacyLocalProvider.get());
    }
}
