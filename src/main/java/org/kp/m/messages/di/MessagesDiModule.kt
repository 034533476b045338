/*
 * Dagger wiring for the messaging screens: the companion object's providers build view models, use
 * cases, remote and local data sources and shared stores from their collaborators. Dagger resolves
 * each parameter from other bindings, so asking for a view model pulls a chain, for example
 * ReplyRecipientsRepository into ReplyMessageUseCase into ReplyMessageViewModel. No provider here
 * carries a scope annotation, so Dagger calls a provider again each time its type is requested.
 * State is shared only where a provider returns a getInstance() result, an instance property or an
 * object. Every view model provider returns the base ViewModel type, and providesViewModelFactory
 * wraps a class-keyed map of ViewModel providers into a ViewModelFactory2.
 */
package org.kp.m.messages.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.AemContentRepositoryImpl
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dataprovider.data.persistence.MessageConfigProvider
import org.kp.m.dataprovider.data.persistence.MessageConfigStore
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.dataprovider.data.persistence.PlatformConfigStore
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.app.messages.MessageStore
import org.kp.app.messages.MessagesModule
import org.kp.m.messages.categories.viewmodel.CategoryViewModel
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel
import org.kp.m.messages.composekanamessage.usecase.CodeOfConductUseCaseImpl
import org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel
import org.kp.m.messages.composeepicmessage.repository.remote.ComposeEpicRecipientsRemoteSource
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicAttachmentUseCase
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicQueryUseCase
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicUseCaseImpl
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel
import org.kp.m.messages.createmessage.repository.local.CreateMessageLocalDataSource
import org.kp.m.messages.createmessage.repository.local.MessageRecipientsLocalDataSource
import org.kp.m.messages.createmessage.usecase.CreateMessageUseCase
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel
import org.kp.m.messages.data.persistence.MessageDisclaimerStore
import org.kp.m.messages.data.persistence.MessageSettingsPreferences
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel
import org.kp.m.messages.messagecentermailbox.repository.local.MailboxPreferences
import org.kp.m.messages.messagecentermailbox.repository.remote.MailboxRemoteDataSource
import org.kp.m.messages.messagecentermailbox.usecase.MessageCenterMailboxUseCase
import org.kp.m.messages.messagecentermailbox.usecase.MessageCenterMailboxUseCaseImpl
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel
import org.kp.m.messages.messagelist.usecase.MessageListUseCase
import org.kp.m.messages.messagelist.usecase.MessageListUseCaseImpl
import org.kp.m.messages.messagelist.viewmodel.MessageListViewModel
import org.kp.m.messages.messageinbox.viewmodel.MessageInboxViewModel
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel
import org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase
import org.kp.m.messages.newDraftMessageFlow.viewmodel.LearnMoreViewModel
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel
import org.kp.m.messages.newInboxMessageFlow.usecase.InboxMessageUseCase
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel
import org.kp.m.messages.replymessage.repository.ReplyMessageRemoteRepositoryImpl
import org.kp.m.messages.replymessage.repository.ReplyRecipientsRepository
import org.kp.m.messages.replymessage.usecase.ReplyMessageUseCase
import org.kp.m.messages.replymessage.usecase.ReplyMessageUseCaseImpl
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.FeatureOverrides
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager

/**
 * UNUSED is suppressed because Dagger calls these providers through generated code rather than
 * from source. TooManyFunctions quiets the static-analysis limit on the number of functions in one
 * class, which this long provider list exceeds.
 */
@Suppress("UNUSED", "TooManyFunctions")
@Module
abstract class MessagesDiModule {

