/*
 * Builds BillingAndClaimsUseCaseImpl objects for Dagger from four providers. The constructor and
 * create only store the providers. get resolves one value from each provider at call time and
 * hands them to newInstance, so every get call builds a new implementation instead of returning a
 * cached one.
 */
package org.kp.m.dashboard.billingandclaims.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dashboard.usecase.PageSplitFeatureFlags;
import org.kp.mdk.log.KaiserDeviceLog;

public final class BillingAndClaimsUseCaseFactory implements Factory<BillingAndClaimsUseCaseImpl> {
    public final Provider<LocalAemContentPreferenceRepo> aemProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<PageSplitFeatureFlags> useCaseProvider;
    public final Provider<UserSessionManager> userSessionUseCaseProvider;

    public BillingAndClaimsUseCaseFactory(Provider<LocalAemContentPreferenceRepo> aVar, Provider<KaiserDeviceLog> aVar2, Provider<PageSplitFeatureFlags> aVar3, Provider<UserSessionManager> aVar4) {
        this.aemProvider = aVar;
        this.deviceLogProvider = aVar2;
        this.useCaseProvider = aVar3;
        this.userSessionUseCaseProvider = aVar4;
    }

    @Override
    public BillingAndClaimsUseCaseImpl get() {
        // Argument order must match newInstance: content preference repo, device log, feature
        // flags, then session manager. The field named useCaseProvider is the one that supplies
        // the PageSplitFeatureFlags.
        return newInstance(this.aemProvider.get(), this.deviceLogProvider.get(), this.useCaseProvider.get(), this.userSessionUseCaseProvider.get());
    }

    /**
     * Static entry point used in place of the constructor; it resolves none of the providers.
     */
    public static BillingAndClaimsUseCaseFactory create(Provider<LocalAemContentPreferenceRepo> aVar, Provider<KaiserDeviceLog> aVar2, Provider<PageSplitFeatureFlags> aVar3, Provider<UserSessionManager> aVar4) {
        return new BillingAndClaimsUseCaseFactory(aVar, aVar2, aVar3, aVar4);
    }

    /**
     * Direct construction path that skips the providers, for callers that already hold all four
     * dependencies.
     */
    public static BillingAndClaimsUseCaseImpl newInstance(LocalAemContentPreferenceRepo localAemContentPreferenceRepo, KaiserDeviceLog kaiserDeviceLog, PageSplitFeatureFlags pageSplitFeatureFlags, UserSessionManager userSessionManager) {
        return new BillingAndClaimsUseCaseImpl(localAemContentPreferenceRepo, kaiserDeviceLog, pageSplitFeatureFlags, userSessionManager);
    }
}
