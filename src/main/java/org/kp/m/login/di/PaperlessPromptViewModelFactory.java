/*
 * Creates the paperless-prompt ViewModel from a BuildConfiguration and a PaperlessPromptUseCase,
 * resolved through providers only inside get(). They are passed in that order to the
 * LoginProvidersModule companion, and a null result raises NullPointerException.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.login.paperlessprompt.usecase.PaperlessPromptUseCase;

public final class PaperlessPromptViewModelFactory implements Factory<ViewModel> {
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<PaperlessPromptUseCase> useCaseProvider;

    public PaperlessPromptViewModelFactory(Provider<BuildConfiguration> configurationProvider,
                                           Provider<PaperlessPromptUseCase> useCaseProvider) {
        this.configurationProvider = configurationProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Both providers are resolved afresh on each call; the factory keeps no ViewModel between
     * calls.
     */
    @Override public ViewModel get() {
        return providePaperlessPromptViewModel(configurationProvider.get(), useCaseProvider.get());
    }

    public static PaperlessPromptViewModelFactory create(Provider<BuildConfiguration> configurationProvider, Provider<PaperlessPromptUseCase> useCaseProvider) {
        return new PaperlessPromptViewModelFactory(configurationProvider, useCaseProvider);
    }

    /**
     * Callable directly with resolved inputs. The configuration comes first here, the reverse of
     * the global-consent factory's order.
     */
    public static ViewModel providePaperlessPromptViewModel(BuildConfiguration configuration, PaperlessPromptUseCase useCase) {
        return checkNotNullFromProvides(LoginProvidersModule.Companion.providePaperlessPromptViewModel(configuration, useCase));
    }
}
