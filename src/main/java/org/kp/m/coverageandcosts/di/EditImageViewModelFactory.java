/*
 * Supplies the edit-image ViewModel from a pending-claims use case provider, the same use case
 * type BestPracticesViewModelFactory takes. get() reads the provider on each call and passes the
 * value to the static provideEditImageViewModel, which forwards to
 * CoverageAndCostsModule.Companion.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase;

public final class EditImageViewModelFactory implements Factory {
    public final Provider useCaseProvider;

    @Override
    public ViewModel get() {
        return provideEditImageViewModel((PendingClaimsUseCase) this.useCaseProvider.get());
    }

    public EditImageViewModelFactory(Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static EditImageViewModelFactory create(Provider useCaseProvider) {
        return new EditImageViewModelFactory(useCaseProvider);
    }

    /**
     * A null from the module becomes a NullPointerException in
     * Preconditions.checkNotNullFromProvides, not a null ViewModel.
     */
    public static ViewModel provideEditImageViewModel(PendingClaimsUseCase pendingClaimsUseCase) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideEditImageViewModel(pendingClaimsUseCase));
    }
}
