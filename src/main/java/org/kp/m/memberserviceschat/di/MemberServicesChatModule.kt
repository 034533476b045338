/*
 * Builds the member services chat feature's objects from their dependencies. Each function in the
 * companion takes what it needs as parameters and returns an implementation typed as an interface
 * or as plain ViewModel. Local chat data runs from the Room database through providesChatDataDao
 * and providesMemberServicesChatLocalRepository into the chat and connect use cases, while the
 * remote repositories wrap a Provider<RequestExecutor>. The use cases then feed the view models,
 * which providesViewModelFactory gathers by class. Several providers return named single instances
 * (the DNP environment holder, the data change source and the in-memory chat store), so every
 * receiver shares the same object.
 */
package org.kp.m.memberserviceschat.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.room.Room
import com.google.gson.Gson
import javax.inject.Provider
import org.kp.m.network.RequestExecutor
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.m.memberserviceschat.NotificationPreferenceSource
import org.kp.m.memberserviceschat.NotificationUseCaseImpl
import org.kp.m.memberserviceschat.chat.ChatDataChangeSource
import org.kp.m.memberserviceschat.chat.ChatDataChangeSourceImpl
import org.kp.m.memberserviceschat.chat.repository.remote.ChatRemoteRepositoryImpl
import org.kp.m.memberserviceschat.chat.repository.remote.RemoteChatDataSource
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCaseImpl
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chatproxypicker.repository.local.ProxyPickerLocalRepository
import org.kp.m.memberserviceschat.chatproxypicker.repository.local.ProxyPickerLocalRepositoryImpl
import org.kp.m.memberserviceschat.chatproxypicker.usecase.ProxyPickerUseCase
import org.kp.m.memberserviceschat.chatproxypicker.usecase.ProxyPickerUseCaseImpl
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel
import org.kp.m.memberserviceschat.clicktochat.repository.remote.ClickToChatRemoteRepository
import org.kp.m.memberserviceschat.clicktochat.repository.remote.ClickToChatRemoteRepositoryImpl
import org.kp.m.memberserviceschat.clicktochat.usecase.ClickToChatUseCase
import org.kp.m.memberserviceschat.clicktochat.usecase.ClickToChatUseCaseImpl
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel
import org.kp.m.memberserviceschat.connect.repository.local.ConnectLocalRepository
import org.kp.m.memberserviceschat.connect.repository.local.ConnectLocalRepository2
import org.kp.m.memberserviceschat.connect.repository.remote.ConnectRemoteRepository
import org.kp.m.memberserviceschat.connect.repository.remote.ConnectRemoteRepository2
import org.kp.m.memberserviceschat.connect.usecase.ConnectUseCase
import org.kp.m.memberserviceschat.connect.usecase.MemberChatConnectUseCase
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel
import org.kp.m.memberserviceschat.disclaimer.viewmodel.DisclaimerViewModel
import org.kp.m.memberserviceschat.enlargeimageview.usecase.EnlargeImageUseCase
import org.kp.m.memberserviceschat.enlargeimageview.usecase.EnlargeImageUseCaseImpl
import org.kp.m.memberserviceschat.enlargeimageview.viewmodel.EnlargeImageViewModel
import org.kp.m.memberserviceschat.environment.repository.local.DnpEnvironmentLocalRepositoryHolder
import org.kp.m.memberserviceschat.environment.repository.local.DnpEnvironmentLocalSource
import org.kp.m.memberserviceschat.environment.usecase.DnpEnvironmentUseCase
import org.kp.m.memberserviceschat.environment.viewmodel.DnpEnvironmentViewModel
import org.kp.m.memberserviceschat.repository.local.ChatDataDao
import org.kp.m.memberserviceschat.repository.local.ChatDataRepository
import org.kp.m.memberserviceschat.repository.local.ChatDataSource
import org.kp.m.memberserviceschat.repository.local.ChatLocalStorage
import org.kp.m.memberserviceschat.repository.local.InMemoryChatDataStore
import org.kp.m.memberserviceschat.repository.local.MemberServicesChatDatabase
import org.kp.m.network.NetworkConnectivity
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds no members of its own. All construction lives in the companion object, so callers reach
 * the functions without an instance of this abstract class.
 */
