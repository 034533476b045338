/*
 * Sends the member's email-card consent to the backend as a PUT request and wraps the parsed
 * EmailCardResponse in DataResult.Success. The request, headers and URL come from
 * EmailCardRequest, built with the current environment configuration.
 */
package org.kp.m.dmc.emailcard.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardRequest
import org.kp.m.dmc.emailcard.repository.remote.responsemodels.EmailCardResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class EmailCardRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val logger: KaiserDeviceLog
) : EmailCardRemoteSource {
    override fun putEmailConsent(
        emailID: String,
        isUKPAttachmentRequired: Boolean,
        relIDs: String,
        emailCardDetail: EmailCardDetail
    ): Single<DataResult<EmailCardResponse>> {
        // The DMC tag and the session's user GUID go to execute along with the request.
        return remoteApiExecutor.execute<EmailCardResponse>(EmailCardRequest(
                emailID,
                isUKPAttachmentRequired,
                relIDs,
                emailCardDetail,
                sessionManager,
                buildConfiguration.getEnvironmentConfiguration()),
                DMC,
                sessionManager.userGUID)
                .map<DataResult<EmailCardResponse>> {
                    // Rx map runs only on success, so network or parsing errors reach subscribers
                    // as onError, not as a DataResult.
                    logger.i(DMC, "Email Consent Response received.")
                    DataResult.Success(it)
                }
    }

    companion object {
        /**
         * The same tag labels both the log line and the execute call.
         */
        private const val DMC = "dmc:EmailCardRemoteRepositoryImpl"
    }
}
