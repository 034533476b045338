/*
 * Fetches the app configuration from the remote API and wraps the outcome in DataResult. The
 * request carries the build code as an integer and the environment configuration. A response
 * becomes Success, and any error that reaches the stream becomes Error instead of failing the
 * Single.
 */
package org.kp.m.session.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor
import org.kp.m.session.repository.remote.requestmodel.AppConfigRequest
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse

class AppConfigRemoteRepository(
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val kpSessionManager: SessionManager
) : AppConfigRemoteSource {
    override fun fetchAppConfig(): Single<DataResult<AppConfigResponse>> =
        remoteApiExecutor.execute<AppConfigResponse>(
            requestBuilder = AppConfigRequest(
                version = buildConfiguration.buildCode.toInt(),
                kpEnvConfig = buildConfiguration.environmentConfiguration,
                kpSessionManager = kpSessionManager
            ),
            tag = "Session:AppUpgradeRemoteRepositoryImpl",
            sessionExpiredErrorGuId = ""
        )
            .map(AppConfigToResult::invoke)
            .onErrorReturn(::appConfigErrorResult)


    /**
     * This is a function object used as the map step, and it wraps each response unchanged as
     * DataResult.Success.
     */
    private object AppConfigToResult : (AppConfigResponse) -> DataResult<AppConfigResponse> {
        override fun invoke(p1: AppConfigResponse): DataResult<AppConfigResponse> = DataResult.Success(p1)
    }

    /**
     * Turns any Throwable that reaches onErrorReturn into DataResult.Error carrying that
     * exception.
     */
    private fun appConfigErrorResult(exception: Throwable): DataResult<AppConfigResponse> = DataResult.Error(exception)

    companion object
}
