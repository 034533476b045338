/*
 * Supplies the get care ViewModel by collecting eleven dependencies and passing them to the app
 * module's companion method. The inputs are three get care use cases, the dashboard feature flags,
 * the session manager, the active chat use case, the analytics manager, the build configuration,
 * the app flow, the device logger and the messages use case. create() and the constructor store
 * eleven raw providers by position. get() resolves them all on every call and hands them over in a
 * fixed order. The static provide method lets callers that already hold the dependencies skip the
 * providers.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dashboard.getcare.usecase.GetCareUseCase;
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionEpicUseCase;
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionUseCase;
import org.kp.m.dashboard.usecase.DashboardFeatureFlags;
import org.kp.m.messages.usecase.MessagesUseCase;
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class GetCareViewModelFactory implements Factory<ViewModel> {
    /**
     * Must yield GetCareOptionUseCase. Fed by the first constructor argument.
     */
    public final Provider getCareOptionUseCaseProvider;
    public final Provider getCareUseCaseProvider;
    /**
     * Must yield DashboardFeatureFlags. This is the third argument.
     */
    public final Provider dashboardUseCaseProvider;
    /**
     * Must yield SessionManager. This is the fourth argument.
     */
    public final Provider commonsProvider;
    /**
     * Must yield GetCareOptionEpicUseCase. This is the fifth argument.
     */
    public final Provider getCareOptionFeatureUseCaseProvider;
    /**
     * Must yield ActiveChatUseCase. This is the sixth argument.
     */
    public final Provider chatUseCaseProvider;
    public final Provider analyticsProvider;
    public final Provider configurationProvider;
    public final Provider appFlowProvider;
    public final Provider loggerProvider;
    /**
     * Must yield MessagesUseCase. This is the eleventh and last argument.
     */
    public final Provider messagesUseCaseProvider;

    public static GetCareViewModelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        // All eleven providers are positional. For example, provider6 becomes chatUseCaseProvider
        // and provider10 becomes loggerProvider, so the caller's order must match the
        // constructor's.
        return new GetCareViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    public static ViewModel provideGetCareViewModel(GetCareOptionUseCase getCareOptionUseCase, GetCareUseCase getCareUseCase, DashboardFeatureFlags dashboardFeatureFlags, SessionManager sessionManager, GetCareOptionEpicUseCase getCareOptionEpicUseCase, ActiveChatUseCase activeChatUseCase, AnalyticsManager2 analyticsManager2, BuildConfiguration buildConfiguration, AppFlow appFlow, KaiserDeviceLog kaiserDeviceLog, MessagesUseCase messagesUseCase) {
        // The module's return value is null-checked before callers see it.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGetCareViewModel(getCareOptionUseCase, getCareUseCase, dashboardFeatureFlags, sessionManager, getCareOptionEpicUseCase, activeChatUseCase, analyticsManager2, buildConfiguration, appFlow, kaiserDeviceLog, messagesUseCase));
    }

    public GetCareViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        this.getCareOptionUseCaseProvider = provider;
        this.getCareUseCaseProvider = provider2;
        this.dashboardUseCaseProvider = provider3;
        this.commonsProvider = provider4;
        this.getCareOptionFeatureUseCaseProvider = provider5;
        this.chatUseCaseProvider = provider6;
        this.analyticsProvider = provider7;
        this.configurationProvider = provider8;
        this.appFlowProvider = provider9;
        this.loggerProvider = provider10;
        this.messagesUseCaseProvider = provider11;
    }

    @Override
    public ViewModel get() {
        // All eleven providers are read before the module runs, so a provider that throws stops
        // the ViewModel from being built. Any cast that does not match its provider throws
        // ClassCastException.
        return provideGetCareViewModel((GetCareOptionUseCase) getCareOptionUseCaseProvider.get(),
                (GetCareUseCase) getCareUseCaseProvider.get(),
                (DashboardFeatureFlags) dashboardUseCaseProvider.get(),
                (SessionManager) commonsProvider.get(),
                (GetCareOptionEpicUseCase) getCareOptionFeatureUseCaseProvider.get(),
                (ActiveChatUseCase) chatUseCaseProvider.get(),
                (AnalyticsManager2) analyticsProvider.get(),
                (BuildConfiguration) configurationProvider.get(),
                (AppFlow) appFlowProvider.get(),
                (KaiserDeviceLog) loggerProvider.get(),
                (MessagesUseCase) messagesUseCaseProvider.get());
    }
}
