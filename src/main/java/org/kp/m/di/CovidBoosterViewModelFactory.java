/*
 * Builds the COVID booster ViewModel for Dagger from six dependencies taken from stored providers.
 * get resolves each provider on every call and casts the result to the parameter type at the same
 * position. It then passes them through the static provide method to AppModule.Companion, whose
 * result is null-checked. create and the constructor take the same six providers in the same
 * order.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.caregaps.usecase.CovidBoosterUseCase;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CovidBoosterViewModelFactory implements Factory {
    /**
     * Position decides the type: these six fields are read as CovidBoosterUseCase,
     * AnalyticsManager2, BuildConfiguration, EntitlementChecker, SessionManager and the device
     * log.
     */
    public final Provider authFactoryProvider;
    public final Provider networkerProvider;
    public final Provider messageCenterProvider;
    public final Provider networkProvider;
    public final Provider userSessionManagerProvider;
    public final Provider mdkLoggerProvider;

    public CovidBoosterViewModelFactory(Provider authFactoryProvider, Provider networkerProvider, Provider messageCenterProvider, Provider networkProvider, Provider userSessionManagerProvider, Provider mdkLoggerProvider) {
        this.authFactoryProvider = authFactoryProvider;
        this.networkerProvider = networkerProvider;
        this.messageCenterProvider = messageCenterProvider;
        this.networkProvider = networkProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.mdkLoggerProvider = mdkLoggerProvider;
    }

    @Override
    public ViewModel get() {
        // The providers are looked up again on every call, so how long each dependency lives is up
        // to its provider. A mismatched binding throws ClassCastException at its cast.
        return provideCovidBoosterViewModel((CovidBoosterUseCase)authFactoryProvider.get(), (AnalyticsManager2)networkerProvider.get(), (BuildConfiguration)messageCenterProvider.get(), (EntitlementChecker)networkProvider.get(), (SessionManager)userSessionManagerProvider.get(), (KaiserDeviceLog)mdkLoggerProvider.get());
    }

    /**
     * appFlowProvider becomes authFactoryProvider and supplies the use case; the other arguments
     * keep their positions.
     */
    public static CovidBoosterViewModelFactory create(Provider appFlowProvider, Provider provideAnalyticsManagerProvider, Provider provideConfigurationProvider, Provider entitlementCheckerProvider, Provider sessionManagerProvider, Provider kaiserDeviceLogProvider) {
        return new CovidBoosterViewModelFactory(appFlowProvider, provideAnalyticsManagerProvider, provideConfigurationProvider, entitlementCheckerProvider, sessionManagerProvider, kaiserDeviceLogProvider);
    }

    public static ViewModel provideCovidBoosterViewModel(CovidBoosterUseCase appFlow, AnalyticsManager2 provideAnalyticsManager, BuildConfiguration provideConfiguration, EntitlementChecker entitlementChecker, SessionManager sessionManager, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideCovidBoosterViewModel(appFlow, provideAnalyticsManager, provideConfiguration, entitlementChecker, sessionManager, kaiserDeviceLog));
    }
}
