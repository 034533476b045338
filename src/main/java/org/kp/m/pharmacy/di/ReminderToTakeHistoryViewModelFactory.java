/*
 * Builds the reminders-to-take history view model from one history use case provider, resolved on
 * every get call and passed to the pharmacy module's companion method.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.reminderhistory.usecase.RemindersToTakeHistoryUseCase;

public final class ReminderToTakeHistoryViewModelFactory implements Factory {
    public final Provider reminderHistoryUseCaseProvider;

    public ReminderToTakeHistoryViewModelFactory(Provider reminderHistoryUseCase) {
        this.reminderHistoryUseCaseProvider = reminderHistoryUseCase;
    }

    @Override
    public ViewModel get() {
        return provideReminderToTakeHistoryViewModel((RemindersToTakeHistoryUseCase) this.reminderHistoryUseCaseProvider.get());
    }

    public static ReminderToTakeHistoryViewModelFactory create(Provider reminderHistoryUseCase) {
        return new ReminderToTakeHistoryViewModelFactory(reminderHistoryUseCase);
    }

    public static ViewModel provideReminderToTakeHistoryViewModel(RemindersToTakeHistoryUseCase reminderHistoryUseCase) {
        // The module's result is checked for null and returned as a plain ViewModel, so callers
        // needing the concrete class must cast.
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideReminderToTakeHistoryViewModel(reminderHistoryUseCase));
    }
}
