/*
 * Gives the proxy picker its list of proxies and returns a NavigationDestination for chat, chosen
 * from the routing, entry type and entitlement string passed in.
 */
package org.kp.m.memberserviceschat.chatproxypicker.usecase;

import java.util.List;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.mobile.core.DataResult;
import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.MemberChatRouting;
import org.kp.app.navigation.NavigationDestination;

public interface ProxyPickerUseCase {
    DataResult<List<Proxy>> fetchProxyList();

    NavigationDestination getChatNavigation(MemberChatRouting memberChatRouting, ChatWithKPEntryTypes entry, String genesysEntitlement);
}
