/*
 * Dagger factory that builds a DayFrequencyUseCase2 from a provider of ReminderToTakeDao.
 */
package org.kp.m.pharmacy.reminderfrequency.usecase;

import javax.inject.Provider;

import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;

public final class DayFrequencyUseCaseFactory implements dagger.internal.Factory<DayFrequencyUseCase2> {
    public final Provider<ReminderToTakeDao> repositoryProvider;

    public DayFrequencyUseCaseFactory(Provider<ReminderToTakeDao> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DayFrequencyUseCaseFactory create(Provider<ReminderToTakeDao> repositoryProvider) {
        return new DayFrequencyUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a DAO the caller already holds, without going through the
     * provider.
     */
    public static DayFrequencyUseCase2 newInstance(ReminderToTakeDao reminderToTakeDao) {
        return new DayFrequencyUseCase2(reminderToTakeDao);
    }

    @Override
    public DayFrequencyUseCase2 get() {
        // Asks the provider for the DAO on each call, so each get() builds a new
        // DayFrequencyUseCase2 instead of returning a cached one.
        return newInstance((ReminderToTakeDao) this.repositoryProvider.get());
    }
}
