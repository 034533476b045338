/*
 * Fetches the user's paperless document preferences through the shared request executor and wraps
 * the outcome in a DataResult. A started step is recorded in the app flow when the method is
 * called, and success is recorded and logged inside map. Any error is recorded, logged and
 * converted to DataResult.Error, so the returned Single does not fail on a request error.
 */
package org.kp.m.coverageandcosts.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.coverageandcosts.repository.remote.requestmodels.GetPaperlessPreferencesRequest
import org.kp.m.coverageandcosts.repository.remote.responsemodels.GetPaperlessPreferencesResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class PaperlessRepositoryImpl(
    val remoteApiExecutor: RequestExecutor,
    val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : PaperlessDocumentsApi {

    companion object {
        private const val TAG = "Coverage & Costs:RemotePaperlessPreferencesRepositoryImpl"
    }

    override fun getAllPaperlessDocumentPreferences(): Single<DataResult<GetPaperlessPreferencesResponse>> {
        appFlow.recordFlow(
            "Benefits",
            "Benefits",
            "Api: Go Paperless -> Started"
        )
        // Unlike the other repositories here, this request takes the whole BuildConfiguration
        // rather than only its environment configuration, and it is given no correlation ID.
        return remoteApiExecutor.execute<GetPaperlessPreferencesResponse>(
            GetPaperlessPreferencesRequest(kpSessionManager, buildConfiguration),
            TAG,
            kpSessionManager.guId
        ).map<DataResult<GetPaperlessPreferencesResponse>> {
            appFlow.recordFlow(
                "Benefits",
                "Benefits",
                "Api: Go Paperless -> Success"
            )
            kaiserDeviceLog.i(
                TAG,
                "getAllPaperlessDocumentPreferences(): PaperlessPreference Response Success: $it"
            )
            DataResult.Success(it)
        }.onErrorReturn {
            // The error is kept inside DataResult.Error, so subscribers can still read its cause.
            appFlow.recordFlow(
                "Benefits",
                "Benefits",
                "Api: Go Paperless -> Failed"
            )
            kaiserDeviceLog.e(
                TAG,
                "getAllPaperlessDocumentPreferences(): Error while retrieving PaperlessPreference Response: $it"
            )
            return@onErrorReturn DataResult.Error(it)
        }
    }
}
