/*
 * Assembles the checkout use case from seventeen providers. These cover the cart remote source,
 * the pharmacy cache, entitlements and access level, the pharmacy and same-day-delivery use cases,
 * and the cart, order-session and selection state objects. They also cover the session manager,
 * the device log, a checkout dependency, the pickup-address local source, the remote place-order
 * repository, app flow and the default-pharmacy update use case. get resolves them all and
 * forwards them, in constructor order, to the pharmacy module's companion method. create, the
 * constructor and provideCheckoutUseCase share one parameter order, which is not the field order.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.pharmacy.cart.repository.remote.CartMemberBenefitRemoteSource;
import org.kp.m.pharmacy.checkoutflow.repository.local.PickupAddressLocalSource;
import org.kp.m.pharmacy.checkoutflow.repository.remote.RemotePlaceOrderRepository;
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutUseCase;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.PharmacySelectionState;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.samedaydelivery.usecase.SameDayDeliveryUseCase;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Every field is a raw Provider, so the compiler cannot tell two of them apart. Passing the
 * seventeen arguments to create in a different order still compiles and fails only when a cast in
 * get rejects the resolved object.
 */
public final class CheckoutUseCaseFactory implements Factory {
    public final Provider accessProvider;
    public final Provider appFlowProvider;
    public final Provider cartRepositoryProvider;
    public final Provider checkoutLocalRepositoryProvider;
    public final Provider checkoutRemoteRepositoryProvider;
    public final Provider commonsProvider;
    public final Provider deviceLogProvider;
    public final Provider entitlementsProvider;
    public final Provider localMedicationRepositoryProvider;
    public final Provider pharmacyOrderSessionProvider;
    public final Provider pharmacySelectionStateProvider;
    public final Provider shoppingCartStateProvider;
    public final Provider pharmacyCartStateProvider;
    /**
     * This provider's value is cast in get to org.kp.m.pharmacy.PharmacyModule, the imported
     * class, not the module in this package whose companion builds the use case.
     */
    public final Provider pharmacyCheckoutDependencyProvider;
    public final Provider pharmacyLocatorUseCaseProvider;
    public final Provider pharmacyUseCaseProvider;
    public final Provider sameDayDeliveryUseCaseProvider;

    /**
     * Assignments follow the parameter list, not the field list; with seventeen same-typed
     * parameters, keeping these lines in step with create is the only guard against crossing two
     * dependencies.
     */
    public CheckoutUseCaseFactory(Provider cartRepository, Provider localMedicationRepository, Provider entitlements, Provider access, Provider pharmacyUseCase, Provider sameDayDeliveryUseCase, Provider shoppingCartState, Provider pharmacyCartState, Provider pharmacyOrderSession, Provider commons, Provider pharmacySelectionState, Provider deviceLog, Provider pharmacyCheckoutDependency, Provider checkoutLocalRepository, Provider checkoutRemoteRepository, Provider appFlow, Provider pharmacyLocatorUseCase) {
        this.cartRepositoryProvider = cartRepository;
        this.localMedicationRepositoryProvider = localMedicationRepository;
        this.entitlementsProvider = entitlements;
        this.accessProvider = access;
        this.pharmacyUseCaseProvider = pharmacyUseCase;
        this.sameDayDeliveryUseCaseProvider = sameDayDeliveryUseCase;
        this.shoppingCartStateProvider = shoppingCartState;
        this.pharmacyCartStateProvider = pharmacyCartState;
        this.pharmacyOrderSessionProvider = pharmacyOrderSession;
        this.commonsProvider = commons;
        this.pharmacySelectionStateProvider = pharmacySelectionState;
        this.deviceLogProvider = deviceLog;
        this.pharmacyCheckoutDependencyProvider = pharmacyCheckoutDependency;
        this.checkoutLocalRepositoryProvider = checkoutLocalRepository;
        this.checkoutRemoteRepositoryProvider = checkoutRemoteRepository;
        this.appFlowProvider = appFlow;
        this.pharmacyLocatorUseCaseProvider = pharmacyLocatorUseCase;
    }

