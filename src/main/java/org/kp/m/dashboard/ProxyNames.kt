package org.kp.m.dashboard

import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.UserProfile2

fun findProxyName(list: List<Proxy>, relationshipId: String): String {
    // Returns an empty string when no proxy has a matching relationship id.
    return list.find { relationshipId == it.relationshipId }?.name ?: ""
}

fun getFullName(proxyId: String?, user: UserProfile2, proxyList: List<Proxy>): String {
    // The user's own guid, "Member" and blank ids all count as the signed-in user.
    val isSelf = proxyId == user.guid || proxyId == "Member" || proxyId.isKpBlank()

    // The user's own name is used for self or blank ids and when there are no proxies to look up
    return if (proxyId == null || isSelf || proxyList.isEmpty()) {
        user.buildFullNameForProxyLabel()
    } else {
        findProxyName(proxyList, proxyId)
    }
}
