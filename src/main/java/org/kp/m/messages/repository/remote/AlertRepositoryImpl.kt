/*
 * Fetches the inbox count through the shared request executor and wraps the result in a
 * DataResult. The request is built from the user session manager and the environment
 * configuration, and the user GUID goes to the executor with the tag. Executor failures are logged
 * and emitted as a DataResult.Error value instead of an error signal.
 */
package org.kp.m.messages.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mobile.messages.repository.remote.requestmodels.InBoxCountRequest
import org.kp.m.messages.repository.remote.responsemodels.InBoxCountResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class AlertRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
) : InboxCountRemoteSource {

    companion object {
        /**
         * Used both as the executor's request tag and as the tag on both log lines.
         */
        private const val TAG = "Messages:AlertRepositoryImpl"
    }

    /**
     * Session and environment values are read when this method is called, so each call builds a
     * fresh request from current state.
     */
    override fun getInboxCount(): Single<DataResult<InBoxCountResponse>> {
        return remoteApiExecutor.execute<InBoxCountResponse>(
            InBoxCountRequest(sessionManager, buildConfiguration.environmentConfiguration),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<InBoxCountResponse>> { response ->
            kaiserDeviceLog.i(TAG, "getInboxCount(): Success on InboxCount $response")
            // The explicit DataResult type argument on map widens Success, so onErrorReturn can
            // supply an Error of the same type.
            DataResult.Success(response)
        }.onErrorReturn { throwable ->
            kaiserDeviceLog.e(TAG, "getInboxCount(): Error on InboxCount $throwable")
            // Any error from the executor's Single is logged and turned into a normal emission, so
            // subscribers branch on the DataResult value.
            DataResult.Error(throwable)
        }
    }
}
