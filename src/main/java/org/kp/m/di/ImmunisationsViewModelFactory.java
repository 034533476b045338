/*
 * Supplies the immunisations ViewModel by passing five inputs to the app module's companion
 * method: the influenza use case, the session manager, the entitlement checker, the analytics
 * manager and the device logger. It is returned as the base ViewModel type. get() pulls every
 * input from its provider each time.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.caregaps.usecase.InfluenzaUseCase;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ImmunisationsViewModelFactory implements Factory<ViewModel> {
    /**
     * careGapsUseCaseProvider must supply InfluenzaUseCase, commonsProvider SessionManager and
     * localRepositoryProvider EntitlementChecker. The last two supply analytics and the logger.
     */
    public final Provider careGapsUseCaseProvider;
    public final Provider commonsProvider;
    public final Provider localRepositoryProvider;
    public final Provider analyticsProvider;
    public final Provider loggerProvider;

    public static ImmunisationsViewModelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        // The positions of the arguments decide which provider feeds which input.
        return new ImmunisationsViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ViewModel provideImmunisationsViewModel(InfluenzaUseCase influenzaUseCase, SessionManager sessionManager, EntitlementChecker entitlementChecker, AnalyticsManager2 analyticsManager2, KaiserDeviceLog kaiserDeviceLog) {
        // A null ViewModel from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideImmunisationsViewModel(influenzaUseCase, sessionManager, entitlementChecker, analyticsManager2, kaiserDeviceLog));
    }

    public ImmunisationsViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.careGapsUseCaseProvider = provider;
        this.commonsProvider = provider2;
        this.localRepositoryProvider = provider3;
        this.analyticsProvider = provider4;
        this.loggerProvider = provider5;
    }

    @Override
    public ViewModel get() {
        // The casts follow the constructor order, so a provider in the wrong place throws
        // ClassCastException here.
        return provideImmunisationsViewModel((InfluenzaUseCase) careGapsUseCaseProvider.get(),
                (SessionManager) commonsProvider.get(),
                (EntitlementChecker) localRepositoryProvider.get(),
                (AnalyticsManager2) analyticsProvider.get(),
                (KaiserDeviceLog) loggerProvider.get());
    }
}
