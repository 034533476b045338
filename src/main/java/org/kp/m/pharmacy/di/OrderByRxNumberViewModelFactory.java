/*
 * Creates the ViewModel for ordering by prescription number. Eight providers are stored at
 * construction; on each get() they are queried in order and passed to
 * provideOrderByRxNumberViewModel, which hands them to PharmacyModule.Companion and refuses a null
 * result. One input is PharmacyUseCases, the object PharmacyUseCaseFactory assembles. Others, such
 * as SessionManager, EntitlementRepository, AccessLevelProvider and ShoppingCartState, are types
 * that factory also takes.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.findByRx.usecase.FindByRxUseCase;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

public final class OrderByRxNumberViewModelFactory implements dagger.internal.Factory {
    /**
     * commonsHelper yields a SessionManager and is the first argument in every list below.
     */
    public final javax.inject.Provider<SessionManager> commonsHelper;
    public final javax.inject.Provider<AnalyticsManager2> analytics;
    public final javax.inject.Provider<FindByRxUseCase> findByRxUseCase;
    /**
     * prescriptionModel yields a ShoppingCartState and is fourth in every argument list.
     */
    public final javax.inject.Provider<ShoppingCartState> prescriptionModel;
    public final javax.inject.Provider<KaiserDeviceLog> deviceLog;
    public final javax.inject.Provider<EntitlementRepository> entitlements;
    /**
     * accessPolicy yields an AccessLevelProvider. pharmacyUseCase below yields PharmacyUseCases,
     * unlike the field of the same name in PharmacyUseCaseFactory, which holds a
     * PharmacyNotificationUseCase provider.
     */
    public final javax.inject.Provider<AccessLevelProvider> accessPolicy;
    public final javax.inject.Provider<PharmacyUseCases> pharmacyUseCase;

    /**
     * Stores the eight providers without calling them. Each slot has its own type, so an argument
     * put in the wrong position does not compile.
     */
    public OrderByRxNumberViewModelFactory(javax.inject.Provider<SessionManager> commonsHelper,
                                            javax.inject.Provider<AnalyticsManager2> analytics,
                                            javax.inject.Provider<FindByRxUseCase> findByRxUseCase,
                                            javax.inject.Provider<ShoppingCartState> prescriptionModel,
                                            javax.inject.Provider<KaiserDeviceLog> deviceLog,
                                            javax.inject.Provider<EntitlementRepository> entitlements,
                                            javax.inject.Provider<AccessLevelProvider> accessPolicy,
                                            javax.inject.Provider<PharmacyUseCases> pharmacyUseCase) {
        this.commonsHelper = commonsHelper;
        this.analytics = analytics;
        this.findByRxUseCase = findByRxUseCase;
        this.prescriptionModel = prescriptionModel;
        this.deviceLog = deviceLog;
        this.entitlements = entitlements;
        this.accessPolicy = accessPolicy;
        this.pharmacyUseCase = pharmacyUseCase;
    }

    /**
     * Same as the constructor; each call gives a new factory.
     */
    public static OrderByRxNumberViewModelFactory create(javax.inject.Provider<SessionManager> commonsHelper,
                                                          javax.inject.Provider<AnalyticsManager2> analytics,
                                                          javax.inject.Provider<FindByRxUseCase> findByRxUseCase,
                                                          javax.inject.Provider<ShoppingCartState> prescriptionModel,
                                                          javax.inject.Provider<KaiserDeviceLog> deviceLog,
                                                          javax.inject.Provider<EntitlementRepository> entitlements,
                                                          javax.inject.Provider<AccessLevelProvider> accessPolicy,
                                                          javax.inject.Provider<PharmacyUseCases> pharmacyUseCase) {
        return new OrderByRxNumberViewModelFactory(commonsHelper, analytics, findByRxUseCase, prescriptionModel, deviceLog, entitlements, accessPolicy, pharmacyUseCase);
    }

    /**
     * Callable directly with ready values. The eight are forwarded in the same order, and a null
     * ViewModel from the module becomes a NullPointerException through checkNotNullFromProvides.
     */
    public static ViewModel provideOrderByRxNumberViewModel(SessionManager sessionManager,
                                                             AnalyticsManager2 analyticsManager2,
                                                             FindByRxUseCase findByRxUseCase,
                                                             ShoppingCartState shoppingCartState,
                                                             KaiserDeviceLog kaiserDeviceLog,
                                                             EntitlementRepository entitlementRepository,
                                                             AccessLevelProvider accessLevelProvider,
                                                             PharmacyUseCases pharmacyUseCases) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideOrderByRxNumberViewModel(sessionManager,
                analyticsManager2, findByRxUseCase, shoppingCartState, kaiserDeviceLog,
                entitlementRepository, accessLevelProvider, pharmacyUseCases));
    }

    @Override
    public ViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried from commonsHelper
        // to pharmacyUseCase and a throwing provider stops the rest. Each call makes a fresh
        // module call and nothing is cached.
        return provideOrderByRxNumberViewModel(commonsHelper.get(), analytics.get(),
                findByRxUseCase.get(), prescriptionModel.get(), deviceLog.get(),
                entitlements.get(), accessPolicy.get(), pharmacyUseCase.get());
    }
}
