/*
 * Sends the chosen area of care through the request executor and turns the reply into a
 * DataResult. A successful reply becomes Success. A failed reply is sorted by its
 * execution-context errors into an AreaOfCareException or an invalid-request error. Any thrown
 * error becomes a RemoteApiException through the companion helper.
 */
package org.kp.m.settings.saveareaofcare.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.settings.saveareaofcare.repository.remote.requestmodel.SaveAreaOfCareRequest
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.SaveAreaOfCareResponse
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.failedAdding
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.isValid
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.mrnAlreadyExist
import org.kp.mobile.core.DataResult

/**
 * Implementation class that calls [RequestExecutor] to send the network request
 * and catches the response, it then returns the data as [DataResult.Success] if API returns
 * success or returns [DataResult.Error] if API returns error or exception
 */
class RemoteSaveAreaOfCareRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration
) : SaveAreaOfCareRemoteSource {

    /**
     * Builds the request from the current session and executes it, tagged with a fixed context
     * string and the session's guId. The returned Single does not fail, because onErrorReturn
     * turns every failure into DataResult.Error.
     */
    override fun saveSelectedAreaOfCare(areaOfCare: String): Single<DataResult<SaveAreaOfCareResponse>> {
        val saveAreaOfCareRequest = SaveAreaOfCareRequest(areaOfCare, kpSessionManager, buildConfiguration)
        val context = "Settings:RemoteSaveAreaOfCareRepositoryImpl"
        val guId: String = kpSessionManager.guId
        return remoteApiExecutor.execute<SaveAreaOfCareResponse>(saveAreaOfCareRequest, context, guId)
            .map<DataResult<SaveAreaOfCareResponse>> { saveAreaOfCareResponse: SaveAreaOfCareResponse ->

                when {
                    // The order of checks matters: success is tested first, then mrnAlreadyExist,
                    // then failedAdding. For example, success false with an error coded
                    // ORG_ID_VM_BUS_E_104 gives code 104. An error list without that code, or an
                    // empty list, gives 100. A null error list falls through to INVALID_REQUEST.
                    saveAreaOfCareResponse.isValid() -> DataResult.Success(saveAreaOfCareResponse)
                    saveAreaOfCareResponse.mrnAlreadyExist() -> DataResult.Error(
                        AreaOfCareException(104)
                    )
                    saveAreaOfCareResponse.failedAdding() -> DataResult.Error(
                        AreaOfCareException(100)
                    )
                    else -> DataResult.Error(
                        RemoteApiException(
                            RemoteApiError.INVALID_REQUEST
                        )
                    )
                }
            }
            .onErrorReturn { exception: Throwable -> exception.toErrorResult() }
    }

    companion object {
        private fun Throwable.toErrorResult(): DataResult<SaveAreaOfCareResponse> {
            // Keeps the RemoteApiError of a RemoteApiException and reports any other throwable as
            // NO_INTERNET.
            val remoteApiError =
                (this as? RemoteApiException)?.remoteApiError ?: RemoteApiError.NO_INTERNET
            return DataResult.Error(RemoteApiException(remoteApiError))
        }
    }
}