abstract class MemberServicesChatModule {
    companion object {
        /**
         * The executor provider is passed
         * straight through to the repository factory.
         */
        fun providesChatRemoteRepository(
            remoteApiExecutor: Provider<RequestExecutor>,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            mobileConfig: MobileConfig,
            kaiserDeviceLog: KaiserDeviceLog
        ): RemoteChatDataSource {
            // Goes through the companion's create function rather than a constructor, and forwards
            // the six arguments in the order they are received.
            return ChatRemoteRepositoryImpl.Companion.create(
                remoteApiExecutor,
                sessionManager,
                buildConfiguration,
                gson,
                mobileConfig,
                kaiserDeviceLog
            )
        }

        /**
         * Each call builds a new database object. The DAO from providesChatDataDao is tied to
         * whichever instance is passed there.
         */
        fun provideMemberChatServicesDatabase(app: Application): MemberServicesChatDatabase {
            // With fallbackToDestructiveMigration, a schema version change that has no matching
            // migration makes Room drop and recreate the tables. Locally stored chat data is then
            // lost instead of the open failing. The file name is fixed, so every call opens the
            // same on-disk database in the application's storage.
            return Room.databaseBuilder(
                app,
                MemberServicesChatDatabase::class.java,
                "member_chat_services_database.db"
            )
                .fallbackToDestructiveMigration().build()
        }

        /**
         * Wraps the DAO in the repository that both providesChatUseCase and providesConnectUseCase
         * take as their ChatDataSource. Records written through one use case are visible to the
         * other when the same instance is passed to both.
         */
        fun providesMemberServicesChatLocalRepository(chatDataDao: ChatDataDao): ChatDataSource {
            return ChatDataRepository.Factory.create(
                chatDataDao
            )
        }

        /**
         * Takes the Application as context. It also takes the ChatLocalStorage that
         * providesEnlargeImageUseCase receives, so both use cases see the same stored object when
         * chatIntentLocalRepository supplies it.
         */
        fun providesChatUseCase(
            chatRemoteRepository: RemoteChatDataSource,
            memberServicesChatLocalRepository: ChatDataSource,
            chatDataChangeNotifier: ChatDataChangeSource,
            memberServicesChatUnreadChangeNotifier: MemberChatProvider,
            chatIntentLocalRepository: ChatLocalStorage,
            sessionManager: UserSessionManager,
            context: Application,
            entitlementsManager: EntitlementRepository,
            activeChatLocalRepository: ActiveChatLocalRepository,
            activeChatUseCase: ActiveChatUseCase
        ): ChatUseCase {
            // The ten arguments go to ChatUseCaseImpl.create in exactly the parameter order.
            // Several share similar interface shapes, so any reordering must match the create
            // signature.
            return ChatUseCaseImpl.create(
                chatRemoteRepository,
                memberServicesChatLocalRepository,
                chatDataChangeNotifier,
                memberServicesChatUnreadChangeNotifier,
                chatIntentLocalRepository,
                sessionManager,
                context,
                entitlementsManager,
                activeChatLocalRepository,
                activeChatUseCase
            )
        }

        fun providesDnpEnvironmentLocalRepository(): DnpEnvironmentLocalSource {
            // Returns the holder by name rather than constructing it, so every consumer, including
            // providesConnectUseCase, is handed one shared instance.
            return DnpEnvironmentLocalRepositoryHolder
        }

        /**
         * Takes the SessionManager type rather than the UserSessionManager used by the remote
         * repositories. The NotificationPreferenceSource it returns is consumed by both the
         * click-to-chat and connect view models.
         */
        fun providesNotificationUseCase(
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            entitlementsManager: EntitlementRepository,
            settingsManager: AppSettingsStore,
            sessionManager: SessionManager,
            kaiserDeviceLog: KaiserDeviceLog
        ): NotificationPreferenceSource {
            return NotificationUseCaseImpl.Factory.create(
                notificationSettingsProviderUseCase,
                entitlementsManager,
                settingsManager,
                sessionManager,
                kaiserDeviceLog
            )
        }

        /**
         * Receives the SharedPreferences built by provideSharedPreference, so the connect
         * repository works on that same named preferences file.
         */
        fun providesConnectLocalRepository(
            sessionManager: SessionManager,
            preferences: SharedPreferences
        ): ConnectLocalRepository {
            return ConnectLocalRepository2.create(
                sessionManager,
                preferences
            )
        }

        /**
         * Needs only the executor provider, session, build configuration and log. Unlike the chat
         * remote repository, it takes no Gson or MobileConfig.
         */
        fun providesConnectRemoteRepository(
            remoteApiExecutor: Provider<RequestExecutor>,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog
        ): ConnectRemoteRepository {
            return ConnectRemoteRepository2.create(
                remoteApiExecutor,
                sessionManager,
                buildConfiguration,
                kaiserDeviceLog
            )
        }

        /**
         * Combines the connect repositories with the same ChatDataSource and MemberChatProvider
         * types the chat use case takes, plus the shared DNP environment holder. Connection and
         * chat therefore work against one set of local chat state when the caller supplies the
         * same instances.
         */
        fun providesConnectUseCase(
            connectLocalRepository: ConnectLocalRepository,
            connectRemoteRepository: ConnectRemoteRepository,
            memberServicesChatLocalRepository: ChatDataSource,
            buildConfiguration: BuildConfiguration,
            mobileConfig: MobileConfig,
            memberServicesChatUnreadChangeNotifier: MemberChatProvider,
            dnpEnvironmentLocalRepository: DnpEnvironmentLocalSource,
            entitlementsManager: EntitlementRepository,
            activeChatLocalRepository: ActiveChatLocalRepository
        ): ConnectUseCase {
            return MemberChatConnectUseCase.create(
                connectLocalRepository,
                connectRemoteRepository,
                memberServicesChatLocalRepository,
                buildConfiguration,
                mobileConfig,
                memberServicesChatUnreadChangeNotifier,
                dnpEnvironmentLocalRepository,
                entitlementsManager,
                activeChatLocalRepository
            )
        }

        /**
         * Constructs the view model directly. The return type is widened to ViewModel so the
         * result can sit in the map given to providesViewModelFactory.
         */
        fun provideClickToChatViewModel(
            clickToChatUseCase: ClickToChatUseCase,
            notificationUseCase: NotificationPreferenceSource,
            connectivityService: NetworkConnectivity,
            analyticsManager: AnalyticsManager2,
            sessionManager: SessionManager
        ): ViewModel {
            return ClickToChatViewModel(
                clickToChatUseCase,
                notificationUseCase,
                connectivityService,
                analyticsManager,
                sessionManager
            )
        }

        fun provideEnlargeImageViewModel(enlargeImageUseCase: EnlargeImageUseCase): ViewModel {
            return EnlargeImageViewModel(enlargeImageUseCase)
        }

        fun provideChatViewModel(
            chatUseCase: ChatUseCase,
            chatDataChangeNotifier: ChatDataChangeSource,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager
        ): ViewModel {
            // The third argument is fixed to false for every view model built here. What that flag
            // controls is defined by ChatViewModel.create.
            return ChatViewModel.create(
                chatUseCase,
                chatDataChangeNotifier,
                false,
                analyticsManager,
                kpSessionManager
            )
        }

        fun provideConnectViewModel(
            connectUseCase: ConnectUseCase,
            notificationUseCase: NotificationPreferenceSource,
            sessionManager: SessionManager,
            analyticsManager: AnalyticsManager2,
            connectivityService: NetworkConnectivity,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel {
            // Arguments follow the parameter list, with notification preferences second. A change
            // to ConnectViewModel.create must therefore be mirrored in both places.
            return ConnectViewModel.create(
                connectUseCase,
                notificationUseCase,
                sessionManager,
                analyticsManager,
                connectivityService,
                kaiserDeviceLog
            )
        }

        fun provideDisclaimerViewModel(
            buildConfiguration: BuildConfiguration,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager
        ): ViewModel {
            // Needs no use case; it is built only from build configuration, analytics and the
            // session manager.
            return DisclaimerViewModel(
                buildConfiguration,
                analyticsManager,
                kpSessionManager
            )
        }

        /**
         * The chatUseCase parameter is typed ProxyPickerUseCase, so it is the value produced by
         * provideChatProxyPickerUseCase.
         */
        fun provideChatProxyPickerViewModel(
            chatUseCase: ProxyPickerUseCase,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager
        ): ViewModel {
            return ChatProxyPickerViewModel(chatUseCase, analyticsManager, kpSessionManager)
        }

        fun providesMemberServiceDataChangePublisherObject(): ChatDataChangeSource {
            // Returns the single ChatDataChangeSourceImpl instance. The chat use case and the chat
            // view model are therefore handed the same notifier object.
            return ChatDataChangeSourceImpl
        }

        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
            return ViewModelFactory2.Companion.create(viewModels)
        }

        fun providesKpSessionManager(): SessionManager {
            // No session manager is constructed here. The value is whatever
            // KpSessionManager.getInstance() returns, typed as SessionManager for the consumers
            // that take that interface.
            return KpSessionManager.getInstance()
        }

        fun chatIntentLocalRepository(): ChatLocalStorage {
            // Returns the InMemoryChatDataStore object itself. That one instance is what
            // providesChatUseCase and providesEnlargeImageUseCase receive as ChatLocalStorage.
            return InMemoryChatDataStore
        }

        fun providesEnlargeImageUseCase(
            chatIntentLocalRepository: ChatLocalStorage,
            context: Application
        ): EnlargeImageUseCase {
            return EnlargeImageUseCaseImpl(chatIntentLocalRepository, context)
        }

        fun providesClickToChatRemoteRepository(
            remoteApiExecutor: Provider<RequestExecutor>,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration,
            mobileConfig: MobileConfig,
            kaiserDeviceLog: KaiserDeviceLog
        ): ClickToChatRemoteRepository {
            // Built with a plain constructor, unlike the chat and connect remote repositories,
            // which go through create functions.
            return ClickToChatRemoteRepositoryImpl(
                remoteApiExecutor,
                sessionManager,
                buildConfiguration,
                mobileConfig,
                kaiserDeviceLog
            )
        }

        fun providesClickToChatUseCase(
            kpSessionManager: SessionManager,
            entitlementsManager: EntitlementRepository,
            mobileConfig: MobileConfig,
            buildConfiguration: BuildConfiguration,
            clickToChatRemoteRepository: ClickToChatRemoteRepository,
            featureAccessManager: AccessLevelProvider,
            kaiserDeviceLog: KaiserDeviceLog
        ): ClickToChatUseCase {
            // The constructor order differs from the parameter list: mobileConfig and
            // buildConfiguration come before entitlementsManager. The positions here follow
            // ClickToChatUseCaseImpl's constructor, not this function's signature.
            return ClickToChatUseCaseImpl(
                kpSessionManager,
                mobileConfig,
                buildConfiguration,
                entitlementsManager,
                clickToChatRemoteRepository,
                featureAccessManager,
                kaiserDeviceLog
            )
        }

        fun provideSharedPreference(context: Application): SharedPreferences {
            // Android returns the same SharedPreferences object for a given name within a process,
            // so repeated calls share one file. MODE_PRIVATE limits that file to this application.
            return context.getSharedPreferences(
                "kp_pref_username",
                Context.MODE_PRIVATE
            )
        }

        fun providesChatDataDao(memberServicesChatDatabase: MemberServicesChatDatabase): ChatDataDao {
            // The DAO is bound to the database passed in. It must come from the instance built by
            // provideMemberChatServicesDatabase for local repository reads and writes to reach
            // that file.
            return memberServicesChatDatabase.chatDataDao()
        }

        fun provideChatProxyPickerUseCase(
            proxyPickerLocalRepository: ProxyPickerLocalRepository,
            memberServiceDataChangeNotifier: MemberChatProvider
        ): ProxyPickerUseCase {
            // Pairs the local proxy repository with a MemberChatProvider, the same type the chat
            // and connect use cases receive.
            return ProxyPickerUseCaseImpl(proxyPickerLocalRepository, memberServiceDataChangeNotifier)
        }

        fun provideChatProxyPickerRepository(
            sessionManager: SessionManager,
            entitlementsManager: EntitlementRepository
        ): ProxyPickerLocalRepository {
            // Built only from the session manager and entitlements; no remote repository is
            // involved.
            return ProxyPickerLocalRepositoryImpl(sessionManager, entitlementsManager)
        }

        fun provideDnpEnvironmentViewModel(dnpEnvironmentUseCase: DnpEnvironmentUseCase): ViewModel {
            return DnpEnvironmentViewModel(dnpEnvironmentUseCase)
        }

        fun provideMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
            // Like providesKpSessionManager, this obtains the configuration through getInstance
            // rather than a constructor, passing the device log as its argument.
            return MobileConfig.getInstance(kaiserDeviceLog)
        }
    }
}
