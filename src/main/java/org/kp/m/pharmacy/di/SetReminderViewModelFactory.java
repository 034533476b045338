/*
 * Builds the ViewModel for setting a reminder, typed only as ViewModel, from the
 * SetReminderUseCase, the analytics manager and the device log. get() resolves the three providers
 * and passes the values to the static provide method. That method delegates to
 * PharmacyModule.Companion and rejects a null result.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SetReminderViewModelFactory implements Factory<ViewModel> {
    /**
     * SetReminderUseCaseFactory can serve as this provider, in which case each get() here in turn
     * resolves that factory's six dependencies.
     */
    public final Provider<SetReminderUseCase> setReminderUseCaseProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    @Override
    public ViewModel get() {
        // The argument order follows the provide method: use case, then analytics, then device
        // log.
        return provideSetReminderViewModel(this.setReminderUseCaseProvider.get(), this.analyticsProvider.get(), this.deviceLogProvider.get());
    }

    public SetReminderViewModelFactory(Provider<SetReminderUseCase> setReminderUseCaseProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.setReminderUseCaseProvider = setReminderUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static SetReminderViewModelFactory create(Provider<SetReminderUseCase> setReminderUseCaseProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new SetReminderViewModelFactory(setReminderUseCaseProvider, analyticsProvider, deviceLogProvider);
    }

    public static ViewModel provideSetReminderViewModel(SetReminderUseCase setReminderUseCase, AnalyticsManager2 analyticsManager, KaiserDeviceLog deviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideSetReminderViewModel(setReminderUseCase, analyticsManager, deviceLog));
    }
}
