/*
 * Fetches the active chat from the remote service as a Single of DataResult. The request is built
 * from build configuration and session and run through the RequestExecutor from the provider under
 * the user GUID. The response is then checked with isValid. A valid response is logged at info and
 * wrapped as Success. An invalid one, or any thrown error, becomes DataResult.Error, so
 * subscribers get a result rather than an error signal.
 */
package org.kp.m.sharedfeatures.memberserviceschat.repository.remote

import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.requestmodel.ActiveChatRequest
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.responsemodel.ActiveChatResponse
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.responsemodel.isValid
import org.kp.mdk.log.KaiserDeviceLog

class ActiveChatRemoteRepositoryImpl(
    private val remoteApiExecutor: Provider<RequestExecutor>,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) : ActiveChatRemoteApi {

    companion object {
        private const val TAG = "sharedfeatures:ActiveChatRemoteRepositoryImpl"
        private const val ACTIVE_CHAT_TYPE = "ChatRemoteRepositoryImpl.activeChat"
    }

    override fun callActiveChatApi(): Single<DataResult<ActiveChatResponse>> {
        return remoteApiExecutor.get().execute<ActiveChatResponse>(
            ActiveChatRequest(buildConfiguration, sessionManager),
            ACTIVE_CHAT_TYPE,
            sessionManager.userGUID
        ).map<DataResult<ActiveChatResponse>> {
            // An invalid body still arrives as a normal emission, so it is turned into an
            // INVALID_REQUEST error here rather than passing through onErrorReturn.
            if (it.isValid()) {
                kaiserDeviceLog.i(TAG, it.toString())
                DataResult.Success(it)
            } else {
                kaiserDeviceLog.e(TAG, it.toString())
                DataResult.Error(RemoteApiException(RemoteApiError.INVALID_REQUEST))
            }
        }.onErrorReturn(::handleError)
    }

    private fun handleError(it: Throwable): DataResult<ActiveChatResponse> {
        kaiserDeviceLog.e(TAG, it.toString())
        return DataResult.Error(it)
    }
}
