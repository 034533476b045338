/*
 * Sends the session keep-alive request and turns its outcome into a DataResult stream that does
 * not fail. Errors are logged and emitted as DataResult.Error, and a call that completes without a
 * value yields DataResult.Success(true).
 */
package org.kp.m.core.usersession.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.repository.remote.requestmodel.KeepAliveRequest

class SessionDataRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val logger: KaiserDeviceLog
) : UserSessionRemoteRepository {

    /**
     * onErrorReturn comes before toSingle, so an error becomes an emitted Error value. The default
     * Success(true) is used only when the call completes empty.
     */
    override fun makeKeepAliveCall(userGuid: String, obssoCookie: String): Single<DataResult<Boolean>> {
        return remoteApiExecutor.executeNoContent<DataResult<Boolean>>(
            KeepAliveRequest(obssoCookie, buildConfiguration),
            MY_LOG_TAG,
            userGuid
        )
            .doOnSuccess { logger.d(MY_LOG_TAG, "Keep Alive API call success") }
            .doOnComplete { logger.d(MY_LOG_TAG, "Keep Alive API call success") }
            .onErrorReturn { exception ->
                logger.e(MY_LOG_TAG, "Keep Alive API call failed", exception)
                DataResult.Error(exception)
            }
            .toSingle(DataResult.Success(true))
    }

    companion object {
        const val MY_LOG_TAG = "Core:SessionDataRemoteRepositoryImpl"
    }
}
