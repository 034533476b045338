/*
 * Dagger factory for MedicalRecordListUseCaseImpl. It holds eight raw providers, and get()
 * resolves all of them on each call, casts each to its constructor parameter type and passes them
 * to newInstance in a fixed order, so every call builds a fresh use case. create and the
 * constructor only store the providers; newInstance is the path for callers that already hold the
 * eight dependencies.
 */
package org.kp.m.mmr.recordlist.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.mmr.recordlist.repository.local.RecordListLocalDataSource;
import org.kp.m.mmr.recordlist.repository.remote.RecordListRemoteConfigService;

public final class RecordListUseCaseFactory implements Factory {
    /**
     * Fields are named by role rather than type: commonsProvider yields a SessionManager,
     * remoteRepositoryProvider a RecordListRemoteConfigService, localRepositoryProvider a
     * RecordListLocalDataSource, accessProvider an AccessLevelProvider and commonsUtilProvider an
     * AppSettingsStore, as the casts in get() show.
     */
    public final Provider entitlementsProvider;
    public final Provider commonsProvider;
    public final Provider killSwitchProvider;
    public final Provider remoteRepositoryProvider;
    public final Provider localRepositoryProvider;
    public final Provider aemProvider;
    public final Provider accessProvider;
    public final Provider commonsUtilProvider;

    @Override
    public MedicalRecordListUseCaseImpl get() {
        // Cast order must match newInstance's parameter order; a provider bound to the wrong type
        // still compiles but throws ClassCastException at this line.
        return newInstance((EntitlementRepository) this.entitlementsProvider.get(), (SessionManager) this.commonsProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (RecordListRemoteConfigService) this.remoteRepositoryProvider.get(), (RecordListLocalDataSource) this.localRepositoryProvider.get(), (LocalAemContentPreferenceRepo) this.aemProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (AppSettingsStore) this.commonsUtilProvider.get());
    }

    public RecordListUseCaseFactory(Provider entitlementsProvider, Provider commonsProvider, Provider killSwitchProvider, Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider aemProvider, Provider accessProvider, Provider commonsUtilProvider) {
        this.entitlementsProvider = entitlementsProvider;
        this.commonsProvider = commonsProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.aemProvider = aemProvider;
        this.accessProvider = accessProvider;
        this.commonsUtilProvider = commonsUtilProvider;
    }

    /**
     * Arguments are positional and untyped, so two providers passed in swapped order, for example
     * a KillSwitch provider in the entitlements slot, are accepted here and fail only when get()
     * casts them.
     */
    public static RecordListUseCaseFactory create(Provider entitlementsProvider, Provider commonsProvider, Provider killSwitchProvider, Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider aemProvider, Provider accessProvider, Provider commonsUtilProvider) {
        return new RecordListUseCaseFactory(entitlementsProvider, commonsProvider, killSwitchProvider, remoteRepositoryProvider, localRepositoryProvider, aemProvider, accessProvider, commonsUtilProvider);
    }

    public static MedicalRecordListUseCaseImpl newInstance(EntitlementRepository entitlementRepository, SessionManager sessionManager, KillSwitch killSwitch, RecordListRemoteConfigService recordListRemoteConfigService, RecordListLocalDataSource recordListLocalDataSource, LocalAemContentPreferenceRepo localAemContentPreferenceRepo, AccessLevelProvider accessLevelProvider, AppSettingsStore appSettingsStore) {
        return new MedicalRecordListUseCaseImpl(entitlementRepository, sessionManager, killSwitch, recordListRemoteConfigService, recordListLocalDataSource, localAemContentPreferenceRepo, accessLevelProvider, appSettingsStore);
    }
}
