/*
 * Dagger factory for a ViewModel built from the create-message use case, the analytics manager and
 * a logger, passed in that order to the module's providesFasterWaysToGetCareViewModel. Each get()
 * resolves the three providers again and rebuilds, and the static provide method turns a null
 * result into a NullPointerException.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager;

public final class FasterWaysToGetCareViewModelFactory implements dagger.internal.Factory<ViewModel> {
    /**
     * The same use case type that CategoryViewModelFactory and CreateMessageViewModelFactory take.
     */
    public final javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> usecaseProvider;
    public final javax.inject.Provider<org.kp.m.analytics.AnalyticsManager> analyticsProvider;
    public final javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider;

    public FasterWaysToGetCareViewModelFactory(javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> usecaseProvider, javax.inject.Provider<org.kp.m.analytics.AnalyticsManager> analyticsProvider, javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider) {
        this.usecaseProvider = usecaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ViewModel get() {
        // Resolution runs in field order: use case, then analytics, then logger.
        return providesFasterWaysToGetCareViewModel(usecaseProvider.get(), analyticsProvider.get(), loggerProvider.get());
    }

    public static FasterWaysToGetCareViewModelFactory create(javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> usecaseProvider, javax.inject.Provider<org.kp.m.analytics.AnalyticsManager> analyticsProvider, javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider) {
        return new FasterWaysToGetCareViewModelFactory(usecaseProvider, analyticsProvider, loggerProvider);
    }

    public static ViewModel providesFasterWaysToGetCareViewModel(org.kp.m.messages.createmessage.usecase.CreateMessageUseCase usecase, AnalyticsManager analytics, org.kp.mdk.log.KaiserDeviceLog logger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.providesFasterWaysToGetCareViewModel(usecase, analytics, logger));
    }
}
