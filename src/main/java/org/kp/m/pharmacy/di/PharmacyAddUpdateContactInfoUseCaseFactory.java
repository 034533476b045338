/*
 * Supplies the contact info use case by resolving a local contact info repository and passing it
 * to the pharmacy module's companion method; each get call repeats both steps, with no caching
 * here.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.presentation.repository.local.LocalContactInfoRepository;
import org.kp.m.pharmacy.presentation.usecase.ContactInfoUseCase;

public final class PharmacyAddUpdateContactInfoUseCaseFactory implements Factory {
    public final Provider localRepositoryProvider;

    public PharmacyAddUpdateContactInfoUseCaseFactory(Provider localRepository) {
        this.localRepositoryProvider = localRepository;
    }

    @Override
    public ContactInfoUseCase get() {
        // The raw provider returns Object, so this cast fails with a ClassCastException if the
        // binding yields another type.
        return providePharmacyAddUpdateContactInfoUseCase((LocalContactInfoRepository) this.localRepositoryProvider.get());
    }

    public static PharmacyAddUpdateContactInfoUseCaseFactory create(Provider localRepository) {
        return new PharmacyAddUpdateContactInfoUseCaseFactory(localRepository);
    }

    public static ContactInfoUseCase providePharmacyAddUpdateContactInfoUseCase(LocalContactInfoRepository localRepository) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyAddUpdateContactInfoUseCase(localRepository));
    }
}
