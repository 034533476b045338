/*
 * Builds the data-sharing-and-authorisation ViewModel from a DataSharingAndAuthUseCase, a build
 * configuration and a session manager. get resolves and casts the three providers and passes them
 * in that order to SettingsModule.Companion.provideRomiDataSharingAndAuthViewModel. The static
 * method rejects a null result with a NullPointerException, so callers get either a ViewModel or
 * an exception.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RomiDataSharingAndAuthViewModelFactory implements Factory {
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider dataSharingUseCaseProvider;

    @Override
    public ViewModel get() {
        // Providers are read use case first, configuration second and commons third, which is the
        // reverse of the field declarations above.
        return provideRomiDataSharingAndAuthViewModel(
                (org.kp.m.settings.datasharingandauth.usecase.DataSharingAndAuthUseCase) dataSharingUseCaseProvider.get(),
                (org.kp.m.configuration.BuildConfiguration) configurationProvider.get(),
                (org.kp.m.commons.SessionManager) commonsProvider.get());
    }

    /**
     * The constructor takes the use-case, configuration and commons providers in that order;
     * because all are raw, a mix-up compiles and fails only with a ClassCastException inside get.
     */
    public RomiDataSharingAndAuthViewModelFactory(
            Provider dataSharingUseCaseProvider,
            Provider configurationProvider,
            Provider commonsProvider) {
        this.dataSharingUseCaseProvider = dataSharingUseCaseProvider;
        this.configurationProvider = configurationProvider;
        this.commonsProvider = commonsProvider;
    }

    public static RomiDataSharingAndAuthViewModelFactory create(
            Provider dataSharingUseCaseProvider,
            Provider configurationProvider,
            Provider commonsProvider) {
        return new RomiDataSharingAndAuthViewModelFactory(dataSharingUseCaseProvider, configurationProvider, commonsProvider);
    }

    public static ViewModel provideRomiDataSharingAndAuthViewModel(
            org.kp.m.settings.datasharingandauth.usecase.DataSharingAndAuthUseCase dataSharingAndAuthUseCase,
            org.kp.m.configuration.BuildConfiguration buildConfiguration,
            org.kp.m.commons.SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideRomiDataSharingAndAuthViewModel(dataSharingAndAuthUseCase, buildConfiguration, sessionManager));
    }
}
