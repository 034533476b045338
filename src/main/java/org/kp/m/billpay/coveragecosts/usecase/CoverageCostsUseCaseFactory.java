/*
 * Builds CoverageInfoUseCaseImpl objects for Dagger from six providers kept in fields. The static
 * create method only stores the providers and resolves none of them. Each get call pulls one value
 * from every provider, casts it to the matching parameter type, and passes it to newInstance in a
 * fixed order; newInstance then calls the constructor. The factory caches nothing itself, so each
 * get builds a new use case from whatever the providers return at that moment.
 */
package org.kp.m.billpay.coveragecosts.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.billpay.BillPayModule;
import org.kp.m.commons.SessionManager;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoverageCostsUseCaseFactory implements Factory {
    /**
     * The fields are raw Provider types, so the casts in get decide what each must yield; for
     * example, contentProvider must return a LocalAemContentPreferenceRepo or get throws
     * ClassCastException.
     */
    public final Provider contentProvider;
    public final Provider utilsProvider;
    public final Provider entitlementsProvider;
    public final Provider killSwitchProvider;
    public final Provider billPayProvider;
    public final Provider deviceLogProvider;

    public CoverageCostsUseCaseFactory(Provider contentProvider, Provider utilsProvider, Provider entitlementsProvider, Provider killSwitchProvider, Provider billPayProvider, Provider deviceLogProvider) {
        this.contentProvider = contentProvider;
        this.utilsProvider = utilsProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.billPayProvider = billPayProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    /**
     * Only wraps the six providers, and nothing is resolved until get is called.
     */
    public static CoverageCostsUseCaseFactory create(Provider contentProvider, Provider utilsProvider, Provider entitlementsProvider, Provider killSwitchProvider, Provider billPayProvider, Provider deviceLogProvider) {
        return new CoverageCostsUseCaseFactory(contentProvider, utilsProvider, entitlementsProvider, killSwitchProvider, billPayProvider, deviceLogProvider);
    }

    /**
     * Builds the use case from dependencies that are already resolved, passing them in the order
     * the constructor takes.
     */
    public static CoverageInfoUseCaseImpl newInstance(LocalAemContentPreferenceRepo localAemContentPreferenceRepo, SessionManager sessionManager, EntitlementRepository entitlementRepository, KillSwitch killSwitch, BillPayModule billPayModule, KaiserDeviceLog kaiserDeviceLog) {
        return new CoverageInfoUseCaseImpl(localAemContentPreferenceRepo, sessionManager, entitlementRepository, killSwitch, billPayModule, kaiserDeviceLog);
    }

    @Override
    public CoverageInfoUseCaseImpl get() {
        // The argument order must line up with newInstance: the utilsProvider value goes in as the
        // SessionManager, and the billPayProvider value goes in as the BillPayModule.
        return newInstance((LocalAemContentPreferenceRepo) this.contentProvider.get(), (SessionManager) this.utilsProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (BillPayModule) this.billPayProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
