/*
 * Builds the update-activity ViewModel from analytics, an UpdateInformationUseCase and app flow.
 * get resolves and casts the three providers in that order and forwards them to
 * SettingsModule.Companion.providesUpdateActivity. A null return there becomes a
 * NullPointerException.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateActivityViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider contactInfoUseCaseProvider;

    @Override
    public ViewModel get() {
        // The value from contactInfoUseCaseProvider is cast to UpdateInformationUseCase, not
        // ContactInfoUseCase, so the provider bound to this slot must yield that type or get
        // throws a ClassCastException.
        return providesUpdateActivity(
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get(),
                (org.kp.m.settings.contactinfo.usecase.UpdateInformationUseCase) contactInfoUseCaseProvider.get(),
                (org.kp.m.appflow.AppFlow) appFlowProvider.get());
    }

    /**
     * The order is analytics, use case, app flow, the same as the module method's parameters.
     */
    public UpdateActivityViewModelFactory(
            Provider analyticsProvider,
            Provider contactInfoUseCaseProvider,
            Provider appFlowProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contactInfoUseCaseProvider = contactInfoUseCaseProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static UpdateActivityViewModelFactory create(
            Provider analyticsProvider,
            Provider contactInfoUseCaseProvider,
            Provider appFlowProvider) {
        return new UpdateActivityViewModelFactory(analyticsProvider, contactInfoUseCaseProvider, appFlowProvider);
    }

    public static ViewModel providesUpdateActivity(
            org.kp.m.analytics.AnalyticsManager2 analyticsManager,
            org.kp.m.settings.contactinfo.usecase.UpdateInformationUseCase updateInformationUseCase,
            org.kp.m.appflow.AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesUpdateActivity(analyticsManager, updateInformationUseCase, appFlow));
    }
}
