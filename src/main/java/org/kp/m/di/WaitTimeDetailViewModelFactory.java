/*
 * Builds the wait time detail ViewModel from a WaitTimeAemContentSource through
 * AppModule.Companion.providesWaitTimeDetailViewModel, and turns a null ViewModel into
 * NullPointerException.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.dashboard.dynamiccaregaps.usecase.WaitTimeAemContentSource;

public final class WaitTimeDetailViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider waitTimeAemContentSourceProvider;

    /**
     * Keeps the content source provider unresolved; the source is only fetched when get() runs.
     */
    public WaitTimeDetailViewModelFactory(javax.inject.Provider waitTimeAemContentSourceProvider) {
        this.waitTimeAemContentSourceProvider = waitTimeAemContentSourceProvider;
    }

    public static WaitTimeDetailViewModelFactory create(javax.inject.Provider waitTimeAemContentSourceProvider) {
        return new WaitTimeDetailViewModelFactory(waitTimeAemContentSourceProvider);
    }

    public static ViewModel providesWaitTimeDetailViewModel(WaitTimeAemContentSource waitTimeAemContentSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesWaitTimeDetailViewModel(waitTimeAemContentSource));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Resolves the content source afresh on each call, casts it and builds through the static
        // method, so each get() reaches the module again.
        return providesWaitTimeDetailViewModel((WaitTimeAemContentSource) this.waitTimeAemContentSourceProvider.get());
    }
}
