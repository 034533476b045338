/*
 * Produces RxTransferStepsUseCaseImpl objects for Dagger from seven held providers. The
 * constructor and create only capture them. get asks each provider for one value and hands all
 * seven to newInstance, which runs the RxTransferStepsUseCaseImpl constructor. All seven
 * dependency types differ, so passing arguments in the wrong order is a compile error rather than
 * a silent mix-up.
 */
package org.kp.m.rxtransfer.rxtransfersteps.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.locationsprovider.searchpharmacy.usecase.PharmacySearchUseCase;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.rxtransfer.data.RxTransferSession;

public final class RxTransferStepsUseCaseFactory implements Factory<RxTransferStepsUseCaseImpl> {
    /**
     * Names do not always match types: commonsProvider yields a SessionManager and
     * pharmacyProvider a PharmacyCartState, so go by each type parameter.
     */
    public final Provider<AccessLevelProvider> accessProvider;
    public final Provider<EntitlementRepository> entitlementsProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<RxTransferSession> rxTransferDataProvider;
    public final Provider<PharmacyCartState> pharmacyProvider;
    public final Provider<PharmacySearchUseCase> searchPharmacyProvider;
    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;

    public RxTransferStepsUseCaseFactory(Provider<AccessLevelProvider> accessProvider, Provider<EntitlementRepository> entitlementsProvider,
                                         Provider<SessionManager> commonsProvider, Provider<RxTransferSession> rxTransferDataProvider, Provider<PharmacyCartState> pharmacyProvider,
                                         Provider<PharmacySearchUseCase> searchPharmacyProvider, Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider) {
        // Only stores the providers; no dependency is requested until get runs.
        this.accessProvider = accessProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.commonsProvider = commonsProvider;
        this.rxTransferDataProvider = rxTransferDataProvider;
        this.pharmacyProvider = pharmacyProvider;
        this.searchPharmacyProvider = searchPharmacyProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static RxTransferStepsUseCaseFactory create(Provider<AccessLevelProvider> accessProvider, Provider<EntitlementRepository> entitlementsProvider, Provider<SessionManager> commonsProvider, Provider<RxTransferSession> rxTransferDataProvider, Provider<PharmacyCartState> pharmacyProvider, Provider<PharmacySearchUseCase> searchPharmacyProvider, Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider) {
        return new RxTransferStepsUseCaseFactory(accessProvider, entitlementsProvider, commonsProvider, rxTransferDataProvider, pharmacyProvider, searchPharmacyProvider, notificationSettingsProvider);
    }

    /**
     * Builds the use case from objects already in hand, skipping the providers; the arguments keep
     * the constructor's order.
     */
    public static RxTransferStepsUseCaseImpl newInstance(AccessLevelProvider accessLevelProvider, EntitlementRepository entitlementRepository, SessionManager sessionManager, RxTransferSession rxTransferSession, PharmacyCartState pharmacyCartState, PharmacySearchUseCase pharmacySearchUseCase, NotificationSettingsProviderUseCase notificationSettingsProviderUseCase) {
        return new RxTransferStepsUseCaseImpl(accessLevelProvider, entitlementRepository, sessionManager, rxTransferSession, pharmacyCartState, pharmacySearchUseCase, notificationSettingsProviderUseCase);
    }

    @Override // javax.inject.Provider
    public RxTransferStepsUseCaseImpl get() {
        // Arguments are evaluated left to right, so the providers are read in field order, access
        // first and notification settings last. Each call creates a new use case.
        return newInstance(this.accessProvider.get(), this.entitlementsProvider.get(), this.commonsProvider.get(), this.rxTransferDataProvider.get(), this.pharmacyProvider.get(), this.searchPharmacyProvider.get(), this.notificationSettingsProvider.get());
    }
}
