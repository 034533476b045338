/*
 * Sends the link-account request through RequestExecutor and folds every outcome into a
 * DataResult. Failures therefore arrive as DataResult.Error values rather than as errors on the
 * Single. A parsed response becomes Success when its success flag reads true. A response carrying
 * the 1007 execution-context error becomes an Error with that code. Any other parsed response
 * becomes INVALID_REQUEST. Errors thrown during the call or the mapping are caught by
 * onErrorReturn and converted as well.
 */
package org.kp.m.linkaccount.linkedaoc.repository.remote

import io.reactivex.Single
import javax.inject.Inject
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.linkaccount.linkedaoc.repository.remote.requestmodel.LinkAccountRequest
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.LinkedAccountsResponse
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.isValid
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.linkingFailed
import org.kp.m.linkaccount.repository.remote.LinkAccountException
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor

class LinkAccountRemoteSourceImpl @Inject constructor(
    val remoteApiExecutor: RequestExecutor,
    val buildConfiguration: BuildConfiguration,
    val kpSessionManager: SessionManager
) : LinkAccountRemoteSource {

    override fun linkAccount(): Single<DataResult<LinkedAccountsResponse>> {
        // A new request is built on each call, so it reads the session's current token and
        // correlation ID at that moment.
        val linkAccountRequest = LinkAccountRequest(kpSessionManager, buildConfiguration)
        return remoteApiExecutor.execute<LinkedAccountsResponse>(linkAccountRequest, "LinkAccount:LinkAccountRemoteRepositoryImpl", kpSessionManager.guId)
                .map(LinkAccountResponseMapper::invoke)
                .onErrorReturn(::toErrorResult)
    }
    /**
     * Only a RemoteApiException keeps its own RemoteApiError; for example, a timeout thrown as any
     * other Throwable becomes SYSTEM_ERROR.
     */
    private fun toErrorResult(it: Throwable): DataResult<LinkedAccountsResponse> =
        DataResult.Error(LinkAccountException(remoteApiError = (it as? RemoteApiException)?.remoteApiError
            ?: RemoteApiError.SYSTEM_ERROR))

    private object LinkAccountResponseMapper : (LinkedAccountsResponse) -> DataResult<LinkedAccountsResponse> {
        override fun invoke(linkedAccountsResponse: LinkedAccountsResponse): DataResult<LinkedAccountsResponse> {
            // Order matters: success is checked first, so a response with success "true" that also
            // lists a 1007 error still maps to Success.
            return when {
                linkedAccountsResponse.isValid() -> DataResult.Success(linkedAccountsResponse)

                linkedAccountsResponse.linkingFailed() -> DataResult.Error(
                        LinkAccountException(errorCode = LINK_ACCOUNT_ERROR))

                else -> DataResult.Error(LinkAccountException(remoteApiError = RemoteApiError.INVALID_REQUEST))
            }
        }
    }

    companion object {
        /**
         * Same value that linkingFailed looks for in the execution-context errors.
         */
        private const val LINK_ACCOUNT_ERROR = 1007
    }
}
