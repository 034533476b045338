/*
 * Dagger factory whose get() reads a BuildConfiguration from the stored provider and constructs a
 * new WebViewUrlUseCase2 with it. A provider yielding another type throws ClassCastException at
 * the cast.
 */
package org.kp.m.settings.webviewcommons.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class WebViewUrlUseCaseFactory implements Factory {
    public final Provider configProvider;

    @Override
    public WebViewUrlUseCase2 get() {
        return newInstance((BuildConfiguration) configProvider.get());
    }

    public WebViewUrlUseCaseFactory(Provider configProvider) {
        this.configProvider = configProvider;
    }

    public static WebViewUrlUseCaseFactory create(Provider configProvider) {
        return new WebViewUrlUseCaseFactory(configProvider);
    }

    public static WebViewUrlUseCase2 newInstance(BuildConfiguration buildConfiguration) {
        return new WebViewUrlUseCase2(buildConfiguration);
    }
}
