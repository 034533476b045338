/*
 * Dagger factory that builds a BenefitsAndCoverageUseCaseImpl from four raw providers. get() pulls
 * one value from each provider, casts it to the type newInstance expects, and passes them through,
 * so every get() call yields a new impl object. Provider names do not match what they supply:
 * dashboardUseCaseProvider must yield PageSplitFeatureFlags and userSessionUseCaseProvider must
 * yield UserSessionManager. Constructor, create and newInstance all take their arguments in the
 * same order.
 */
package org.kp.m.dashboard.coverageandbenefits.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dashboard.usecase.PageSplitFeatureFlags;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoverageAndBenefitsUseCaseFactory implements Factory {
    public final Provider aemProvider;
    public final Provider deviceLogProvider;
    public final Provider dashboardUseCaseProvider;
    public final Provider userSessionUseCaseProvider;

    public CoverageAndBenefitsUseCaseFactory(Provider aemProvider, Provider deviceLogProvider, Provider dashboardUseCaseProvider, Provider userSessionUseCaseProvider) {
        this.aemProvider = aemProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.dashboardUseCaseProvider = dashboardUseCaseProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    }

    public static CoverageAndBenefitsUseCaseFactory create(Provider aemProvider, Provider deviceLogProvider, Provider dashboardUseCaseProvider, Provider userSessionUseCaseProvider) {
        return new CoverageAndBenefitsUseCaseFactory(aemProvider, deviceLogProvider, dashboardUseCaseProvider, userSessionUseCaseProvider);
    }

    /**
     * Direct construction path, usable without providers; its argument order is the one the impl's
     * constructor expects.
     */
    public static BenefitsAndCoverageUseCaseImpl newInstance(LocalAemContentPreferenceRepo localAemContentPreferenceRepo, KaiserDeviceLog kaiserDeviceLog, PageSplitFeatureFlags pageSplitFeatureFlags, UserSessionManager userSessionManager) {
        return new BenefitsAndCoverageUseCaseImpl(localAemContentPreferenceRepo, kaiserDeviceLog, pageSplitFeatureFlags, userSessionManager);
    }

    @Override
    public BenefitsAndCoverageUseCaseImpl get() {
        // The providers are raw, so a provider bound to the wrong type fails here with
        // ClassCastException, not at wiring time.
        return newInstance((LocalAemContentPreferenceRepo) this.aemProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (PageSplitFeatureFlags) this.dashboardUseCaseProvider.get(), (UserSessionManager) this.userSessionUseCaseProvider.get());
    }
}
