/*
 * Fetches the member access blocker page content from a given URL through the shared request
 * executor and wraps each parsed response in DataResult.Success. Each call builds a new request
 * config from the URL, Gson and logger, and passes it to the executor with the tag and the session
 * guid. Instances are made only through create, because the constructor is private.
 */
package org.kp.m.login.memberaccessblocker.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.login.memberaccessblocker.repository.remote.requestmodel.FetchBlockerAemContentRequestConfig
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.AemContentDataModelResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class BlockerContentRemoteRepository private constructor(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val gson: Gson,
    private val logger: KaiserDeviceLog
) : MemberAccessBlockerRemoteRepository {

    override fun getAemContentForMemberAccessBlockerScreen(url: String):
            Single<DataResult<AemContentDataModelResponse>> {
        val request = FetchBlockerAemContentRequestConfig(url, gson, logger)
        // Read on each call, so the request uses whatever guid the session holds at that moment.
        val guid = kpSessionManager.guId
        return remoteApiExecutor.execute<AemContentDataModelResponse>(
            request,
            TAG,
            guid
        ).map {
            // Only successful emissions are wrapped. An error from the executor's Single passes
            // through map unchanged and is not turned into a DataResult.
            DataResult.Success(it)
        }
    }

    companion object {

        private const val TAG = "Login:FetchBlockerAemContentRemoteRepositoryImpl"

        fun create(
            kpSessionManager: SessionManager,
            remoteApiExecutor: RequestExecutor,
            gson: Gson,
            logger: KaiserDeviceLog
        ): BlockerContentRemoteRepository {
            return BlockerContentRemoteRepository(
                kpSessionManager,
                remoteApiExecutor,
                gson,
                logger
            )
        }
    }
}
