/*
 * Fetches the health summary by building a GET HealthSummaryRequest and running it through the
 * RequestExecutor under a log tag and the user GUID. A response becomes DataResult.Success. Any
 * error in the stream is logged and returned as DataResult.Error, so subscribers get failures as
 * values rather than through onError.
 */
package org.kp.m.mmr.healthsummary.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.mmr.healthsummary.repository.remote.requestmodel.HealthSummaryRequest
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.BFFHealthSummaryResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class HealthSummaryRepositoryImpl(private val remoteApiExecutor: RequestExecutor,
                                  private val sessionManager: UserSessionManager,
                                  private val buildConfiguration: BuildConfiguration,
                                  private val kaiserDeviceLog: KaiserDeviceLog
) :
    HealthSummaryApi {
    private companion object {
        /**
         * Used both as the tag passed to execute and as the tag for the error log line.
         */
        const val TAG = "MMR:HealthSummaryRepositoryImpl"
    }

    override fun downloadHealthSummary(
        relId: String,
        healthSummaryType: String,
        isCachingEnabled: Boolean
    ): Single<DataResult<BFFHealthSummaryResponse>> {
        // The type is only sent when the flag is set
        val type = if (isCachingEnabled) healthSummaryType else ""
        // The request receives the session manager and environment URLs for its endpoint and
        // headers; TAG and userGUID travel beside it to execute.
        return remoteApiExecutor
            .execute<BFFHealthSummaryResponse>(HealthSummaryRequest(sessionManager, buildConfiguration.environmentConfiguration, relId, type),
                    TAG, sessionManager.userGUID)
            .map<DataResult<BFFHealthSummaryResponse>> {
                DataResult.Success(it)
            }.onErrorReturn {
                // After onErrorReturn the throwable lives on only inside DataResult.Error, so this
                // line is where the failure reaches the device log.
                kaiserDeviceLog.e(TAG, "Health Summary API Call Error: $it")
                DataResult.Error(it)
            }
    }
}
