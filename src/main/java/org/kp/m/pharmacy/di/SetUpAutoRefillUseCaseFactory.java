/*
 * Builds the SetUpAutoRefillUseCase from six inputs: the shared pharmacy use cases, the pharmacy
 * cache, the selection state, the order session, the cart state and a PharmacyModule helper. The
 * constructor and create() keep the providers. get() resolves them in field order and passes the
 * values to the static provide method. That method delegates to the DI module's Companion and
 * throws if it returns null.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.PharmacySelectionState;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.setupautorefill.usecase.SetUpAutoRefillUseCase;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;

public final class SetUpAutoRefillUseCaseFactory implements Factory<SetUpAutoRefillUseCase> {
    public final Provider<PharmacyUseCases> useCaseProvider;
    public final Provider<PharmacyCache> localStoreProvider;
    /**
     * The field names do not match their types: refillModelProvider yields a
     * PharmacySelectionState, prescriptionModelProvider a PharmacyOrderSession and
     * orderModelProvider a PharmacyCartState.
     */
    public final Provider<PharmacySelectionState> refillModelProvider;
    public final Provider<PharmacyOrderSession> prescriptionModelProvider;
    public final Provider<PharmacyCartState> orderModelProvider;
    /**
     * This PharmacyModule is the imported org.kp.m.pharmacy.PharmacyModule, an injected
     * dependency, not the DI module whose Companion builds the use case.
     */
    public final Provider<PharmacyModule> helperProvider;

    @Override
    public SetUpAutoRefillUseCase get() {
        return provideSetUpAutoRefillUseCase(this.useCaseProvider.get(), this.localStoreProvider.get(), this.refillModelProvider.get(), this.prescriptionModelProvider.get(), this.orderModelProvider.get(), this.helperProvider.get());
    }

    public SetUpAutoRefillUseCaseFactory(Provider<PharmacyUseCases> useCaseProvider, Provider<PharmacyCache> localStoreProvider, Provider<PharmacySelectionState> refillModelProvider, Provider<PharmacyOrderSession> prescriptionModelProvider, Provider<PharmacyCartState> orderModelProvider, Provider<PharmacyModule> helperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.localStoreProvider = localStoreProvider;
        this.refillModelProvider = refillModelProvider;
        this.prescriptionModelProvider = prescriptionModelProvider;
        this.orderModelProvider = orderModelProvider;
        this.helperProvider = helperProvider;
    }

    public static SetUpAutoRefillUseCaseFactory create(Provider<PharmacyUseCases> useCaseProvider, Provider<PharmacyCache> localStoreProvider, Provider<PharmacySelectionState> refillModelProvider, Provider<PharmacyOrderSession> prescriptionModelProvider, Provider<PharmacyCartState> orderModelProvider, Provider<PharmacyModule> helperProvider) {
        return new SetUpAutoRefillUseCaseFactory(useCaseProvider, localStoreProvider, refillModelProvider, prescriptionModelProvider, orderModelProvider, helperProvider);
    }

    public static SetUpAutoRefillUseCase provideSetUpAutoRefillUseCase(PharmacyUseCases useCase, PharmacyCache localStore, PharmacySelectionState refillModel, PharmacyOrderSession prescriptionModel, PharmacyCartState orderModel, PharmacyModule helper) {
        // The call is written fully qualified because the simple name PharmacyModule in this file
        // refers to the imported org.kp.m.pharmacy type. Dropping the package would resolve to
        // that other class.
        return Preconditions.checkNotNullFromProvides(org.kp.m.pharmacy.di.PharmacyModule.Companion.provideSetUpAutoRefillUseCase(useCase, localStore, refillModel, prescriptionModel, orderModel, helper));
    }
}
