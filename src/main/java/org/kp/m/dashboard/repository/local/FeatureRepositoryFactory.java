/*
 * Builds LocalFeatureRepository instances for Dagger from five providers: kill switch,
 * entitlements, appointments module, user feature config and session manager. The constructor only
 * stores the providers. get() resolves each one and passes the results to newInstance, which calls
 * the repository constructor, so every get() returns a new repository. The static create and
 * newInstance take their arguments in the same order as the constructor and the repository
 * constructor.
 */
package org.kp.m.dashboard.repository.local;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;

public final class FeatureRepositoryFactory implements Factory<LocalFeatureRepository> {
    public final Provider<AppointmentsModule> apptProvider;
    public final Provider<UserFeatureConfig> configProvider;
    public final Provider<EntitlementRepository> entitlementsProvider;
    public final Provider<KillSwitch> killSwitchProvider;
    /**
     * Holds the SessionManager provider despite its name, and it feeds the last repository
     * argument.
     */
    public final Provider<SessionManager> moduleProvider;

    public FeatureRepositoryFactory(Provider<KillSwitch> killSwitchProvider2, Provider<EntitlementRepository> entitlementsProvider2, Provider<AppointmentsModule> apptProvider2, Provider<UserFeatureConfig> configProvider2, Provider<SessionManager> moduleProvider2) {
        this.killSwitchProvider = killSwitchProvider2;
        this.entitlementsProvider = entitlementsProvider2;
        this.apptProvider = apptProvider2;
        this.configProvider = configProvider2;
        this.moduleProvider = moduleProvider2;
    }

    @Override
    public LocalFeatureRepository get() {
        // The providers are resolved left to right on every call; whether they hand back shared or
        // fresh objects depends on their Dagger scope.
        return newInstance(this.killSwitchProvider.get(), this.entitlementsProvider.get(), this.apptProvider.get(), this.configProvider.get(), this.moduleProvider.get());
    }

    public static FeatureRepositoryFactory create(Provider<KillSwitch> killSwitchProvider2, Provider<EntitlementRepository> entitlementsProvider2, Provider<AppointmentsModule> apptProvider2, Provider<UserFeatureConfig> configProvider2, Provider<SessionManager> moduleProvider2) {
        return new FeatureRepositoryFactory(killSwitchProvider2, entitlementsProvider2, apptProvider2, configProvider2, moduleProvider2);
    }

    public static LocalFeatureRepository newInstance(KillSwitch killSwitch, EntitlementRepository entitlements, AppointmentsModule appointmentsModule, UserFeatureConfig userFeatureConfig, SessionManager commons) {
        return new LocalFeatureRepository(killSwitch, entitlements, appointmentsModule, userFeatureConfig, commons);
    }
}
