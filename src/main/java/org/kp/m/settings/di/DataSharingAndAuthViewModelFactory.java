/*
 * Creates the data sharing and authorization ViewModel from a web view URL use case and the build
 * configuration. Both are taken from injection providers when get() runs.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCase;

public final class DataSharingAndAuthViewModelFactory implements dagger.internal.Factory {
    /**
     * Providers rather than instances are kept, so the dependencies are resolved lazily on each
     * get().
     */
    public final javax.inject.Provider webviewUseCaseProvider;
    public final javax.inject.Provider configurationProvider;

    public DataSharingAndAuthViewModelFactory(javax.inject.Provider webviewUseCaseProvider, javax.inject.Provider configurationProvider) {
        this.webviewUseCaseProvider = webviewUseCaseProvider;
        this.configurationProvider = configurationProvider;
    }

    public static DataSharingAndAuthViewModelFactory create(javax.inject.Provider webviewUseCaseProvider, javax.inject.Provider configurationProvider) {
        return new DataSharingAndAuthViewModelFactory(webviewUseCaseProvider, configurationProvider);
    }

    /**
     * This is static, so callers that already hold the dependencies can skip the providers. A null
     * module result throws NullPointerException.
     */
    public static ViewModel provideDataSharingAndAuthViewModel(WebViewUrlUseCase webViewUrlUseCase, BuildConfiguration buildConfiguration) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideDataSharingAndAuthViewModel(webViewUrlUseCase, buildConfiguration));
    }

    @Override
    public ViewModel get() {
        // Resolves the use case first and then the configuration, matching the module's parameter
        // order.
        return provideDataSharingAndAuthViewModel((WebViewUrlUseCase) this.webviewUseCaseProvider.get(), (BuildConfiguration) this.configurationProvider.get());
    }
}
