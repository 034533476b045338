/*
 * Produces the ViewModel for entering a new mobile number. One NewMobileNumberUseCase provider is
 * stored, and get() reads it and passes the value through provideNewMobileScreenViewModel to
 * PharmacyModule.Companion, which must not return null.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.pharmacy.newmobilenumber.usecase.NewMobileNumberUseCase;

public final class NewMobileScreenViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<NewMobileNumberUseCase> newMobileNumberUseCase;

    public NewMobileScreenViewModelFactory(javax.inject.Provider<NewMobileNumberUseCase> newMobileNumberUseCase) {
        this.newMobileNumberUseCase = newMobileNumberUseCase;
    }

    public static NewMobileScreenViewModelFactory create(javax.inject.Provider<NewMobileNumberUseCase> newMobileNumberUseCase) {
        return new NewMobileScreenViewModelFactory(newMobileNumberUseCase);
    }

    public static ViewModel provideNewMobileScreenViewModel(NewMobileNumberUseCase newMobileNumberUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideNewMobileScreenViewModel(newMobileNumberUseCase));
    }

    @Override
    public ViewModel get() {
        // The provider is read on every call, not at construction, and the ViewModel is not cached
        // here.
        return provideNewMobileScreenViewModel(newMobileNumberUseCase.get());
    }
}
