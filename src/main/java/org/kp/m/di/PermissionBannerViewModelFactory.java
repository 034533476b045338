/*
 * Builds the permission banner ViewModel from a PermissionBannerUseCase and an AnalyticsManager2.
 * The constructor only stores both providers. get() resolves them in that order, casts them and
 * passes them to AppModule.Companion.providesPermissionBannerViewModel. If that method returns
 * null, a NullPointerException is thrown.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.sharedfeatures.permissionbanner.usecase.PermissionBannerUseCase;

public final class PermissionBannerViewModelFactory implements dagger.internal.Factory {
    /**
     * Raw providers; their element types are checked only by the casts in get().
     */
    public final javax.inject.Provider permissionBannerUseCaseProvider;
    public final javax.inject.Provider analyticsManager2Provider;

    public PermissionBannerViewModelFactory(javax.inject.Provider permissionBannerUseCaseProvider, javax.inject.Provider analyticsManager2Provider) {
        this.permissionBannerUseCaseProvider = permissionBannerUseCaseProvider;
        this.analyticsManager2Provider = analyticsManager2Provider;
    }

    public static PermissionBannerViewModelFactory create(javax.inject.Provider permissionBannerUseCaseProvider, javax.inject.Provider analyticsManager2Provider) {
        return new PermissionBannerViewModelFactory(permissionBannerUseCaseProvider, analyticsManager2Provider);
    }

    public static ViewModel providesPermissionBannerViewModel(PermissionBannerUseCase permissionBannerUseCase, AnalyticsManager2 analyticsManager2) {
        // The same null rule applies when this static form is called directly with resolved
        // values.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesPermissionBannerViewModel(permissionBannerUseCase, analyticsManager2));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        return providesPermissionBannerViewModel((PermissionBannerUseCase) this.permissionBannerUseCaseProvider.get(), (AnalyticsManager2) this.analyticsManager2Provider.get());
    }
}
