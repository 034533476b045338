/*
 * Builds the ViewModel for the AFFM web view screen by pulling five dependencies from injection
 * providers and handing them to the settings module's Companion provide method. The constructor
 * only stores the providers. Nothing is resolved until get() runs, so each dependency is looked up
 * at the moment a ViewModel is requested. The static provide method is the one path to the module,
 * and it rejects a null result through Dagger's Preconditions check.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mobile.session.SessionFacade;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCase;

public final class AffmWebviewViewModelFactory implements dagger.internal.Factory {
    /**
     * These are raw Provider fields, so get() casts what each one returns. A provider bound to the
     * wrong type fails at that cast with ClassCastException.
     */
    public final javax.inject.Provider webviewUseCaseProvider;
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider sessionUseCaseProvider;
    public final javax.inject.Provider dynatraceProvider;
    public final javax.inject.Provider sessionProvider;

    public AffmWebviewViewModelFactory(javax.inject.Provider webviewUseCaseProvider, javax.inject.Provider configurationProvider, javax.inject.Provider sessionUseCaseProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider sessionProvider) {
        this.webviewUseCaseProvider = webviewUseCaseProvider;
        this.configurationProvider = configurationProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AffmWebviewViewModelFactory create(javax.inject.Provider webviewUseCaseProvider, javax.inject.Provider configurationProvider, javax.inject.Provider sessionUseCaseProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider sessionProvider) {
        return new AffmWebviewViewModelFactory(webviewUseCaseProvider, configurationProvider, sessionUseCaseProvider, dynatraceProvider, sessionProvider);
    }

    /**
     * This can be called without a factory instance. If the module returns null, it throws
     * NullPointerException here instead of handing null to the caller.
     */
    public static ViewModel provideAFFMWebviewViewModel(WebViewUrlUseCase webViewUrlUseCase, BuildConfiguration buildConfiguration, SessionUseCase sessionUseCase, TraceManager traceManager, SessionFacade sessionFacade) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAFFMWebviewViewModel(webViewUrlUseCase, buildConfiguration, sessionUseCase, traceManager, sessionFacade));
    }

    @Override
    public ViewModel get() {
        // Each call asks all five providers again, in the order of the module's parameters.
        // Whether the same instances come back depends on the providers and the module, not on
        // this class.
        return provideAFFMWebviewViewModel((WebViewUrlUseCase) this.webviewUseCaseProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (SessionUseCase) this.sessionUseCaseProvider.get(), (TraceManager) this.dynatraceProvider.get(), (SessionFacade) this.sessionProvider.get());
    }
}
