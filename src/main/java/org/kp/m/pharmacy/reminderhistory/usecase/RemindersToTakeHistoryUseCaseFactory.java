/*
 * Dagger factory that builds a ReminderHistoryUseCaseImpl from two providers: one for
 * SetReminderLocalDataSource and one for ReminderToTakeDao. The constructor and create take the
 * providers in that order, and get() resolves both and hands them to newInstance in that same
 * order.
 */
package org.kp.m.pharmacy.reminderhistory.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.pharmacy.setreminder.repository.local.SetReminderLocalDataSource;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;

public final class RemindersToTakeHistoryUseCaseFactory implements Factory<ReminderHistoryUseCaseImpl> {
    public final Provider<ReminderToTakeDao> remindersToTakeRepositoryProvider;
    public final Provider<SetReminderLocalDataSource> setReminderRepositoryProvider;

    public RemindersToTakeHistoryUseCaseFactory(Provider<SetReminderLocalDataSource> setReminderRepositoryProvider, Provider<ReminderToTakeDao> remindersToTakeRepositoryProvider) {
        this.setReminderRepositoryProvider = setReminderRepositoryProvider;
        this.remindersToTakeRepositoryProvider = remindersToTakeRepositoryProvider;
    }

    /**
     * Static entry point that wraps the two providers in a new factory. It performs no lookup
     * until get() is called.
     */
    public static RemindersToTakeHistoryUseCaseFactory create(Provider<SetReminderLocalDataSource> setReminderRepositoryProvider, Provider<ReminderToTakeDao> remindersToTakeRepositoryProvider) {
        return new RemindersToTakeHistoryUseCaseFactory(setReminderRepositoryProvider, remindersToTakeRepositoryProvider);
    }

    public static ReminderHistoryUseCaseImpl newInstance(SetReminderLocalDataSource setReminderLocalDataSource, ReminderToTakeDao reminderToTakeDao) {
        return new ReminderHistoryUseCaseImpl(setReminderLocalDataSource, reminderToTakeDao);
    }

    @Override
    public ReminderHistoryUseCaseImpl get() {
        // Both providers are queried on every call, so each get() returns a new use case. The two
        // arguments have different types, so passing them in the wrong order would not compile.
        return newInstance(this.setReminderRepositoryProvider.get(),
                this.remindersToTakeRepositoryProvider.get());
    }
}
