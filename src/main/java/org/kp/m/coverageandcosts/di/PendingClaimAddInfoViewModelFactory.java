/*
 * Supplies a ViewModel for Dagger from four dependencies: a PendingClaimsUseCase, a
 * KaiserDeviceLog, a SessionManager and an AnalyticsManager2. get() fetches each from its provider
 * in that order, casts it and passes the values to the static provide method. That method forwards
 * them to CoverageAndCostsModule.Companion and rejects a null result with a NullPointerException.
 * The static method lets callers do the same construction with values already in hand.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PendingClaimAddInfoViewModelFactory implements dagger.internal.Factory {
    /**
     * get() casts useCaseProvider to PendingClaimsUseCase, deviceLogProvider to KaiserDeviceLog,
     * commonsProvider to SessionManager and analyticsProvider to AnalyticsManager2; a mismatch
     * throws ClassCastException.
     */
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider deviceLogProvider;
    public final javax.inject.Provider commonsProvider;
    public final javax.inject.Provider analyticsProvider;

    public PendingClaimAddInfoViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider commonsProvider, javax.inject.Provider analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.commonsProvider = commonsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PendingClaimAddInfoViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider commonsProvider, javax.inject.Provider analyticsProvider) {
        return new PendingClaimAddInfoViewModelFactory(useCaseProvider, deviceLogProvider, commonsProvider, analyticsProvider);
    }

    public static ViewModel providePendingClaimAddInfoViewModel(PendingClaimsUseCase pendingClaimsUseCase, KaiserDeviceLog kaiserDeviceLog, SessionManager sessionManager, AnalyticsManager2 analyticsManager2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePendingClaimAddInfoViewModel(pendingClaimsUseCase, kaiserDeviceLog, sessionManager, analyticsManager2));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Every call queries all four providers afresh; nothing is cached in this factory.
        return providePendingClaimAddInfoViewModel((PendingClaimsUseCase) this.useCaseProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (SessionManager) this.commonsProvider.get(), (AnalyticsManager2) this.analyticsProvider.get());
    }
}
