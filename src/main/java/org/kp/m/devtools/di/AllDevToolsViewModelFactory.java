/*
 * Supplies the ViewModel registered for DevToolsViewModel: each get() reads a BuildConfiguration
 * and a SessionManager from its two Providers, casts them, and passes them to
 * DevToolsModule2.instance through the static provideAllDevToolsViewModel.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

public final class AllDevToolsViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider commonsProvider;

    @Override
    public ViewModel get() {
        // Both providers are queried on every call and nothing is cached, so each get() asks the
        // module again; a provider of the wrong type fails here with ClassCastException.
        return provideAllDevToolsViewModel((BuildConfiguration) this.configurationProvider.get(), (SessionManager) this.commonsProvider.get());
    }

    public AllDevToolsViewModelFactory(javax.inject.Provider configurationProvider, javax.inject.Provider commonsProvider) {
        this.configurationProvider = configurationProvider;
        this.commonsProvider = commonsProvider;
    }

    public static AllDevToolsViewModelFactory create(javax.inject.Provider configurationProvider, javax.inject.Provider commonsProvider) {
        return new AllDevToolsViewModelFactory(configurationProvider, commonsProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
     * never hands back null.
     */
    public static ViewModel provideAllDevToolsViewModel(BuildConfiguration buildConfiguration, SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideAllDevToolsViewModel(buildConfiguration, sessionManager));
    }
}
