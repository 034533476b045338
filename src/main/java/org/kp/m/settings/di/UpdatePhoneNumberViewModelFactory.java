/*
 * Supplies the update-phone-number ViewModel from analytics, a ContactInfoUseCase and app flow.
 * get resolves the three providers, casts them, and passes them in that order through the static
 * method to SettingsModule.Companion.providesUpdatePhoneNumberViewModel, which must not return
 * null.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdatePhoneNumberViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider contactInfoUseCaseProvider;

    @Override
    public ViewModel get() {
        // Unlike the update-activity factory, the contact-info provider here must yield a
        // ContactInfoUseCase, or this cast throws a ClassCastException.
        return providesUpdatePhoneNumberViewModel(
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get(),
                (org.kp.m.settings.contactinfo.usecase.ContactInfoUseCase) contactInfoUseCaseProvider.get(),
                (org.kp.m.appflow.AppFlow) appFlowProvider.get());
    }

    /**
     * The order is analytics, use case, app flow; raw providers let a swapped order compile and
     * fail later inside get.
     */
    public UpdatePhoneNumberViewModelFactory(
            Provider analyticsProvider,
            Provider contactInfoUseCaseProvider,
            Provider appFlowProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contactInfoUseCaseProvider = contactInfoUseCaseProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static UpdatePhoneNumberViewModelFactory create(
            Provider analyticsProvider,
            Provider contactInfoUseCaseProvider,
            Provider appFlowProvider) {
        return new UpdatePhoneNumberViewModelFactory(analyticsProvider, contactInfoUseCaseProvider, appFlowProvider);
    }

    public static ViewModel providesUpdatePhoneNumberViewModel(
            org.kp.m.analytics.AnalyticsManager2 analyticsManager,
            org.kp.m.settings.contactinfo.usecase.ContactInfoUseCase contactInfoUseCase,
            org.kp.m.appflow.AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesUpdatePhoneNumberViewModel(analyticsManager, contactInfoUseCase, appFlow));
    }
}