    companion object MessagesProviders {

        /**
         * Binds the MessageDisclaimerStore interface to MessageSettingsPreferences.getInstance,
         * built from the Application context. The create, reply and Kana view models all request
         * this interface.
         */
        @Provides
        fun providesMessagesSettingsSharedPreference(context: Application): MessageDisclaimerStore = MessageSettingsPreferences.getInstance(context)

        /**
         * Kotlin would otherwise write the map's value type as a wildcard (? extends
         * Provider<ViewModel>) in the JVM signature. That key would not match the Map<Class<?
         * extends ViewModel>, Provider<ViewModel>> multibinding Dagger holds, and the graph would
         * fail to resolve.
         */
        @JvmSuppressWildcards
        @Provides
        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 =
            ViewModelFactory2.create(viewModels)

        /**
         * MessageListUseCase comes from provideMessageListUseCase below. Because that provider is
         * unscoped, this view model and MessageInboxViewModel each get their own use case
         * instance.
         */
        @Provides
        fun provideMessageListViewModel(messageListUseCase: MessageListUseCase, analyticsManager: AnalyticsManager, logger: KaiserDeviceLog): ViewModel {
            return MessageListViewModel(messageListUseCase, analyticsManager, logger)
        }

        /**
         * Needs only the list use case, unlike MessageListViewModel, which also takes analytics
         * and a logger.
         */
        @Provides
        fun provideMessageInboxViewModel(messageListUseCase: MessageListUseCase): ViewModel {
            return MessageInboxViewModel(messageListUseCase)
        }

        /**
         * The parameter list and the constructor call use different orders: messagesSingleton and
         * analyticsManager trade places. Arguments are passed in the constructor's order, so when
         * adding or moving a dependency, match the constructor, not this list. The
         * MessageCenterMailboxUseCase argument is built by provideMessageCenterMailboxUseCase at
         * the end of the companion.
         */
        @Provides
        fun provideMessageCenterMailboxViewModel(
            sessionManager: UserSessionManager,
            kaiserDeviceLog: KaiserDeviceLog,
            messageCenterMailboxUseCase: MessageCenterMailboxUseCase,
            analyticsManager: AnalyticsManager,
            messagesSingleton: MessageStore,
            messagesUseCase: MessagesUseCase,
            messageDraftUseCase: DraftMessageUseCase,
            messageSettings: MessageDisclaimerStore,
            killSwitch: KillSwitch
        ): ViewModel =
            MessageCenterMailboxViewModel(
                sessionManager,
                kaiserDeviceLog,
                messageCenterMailboxUseCase,
                messagesSingleton,
                analyticsManager,
                messagesUseCase,
                messageDraftUseCase,
                messageSettings,
                killSwitch
            )

        /**
         * Shares the CreateMessageUseCase type with the create-message, category, subcategory and
         * faster-ways view models. Each request gets whatever that binding yields.
         */
        @Provides
        fun providesRecommendationsViewModel(createMessageUseCase: CreateMessageUseCase, analyticsManager: AnalyticsManager, logger: KaiserDeviceLog): ViewModel {
            return RecommendationsViewModel(createMessageUseCase, analyticsManager, logger)
        }

        /**
         * This is the widest view model in the module, with fifteen dependencies. It pulls in both
         * session types, SessionManager and UserSessionManager's sibling types, plus the shared
         * MessageStore, the MessagesModule instance and the attachment and draft use cases.
         */
        @Provides
        fun providesCreateMessageViewModel(
            analyticsManager: AnalyticsManager,
            messagesSettingsSharedPreference: MessageDisclaimerStore,
            createMessageUseCase: CreateMessageUseCase,
            messagesUseCase: MessagesUseCase,
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            logger: KaiserDeviceLog,
            entitlementsManager: EntitlementRepository,
            featureToggleManager: FeatureOverrides,
            attachmentUseCase: ComposeEpicAttachmentUseCase,
            messageDraftUseCase: DraftMessageUseCase,
            kpSessionManager: SessionManager,
            messagesModule: MessagesModule,
            messageSingleton: MessageStore,
            buildConfiguration: BuildConfiguration,
            traceManager: TraceManager
        ): ViewModel {
            // Arguments are forwarded in exactly the order they are declared. A new dependency has
            // to be inserted at the matching constructor position.
            return CreateMessageViewModel(
                analyticsManager,
                messagesSettingsSharedPreference,
                createMessageUseCase,
                messagesUseCase,
                localAemContentPreferenceRepo,
                logger,
                entitlementsManager,
                featureToggleManager,
                attachmentUseCase,
                messageDraftUseCase,
                kpSessionManager,
                messagesModule,
                messageSingleton,
                buildConfiguration,
                traceManager
            )
        }

        /**
         * ComposeKanaUseCase is bound by provideComposeEpicMessageUseCase further down, which
         * returns a CodeOfConductUseCaseImpl. Despite the provider's name, that is the object this
         * view model receives.
         */
        @Provides
        fun providesComposeKanaViewModel(
            composeKanaMessageUseCase: ComposeKanaUseCase,
            messagesSettingsSharedPreference: MessageDisclaimerStore,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel {
            return ComposeKanaViewModel(
                composeKanaMessageUseCase,
                messagesSettingsSharedPreference,
                kaiserDeviceLog
            )
        }

        /**
         * Uses UserSessionManager together with the shared MessageStore from
         * providesMessagesSingleton.
         */
        @Provides
        fun providesComposeEpicViewModel(
            sessionManager: UserSessionManager,
            messagesSingleton: MessageStore
        ): ViewModel {
            return ComposeEpicViewModel(sessionManager, messagesSingleton)
        }

        /**
         * The end of a chain built in this module. provideReplyMessageRemoteRepository supplies
         * ReplyRecipientsRepository, provideReplyMessageUseCase wraps it, and the resulting
         * ReplyMessageUseCase arrives here. Unlike the compose-Epic view models, this one also
         * takes the draft use case and the disclaimer store.
         */
        @Provides
        fun providesReplyMessageViewModel(
            replyMessageUseCase: ReplyMessageUseCase,
            messagesSettingsSharedPreference: MessageDisclaimerStore,
            messagesSingleton: MessageStore,
            kpSessionManager: SessionManager,
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            logger: KaiserDeviceLog,
            messagesUseCase: MessagesUseCase,
            analyticsManager: AnalyticsManager,
            messageDraftUseCase: DraftMessageUseCase
        ): ViewModel {
            return ReplyMessageViewModel(
                replyMessageUseCase,
                messagesSettingsSharedPreference,
                messagesSingleton,
                kpSessionManager,
                localAemContentPreferenceRepo,
                logger,
                messagesUseCase,
                analyticsManager,
                messageDraftUseCase
            )
        }

        /**
         * CategoryViewModel and SubCategoryViewModel take identical dependencies: the
         * create-message use case and the logger.
         */
        @Provides
        fun providesCategoryViewModel(createMessageUseCase: CreateMessageUseCase, logger: KaiserDeviceLog): ViewModel {
            return CategoryViewModel(createMessageUseCase, logger)
        }

        @Provides
        fun providesSubCategoryViewModel(createMessageUseCase: CreateMessageUseCase, logger: KaiserDeviceLog): ViewModel {
            return SubCategoryViewModel(createMessageUseCase, logger)
        }

        /**
         * The provider is named for "message subjects", but it builds SubjectSelectionViewModel,
         * which needs only analytics and logging.
         */
        @Provides
        fun provideMessageSubjectsViewModel(analyticsManager: AnalyticsManager, logger: KaiserDeviceLog): ViewModel {
            return SubjectSelectionViewModel(analyticsManager, logger)
        }

        /**
         * Receives the same DraftMessageUseCase type that the create, reply and mailbox view
         * models also request.
         */
        @Provides
        fun provideNewDraftMessageViewModel(
            messageDraftUseCase: DraftMessageUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
            sessionManager: UserSessionManager,
            analyticsManager: AnalyticsManager,
            messagesUseCase: MessagesUseCase
        ): ViewModel {
            return NewDraftMessageViewModel(
                messageDraftUseCase,
                kaiserDeviceLog,
                sessionManager,
                analyticsManager,
                messagesUseCase
            )
        }

        /**
         * The function name and the returned class differ. Whatever class requests this binding
         * receives a LearnMoreViewModel built from MessagesUseCase.
         */
        @Provides
        fun provideMyChartTransitionViewModel(messagesUseCase: MessagesUseCase): ViewModel {
            return LearnMoreViewModel(messagesUseCase)
        }

        /**
         * Combines entitlement data, feature overrides and the user session. Nothing else, such as
         * a message store or use case, is passed in.
         */
        @Provides
        fun providesMessageTypeViewModel(
            entitlementsManager: EntitlementRepository,
            featureToggleManager: FeatureOverrides,
            analyticsManager: AnalyticsManager,
            sessionManager: UserSessionManager
        ): ViewModel {
            return MessageTypeViewModel(
                entitlementsManager,
                featureToggleManager,
                analyticsManager,
                sessionManager
            )
        }

        /**
         * Each call returns whatever MessageStore.getInstance() yields, and many providers in this
         * module depend on that. The list, mailbox, reply, compose-Epic and create view models and
         * several use cases all take MessageStore, so they share the object returned here.
         */
        @Provides
        fun providesMessagesSingleton(): MessageStore {
            return MessageStore.getInstance()
        }

        /**
         * Any consumer that asks for a plain, unqualified SharedPreferences receives this file.
         * Android returns the same SharedPreferences object for a given name within a process, so
         * all such consumers read and write one store. MODE_PRIVATE keeps the file readable only
         * by this app.
         */
        @Provides
        fun providesMessageCentrePreferences(application: Application): SharedPreferences {
            return application.getSharedPreferences(
                "preMessageCentreMailbox",
                Context.MODE_PRIVATE,
            )
        }

        /**
         * Reads the instance property rather than constructing anything, so consumers see the same
         * object that MessageConfigStore.instance returns.
         */
        @Provides
        fun providesMessagesAppConfigRepository(): MessageConfigProvider = MessageConfigStore.instance

        /**
         * Needs only analytics and logging; no use case is involved.
         */
        @Provides
        fun provideKanaMessageReasonsViewModel(
            analyticsManager: AnalyticsManager,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel {
            return KanaMessageReasonsViewModel(analyticsManager, kaiserDeviceLog)
        }

        /**
         * Like the message config binding, this exposes an existing instance property behind the
         * PlatformConfigProvider interface.
         */
        @Provides
        fun providesPlatformConfig(): PlatformConfigProvider = PlatformConfigStore.instance

        /**
         * Builds the content repository through a factory function. The MobileConfig argument is
         * resolved through provideKPMobileConfig just below. The result is injected into
         * provideMessageCenterMailboxUseCase as aemContentRepository.
         */
        @Provides
        fun providesAemRepository(
            remoteApiExecutor: RequestExecutor,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration,
            mobileConfig: MobileConfig,
            kaiserDeviceLog: KaiserDeviceLog
        ): AemContentRepository =
            AemContentRepositoryImpl.create(
                remoteApiExecutor,
                sessionManager,
                buildConfiguration,
                mobileConfig,
                kaiserDeviceLog
            )

        /**
         * MobileConfig.getInstance takes the device logger. Both this repository and any other
         * consumer receive whatever that call returns.
         */
        @Provides
        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig = MobileConfig.getInstance(kaiserDeviceLog)

        /**
         * The MessagesModule type requested by the create view model and by both list and mailbox
         * use cases comes from MessagesModule.getInstance with the device logger.
         */
        @Provides
        fun providesMessageModule(kaiserDeviceLog: KaiserDeviceLog): MessagesModule = MessagesModule.getInstance(kaiserDeviceLog)

        /**
         * NewInboxMessageViewModel and NewSendMessageViewModel take the same eight dependencies in
         * the same order, including one InboxMessageUseCase type. Changing one constructor does
         * not change the other provider.
         */
        @Provides
        fun provideNewInboxMessageViewModel(
            sessionManager: UserSessionManager,
            logger: KaiserDeviceLog,
            newMessageListUseCase: InboxMessageUseCase,
            analyticsManager: AnalyticsManager,
            singleton: MessageStore,
            mBuildConfiguration: BuildConfiguration,
            entitlementsManager: EntitlementRepository,
            messagesUseCase: MessagesUseCase
        ): ViewModel {
            return NewInboxMessageViewModel(
                sessionManager,
                logger,
                newMessageListUseCase,
                analyticsManager,
                singleton,
                mBuildConfiguration,
                entitlementsManager,
                messagesUseCase
            )
        }

        /**
         * Mirrors provideNewInboxMessageViewModel argument for argument, but builds
         * NewSendMessageViewModel.
         */
        @Provides
        fun provideNewSendMessageViewModel(
            sessionManager: UserSessionManager,
            logger: KaiserDeviceLog,
            newMessageListUseCase: InboxMessageUseCase,
            analyticsManager: AnalyticsManager,
            singleton: MessageStore,
            mBuildConfiguration: BuildConfiguration,
            entitlementsManager: EntitlementRepository,
            messagesUseCase: MessagesUseCase
        ): ViewModel {
            return NewSendMessageViewModel(
                sessionManager,
                logger,
                newMessageListUseCase,
                analyticsManager,
                singleton,
                mBuildConfiguration,
                entitlementsManager,
                messagesUseCase
            )
        }

        /**
         * The name says "Epic", but the binding is for ComposeKanaUseCase, implemented by
         * CodeOfConductUseCaseImpl from local content preferences only. This is what
         * providesComposeKanaViewModel receives.
         */
        @Provides
        fun provideComposeEpicMessageUseCase(
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo
        ):
            ComposeKanaUseCase {
            return CodeOfConductUseCaseImpl(localAemContentPreferenceRepo)
        }

        /**
         * The name says "Kana", but this binds ComposeEpicQueryUseCase. Both
         * ComposeEpicMessageViewModel and ComposeEpicSenderViewModel consume it. It combines the
         * remote recipients source from provideEpicMessageRemoteRepository, the shared
         * MessageStore, entitlements and SessionManager.
         */
        @Provides
        fun provideComposeKanaMessageUseCase(
            epicMessageRemoteRepository: ComposeEpicRecipientsRemoteSource,
            messagesSingleton: MessageStore,
            entitlementsManager: EntitlementRepository,
            kpSessionManager: SessionManager
        ): ComposeEpicQueryUseCase {
            return ComposeEpicUseCaseImpl(
                epicMessageRemoteRepository,
                messagesSingleton,
                entitlementsManager,
                kpSessionManager
            )
        }

        /**
         * Takes UserSessionManager, whereas the reply repository below takes SessionManager,
         * although both classes share the same simple name.
         */
        @Provides
        fun provideEpicMessageRemoteRepository(
            remoteApiExecutor: RequestExecutor,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration
        ): ComposeEpicRecipientsRemoteSource {
            // The fully qualified name is needed because the imported
            // ReplyMessageRemoteRepositoryImpl is a different class in the replymessage package.
            // Without qualification, this line would build the reply repository instead of the
            // compose-Epic recipients source.
            return org.kp.m.messages.composeepicmessage.repository.remote.ReplyMessageRemoteRepositoryImpl(remoteApiExecutor, sessionManager, buildConfiguration)
        }

        @Provides
        @JvmName("provideRecipientLocalRepository\$messages_release")
        internal fun provideRecipientLocalRepository(): CreateMessageLocalDataSource {
            // Returns the MessageRecipientsLocalDataSource object itself rather than a new
            // instance. Every consumer of CreateMessageLocalDataSource therefore shares it.
            return MessageRecipientsLocalDataSource
        }

        /**
         * Receives the ComposeEpicQueryUseCase from provideComposeKanaMessageUseCase, plus the
         * shared MessageStore. The sender view model below gets the same use case type but no
         * store.
         */
        @Provides
        fun provideEpicMessageReceiverViewModel(
            kaiserDeviceLog: KaiserDeviceLog,
            composeEpicMessageUseCase: ComposeEpicQueryUseCase,
            messagesSingleton: MessageStore
        ): ViewModel {
            return ComposeEpicMessageViewModel(kaiserDeviceLog, composeEpicMessageUseCase, messagesSingleton)
        }

        /**
         * Unscoped bindings mean this view model and ComposeEpicMessageViewModel each get a
         * separately built ComposeEpicUseCaseImpl.
         */
        @Provides
        fun provideEpicMessageSenderViewModel(
            kaiserDeviceLog: KaiserDeviceLog,
            composeEpicMessageUseCase: ComposeEpicQueryUseCase
        ): ViewModel {
            return ComposeEpicSenderViewModel(kaiserDeviceLog, composeEpicMessageUseCase)
        }

        /**
         * Gates the message list on the kill switch, entitlements and access level, and also reads
         * MessagesModule, local content preferences and the shared store. The resulting use case
         * feeds both MessageListViewModel and MessageInboxViewModel.
         */
        @Provides
        fun provideMessageListUseCase(
            killSwitch: KillSwitch,
            entitlementsManager: EntitlementRepository,
            featureAccessManager: AccessLevelProvider,
            messagesModule: MessagesModule,
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            messagesSingleton: MessageStore
        ): MessageListUseCase {
            return MessageListUseCaseImpl(
                killSwitch,
                entitlementsManager,
                featureAccessManager,
                messagesModule,
                localAemContentPreferenceRepo,
                messagesSingleton
            )
        }

        /**
         * The remote reply repository uses SessionManager and the request executor. It is the
         * first link of the reply chain that ends in ReplyMessageViewModel.
         */
        @Provides
        fun provideReplyMessageRemoteRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration
        ): ReplyRecipientsRepository {
            return ReplyMessageRemoteRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration)
        }

        /**
         * Wraps the reply repository together with the shared MessageStore and SessionManager.
         */
        @Provides
        fun provideReplyMessageUseCase(
            replyMessageRemoteRepository: ReplyRecipientsRepository,
            messagesSingleton: MessageStore,
            kpSessionManager: SessionManager
        ): ReplyMessageUseCase {
            return ReplyMessageUseCaseImpl(
                replyMessageRemoteRepository,
                messagesSingleton,
                kpSessionManager
            )
        }

        /**
         * Shares the CreateMessageUseCase type with the recommendation and category view models.
         */
        @Provides
        fun providesFasterWaysToGetCareViewModel(
            createMessageUseCase: CreateMessageUseCase,
            analyticsManager: AnalyticsManager,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel {
            return FasterWaysToGetCareViewModel(createMessageUseCase, analyticsManager, kaiserDeviceLog)
        }

        /**
         * The return type is written out in full but is the same MessageCenterMailboxUseCase
         * interface imported at the top. The use case receives the same gating inputs as
         * provideMessageListUseCase: kill switch, entitlements, access level, MessagesModule and
         * content preferences. It also gets the mailbox remote source, mailbox preferences, the
         * content repository from providesAemRepository, and a logger.
         */
        @Provides
        fun provideMessageCenterMailboxUseCase(
            messagesSingleton: MessageStore,
            killSwitch: KillSwitch,
            entitlementsManager: EntitlementRepository,
            featureAccessManager: AccessLevelProvider,
            messagesModule: MessagesModule,
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            messageListRemoteRepository: MailboxRemoteDataSource,
            messageCenterMailboxLocalRepository: MailboxPreferences,
            kpSessionManager: SessionManager,
            aemContentRepository: AemContentRepository,
            kaiserDeviceLog: KaiserDeviceLog
        ): org.kp.m.messages.messagecentermailbox.usecase.MessageCenterMailboxUseCase {
            // Unlike the mailbox view model provider, the arguments here follow the parameter list
            // order exactly, with the store first.
            return MessageCenterMailboxUseCaseImpl(
                messagesSingleton,
                killSwitch,
                entitlementsManager,
                featureAccessManager,
                messagesModule,
                localAemContentPreferenceRepo,
                messageListRemoteRepository,
                messageCenterMailboxLocalRepository,
                kpSessionManager,
                aemContentRepository,
                kaiserDeviceLog
            )
        }
    }
}
