/*
 * Exposes the proxy picker's two operations by delegating: the proxy list comes straight from the
 * local repository and the chat navigation key from the chat provider, with no filtering or
 * mapping added here.
 */
package org.kp.m.memberserviceschat.chatproxypicker.usecase

import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.mobile.core.DataResult
import org.kp.m.memberserviceschat.chatproxypicker.repository.local.ProxyPickerLocalRepository
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting

internal class ProxyPickerUseCaseImpl(
    private val proxyPickerLocalRepository: ProxyPickerLocalRepository,
    private val memberServiceDataChangeNotifier: MemberChatProvider
) : ProxyPickerUseCase {

    override fun fetchProxyList(): DataResult<List<Proxy>> = proxyPickerLocalRepository.fetchProxyList()

    /**
     * Passes all three arguments through unchanged, so the returned key depends only on the
     * provider.
     */
    override fun getChatNavigation(
        route: MemberChatRouting,
        chatWithKPEntryType: ChatWithKPEntryTypes,
        relId: String
    ) = memberServiceDataChangeNotifier.getNavigationKey(
        route,
        chatWithKPEntryType,
        relId
    )
}
