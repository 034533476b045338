/*
 * Builds the paperless web-view ViewModel from a WebViewUrlUseCase and a build configuration. get
 * casts the two raw providers' values and forwards them, use case first, to
 * SettingsModule.Companion.providePaperlessWebviewViewModel, which must not return null.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaperlessWebviewViewModelFactory implements Factory {
    public final Provider configurationProvider;
    public final Provider paperlessWebviewUseCaseProvider;

    @Override
    public ViewModel get() {
        // Each call asks both providers again, so whether each web-view ViewModel gets its own URL
        // use case depends on that provider's scope.
        return providePaperlessWebviewViewModel(
                (org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCase) paperlessWebviewUseCaseProvider.get(),
                (org.kp.m.configuration.BuildConfiguration) configurationProvider.get());
    }

    /**
     * The use-case provider comes first and the configuration second; a reversed pair compiles and
     * fails only when get casts.
     */
    public PaperlessWebviewViewModelFactory(
            Provider paperlessWebviewUseCaseProvider,
            Provider configurationProvider) {
        this.paperlessWebviewUseCaseProvider = paperlessWebviewUseCaseProvider;
        this.configurationProvider = configurationProvider;
    }

    public static PaperlessWebviewViewModelFactory create(
            Provider paperlessWebviewUseCaseProvider,
            Provider configurationProvider) {
        return new PaperlessWebviewViewModelFactory(paperlessWebviewUseCaseProvider, configurationProvider);
    }

    public static ViewModel providePaperlessWebviewViewModel(
            org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCase webViewUrlUseCase,
            org.kp.m.configuration.BuildConfiguration buildConfiguration) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providePaperlessWebviewViewModel(webViewUrlUseCase, buildConfiguration));
    }
}
