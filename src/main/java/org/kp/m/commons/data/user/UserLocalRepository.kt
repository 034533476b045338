/*
 * Reads the signed-in user and the active proxy list, which excludes the user, from the session
 * manager. It uses them to answer name lookups by relationship id and to say whether any proxies
 * exist.
 */
package org.kp.m.commons.data.user

import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLog

class UserLocalRepository(
    private val kpSessionManager: SessionManager,
    private val logger: KaiserDeviceLog
) : ProxyUserInfo {

    override fun getUser(): UserProfile2 {
        return kpSessionManager.user
    }

    /**
     * A null or blank id, a null list, no match, or a null name all give an empty string; only the
     * null list is logged.
     */
    override fun getProxyFullName(relationshipId: String?): String {
        if (relationshipId.isNullOrBlank()) return ""

        val proxyList = kpSessionManager.userSession.activeProxyListWithoutSelf ?: run {
            logger.e("Commons:UserLocalRepositoryImpl", "activeProxyListWithoutSelf is null")
            return@getProxyFullName ""
        }

        val proxy = proxyList.find {
            return@find relationshipId == it.relationshipId
        }

        return proxy?.name ?: ""
    }

    /**
     * A null proxy list counts the same as an empty one.
     */
    override fun hasProxySubjects(): Boolean {
        val proxyList = kpSessionManager.userSession.activeProxyListWithoutSelf
        proxyList?.let {
            return proxyList.isNotEmpty()
        }
        return false
    }

    companion object
}
