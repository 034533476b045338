/*
 * Supplies the reminder frequency ViewModel, typed as the base ViewModel, from a
 * DayFrequencyUseCase via PharmacyModule.Companion.provideSetReminderFrequencyViewModel. Unlike
 * the other ViewModel factories here, it takes no AnalyticsManager2. get() resolves the use case
 * provider and passes it through the static method, which throws NullPointerException when the
 * module returns null.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.reminderfrequency.usecase.DayFrequencyUseCase;

public final class SetReminderFrequencyViewModelFactory implements Factory {
    public final Provider<DayFrequencyUseCase> useCaseProvider;

    public SetReminderFrequencyViewModelFactory(Provider<DayFrequencyUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static SetReminderFrequencyViewModelFactory create(Provider<DayFrequencyUseCase> useCaseProvider) {
        return new SetReminderFrequencyViewModelFactory(useCaseProvider);
    }

    public static ViewModel provideSetReminderFrequencyViewModel(DayFrequencyUseCase dayFrequencyUseCase) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideSetReminderFrequencyViewModel(dayFrequencyUseCase));
    }

    @Override
    public ViewModel get() {
        return provideSetReminderFrequencyViewModel(this.useCaseProvider.get());
    }
}
