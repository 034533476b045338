/*
 * Builds the preventive care ViewModel for Dagger from six dependencies held as providers. get
 * resolves every provider on each call and casts each value to the parameter type at the same
 * position. It then passes them through the static provide method to AppModule.Companion, which
 * must not return null. The constructor, create, get and the provide method all rely on the same
 * argument order.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures;
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareUseCase;
import org.kp.m.dashboard.usecase.DashboardFeatureFlags;

public final class PreventiveCareViewModelFactory implements Factory {
    /**
     * In declaration order these fields supply PreventiveCareUseCase, PreventiveCareFeatures,
     * BuildConfiguration, UserSessionManager, AnalyticsManager2 and DashboardFeatureFlags.
     */
    public final Provider sdsClientProvider;
    public final Provider userObjectsUtilProvider;
    public final Provider deviceSettingsProvider;
    public final Provider kpFhirDbProvider;
    /**
     * Read as AnalyticsManager2; the UserSessionManager comes from kpFhirDbProvider just above.
     */
    public final Provider userSessionManagerProvider;
    public final Provider dispatcherProvider;

    public PreventiveCareViewModelFactory(Provider sdsClientProvider, Provider userObjectsUtilProvider, Provider deviceSettingsProvider, Provider kpFhirDbProvider, Provider userSessionManagerProvider, Provider dispatcherProvider) {
        this.sdsClientProvider = sdsClientProvider;
        this.userObjectsUtilProvider = userObjectsUtilProvider;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.kpFhirDbProvider = kpFhirDbProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ViewModel get() {
        // The lookups repeat on every call, and a provider bound to the wrong type throws
        // ClassCastException at its cast.
        return providePreventiveCareViewModel((PreventiveCareUseCase)sdsClientProvider.get(), (PreventiveCareFeatures)userObjectsUtilProvider.get(), (BuildConfiguration)deviceSettingsProvider.get(), (UserSessionManager)kpFhirDbProvider.get(), (AnalyticsManager2)userSessionManagerProvider.get(), (DashboardFeatureFlags)dispatcherProvider.get());
    }

    /**
     * Forwards by position, so fhirUseCaseProvider supplies the use case and securePrefsProvider
     * supplies the PreventiveCareFeatures.
     */
    public static PreventiveCareViewModelFactory create(Provider fhirUseCaseProvider, Provider securePrefsProvider, Provider provideConfigurationProvider, Provider userSessionProvider, Provider provideAnalyticsManagerProvider, Provider dashboardUseCaseProvider) {
        return new PreventiveCareViewModelFactory(fhirUseCaseProvider, securePrefsProvider, provideConfigurationProvider, userSessionProvider, provideAnalyticsManagerProvider, dashboardUseCaseProvider);
    }

    public static ViewModel providePreventiveCareViewModel(PreventiveCareUseCase sdsClient, PreventiveCareFeatures userObjectsUtil, BuildConfiguration deviceSettings, UserSessionManager kpFhirDb, AnalyticsManager2 userSessionManager, DashboardFeatureFlags dispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module returns a null
        // ViewModel.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePreventiveCareViewModel(sdsClient, userObjectsUtil, deviceSettings, kpFhirDb, userSessionManager, dispatcher));
    }
}
