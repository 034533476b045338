/*
 * Supplies the contact-us screen's ViewModel, typed as the base ViewModel so it can sit in the
 * component's class-keyed provider map. It holds eight providers: use case, app settings store,
 * analytics, session manager, app flow, active chat use case, logger and location database
 * download service. get() resolves each of them on every call before delegating to the module
 * through provideContactUsViewModel. No instance is retained here, so each get() runs the module
 * method again. Whether that yields a fresh ViewModel depends on the module.
 */
package org.kp.m.contactus.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.contactus.info.usecase.ContactUsUseCase;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService;
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ContactUsViewModelFactory implements Factory<ViewModel> {
    public final Provider<ContactUsUseCase> useCaseProvider;

    public final Provider<AppSettingsStore> settingsProvider;

    public final Provider<AnalyticsManager2> analyticsProvider;

    public final Provider<SessionManager> sessionManagerProvider;

    public final Provider<AppFlow> appFlowProvider;

    /**
     * The component fills this from ActiveChatUseCaseFactory's provider.
     */
    public final Provider<ActiveChatUseCase> memberServicesChatUseCaseProvider;

    public final Provider<KaiserDeviceLog> loggerProvider;

    /**
     * The component fills this from LocationDbUpdateUseCaseFactory's provider.
     */
    public final Provider<LocationDbDownloadService> locationUseCaseProvider;

    @Override
    public ViewModel get() {
        // Resolution happens per call, so a provider that cannot yet supply its value throws here,
        // not when the factory is constructed.
        return provideContactUsViewModel(useCaseProvider.get(), settingsProvider.get(), analyticsProvider.get(), sessionManagerProvider.get(), appFlowProvider.get(),
                memberServicesChatUseCaseProvider.get(), loggerProvider.get(), locationUseCaseProvider.get());
    }

    public ContactUsViewModelFactory(Provider<ContactUsUseCase> useCaseProvider,
                                     Provider<AppSettingsStore> settingsProvider,
                                     Provider<AnalyticsManager2> analyticsProvider,
                                     Provider<SessionManager> sessionManagerProvider,
                                     Provider<AppFlow> appFlowProvider,
                                     Provider<ActiveChatUseCase> memberServicesChatUseCaseProvider,
                                     Provider<KaiserDeviceLog> loggerProvider,
                                     Provider<LocationDbDownloadService> locationUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appFlowProvider = appFlowProvider;
        this.memberServicesChatUseCaseProvider = memberServicesChatUseCaseProvider;
        this.loggerProvider = loggerProvider;
        this.locationUseCaseProvider = locationUseCaseProvider;
    }

    /**
     * Static entry point used by the component; it is identical to calling the constructor with
     * the same eight providers in the same order.
     */
    public static ContactUsViewModelFactory create(Provider<ContactUsUseCase> useCaseProvider,
                                                   Provider<AppSettingsStore> settingsProvider,
                                                   Provider<AnalyticsManager2> analyticsProvider,
                                                   Provider<SessionManager> sessionManagerProvider,
                                                   Provider<AppFlow> appFlowProvider,
                                                   Provider<ActiveChatUseCase> memberServicesChatUseCaseProvider,
                                                   Provider<KaiserDeviceLog> loggerProvider,
                                                   Provider<LocationDbDownloadService> locationUseCaseProvider) {

        return new ContactUsViewModelFactory(useCaseProvider, settingsProvider, analyticsProvider, sessionManagerProvider, appFlowProvider, memberServicesChatUseCaseProvider,
                loggerProvider, locationUseCaseProvider);
    }

    public static ViewModel provideContactUsViewModel(ContactUsUseCase useCase, AppSettingsStore appSettingsStore, AnalyticsManager2 analyticsManager,
                                                      SessionManager sessionManager, AppFlow appFlow, ActiveChatUseCase memberServicesChatUseCase, KaiserDeviceLog logger, LocationDbDownloadService locationUseCase) {
        // Throws NullPointerException if the module returns null, so the map entry this factory
        // backs never yields a null ViewModel.
        return Preconditions.checkNotNullFromProvides(ContactUsModule.INSTANCE.provideContactUsViewModel(useCase, appSettingsStore, analyticsManager, sessionManager, appFlow,
                memberServicesChatUseCase, logger, locationUseCase));
    }
}
