/*
 * Starts a member-services chat by sending a chat request through the remote repository, using the
 * selected DnP environment and the device and app values from the local repository. On success it
 * records the returned session in the active-chat store and the chat data store before passing the
 * original result on. Errors anywhere in that chain come back as a DataResult.Error value, never
 * as an onError signal. It also passes through the operating-hours call and checks the
 * dynamic-hours entitlement.
 */
package org.kp.m.memberserviceschat.connect.usecase

import io.reactivex.Single
import org.kp.m.commons.config.MobileConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponse
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.m.memberserviceschat.connect.repository.local.ConnectLocalRepository
import org.kp.m.memberserviceschat.connect.repository.remote.ConnectRemoteRepository
import org.kp.m.memberserviceschat.connect.repository.remote.responsemodel.ConnectResponse
import org.kp.m.memberserviceschat.environment.repository.local.DnpEnvironmentLocalSource
import org.kp.m.memberserviceschat.repository.local.ChatDataSource
import org.kp.m.memberserviceschat.repository.local.model.ChatData
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatData
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository

/**
 * Keeps no mutable state of its own; the session state it writes lives in the injected stores.
 */
class MemberChatConnectUseCase(
    private val connectLocalRepository: ConnectLocalRepository,
    private val connectRemoteRepository: ConnectRemoteRepository,
    private val memberServicesChatLocalRepository: ChatDataSource,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig,
    private val memberServiceDataChangeNotifier: MemberChatProvider,
    private val dnpEnvironmentLocalRepository: DnpEnvironmentLocalSource,
    private val entitlementsManager: EntitlementRepository,
    private val activeChatLocalRepository: ActiveChatLocalRepository
) : ConnectUseCase {
    /**
     * The returned Single emits the remote result itself, and on success only after the chat data
     * store's Single has finished.
     */
    override fun connect(
        chatIntentType: String,
        routingKey: MemberChatRouting,
        entryPoint: ChatWithKPEntryTypes,
        lineOfBusiness: String,
        relId: String
    ): Single<DataResult<*>> {
        // The environment, device id and app version are read when connect is called, not when the
        // Single is subscribed.
        return connectRemoteRepository.requestChat(
            chatIntentType,
            routingKey,
            entryPoint,
            lineOfBusiness,
            dnpEnvironmentLocalRepository.selectedDnpEnvironmentValue,
            relId,
            connectLocalRepository.getDeviceApplicationId(),
            connectLocalRepository.getCurrentAppVersionName()
        ).flatMap { result ->
            if (result is DataResult.Success<*>) {
                // The cast is unchecked; a ClassCastException thrown here is caught by
                // onErrorReturn below and emitted as DataResult.Error.
                val responseData = result.data as ConnectResponse
                // The route is read once so both stored records carry the same value.
                val chatRoute = memberServiceDataChangeNotifier.getChatRoute()
                // Save the active chat data locally
                activeChatLocalRepository.setActiveChatData(
                    ActiveChatData(
                        chatId = responseData.chatId,
                        secureKey = responseData.secureKey,
                        alias = responseData.alias,
                        nextPosition = 0,
                        userId = responseData.userId,
                        userGuId = connectLocalRepository.getUserGuId(),
                        route = chatRoute,
                        chatIntentType = chatIntentType,
                        lineOfBusiness = lineOfBusiness
                    )
                )
                // Gets the same fields as the active-chat record, including a second getUserGuId
                // call. The active-chat write runs directly, while this write returns a Single,
                // and map discards its value to re-emit the connect result.
                memberServicesChatLocalRepository.setChatData(
                    ChatData(
                        chatId = responseData.chatId,
                        secureKey = responseData.secureKey,
                        alias = responseData.alias,
                        nextPosition = 0,
                        userId = responseData.userId,
                        userGuId = connectLocalRepository.getUserGuId(),
                        route = chatRoute,
                        chatIntentType = chatIntentType,
                        lineOfBusiness = lineOfBusiness
                    )
                ).map { result }
            } else {
                // Non-success results pass through unchanged, and nothing is stored.
                Single.just(result)
            }
        }.onErrorReturn {
            // Covers failures from the request, the cast and the chat data write, so subscribers
            // always receive a DataResult.
            DataResult.Error(it)
        }
    }

    /**
     * No onErrorReturn is applied here, unlike connect, so an error from the repository reaches
     * subscribers as onError.
     */
    override fun getDynamicOperatingHours(): Single<DataResult<ClickToChatOperatingHoursResponse>> {
        return connectRemoteRepository.getClickToChatHoursOfOperation()
    }

    override fun hasDynamicOperatingHoursEntitlement(): Boolean {
        /*
        * Returns true if the dynamic click-to-chat operating hours entitlement is available for the user
        */
        return entitlementsManager.hasEntitlementForSelf(Entitlement.CHAT_DYNAMIC_OPERATION_HOURS)
    }

    companion object {
        /**
         * Returns the ConnectUseCase interface type, so callers depend only on the interface.
         */
        fun create(
            connectLocalRepository: ConnectLocalRepository,
            connectRemoteRepository: ConnectRemoteRepository,
            memberServicesChatLocalRepository: ChatDataSource,
            buildConfiguration: BuildConfiguration,
            mobileConfig: MobileConfig,
            memberServiceDataChangeNotifier: MemberChatProvider,
            dnpEnvironmentLocalRepository: DnpEnvironmentLocalSource,
            entitlementsManager: EntitlementRepository,
            activeChatLocalRepository: ActiveChatLocalRepository
        ): ConnectUseCase = MemberChatConnectUseCase(
            connectLocalRepository,
            connectRemoteRepository,
            memberServicesChatLocalRepository,
            buildConfiguration,
            mobileConfig,
            memberServiceDataChangeNotifier,
            dnpEnvironmentLocalRepository,
            entitlementsManager, activeChatLocalRepository
        )
    }
}
