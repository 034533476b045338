/*
 * Supplies a ViewModel for Dagger by passing the PendingClaimsUseCase from its single provider to
 * CoverageAndCostsModule.Companion, and throws a NullPointerException on a null result.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase;

public final class ImagePreviewViewModelFactory implements dagger.internal.Factory {
    /**
     * Must yield a PendingClaimsUseCase; get() casts its result and throws ClassCastException for
     * any other type.
     */
    public final javax.inject.Provider useCaseProvider;

    public ImagePreviewViewModelFactory(javax.inject.Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static ImagePreviewViewModelFactory create(javax.inject.Provider useCaseProvider) {
        return new ImagePreviewViewModelFactory(useCaseProvider);
    }

    public static ViewModel provideImagePreviewViewModel(PendingClaimsUseCase pendingClaimsUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideImagePreviewViewModel(pendingClaimsUseCase));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Queries the provider and calls the module on every call, with no caching.
        return provideImagePreviewViewModel((PendingClaimsUseCase) this.useCaseProvider.get());
    }
}
