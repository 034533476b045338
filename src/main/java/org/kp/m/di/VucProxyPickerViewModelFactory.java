/*
 * Builds the Vuc proxy picker ViewModel from the proxy picker use case, an analytics manager,
 * MobileConfig, BuildConfiguration and the session manager. The constructor only stores the five
 * providers. get() resolves them, casts them and calls provideVucProxyPickerViewModel$app_release.
 * That method passes them to AppModule.Companion.provideVucProxyPickerViewModel and rejects a null
 * result with NullPointerException.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.vucproxypicker.usecase.VucProxyPickerUseCase;

public final class VucProxyPickerViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider vucProxyPickerUseCaseProvider;
    /**
     * Despite its name, get() casts this provider's value to AnalyticsManager, not
     * AnalyticsManager2, so the value must be an AnalyticsManager for the cast to succeed.
     */
    public final javax.inject.Provider analyticsManager2Provider;
    public final javax.inject.Provider mobileConfigProvider;
    public final javax.inject.Provider buildConfigurationProvider;
    public final javax.inject.Provider sessionManagerProvider;

    /**
     * Fields are filled by position; swapping two providers still compiles, but fails with
     * ClassCastException at the first get().
     */
    public VucProxyPickerViewModelFactory(javax.inject.Provider vucProxyPickerUseCaseProvider, javax.inject.Provider analyticsManager2Provider, javax.inject.Provider mobileConfigProvider, javax.inject.Provider buildConfigurationProvider, javax.inject.Provider sessionManagerProvider) {
        this.vucProxyPickerUseCaseProvider = vucProxyPickerUseCaseProvider;
        this.analyticsManager2Provider = analyticsManager2Provider;
        this.mobileConfigProvider = mobileConfigProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static VucProxyPickerViewModelFactory create(javax.inject.Provider vucProxyPickerUseCaseProvider, javax.inject.Provider analyticsManager2Provider, javax.inject.Provider mobileConfigProvider, javax.inject.Provider buildConfigurationProvider, javax.inject.Provider sessionManagerProvider) {
        return new VucProxyPickerViewModelFactory(vucProxyPickerUseCaseProvider, analyticsManager2Provider, mobileConfigProvider, buildConfigurationProvider, sessionManagerProvider);
    }

    public static ViewModel provideVucProxyPickerViewModel$app_release(VucProxyPickerUseCase vucProxyPickerUseCase, AnalyticsManager analyticsManager2, MobileConfig mobileConfig, BuildConfiguration buildConfiguration, SessionManager sessionManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideVucProxyPickerViewModel(vucProxyPickerUseCase, analyticsManager2, mobileConfig, buildConfiguration, sessionManager));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // The five providers are queried left to right on every call, and nothing is cached. A
        // failure in one provider stops the later ones and the module call.
        return provideVucProxyPickerViewModel$app_release((VucProxyPickerUseCase) this.vucProxyPickerUseCaseProvider.get(), (AnalyticsManager) this.analyticsManager2Provider.get(), (MobileConfig) this.mobileConfigProvider.get(), (BuildConfiguration) this.buildConfigurationProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
