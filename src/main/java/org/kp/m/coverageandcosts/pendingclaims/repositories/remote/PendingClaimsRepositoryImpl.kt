/*
 * Wraps two remote calls, fetching the pending claim summary and posting request-for-information
 * details with attachments, and turns each into a Single of DataResult. Each call builds its
 * request object from session and environment data, runs it through the RequestExecutor, logs
 * success and wraps the response in DataResult.Success. Any upstream error is caught by
 * onErrorReturn and handed to a private handler that logs it and returns DataResult.Error. Because
 * of this, subscribers receive failures as an Error value rather than as an error signal. Only the
 * summary call records app flow events.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.PendingClaimSummaryRequest
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.RfiDetails
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.SubmitRfiRequest
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.SubmitRfiRequestData
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.SubmitRfiDetailsResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class PendingClaimsRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : PendingClaimsApi {

    override fun getClaimSummaryDetails(): Single<DataResult<PendingClaimSummaryResponse>> {
        // The Started event is recorded as soon as the method is called, before anyone subscribes,
        // so a Single that is built but never subscribed still logs a start.
        appFlow.recordFlow("PendingClaims", "PendingClaims", "Api: Pending Claim Summary -> Started")
        return remoteApiExecutor.execute<PendingClaimSummaryResponse>(
            PendingClaimSummaryRequest(kpSessionManager, buildConfiguration.environmentConfiguration, kpSessionManager.correlationID),
            "Coverage & Costs:PendingClaimsRepositoryImpl",
            kpSessionManager.guId
        ).map<DataResult<PendingClaimSummaryResponse>> {
            // Success and Failed events are recorded only when the Single runs, so each
            // subscription to the same Single adds its own pair of events.
            appFlow.recordFlow("PendingClaims", "PendingClaims", "Api: Pending Claim Summary -> Success")
            kaiserDeviceLog.i(
                "Coverage & Costs:PendingClaimsRepositoryImpl",
                "getClaimSummaryDetails(): PendingClaimSummary Response Success: $it"
            )
            DataResult.Success(it)
        }.onErrorReturn(::onClaimSummaryError)
    }

    override fun postRfiDetails(
        rfiDetails: RfiDetails,
        attachments: List<String>?
    ): Single<DataResult<SubmitRfiDetailsResponse>> {
        // The SubmitRfiRequest is built eagerly here, so its multipart body and the attachment
        // file handles are prepared at call time rather than on subscription.
        return remoteApiExecutor.execute<SubmitRfiDetailsResponse>(
            SubmitRfiRequest(
                buildConfiguration.environmentConfiguration,
                kpSessionManager,
                SubmitRfiRequestData(rfiDetails, attachments),
                kpSessionManager.correlationID,
                gson
            ),
            "Coverage & Costs:PendingClaimsRepositoryImpl.submitRfi",
            kpSessionManager.guId
        ).map<DataResult<SubmitRfiDetailsResponse>> {
            kaiserDeviceLog.i(
                "Coverage & Costs:PendingClaimsRepositoryImpl",
                "postRfiDetails(): SubmitRfiDetails Response Success: $it"
            )
            DataResult.Success(it)
        }.onErrorReturn(::onRfiError)
    }

    /**
     * Completes the summary flow trail with a Failed event and keeps the original Throwable inside
     * the returned Error, so callers can inspect its type.
     */
    private fun onClaimSummaryError(it: Throwable): DataResult<PendingClaimSummaryResponse> {
        appFlow.recordFlow("PendingClaims", "PendingClaims", "Api: Pending Claim Summary -> Failed")
        kaiserDeviceLog.e(
            "Coverage & Costs:PendingClaimsRepositoryImpl",
            "getClaimSummaryDetails(): Error while retrieving Pending Claim Summary Response: $it"
        )
        return DataResult.Error(it)
    }

    /**
     * Logs the failure and wraps the Throwable unchanged; unlike the summary path it records no
     * app flow event.
     */
    private fun onRfiError(it: Throwable): DataResult<SubmitRfiDetailsResponse> {
        kaiserDeviceLog.e(
            "Coverage & Costs:PendingClaimsRepositoryImpl",
            "postRfiDetails(): Error while retrieving Pending Claim Summary Response: $it"
        )
        return DataResult.Error(it)
    }
}
