/*
 * Creates the global-consent ViewModel from a GlobalConsentUseCase and a BuildConfiguration, both
 * resolved through providers only when get() runs. The two values are passed in that order to the
 * LoginProvidersModule companion, and a null result is turned into a NullPointerException.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.login.globalconsent.usecase.GlobalConsentUseCase;

public final class GlobalConsentViewModelFactory implements Factory<ViewModel> {
    public final Provider<GlobalConsentUseCase> globalConsentUseCaseProvider;
    public final Provider<BuildConfiguration> configurationProvider;

    public GlobalConsentViewModelFactory(Provider<GlobalConsentUseCase> globalConsentUseCaseProvider,
                                         Provider<BuildConfiguration> configurationProvider) {
        this.globalConsentUseCaseProvider = globalConsentUseCaseProvider;
        this.configurationProvider = configurationProvider;
    }

    /**
     * Resolves both providers on every call; the factory keeps no instance between calls.
     */
    @Override public ViewModel get() {
        return provideGlobalConsentViewModel(globalConsentUseCaseProvider.get(), configurationProvider.get());
    }

    public static GlobalConsentViewModelFactory create(Provider<GlobalConsentUseCase> globalConsentUseCaseProvider, Provider<BuildConfiguration> configurationProvider) {
        return new GlobalConsentViewModelFactory(globalConsentUseCaseProvider, configurationProvider);
    }

    /**
     * Usable without providers when both inputs are already at hand; the null check still applies.
     */
    public static ViewModel provideGlobalConsentViewModel(GlobalConsentUseCase useCase, BuildConfiguration configuration) {
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideGlobalConsentViewModel(useCase, configuration));
    }
}
