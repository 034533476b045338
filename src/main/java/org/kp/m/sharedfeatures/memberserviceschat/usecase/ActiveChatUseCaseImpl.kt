/*
 * Fetches the user's active chats, picks the one with the greatest start timestamp, caches its
 * details in the local repository and returns it. The remote result passes through flatMap, where
 * failures and empty lists become DataResult.Error. A found item is first turned into
 * ActiveChatData, whose route prefers any route cached earlier. Two further checks report whether
 * the feature is granted and whether cached chat data exists.
 */
package org.kp.m.sharedfeatures.memberserviceschat.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.isNotKpBlank
import org.kp.app.navigation.MemberChatRouting
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatData
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.ActiveChatRemoteApi
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.responsemodel.ActiveChatResponseItem

class ActiveChatUseCaseImpl constructor(
    private val chatRemoteRepository: ActiveChatRemoteApi,
    private val activeChatLocalRepository: ActiveChatLocalRepository,
    private val sessionManager: UserSessionManager,
    private val featureAccessManager: AccessLevelProvider
) : ActiveChatUseCase {
    override fun getActiveChat(): Single<DataResult<ActiveChatResponseItem>> =
        chatRemoteRepository.callActiveChatApi()
            .flatMap {
                if (it is DataResult.Success) {
                    val activeChatItem = findLatestItem(it.data)
                    if (activeChatItem != null) {
                        // resolveRouting reads the old activeChatData, so it must run before this
                        // assignment replaces it.
                        activeChatLocalRepository.activeChatData =
                            ActiveChatData(
                                chatId = activeChatItem.chatId,
                                secureKey = activeChatItem.secureKey,
                                alias = activeChatItem.alias,
                                nextPosition = activeChatItem.nextPosition.toInt(),
                                userId = activeChatItem.userId,
                                userGuId = sessionManager.userGUID,
                                route = resolveRouting(activeChatItem.lob),
                                chatIntentType = extractChatKeySuffix(activeChatItem),
                                lineOfBusiness = activeChatItem.lob
                            )
                    }
                    if (activeChatItem != null) Single.just(DataResult.Success(activeChatItem)) else Single.just(
                        DataResult.Error()
                    )
                } else Single.just(DataResult.Error())
            }

    /**
     * Compares startTimestamp as strings, so the ordering is lexicographic; returns null for an
     * empty list.
     */
    private fun findLatestItem(data: List<ActiveChatResponseItem>): ActiveChatResponseItem? =
        data.maxByOrNull { it.startTimestamp }

    private fun extractChatKeySuffix(activeChatItem: ActiveChatResponseItem) =
        if (activeChatItem.chatKey.isNotKpBlank())
            /**
             * Takes the text after the last '#', so "a#b#c" gives "c"; a key without '#' is
             * returned whole.
             */
            activeChatItem.chatKey.split("#").last()
        else null

    /**
     * With no cached route, falls back to the first MemberChatRouting whose gvpLob equals lob
     * ignoring case; cost estimation and MSCC lobs map to CONTACT_US, as does an unmatched lob.
     */
    private fun resolveRouting(lob: String): String {
        val route = activeChatLocalRepository.activeChatData?.route

        // Prefer the previously stored route when it is not blank
        if (route != null && route.isNotKpBlank())
            return route

        MemberChatRouting.values().forEach { memberChatRouting ->
            if (lob.equals(memberChatRouting.gvpLob, true))
                return if (lob == MemberChatRouting.MEMBER_SERVICES_COST_ESTIMATION.gvpLob || lob == MemberChatRouting.MSCC.gvpLob) {
                    MemberChatRouting.CONTACT_US.gvpLob
                } else
                    lob
        }

        return MemberChatRouting.CONTACT_US.gvpLob
    }

    override fun isActiveChatFeatureEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.ACTIVE_CHAT_ENTRY) == FeatureAccessLevel.GRANTED
    }

    /**
     * True once any successful fetch has stored data; nothing in this class clears it.
     */
    override fun isChatLocalSessionActive(): Boolean = activeChatLocalRepository.activeChatData != null
}
