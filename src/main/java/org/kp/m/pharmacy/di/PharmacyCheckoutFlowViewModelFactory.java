/*
 * Builds the checkout flow view model from eleven providers. These are analytics, the checkout use
 * case, the pharmacy and shopping cart states, the order session, the pharmacy and medication-list
 * use cases, the review-order local source, the selection state, the device log and the session
 * manager. get resolves and casts each one, then forwards all eleven in constructor order to the
 * pharmacy module's companion method, whose non-null result is returned as a plain ViewModel. The
 * constructor, create and the static provide method share one parameter order, while the fields
 * follow a different one.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutUseCase;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.PharmacySelectionState;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase;
import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * All fields are raw providers, so swapping two arguments in create still compiles; the mismatch
 * appears only as a ClassCastException when get casts the resolved objects.
 */
public final class PharmacyCheckoutFlowViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider checkoutUseCaseProvider;
    public final Provider commonsProvider;
    public final Provider deviceLogProvider;
    public final Provider medicationListProvider;
    public final Provider pharmacyOrderSessionProvider;
    public final Provider pharmacySelectionStateProvider;
    public final Provider shoppingCartStateProvider;
    public final Provider pharmacyCartStateProvider;
    public final Provider pharmacyUseCaseProvider;
    public final Provider reviewOrderRepositoryProvider;

    /**
     * The pharmacy cart state is the third parameter and the shopping cart state the fourth; both
     * are cart state objects, and crossing them would surface only at the casts in get.
     */
    public PharmacyCheckoutFlowViewModelFactory(Provider analytics, Provider checkoutUseCase, Provider pharmacyCartState, Provider shoppingCartState, Provider pharmacyOrderSession, Provider pharmacyUseCase, Provider medicationList, Provider reviewOrderRepository, Provider pharmacySelectionState, Provider deviceLog, Provider commons) {
        this.analyticsProvider = analytics;
        this.checkoutUseCaseProvider = checkoutUseCase;
        this.pharmacyCartStateProvider = pharmacyCartState;
        this.shoppingCartStateProvider = shoppingCartState;
        this.pharmacyOrderSessionProvider = pharmacyOrderSession;
        this.pharmacyUseCaseProvider = pharmacyUseCase;
        this.medicationListProvider = medicationList;
        this.reviewOrderRepositoryProvider = reviewOrderRepository;
        this.pharmacySelectionStateProvider = pharmacySelectionState;
        this.deviceLogProvider = deviceLog;
        this.commonsProvider = commons;
    }

    @Override
    public ViewModel get() {
        // No instance is cached here: each call resolves all eleven providers again, so the state
        // objects are shared only if their own bindings return the same instance.
        return providePharmacyCheckoutFlowViewModel((AnalyticsManager2) this.analyticsProvider.get(), (CheckoutUseCase) this.checkoutUseCaseProvider.get(), (PharmacyCartState) this.pharmacyCartStateProvider.get(), (ShoppingCartState) this.shoppingCartStateProvider.get(), (PharmacyOrderSession) this.pharmacyOrderSessionProvider.get(), (PharmacyUseCases) this.pharmacyUseCaseProvider.get(), (MedicationListUseCase) this.medicationListProvider.get(), (ReviewOrderLocalDataSource) this.reviewOrderRepositoryProvider.get(), (PharmacySelectionState) this.pharmacySelectionStateProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (SessionManager) this.commonsProvider.get());
    }

    public static PharmacyCheckoutFlowViewModelFactory create(Provider analytics, Provider checkoutUseCase, Provider pharmacyCartState, Provider shoppingCartState, Provider pharmacyOrderSession, Provider pharmacyUseCase, Provider medicationList, Provider reviewOrderRepository, Provider pharmacySelectionState, Provider deviceLog, Provider commons) {
        return new PharmacyCheckoutFlowViewModelFactory(analytics, checkoutUseCase, pharmacyCartState, shoppingCartState, pharmacyOrderSession, pharmacyUseCase, medicationList, reviewOrderRepository, pharmacySelectionState, deviceLog, commons);
    }

    public static ViewModel providePharmacyCheckoutFlowViewModel(AnalyticsManager2 analytics, CheckoutUseCase checkoutUseCase, PharmacyCartState pharmacyCartState, ShoppingCartState shoppingCartState, PharmacyOrderSession pharmacyOrderSession, PharmacyUseCases pharmacyUseCase, MedicationListUseCase medicationList, ReviewOrderLocalDataSource reviewOrderRepository, PharmacySelectionState pharmacySelectionState, KaiserDeviceLog deviceLog, SessionManager commons) {
        // The returned value is only checked for null; it is typed as ViewModel, so a caller
        // needing the concrete class must cast it.
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyCheckoutFlowViewModel(analytics, checkoutUseCase, pharmacyCartState, shoppingCartState, pharmacyOrderSession, pharmacyUseCase, medicationList, reviewOrderRepository, pharmacySelectionState, deviceLog, commons));
    }
}