    @Override
    public CheckoutUseCase get() {
        // Each call resolves all seventeen providers before anything is built, so any provider
        // that throws or yields the wrong type stops construction; the result is not cached
        // between calls.
        return provideCheckoutUseCase((CartMemberBenefitRemoteSource) this.cartRepositoryProvider.get(), (PharmacyCache) this.localMedicationRepositoryProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (PharmacyUseCases) this.pharmacyUseCaseProvider.get(), (SameDayDeliveryUseCase) this.sameDayDeliveryUseCaseProvider.get(), (ShoppingCartState) this.shoppingCartStateProvider.get(), (PharmacyCartState) this.pharmacyCartStateProvider.get(), (PharmacyOrderSession) this.pharmacyOrderSessionProvider.get(), (SessionManager) this.commonsProvider.get(), (PharmacySelectionState) this.pharmacySelectionStateProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (PharmacyModule) this.pharmacyCheckoutDependencyProvider.get(), (PickupAddressLocalSource) this.checkoutLocalRepositoryProvider.get(), (RemotePlaceOrderRepository) this.checkoutRemoteRepositoryProvider.get(), (AppFlow) this.appFlowProvider.get(), (UpdateDefaultPharmacyUseCase) this.pharmacyLocatorUseCaseProvider.get());
    }

    public static CheckoutUseCaseFactory create(Provider cartRepository, Provider localMedicationRepository, Provider entitlements, Provider access, Provider pharmacyUseCase, Provider sameDayDeliveryUseCase, Provider shoppingCartState, Provider pharmacyCartState, Provider pharmacyOrderSession, Provider commons, Provider pharmacySelectionState, Provider deviceLog, Provider pharmacyCheckoutDependency, Provider checkoutLocalRepository, Provider checkoutRemoteRepository, Provider appFlow, Provider pharmacyLocatorUseCase) {
        return new CheckoutUseCaseFactory(cartRepository, localMedicationRepository, entitlements, access, pharmacyUseCase, sameDayDeliveryUseCase, shoppingCartState, pharmacyCartState, pharmacyOrderSession, commons, pharmacySelectionState, deviceLog, pharmacyCheckoutDependency, checkoutLocalRepository, checkoutRemoteRepository, appFlow, pharmacyLocatorUseCase);
    }

    /**
     * The parameter typed PharmacyModule is the imported org.kp.m.pharmacy class, a different type
     * from the module in this package.
     */
    public static CheckoutUseCase provideCheckoutUseCase(CartMemberBenefitRemoteSource cartRepository, PharmacyCache localMedicationRepository, EntitlementRepository entitlements, AccessLevelProvider access, PharmacyUseCases pharmacyUseCase, SameDayDeliveryUseCase sameDayDeliveryUseCase, ShoppingCartState shoppingCartState, PharmacyCartState pharmacyCartState, PharmacyOrderSession pharmacyOrderSession, SessionManager commons, PharmacySelectionState pharmacySelectionState, KaiserDeviceLog deviceLog, PharmacyModule pharmacyCheckoutDependency, PickupAddressLocalSource checkoutLocalRepository, RemotePlaceOrderRepository checkoutRemoteRepository, AppFlow appFlow, UpdateDefaultPharmacyUseCase pharmacyLocatorUseCase) {
        // The module is written with its full package name because the simple name PharmacyModule
        // in this file refers to the imported org.kp.m.pharmacy.PharmacyModule; without the prefix
        // the call would resolve against that class. A null result from the companion method
        // raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(org.kp.m.pharmacy.di.PharmacyModule.Companion.provideCheckoutUseCase(cartRepository, localMedicationRepository, entitlements, access, pharmacyUseCase, sameDayDeliveryUseCase, shoppingCartState, pharmacyCartState, pharmacyOrderSession, commons, pharmacySelectionState, deviceLog, pharmacyCheckoutDependency, checkoutLocalRepository, checkoutRemoteRepository, appFlow, pharmacyLocatorUseCase));
    }
}
