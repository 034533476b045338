/*
 * Dagger factory for a ViewModel made from a compose use case, the message disclaimer store and a
 * logger, delegating to the module's providesComposeKanaViewModel. Every get() pulls values from
 * the three providers and calls that method again, so any reuse of instances depends on how the
 * providers are bound.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

public final class ComposeKanaViewModelFactory implements dagger.internal.Factory<ViewModel> {
    /**
     * This is the same use case type that ComposeEpicMessageUseCaseFactory yields.
     */
    public final javax.inject.Provider<org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase> usecaseProvider;
    public final javax.inject.Provider<org.kp.m.messages.data.persistence.MessageDisclaimerStore> persistenceProvider;
    public final javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider;

    public ComposeKanaViewModelFactory(javax.inject.Provider<org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase> usecaseProvider, javax.inject.Provider<org.kp.m.messages.data.persistence.MessageDisclaimerStore> persistenceProvider, javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider) {
        this.usecaseProvider = usecaseProvider;
        this.persistenceProvider = persistenceProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ViewModel get() {
        // Arguments go in the order use case, disclaimer store, logger, matching the module
        // method.
        return providesComposeKanaViewModel(usecaseProvider.get(), persistenceProvider.get(), loggerProvider.get());
    }

    public static ComposeKanaViewModelFactory create(javax.inject.Provider<org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase> usecaseProvider, javax.inject.Provider<org.kp.m.messages.data.persistence.MessageDisclaimerStore> persistenceProvider, javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider) {
        return new ComposeKanaViewModelFactory(usecaseProvider, persistenceProvider, loggerProvider);
    }

    public static ViewModel providesComposeKanaViewModel(org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase usecase, org.kp.m.messages.data.persistence.MessageDisclaimerStore persistence, org.kp.mdk.log.KaiserDeviceLog logger) {
        // A null from the module becomes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.providesComposeKanaViewModel(usecase, persistence, logger));
    }
}
