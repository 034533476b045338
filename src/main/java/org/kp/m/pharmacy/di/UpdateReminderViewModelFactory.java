/*
 * Creates the ViewModel for updating a reminder from an UpdateReminderUseCase and an
 * AnalyticsManager2, both held as providers and read only when get() runs. The values go, in that
 * order, through provideUpdateReminderViewModel to PharmacyModule.Companion, and a null ViewModel
 * is turned into a NullPointerException.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.updatereminder.usecase.UpdateReminderUseCase;

public final class UpdateReminderViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<UpdateReminderUseCase> updateReminderUseCase;
    public final javax.inject.Provider<AnalyticsManager2> analytics;

    public UpdateReminderViewModelFactory(javax.inject.Provider<UpdateReminderUseCase> updateReminderUseCase,
                                           javax.inject.Provider<AnalyticsManager2> analytics) {
        this.updateReminderUseCase = updateReminderUseCase;
        this.analytics = analytics;
    }

    public static UpdateReminderViewModelFactory create(javax.inject.Provider<UpdateReminderUseCase> updateReminderUseCase,
                                                         javax.inject.Provider<AnalyticsManager2> analytics) {
        return new UpdateReminderViewModelFactory(updateReminderUseCase, analytics);
    }

    public static ViewModel provideUpdateReminderViewModel(UpdateReminderUseCase updateReminderUseCase, AnalyticsManager2 analyticsManager2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideUpdateReminderViewModel(updateReminderUseCase, analyticsManager2));
    }

    @Override
    public ViewModel get() {
        // The use case is fetched before analytics, since Java evaluates arguments left to right,
        // and no ViewModel is cached here.
        return provideUpdateReminderViewModel(updateReminderUseCase.get(), analytics.get());
    }
}
