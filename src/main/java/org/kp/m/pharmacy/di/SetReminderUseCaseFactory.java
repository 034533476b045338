/*
 * Builds the SetReminderUseCase from six collaborators: the local reminder DAO, the reminder
 * schedule remote repository, entitlements, the reminder-to-take use case, notification settings
 * and the kill switch. The constructor and create() store their providers. get() resolves all six
 * in that order and calls the static provide method, which defers to PharmacyModule.Companion and
 * throws on a null result.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepository;
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase;

public final class SetReminderUseCaseFactory implements Factory<SetReminderUseCase> {
    public final Provider<ReminderToTakeDao> localReminderProvider;
    /**
     * SetReminderRepositoryFactory is a Factory of the same RttScheduleRemoteRepository type, so
     * it can serve as this provider.
     */
    public final Provider<RttScheduleRemoteRepository> reminderRepositoryProvider;
    public final Provider<EntitlementRepository> entitlementsProvider;
    public final Provider<ReminderToTakeUseCase> reminderUseCaseProvider;
    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;
    /**
     * The factory only forwards the KillSwitch to the module and never reads it.
     */
    public final Provider<KillSwitch> killSwitchProvider;

    @Override
    public SetReminderUseCase get() {
        // All six providers are resolved on every call. If any dependency fails to build, the use
        // case is not built either.
        return provideSetReminderUseCase(this.localReminderProvider.get(), this.reminderRepositoryProvider.get(), this.entitlementsProvider.get(), this.reminderUseCaseProvider.get(), this.notificationSettingsProvider.get(), this.killSwitchProvider.get());
    }

    /**
     * No two parameters share a type, so the compiler rejects arguments given in the wrong order.
     */
    public SetReminderUseCaseFactory(Provider<ReminderToTakeDao> localReminderProvider, Provider<RttScheduleRemoteRepository> reminderRepositoryProvider, Provider<EntitlementRepository> entitlementsProvider, Provider<ReminderToTakeUseCase> reminderUseCaseProvider, Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider, Provider<KillSwitch> killSwitchProvider) {
        this.localReminderProvider = localReminderProvider;
        this.reminderRepositoryProvider = reminderRepositoryProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.reminderUseCaseProvider = reminderUseCaseProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.killSwitchProvider = killSwitchProvider;
    }

    public static SetReminderUseCaseFactory create(Provider<ReminderToTakeDao> localReminderProvider, Provider<RttScheduleRemoteRepository> reminderRepositoryProvider, Provider<EntitlementRepository> entitlementsProvider, Provider<ReminderToTakeUseCase> reminderUseCaseProvider, Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider, Provider<KillSwitch> killSwitchProvider) {
        return new SetReminderUseCaseFactory(localReminderProvider, reminderRepositoryProvider, entitlementsProvider, reminderUseCaseProvider, notificationSettingsProvider, killSwitchProvider);
    }

    /**
     * The parameter named notificationSettingsProvider holds a resolved
     * NotificationSettingsProviderUseCase, not a Provider, despite its name.
     */
    public static SetReminderUseCase provideSetReminderUseCase(ReminderToTakeDao localReminder, RttScheduleRemoteRepository reminderRepository, EntitlementRepository entitlements, ReminderToTakeUseCase reminderUseCase, NotificationSettingsProviderUseCase notificationSettingsProvider, KillSwitch killSwitch) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideSetReminderUseCase(localReminder, reminderRepository, entitlements, reminderUseCase, notificationSettingsProvider, killSwitch));
    }
}
