/*
 * Builds the payment method view model from a single pharmacy use case provider, resolved on each
 * get and handed to the pharmacy module's companion method.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.usecase.PharmacyUseCases;

public final class PaymentMethodViewModelFactory implements Factory {
    public final Provider paymentUseCaseProvider;

    public PaymentMethodViewModelFactory(Provider paymentUseCase) {
        this.paymentUseCaseProvider = paymentUseCase;
    }

    @Override
    public ViewModel get() {
        return providePaymentMethodViewModel((PharmacyUseCases) this.paymentUseCaseProvider.get());
    }

    public static PaymentMethodViewModelFactory create(Provider paymentUseCase) {
        return new PaymentMethodViewModelFactory(paymentUseCase);
    }

    /**
     * Declared to return the base ViewModel type, so callers that need the concrete class must
     * cast; a null from the module raises a NullPointerException.
     */
    public static ViewModel providePaymentMethodViewModel(PharmacyUseCases paymentUseCase) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePaymentMethodViewModel(paymentUseCase));
    }
}
