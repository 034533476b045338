/*
 * Builds a GET request for the user's migration status. The init block sets the cache flag to
 * false, generates a new correlation ID and adds the environment header. It then identifies the
 * member three ways: an ID type of GUID with the user's GUID, a regional group ID from the
 * account's purchaser ID, and the region.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.UserMigrationStatusResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig

class UserMigrationStatusRequest(
    kpEnvConfig: EnvironmentUrls,
    kpSessionManager: SessionManager
) :
    TypedRemoteRequest<UserMigrationStatusResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        kpEnvConfig.getMigrationStatus(),
        kpSessionManager.emptyToken,
        responseType = object : TypeToken<UserMigrationStatusResponse>() {}.type
    ) {

    init {
        setCanBeRetrievedViaCache(false)
        addHeader("X-Correlationid", generateNewCorrelationID())
        addEnvHeader(kpEnvConfig)
        addHeader(MEMBER_ID_TYPE, "GUID")
        addHeader(MEMBER_ID, kpSessionManager.user.guid)
        // purchaserId is converted with toString, so the header carries its text form; for
        // example, 123 is sent as "123".
        addHeader(REGIONAL_GROUP_ID, kpSessionManager.userAccount.purchaserId.toString())
        addHeader("X-region", kpSessionManager.user.region)
    }

    companion object {
        const val MEMBER_ID_TYPE = "memberIdType"
        const val MEMBER_ID = "memberId"
        const val REGIONAL_GROUP_ID = "regionalgroupid"
    }
}
