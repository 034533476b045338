/*
 * Dagger factory that builds the category ViewModel from a create-message use case and a logger by
 * delegating to MessagesDiModule.MessagesProviders. Each get() asks both providers for a value and
 * calls the module method again, so every call yields whatever that method returns.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

public final class CategoryViewModelFactory implements dagger.internal.Factory<ViewModel> {
    public final javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> usecaseProvider;
    public final javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider;

    public CategoryViewModelFactory(javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> usecaseProvider, javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider) {
        this.usecaseProvider = usecaseProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ViewModel get() {
        // Providers are read in argument order, use case first and then logger.
        return providesCategoryViewModel(usecaseProvider.get(), loggerProvider.get());
    }

    public static CategoryViewModelFactory create(javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> usecaseProvider, javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider) {
        return new CategoryViewModelFactory(usecaseProvider, loggerProvider);
    }

    public static ViewModel providesCategoryViewModel(org.kp.m.messages.createmessage.usecase.CreateMessageUseCase usecase, org.kp.mdk.log.KaiserDeviceLog logger) {
        // A null from the module method is turned into a NullPointerException here instead of
        // reaching the injection site.
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.providesCategoryViewModel(usecase, logger));
    }
}
