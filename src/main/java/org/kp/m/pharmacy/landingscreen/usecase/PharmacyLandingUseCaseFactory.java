/*
 * Supplies PharmacyLandingScreenUseCaseImpl through Dagger's Factory interface from 22 providers,
 * covering the landing remote repository, content caches, medication list, ordering, reminders,
 * entitlements, notifications, session, kill switch, chat, api status, settings, cart state,
 * logging and Gson. create() or the constructor stores the providers; get() then resolves all 22
 * and passes them to newInstance(), which holds this file's only constructor call. No provider is
 * asked for anything before get(), so every dependency must be obtainable by the time get() first
 * runs.
 */
package org.kp.m.pharmacy.landingscreen.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacyContentCache;
import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse;
import org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepository;
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase;
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase;
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase;
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyLandingUseCaseFactory implements Factory<PharmacyLandingScreenUseCaseImpl> {
    /**
     * Resolved first in get(). Like every field here it is public final, so it can be read but
     * never reassigned.
     */
    public final Provider<PharmacyLandingRemoteRepository> pharmacyLandingRemoteRepositoryProvider;

    /**
     * Resolved second. If its provider returns a scoped instance, every use case built by get()
     * reads the same content cache.
     */
    public final Provider<PharmacyContentCache> pharmacyContentCacheProvider;

    public final Provider<PharmacyContentJsonResponse> pharmacyContentJsonResponseProvider;

    /**
     * Resolved fourth. As with the content cache, whether use cases share one pharmacy cache
     * depends on this provider's scoping.
     */
    public final Provider<PharmacyCache> pharmacyCacheProvider;

    public final Provider<MedicationListUseCase> medicationListUseCaseProvider;

    public final Provider<PharmacyOrderFacade> pharmacyOrderFacadeProvider;

    public final Provider<SetReminderUseCase> setReminderUseCaseProvider;

    public final Provider<EntitlementRepository> entitlementRepositoryProvider;

    public final Provider<PharmacyNotificationUseCase> pharmacyNotificationUseCaseProvider;

    public final Provider<SessionManager> sessionManagerProvider;

    public final Provider<KillSwitch> killSwitchProvider;

    public final Provider<PharmacyUseCases> pharmacyUseCasesProvider;

    public final Provider<MemberChatProvider> memberChatProviderProvider;

    public final Provider<PharmacyApiStatusObservables> pharmacyApiStatusObservablesProvider;

    public final Provider<ReminderToTakeDao> reminderToTakeDaoProvider;

    public final Provider<BuildConfiguration> buildConfigurationProvider;

    /**
     * Holds the AppSettingsStore provider under the name commonsServiceProvider; it is resolved
     * 17th and reaches the use case as the commonsService argument.
     */
    public final Provider<AppSettingsStore> commonsServiceProvider;

    public final Provider<DeveloperConfig> developerConfigProvider;

    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProviderUseCaseProvider;

    /**
     * Resolved 20th. Each get() asks this provider again, so whether all use cases share one cart
     * state depends on its scoping.
     */
    public final Provider<PharmacyCartState> pharmacyCartStateProvider;

    /**
     * Device log provider, resolved 21st, just before Gson.
     */
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

    /**
     * Resolved last, 22nd, so a failing Gson provider throws only after the other 21 dependencies
     * have already been created.
     */
    public final Provider<Gson> gsonProvider;

    @Override
    public PharmacyLandingScreenUseCaseImpl get() {
        // Java evaluates these arguments left to right, so providers run in field order; if the
        // 10th, sessionManagerProvider, throws, the first nine instances are already built and
        // left unused. Each call resolves all 22 again, so two get() calls make 44 provider calls
        // and yield two use cases unless the providers cache.
        return newInstance(pharmacyLandingRemoteRepositoryProvider.get(), pharmacyContentCacheProvider.get(), pharmacyContentJsonResponseProvider.get(), pharmacyCacheProvider.get(), medicationListUseCaseProvider.get(), pharmacyOrderFacadeProvider.get(), setReminderUseCaseProvider.get(), entitlementRepositoryProvider.get(), pharmacyNotificationUseCaseProvider.get(), sessionManagerProvider.get(), killSwitchProvider.get(), pharmacyUseCasesProvider.get(), memberChatProviderProvider.get(), pharmacyApiStatusObservablesProvider.get(), reminderToTakeDaoProvider.get(), buildConfigurationProvider.get(), commonsServiceProvider.get(), developerConfigProvider.get(), notificationSettingsProviderUseCaseProvider.get(), pharmacyCartStateProvider.get(), kaiserDeviceLogProvider.get(), gsonProvider.get());
    }

    /**
     * Only stores the 22 providers and resolves none of them, so a failing provider goes unnoticed
     * until get().
     */
    public PharmacyLandingUseCaseFactory(
            Provider<PharmacyLandingRemoteRepository> pharmacyLandingRemoteRepositoryProvider,
            Provider<PharmacyContentCache> pharmacyContentCacheProvider,
            Provider<PharmacyContentJsonResponse> pharmacyContentJsonResponseProvider,
            Provider<PharmacyCache> pharmacyCacheProvider,
            Provider<MedicationListUseCase> medicationListUseCaseProvider,
            Provider<PharmacyOrderFacade> pharmacyOrderFacadeProvider,
            Provider<SetReminderUseCase> setReminderUseCaseProvider,
            Provider<EntitlementRepository> entitlementRepositoryProvider,
            Provider<PharmacyNotificationUseCase> pharmacyNotificationUseCaseProvider,
            Provider<SessionManager> sessionManagerProvider, Provider<KillSwitch> killSwitchProvider,
            Provider<PharmacyUseCases> pharmacyUseCasesProvider,
            Provider<MemberChatProvider> memberChatProviderProvider,
            Provider<PharmacyApiStatusObservables> pharmacyApiStatusObservablesProvider,
            Provider<ReminderToTakeDao> reminderToTakeDaoProvider,
            Provider<BuildConfiguration> buildConfigurationProvider, Provider<AppSettingsStore> commonsServiceProvider,
            Provider<DeveloperConfig> developerConfigProvider,
            Provider<NotificationSettingsProviderUseCase> notificationSettingsProviderUseCaseProvider,
            Provider<PharmacyCartState> pharmacyCartStateProvider,
            Provider<KaiserDeviceLog> kaiserDeviceLogProvider, Provider<Gson> gsonProvider) {
        this.pharmacyLandingRemoteRepositoryProvider = pharmacyLandingRemoteRepositoryProvider;
        this.pharmacyContentCacheProvider = pharmacyContentCacheProvider;
        this.pharmacyContentJsonResponseProvider = pharmacyContentJsonResponseProvider;
        this.pharmacyCacheProvider = pharmacyCacheProvider;
        this.medicationListUseCaseProvider = medicationListUseCaseProvider;
        this.pharmacyOrderFacadeProvider = pharmacyOrderFacadeProvider;
        this.setReminderUseCaseProvider = setReminderUseCaseProvider;
        this.entitlementRepositoryProvider = entitlementRepositoryProvider;
        this.pharmacyNotificationUseCaseProvider = pharmacyNotificationUseCaseProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.pharmacyUseCasesProvider = pharmacyUseCasesProvider;
        this.memberChatProviderProvider = memberChatProviderProvider;
        this.pharmacyApiStatusObservablesProvider = pharmacyApiStatusObservablesProvider;
        this.reminderToTakeDaoProvider = reminderToTakeDaoProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.commonsServiceProvider = commonsServiceProvider;
        this.developerConfigProvider = developerConfigProvider;
        this.notificationSettingsProviderUseCaseProvider = notificationSettingsProviderUseCaseProvider;
        this.pharmacyCartStateProvider = pharmacyCartStateProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static twin of the constructor with an identical parameter order; it adds no checks of its
     * own.
     */
    public static PharmacyLandingUseCaseFactory create(
            Provider<PharmacyLandingRemoteRepository> pharmacyLandingRemoteRepositoryProvider,
            Provider<PharmacyContentCache> pharmacyContentCacheProvider,
            Provider<PharmacyContentJsonResponse> pharmacyContentJsonResponseProvider,
            Provider<PharmacyCache> pharmacyCacheProvider,
            Provider<MedicationListUseCase> medicationListUseCaseProvider,
            Provider<PharmacyOrderFacade> pharmacyOrderFacadeProvider,
            Provider<SetReminderUseCase> setReminderUseCaseProvider,
            Provider<EntitlementRepository> entitlementRepositoryProvider,
            Provider<PharmacyNotificationUseCase> pharmacyNotificationUseCaseProvider,
            Provider<SessionManager> sessionManagerProvider, Provider<KillSwitch> killSwitchProvider,
            Provider<PharmacyUseCases> pharmacyUseCasesProvider,
            Provider<MemberChatProvider> memberChatProviderProvider,
            Provider<PharmacyApiStatusObservables> pharmacyApiStatusObservablesProvider,
            Provider<ReminderToTakeDao> reminderToTakeDaoProvider,
            Provider<BuildConfiguration> buildConfigurationProvider, Provider<AppSettingsStore> commonsServiceProvider,
            Provider<DeveloperConfig> developerConfigProvider,
            Provider<NotificationSettingsProviderUseCase> notificationSettingsProviderUseCaseProvider,
            Provider<PharmacyCartState> pharmacyCartStateProvider,
            Provider<KaiserDeviceLog> kaiserDeviceLogProvider, Provider<Gson> gsonProvider) {
        return new PharmacyLandingUseCaseFactory(pharmacyLandingRemoteRepositoryProvider, pharmacyContentCacheProvider, pharmacyContentJsonResponseProvider, pharmacyCacheProvider, medicationListUseCaseProvider, pharmacyOrderFacadeProvider, setReminderUseCaseProvider, entitlementRepositoryProvider, pharmacyNotificationUseCaseProvider, sessionManagerProvider, killSwitchProvider, pharmacyUseCasesProvider, memberChatProviderProvider, pharmacyApiStatusObservablesProvider, reminderToTakeDaoProvider, buildConfigurationProvider, commonsServiceProvider, developerConfigProvider, notificationSettingsProviderUseCaseProvider, pharmacyCartStateProvider, kaiserDeviceLogProvider, gsonProvider);
    }

    /**
     * All 22 parameters have distinct declared types, so swapping two arguments here or in get()
     * fails to compile unless one type is assignable to the other. Callers holding ready instances
     * can call this directly and bypass the providers.
     */
    public static PharmacyLandingScreenUseCaseImpl newInstance(
            PharmacyLandingRemoteRepository pharmacyLandingRemoteRepository,
            PharmacyContentCache pharmacyContentCache,
            PharmacyContentJsonResponse pharmacyContentJsonResponse,
            PharmacyCache pharmacyCache, MedicationListUseCase medicationListUseCase,
            PharmacyOrderFacade pharmacyOrderFacade, SetReminderUseCase setReminderUseCase,
            EntitlementRepository entitlementRepository,
            PharmacyNotificationUseCase pharmacyNotificationUseCase,
            SessionManager sessionManager, KillSwitch killSwitch,
            PharmacyUseCases pharmacyUseCases, MemberChatProvider memberChatProvider,
            PharmacyApiStatusObservables pharmacyApiStatusObservables,
            ReminderToTakeDao reminderToTakeDao, BuildConfiguration buildConfiguration,
            AppSettingsStore commonsService, DeveloperConfig developerConfig,
            NotificationSettingsProviderUseCase notificationSettingsProviderUseCase,
            PharmacyCartState pharmacyCartState, KaiserDeviceLog kaiserDeviceLog, Gson gson) {
        // Arguments follow the parameter order, which must match the
        // PharmacyLandingScreenUseCaseImpl constructor; a new dependency needs a field, a
        // constructor and create() parameter, a get() resolution and an entry here.
        return new PharmacyLandingScreenUseCaseImpl(pharmacyLandingRemoteRepository, pharmacyContentCache, pharmacyContentJsonResponse, pharmacyCache, medicationListUseCase, pharmacyOrderFacade, setReminderUseCase, entitlementRepository, pharmacyNotificationUseCase, sessionManager, killSwitch, pharmacyUseCases, memberChatProvider, pharmacyApiStatusObservables, reminderToTakeDao, buildConfiguration, commonsService, developerConfig, notificationSettingsProviderUseCase, pharmacyCartState, kaiserDeviceLog, gson);
    }
}
