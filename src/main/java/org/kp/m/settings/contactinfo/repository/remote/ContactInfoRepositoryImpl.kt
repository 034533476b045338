/*
 * Fetches the user's contact profile from the remote API and wraps it in a DataResult. The request
 * needs only the session and the build configuration, with no body or Gson. The executor also gets
 * a log tag and the session guId. A response that fails isValidResponse becomes an INVALID_REQUEST
 * error.
 */
package org.kp.m.settings.contactinfo.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.GetContactInformationRequest
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.ProfileResponse
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.isValidResponse

class ContactInfoRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration
) : ContactInfoRemoteService {

    /**
     * The returned Single never errors. An invalid payload and a request failure both arrive as
     * DataResult.Error.
     */
    override fun getContactInformation(): Single<DataResult<ProfileResponse>> {

        val getContactInformation = GetContactInformationRequest(kpSessionManager, buildConfiguration)

        return remoteApiExecutor.execute<ProfileResponse>(getContactInformation,
            "Settings:RemoteContactInfoRepositoryImpl",
            kpSessionManager.guId)
            .map {
                // This isValidResponse is the ProfileResponse check imported from responsemodel,
                // so it is separate from the check used for email updates.
                when (it.isValidResponse()) {
                    true -> DataResult.Success(it)
                    false -> DataResult.Error(RemoteApiException(RemoteApiError.INVALID_REQUEST))
                }
            }
            .onErrorReturn { DataResult.Error(it) }
    }

    companion object
}
