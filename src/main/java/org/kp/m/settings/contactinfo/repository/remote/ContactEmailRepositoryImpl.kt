/*
 * Sends one email update to the remote API and reports the outcome as a DataResult. The request is
 * built from the session, the build configuration, Gson and a body holding a single Email. It is
 * then executed under a log tag and the session guId. A response that fails isValidResponse
 * becomes an invalid-request error rather than a success.
 */
package org.kp.m.settings.contactinfo.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.EmailUpdateRequestBody
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.UpdateContactEmailRequest
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.Email
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdateEmailResponse
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.isValidResponse
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress

class ContactEmailRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson

) : UpdateEmailRemoteService {

    /**
     * Updates one email with its type and preferred flag. The Single never errors, because every
     * failure becomes DataResult.Error.
     */
    override fun updateUserEmailAddress(updateEmailAddress: UpdateEmailAddress): Single<DataResult<UpdateEmailResponse>> {

        // The Email takes its guid from the argument, while the executor below gets the session's
        // guId, so the two values come from different sources.
        val updateContactInfo = UpdateContactEmailRequest(kpSessionManager, buildConfiguration, EmailUpdateRequestBody(Email(updateEmailAddress.gUid,
            updateEmailAddress.emailAddress, updateEmailAddress.type, updateEmailAddress.isPreferredflag)), gson)
        return remoteApiExecutor.execute<UpdateEmailResponse>(updateContactInfo,
            "Settings:RemoteUpdateContactInfoImpl",
            kpSessionManager.guId)
            .map {
                // A delivered but invalid payload gets RemoteApiError.INVALID_REQUEST, while
                // transport or parsing failures keep their own throwable through onErrorReturn.
                when (it.isValidResponse()) {
                    true -> DataResult.Success(it)
                    false -> DataResult.Error(RemoteApiException(RemoteApiError.INVALID_REQUEST))
                }
            }
            .onErrorReturn { DataResult.Error(it) }

    }

    companion object
}
