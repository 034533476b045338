/*
 * Requests the Epic WDF configuration through the request executor and wraps each response in a
 * Success result. The request is built from the environment configuration and the user session.
 * The user GUID is passed alongside the log tag.
 */
package org.kp.m.dashboard.getcareoption.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.findurgentcare.data.http.requests.GetEpicWDFConfigurationRequest
import org.kp.m.findurgentcare.data.model.EpicWDFConfigurationResponse
import org.kp.m.network.RequestExecutor

class GetCareEpicRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration
) : GetCareOptionEpicRepository {

    override fun getEpicConfiguration(): Single<DataResult<EpicWDFConfigurationResponse>> {
        // Executor errors are not mapped here, so a failed request reaches subscribers as a Single
        // error rather than an Error result.
        return remoteApiExecutor.execute<EpicWDFConfigurationResponse>(
            GetEpicWDFConfigurationRequest(buildConfiguration.environmentConfiguration, sessionManager),
            MFTAG,
            sessionManager.userGUID
        )
            .map<DataResult<EpicWDFConfigurationResponse>> {
                DataResult.Success(it)

            }
    }

    companion object {
        private const val MFTAG: String = "App:GetEpicConfigRepositoryImpl"
    }
}
