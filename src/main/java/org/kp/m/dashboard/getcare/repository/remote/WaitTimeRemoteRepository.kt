/*
 * Gets wait-time items from the network for the signed-in user. The request carries session
 * headers, the environment settings and a state code, and it runs through the request executor.
 * Any failure becomes an empty list, and WaitTimeResultMapper then turns the list into a
 * DataResult.
 */
package org.kp.m.dashboard.getcare.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.getcare.repository.remote.requestmodel.WaitTimeBffDexCareRequest
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.WaitTimeResponseItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RequestExecutor

class WaitTimeRemoteRepository(private val kpSessionManager: SessionManager, private val remoteApiExecutor: RequestExecutor,
private val buildConfiguration: BuildConfiguration): GetCareRemoteRepository {

    private fun getAllWaitTime(): Single<List<WaitTimeResponseItem>> {

        val waitTimeBffDexCareRequest = WaitTimeBffDexCareRequest(kpSessionManager = kpSessionManager,
        kpEnvConfig = buildConfiguration.getEnvironmentConfiguration(), stateCode = getStateCode())
        return remoteApiExecutor.execute(waitTimeBffDexCareRequest, "App:DexCareWaitTimeRepositoryImpl", kpSessionManager.getGuId())
    }

    // Home address state first, then mailing address state, then the state of the user's region
    private fun getStateCode(): String{
        val stateCode = kpSessionManager.userAccount.addresses.firstOrNull {
            HOME.equals(it.type, ignoreCase = true)
        }?.state ?: kpSessionManager.userAccount.addresses.firstOrNull {
            MAILING.equals(it.type, ignoreCase = true)
        }?.state
        // If the home address has a state that is blank but not null, the elvis chain stops there.
        // The mailing address is then skipped and the region's state code is used.
        return if ( stateCode == null || !stateCode.isNotKpBlank()){
            val user = kpSessionManager.user
            Region.lookupByKpRegionCode(user.region).kpStateCode
        }else stateCode
    }

    override fun getWaitTime(): Single<DataResult<List<WaitTimeResponseItem>>> {

        // Errors never reach the caller. A failed call becomes an empty list, which the mapper
        // reports as Partial, just as it would report an empty response.
        return getAllWaitTime().onErrorReturn {
            emptyList()
        }.map(WaitTimeResultMapper)
    }

    companion object {
        private const val HOME = "HOME"
        private const val MAILING = "MAILING"
    }
}
