/*
 * Dagger factory that gathers fifteen dependencies and passes them to
 * MessagesDiModule.MessagesProviders.providesCreateMessageViewModel to build the create-message
 * ViewModel. The constructor stores the fifteen providers, get() resolves them one after another,
 * and the static provide method rejects a null result. One fixed parameter order runs through the
 * fields, the constructor, create, get and the provide method. All fifteen types differ, so a
 * misordered argument fails to compile instead of silently swapping values.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.m.dynatrace.TraceManager;

public final class CreateMessageViewModelFactory implements dagger.internal.Factory<ViewModel> {
    /**
     * The provider fields follow the argument order of providesCreateMessageViewModel. Adding a
     * dependency means adding it at the same position in the constructor, create, get and the
     * provide method.
     */
    public final javax.inject.Provider<org.kp.m.analytics.AnalyticsManager> analyticsProvider;
    public final javax.inject.Provider<org.kp.m.messages.data.persistence.MessageDisclaimerStore> persistenceProvider;
    public final javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> createMessageUseCaseProvider;
    public final javax.inject.Provider<org.kp.m.messages.usecase.MessagesUseCase> messagesUseCaseProvider;
    /**
     * Content preference repository, the same type ComposeEpicMessageUseCaseFactory takes.
     */
    public final javax.inject.Provider<org.kp.mobile.core.aem.LocalAemContentPreferenceRepo> aemProvider;
    public final javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider;
    /**
     * Entitlement repository, the same type ComposeKanaMessageUseCaseFactory consumes.
     */
    public final javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsProvider;
    public final javax.inject.Provider<FeatureOverrides> accessProvider;
    public final javax.inject.Provider<org.kp.m.messages.composeepicmessage.usecase.ComposeEpicAttachmentUseCase> composeEpicUseCaseProvider;
    public final javax.inject.Provider<org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase> draftUseCaseProvider;
    public final javax.inject.Provider<SessionManager> commonsProvider;
    /**
     * The MessagesModule here is the type MessagesModuleFactory yields.
     */
    public final javax.inject.Provider<org.kp.app.messages.MessagesModule> moduleProvider;
    /**
     * MessageStore is also an input of ComposeEpicViewModelFactory and
     * ComposeKanaMessageUseCaseFactory.
     */
    public final javax.inject.Provider<org.kp.app.messages.MessageStore> messagesProvider;
    public final javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider;
    public final javax.inject.Provider<TraceManager> dynatraceProvider;

    /**
     * Stores each provider without calling it; nothing is resolved until get().
     */
    public CreateMessageViewModelFactory(javax.inject.Provider<org.kp.m.analytics.AnalyticsManager> analyticsProvider,
        javax.inject.Provider<org.kp.m.messages.data.persistence.MessageDisclaimerStore> persistenceProvider,
        javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> createMessageUseCaseProvider,
        javax.inject.Provider<org.kp.m.messages.usecase.MessagesUseCase> messagesUseCaseProvider,
        javax.inject.Provider<org.kp.mobile.core.aem.LocalAemContentPreferenceRepo> aemProvider,
        javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider,
        javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsProvider,
        javax.inject.Provider<FeatureOverrides> accessProvider,
        javax.inject.Provider<org.kp.m.messages.composeepicmessage.usecase.ComposeEpicAttachmentUseCase> composeEpicUseCaseProvider,
        javax.inject.Provider<org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase> draftUseCaseProvider,
        javax.inject.Provider<SessionManager> commonsProvider,
        javax.inject.Provider<org.kp.app.messages.MessagesModule> moduleProvider,
        javax.inject.Provider<org.kp.app.messages.MessageStore> messagesProvider,
        javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider,
        javax.inject.Provider<TraceManager> dynatraceProvider) {
        // Plain assignments with no null checks, so a null provider fails only when get() calls
        // it.
        this.analyticsProvider = analyticsProvider;
        this.persistenceProvider = persistenceProvider;
        this.createMessageUseCaseProvider = createMessageUseCaseProvider;
        this.messagesUseCaseProvider = messagesUseCaseProvider;
        this.aemProvider = aemProvider;
        this.loggerProvider = loggerProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.accessProvider = accessProvider;
        this.composeEpicUseCaseProvider = composeEpicUseCaseProvider;
        this.draftUseCaseProvider = draftUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.moduleProvider = moduleProvider;
        this.messagesProvider = messagesProvider;
        this.configurationProvider = configurationProvider;
        this.dynatraceProvider = dynatraceProvider;
    }

    @Override
    public ViewModel get() {
        // Each call resolves all fifteen providers in field order before building, so every
        // ViewModel gets what each provider returns at that moment. A provider that throws stops
        // the build before the module method runs.
        return providesCreateMessageViewModel(analyticsProvider.get(), persistenceProvider.get(), createMessageUseCaseProvider.get(), messagesUseCaseProvider.get(), aemProvider.get(), loggerProvider.get(), entitlementsProvider.get(), accessProvider.get(), composeEpicUseCaseProvider.get(), draftUseCaseProvider.get(), commonsProvider.get(), moduleProvider.get(), messagesProvider.get(), configurationProvider.get(), dynatraceProvider.get());
    }

    public static CreateMessageViewModelFactory create(javax.inject.Provider<org.kp.m.analytics.AnalyticsManager> analyticsProvider,
        javax.inject.Provider<org.kp.m.messages.data.persistence.MessageDisclaimerStore> persistenceProvider,
        javax.inject.Provider<org.kp.m.messages.createmessage.usecase.CreateMessageUseCase> createMessageUseCaseProvider,
        javax.inject.Provider<org.kp.m.messages.usecase.MessagesUseCase> messagesUseCaseProvider,
        javax.inject.Provider<org.kp.mobile.core.aem.LocalAemContentPreferenceRepo> aemProvider,
        javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider,
        javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsProvider,
        javax.inject.Provider<FeatureOverrides> accessProvider,
        javax.inject.Provider<org.kp.m.messages.composeepicmessage.usecase.ComposeEpicAttachmentUseCase> composeEpicUseCaseProvider,
        javax.inject.Provider<org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase> draftUseCaseProvider,
        javax.inject.Provider<SessionManager> commonsProvider,
        javax.inject.Provider<org.kp.app.messages.MessagesModule> moduleProvider,
        javax.inject.Provider<org.kp.app.messages.MessageStore> messagesProvider,
        javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider,
        javax.inject.Provider<TraceManager> dynatraceProvider) {
        // create is the static entry point used in place of the constructor, and it adds no
        // checks.
        return new CreateMessageViewModelFactory(analyticsProvider, persistenceProvider, createMessageUseCaseProvider, messagesUseCaseProvider, aemProvider, loggerProvider, entitlementsProvider, accessProvider, composeEpicUseCaseProvider, draftUseCaseProvider, commonsProvider, moduleProvider, messagesProvider, configurationProvider, dynatraceProvider);
    }

    /**
     * Usable without a factory instance when the dependencies are already in hand.
     */
    public static ViewModel providesCreateMessageViewModel(AnalyticsManager analytics,
        org.kp.m.messages.data.persistence.MessageDisclaimerStore persistence,
        org.kp.m.messages.createmessage.usecase.CreateMessageUseCase createMessageUseCase,
        org.kp.m.messages.usecase.MessagesUseCase messagesUseCase,
        org.kp.mobile.core.aem.LocalAemContentPreferenceRepo aem, org.kp.mdk.log.KaiserDeviceLog logger,
        org.kp.m.domain.entitlements.EntitlementRepository entitlements, FeatureOverrides access,
        org.kp.m.messages.composeepicmessage.usecase.ComposeEpicAttachmentUseCase composeEpicUseCase,
        org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase draftUseCase,
        SessionManager commons, org.kp.app.messages.MessagesModule module, org.kp.app.messages.MessageStore messages,
        org.kp.m.configuration.BuildConfiguration configuration, TraceManager dynatrace) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so injected code never receives a null ViewModel from this path.
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.providesCreateMessageViewModel(analytics, persistence, createMessageUseCase, messagesUseCase, aem, logger, entitlements, access, composeEpicUseCase, draftUseCase, commons, module, messages, configuration, dynatrace));
    }
}
