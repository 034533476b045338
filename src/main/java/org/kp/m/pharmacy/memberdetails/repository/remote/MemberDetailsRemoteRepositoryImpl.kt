/*
 * Fetches member details from the remote API and turns each reply into a DataResult. The request
 * is built from the session, the build configuration and the refresh flag. The executor's response
 * triple is mapped by its HTTP status. Any error in the stream is emitted as DataResult.Error, so
 * callers get a value and not a failed Single.
 */
package org.kp.m.pharmacy.memberdetails.repository.remote

import org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel.MemberDetailsResponseModel
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.memberdetails.repository.remote.requestmodel.MemberDetailsRequest

/**
 * Instances are made only through create, because the constructor is private.
 */
class MemberDetailsRemoteRepositoryImpl private constructor(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration
) : MemberDetailsRemoteDataSource {
    override fun requestMemberDetails(refresh: Boolean): Single<DataResult<Any>> {
        val request = MemberDetailsRequest(kpSessionManager, buildConfiguration, refresh)
        return remoteApiExecutor.executeAndReturnResponseData<MemberDetailsResponseModel>(
            request,
            "Pharmacy:MemberDetailsRemoteRepositoryImpl",
            kpSessionManager.guId
        )
            .map { ResponseMapper(it) }
            .onErrorReturn {
                // Errors from the executor or the mapper end up here as a value and do not
                // terminate the Single.
                DataResult.Error(it)
            }
    }

    // Maps the HTTP status code (third) of the response to a result
    private object ResponseMapper : (Triple<Any, Any?, Int>) -> DataResult<Any> {
        override fun invoke(pairData: Triple<Any, Any?, Int>): DataResult<Any> {
            // The partial status gives Partial, 200 gives Success, and both carry the first
            // element as data. Any other status, such as 404, becomes a system error.
            return when (pairData.third) {
                RemoteApiError.PARTIAL_RESPONSE.httpStatusCode -> DataResult.Partial(pairData.first)
                200 -> DataResult.Success(pairData.first)
                else -> DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
            }.exhaustive
        }
    }

    companion object {
        fun create(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration
        ): MemberDetailsRemoteDataSource {
            return MemberDetailsRemoteRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration)
        }
    }
}
