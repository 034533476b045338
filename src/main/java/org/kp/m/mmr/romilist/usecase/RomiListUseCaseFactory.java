/*
 * Dagger factory for RomiListUseCaseImpl from four raw providers: entitlements, session manager,
 * kill switch and the record-list local data source. get() resolves and casts all four on each
 * call, so each call returns a new instance, while create only stores the providers and
 * newInstance takes ready dependencies.
 */
package org.kp.m.mmr.romilist.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.mmr.recordlist.repository.local.RecordListLocalDataSource;

public final class RomiListUseCaseFactory implements Factory {
    public final Provider entitlementsProvider;
    /**
     * This provider yields the SessionManager, as the cast in get() shows.
     */
    public final Provider commonsProvider;
    public final Provider killSwitchProvider;
    public final Provider localRepositoryProvider;

    @Override
    public RomiListUseCaseImpl get() {
        // Shares the RecordListLocalDataSource type with the record-list use case but takes no
        // remote config service; a provider of the wrong type surfaces as a ClassCastException
        // here.
        return newInstance((EntitlementRepository) this.entitlementsProvider.get(), (SessionManager) this.commonsProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (RecordListLocalDataSource) this.localRepositoryProvider.get());
    }

    public RomiListUseCaseFactory(Provider entitlementsProvider, Provider commonsProvider, Provider killSwitchProvider, Provider localRepositoryProvider) {
        this.entitlementsProvider = entitlementsProvider;
        this.commonsProvider = commonsProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    public static RomiListUseCaseFactory create(Provider entitlementsProvider, Provider commonsProvider, Provider killSwitchProvider, Provider localRepositoryProvider) {
        return new RomiListUseCaseFactory(entitlementsProvider, commonsProvider, killSwitchProvider, localRepositoryProvider);
    }

    public static RomiListUseCaseImpl newInstance(EntitlementRepository entitlementRepository, SessionManager sessionManager, KillSwitch killSwitch, RecordListLocalDataSource recordListLocalDataSource) {
        return new RomiListUseCaseImpl(entitlementRepository, sessionManager, killSwitch, recordListLocalDataSource);
    }
}
