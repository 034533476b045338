/*
 * Builds MedicalRecordProxyUseCase objects for dependency injection. create stores four providers.
 * Each later get() pulls one value from every provider, casts it to the type newInstance expects
 * and passes it to the use case constructor.
 */
package org.kp.m.mmr.proxylist.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

/**
 * Dagger factory creating a new MedicalRecordProxyUseCase per get(), under the name the
 * medical-records component calls it by.
 */
public final class ProxyListViewModelFactory implements Factory {
    /**
     * Each provider is asked again on every get(), so whether a dependency is shared or fresh is
     * up to that provider.
     */
    public final Provider sessionManagerProvider;
    public final Provider entitlementManagerProvider;
    public final Provider killSwitchProvider;
    public final Provider aemContentPreferenceProvider;

    public ProxyListViewModelFactory(Provider sessionManagerProvider, Provider entitlementManagerProvider, Provider killSwitchProvider, Provider aemContentPreferenceProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.entitlementManagerProvider = entitlementManagerProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.aemContentPreferenceProvider = aemContentPreferenceProvider;
    }

    @Override
    public MedicalRecordProxyUseCase get() {
        // The providers are raw, so each value is cast here. A provider that yields the wrong type
        // fails with ClassCastException on this call, not when the graph is wired.
        return newInstance((SessionManager) sessionManagerProvider.get(), (EntitlementRepository) entitlementManagerProvider.get(), (KillSwitch) killSwitchProvider.get(), (LocalAemContentPreferenceRepo) aemContentPreferenceProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static ProxyListViewModelFactory create(Provider sessionManagerProvider, Provider entitlementManagerProvider, Provider killSwitchProvider, Provider aemContentPreferenceProvider) {
        return new ProxyListViewModelFactory(sessionManagerProvider, entitlementManagerProvider, killSwitchProvider, aemContentPreferenceProvider);
    }

    /**
     * Needs no factory instance. get() goes through it too, so both paths reach the same
     * constructor with the same argument order.
     */
    public static MedicalRecordProxyUseCase newInstance(SessionManager sessionManager, EntitlementRepository entitlementRepository, KillSwitch killSwitch, LocalAemContentPreferenceRepo localAemContentPreferenceRepo) {
        return new MedicalRecordProxyUseCase(sessionManager, entitlementRepository, killSwitch, localAemContentPreferenceRepo);
    }
}
