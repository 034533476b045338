/*
 * Loads the signed-in user's cross-region role mapping, entitlements with proxy details, and phone
 * numbers from the remote API. Each call builds its request from the session manager and
 * environment configuration, passes the session GUID as sessionExpiredErrorGuId, and converts the
 * result into DataResult. Cross-region and phone-number responses always map to Success. The
 * entitlements call also reads the HTTP status and can return Partial. Any failure in a stream
 * ends as DataResult.Error.
 */
package org.kp.m.session.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.getExhaustive
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.session.repository.remote.requestmodel.CrossRegionInfoRequest
import org.kp.m.session.repository.remote.requestmodel.UserEntitlementsProxyInfoRequest
import org.kp.m.session.repository.remote.requestmodel.UserPhoneNumbersRequest
import org.kp.m.session.repository.remote.responsemodel.RoleMappingResponseModel
import org.kp.m.session.repository.remote.responsemodel.UserEntitlementsProxyInfoResponse
import org.kp.m.session.repository.remote.responsemodel.UserPhoneNumbersResponse

class UserEntitlementsRemoteRepository(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration
) : UserRemoteSource {

    companion object {
        /**
         * Only these two status codes count as usable entitlements data, and any other code
         * becomes a SYSTEM_ERROR result.
         */
        private const val RESPONSE_HTTP_OK = 200
        private const val RESPONSE_HTTP_PARTIAL_OK = 206
    }

    /**
     * shouldRefresh is sent to the request as isKpWaaoc.
     */
    override fun getCrossRegionInfoForUser(
        shouldRefresh: Boolean
    ): Single<DataResult<RoleMappingResponseModel>> = remoteApiExecutor.execute<RoleMappingResponseModel>(
        requestBuilder = CrossRegionInfoRequest(
            kpSessionManager = kpSessionManager,
            kpEnvConfig = buildConfiguration.environmentConfiguration,
            isKpWaaoc = shouldRefresh
        ),
        tag = "Session:UserEntitlementsProxyInfoRemoteRepositoryImpl",
        sessionExpiredErrorGuId = kpSessionManager.guId
    ).map(CrossRegionInfoToResult::invoke)
        .onErrorReturn(::crossRegionErrorResult)

    override fun getUserEntitlementsAndProxyDetails(
        shouldRefresh: Boolean
    ): Single<DataResult<UserEntitlementsProxyInfoResponse>> {
        // This returns a Triple: the first value is the body and the third is the HTTP status
        // code, which toUserEntitlementsResult inspects. The middle value is ignored.
        return remoteApiExecutor.executeAndReturnResponseData<UserEntitlementsProxyInfoResponse>(
            requestBuilder = UserEntitlementsProxyInfoRequest(
                kpSessionManager = kpSessionManager,
                isFreshPlanDataRequired = shouldRefresh,
                kpEnvConfig = buildConfiguration.environmentConfiguration
            ),
            tag = "Session:UserEntitlementsProxyInfoRemoteRepositoryImpl",
            sessionExpiredErrorGuId = kpSessionManager.guId
        ).map(::toUserEntitlementsResult)
            .onErrorReturn(::userEntitlementsErrorResult)
    }

    override fun getUserPhoneNumbers(): Single<DataResult<UserPhoneNumbersResponse>> {
        return remoteApiExecutor.execute<UserPhoneNumbersResponse>(
            requestBuilder = UserPhoneNumbersRequest(
                kpSessionManager = kpSessionManager,
                kpEnvConfig = buildConfiguration.environmentConfiguration
            ),
            tag = "Session:UserEntitlementsProxyInfoRemoteRepositoryImpl",
            sessionExpiredErrorGuId = kpSessionManager.guId
        ).map(UserPhoneNumbersToResult::invoke)
            .onErrorReturn(::phoneNumbersErrorResult)
    }

    /**
     * This function object wraps each response unchanged as Success.
     */
    private object CrossRegionInfoToResult : (RoleMappingResponseModel) -> DataResult<RoleMappingResponseModel> {
        override fun invoke(p1: RoleMappingResponseModel): DataResult<RoleMappingResponseModel> = DataResult.Success(p1)
    }

    /**
     * This function object wraps each response unchanged as Success.
     */
    private object UserPhoneNumbersToResult : (UserPhoneNumbersResponse) -> DataResult<UserPhoneNumbersResponse> {
        override fun invoke(p1: UserPhoneNumbersResponse): DataResult<UserPhoneNumbersResponse> = DataResult.Success(p1)
    }

    /**
     * For example, status 200 gives Success with the body and 206 gives Partial with the same
     * body. Status 204 or 500 gives Error wrapping SYSTEM_ERROR, even though a body was received.
     */
    private fun toUserEntitlementsResult(
        response: Triple<UserEntitlementsProxyInfoResponse, *, Int>
    ): DataResult<UserEntitlementsProxyInfoResponse> = getExhaustive(
        when (response.third) {
            RESPONSE_HTTP_OK -> DataResult.Success(data = response.first)
            RESPONSE_HTTP_PARTIAL_OK -> DataResult.Partial(data = response.first)
            else -> DataResult.Error(
                RemoteApiException(RemoteApiError.SYSTEM_ERROR)
            )
        }
    )

    /**
     * Each of these error mappers turns any Throwable that reaches its onErrorReturn into
     * DataResult.Error carrying that exception.
     */
    private fun crossRegionErrorResult(exception: Throwable): DataResult<RoleMappingResponseModel> = DataResult.Error(exception)

    private fun userEntitlementsErrorResult(exception: Throwable): DataResult<UserEntitlementsProxyInfoResponse> = DataResult.Error(exception)

    private fun phoneNumbersErrorResult(exception: Throwable): DataResult<UserPhoneNumbersResponse> = DataResult.Error(exception)

}
