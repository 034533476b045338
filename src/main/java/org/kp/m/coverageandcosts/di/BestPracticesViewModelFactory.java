/*
 * Supplies the best-practices ViewModel from a single pending-claims use case provider. get()
 * reads the provider once per call and passes the result to the static
 * provideBestPracticesViewModel, which forwards it to CoverageAndCostsModule.Companion.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase;

public final class BestPracticesViewModelFactory implements Factory {
    public final Provider useCaseProvider;

    @Override
    public ViewModel get() {
        return provideBestPracticesViewModel((PendingClaimsUseCase) this.useCaseProvider.get());
    }

    public BestPracticesViewModelFactory(Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static BestPracticesViewModelFactory create(Provider useCaseProvider) {
        return new BestPracticesViewModelFactory(useCaseProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
     * null, so callers never receive a null ViewModel.
     */
    public static ViewModel provideBestPracticesViewModel(PendingClaimsUseCase pendingClaimsUseCase) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideBestPracticesViewModel(pendingClaimsUseCase));
    }
}
