/*
 * Builds the ViewModel for the reminder-method screen from a RemindersToTakeNotificationUseCase
 * and an analytics manager. Both providers are resolved on each get call and passed to
 * PharmacyModule.Companion.providePharmacyReminderMethodViewModel, with a null result rejected.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.remindertotake.usecase.RemindersToTakeNotificationUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyReminderMethodViewModelFactory implements Factory<ViewModel> {
    public final Provider<RemindersToTakeNotificationUseCase> remindersToTakeNotificationUseCaseProvider;
    public final Provider<AnalyticsManager2> analyticsManagerProvider;

    /**
     * Unlike MedListPrescribedByViewModelFactory and SortListViewModelFactory, the use case comes
     * first and analytics second here. The two types differ, so a swapped call fails to compile.
     */
    public PharmacyReminderMethodViewModelFactory(Provider<RemindersToTakeNotificationUseCase> provider,
                                                  Provider<AnalyticsManager2> provider2) {
        this.remindersToTakeNotificationUseCaseProvider = provider;
        this.analyticsManagerProvider = provider2;
    }

    public static PharmacyReminderMethodViewModelFactory create(Provider<RemindersToTakeNotificationUseCase> provider,
                                                                Provider<AnalyticsManager2> provider2) {
        return new PharmacyReminderMethodViewModelFactory(provider, provider2);
    }

    /**
     * Resolves the use case before analytics on every call, matching the static method's
     * parameters. No ViewModel is kept between calls.
     */
    @Override // javax.inject.Provider
    public ViewModel get() {
        return providePharmacyReminderMethodViewModel(this.remindersToTakeNotificationUseCaseProvider.get(),
                this.analyticsManagerProvider.get());
    }

    /**
     * Static path for callers that already hold both dependencies. It forwards them in the same
     * order and throws a NullPointerException if the module returns null.
     */
    public static ViewModel providePharmacyReminderMethodViewModel(
            RemindersToTakeNotificationUseCase remindersToTakeNotificationUseCase,
            AnalyticsManager2 analyticsManager2) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.providePharmacyReminderMethodViewModel(remindersToTakeNotificationUseCase,
                        analyticsManager2));
    }
}
