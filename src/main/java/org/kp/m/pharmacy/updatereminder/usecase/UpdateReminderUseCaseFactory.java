/*
 * Dagger factory that builds ScheduleUpdateUseCaseImpl from four providers: a set-reminder local
 * source, a reminder-to-take DAO, a reminder-to-take use case and an rtt schedule remote
 * repository. The constructor and create only store the providers, so nothing is resolved until
 * get runs. get then asks each provider for a value and hands the four values to newInstance,
 * which passes them to the constructor in that same order.
 */
package org.kp.m.pharmacy.updatereminder.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.pharmacy.setreminder.repository.local.SetReminderLocalDataSource;
import org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepository;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase;

public final class UpdateReminderUseCaseFactory implements Factory<ScheduleUpdateUseCaseImpl> {
    /**
     * Providers are kept instead of their values, so each get call asks them again; whether that
     * yields a new or shared object is up to each provider.
     */
    public final Provider<SetReminderLocalDataSource> setReminderLocalSourceProvider;
    public final Provider<ReminderToTakeDao> reminderToTakeLocalSourceProvider;
    public final Provider<ReminderToTakeUseCase> reminderToTakeUseCaseProvider;
    public final Provider<RttScheduleRemoteRepository> setReminderRemoteSourceProvider;

    public UpdateReminderUseCaseFactory(
            Provider<SetReminderLocalDataSource> setReminderLocalSourceProvider,
            Provider<ReminderToTakeDao> reminderToTakeLocalSourceProvider,
            Provider<ReminderToTakeUseCase> reminderToTakeUseCaseProvider,
            Provider<RttScheduleRemoteRepository> setReminderRemoteSourceProvider) {
        this.setReminderLocalSourceProvider = setReminderLocalSourceProvider;
        this.reminderToTakeLocalSourceProvider = reminderToTakeLocalSourceProvider;
        this.reminderToTakeUseCaseProvider = reminderToTakeUseCaseProvider;
        this.setReminderRemoteSourceProvider = setReminderRemoteSourceProvider;
    }

    @Override
    public ScheduleUpdateUseCaseImpl get() {
        // Java evaluates these arguments left to right, so the providers are queried top to
        // bottom; if one throws, the later ones are never called and nothing is built.
        return newInstance(
                setReminderLocalSourceProvider.get(),
                reminderToTakeLocalSourceProvider.get(),
                reminderToTakeUseCaseProvider.get(),
                setReminderRemoteSourceProvider.get());
    }

    /**
     * Static counterpart of the constructor; it resolves nothing and only wraps the four providers
     * in a new factory.
     */
    public static UpdateReminderUseCaseFactory create(
            Provider<SetReminderLocalDataSource> setReminderLocalSourceProvider,
            Provider<ReminderToTakeDao> reminderToTakeLocalSourceProvider,
            Provider<ReminderToTakeUseCase> reminderToTakeUseCaseProvider,
            Provider<RttScheduleRemoteRepository> setReminderRemoteSourceProvider) {
        return new UpdateReminderUseCaseFactory(
                setReminderLocalSourceProvider,
                reminderToTakeLocalSourceProvider,
                reminderToTakeUseCaseProvider,
                setReminderRemoteSourceProvider);
    }

    /**
     * Builds the implementation from ready dependencies with no providers involved; get delegates
     * here, so both paths construct it the same way.
     */
    public static ScheduleUpdateUseCaseImpl newInstance(
            SetReminderLocalDataSource setReminderLocalSource,
            ReminderToTakeDao reminderToTakeLocalSource,
            ReminderToTakeUseCase reminderToTakeUseCase,
            RttScheduleRemoteRepository setReminderRemoteSource) {
        // A new expression always creates a fresh object, and the factory keeps no reference to
        // it, so every get returns a distinct instance.
        return new ScheduleUpdateUseCaseImpl(
                setReminderLocalSource,
                reminderToTakeLocalSource,
                reminderToTakeUseCase,
                setReminderRemoteSource);
    }
}
