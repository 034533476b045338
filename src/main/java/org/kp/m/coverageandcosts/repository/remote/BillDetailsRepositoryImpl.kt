/*
 * Sends billing-related network requests through the shared request executor. Each request is
 * built from the session and the environment configuration and is tagged with the user's GUID. The
 * bill and premium calls return the executor's Single unchanged, so their errors reach subscribers
 * as stream errors. The migration status call instead wraps its outcome in a DataResult and
 * records the start, success and failure in the app flow and the device log. Its Single therefore
 * completes with an Error value rather than failing.
 */
package org.kp.m.coverageandcosts.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.coverageandcosts.repository.remote.requestmodels.MyChartBillPayRequest
import org.kp.m.coverageandcosts.repository.remote.requestmodels.PremiumBillRequest
import org.kp.m.coverageandcosts.repository.remote.requestmodels.UserMigrationStatusRequest
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingDetailsResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.PremiumBillingResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.UserMigrationStatusResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class BillDetailsRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : CoverageBillingApi {

    companion object {
        private const val TAG = "Coverage & Costs:BillPayRepositoryImpl"
    }

    /**
     * Unlike the premium request, this one also receives the session's correlation ID.
     */
    override fun getBillDetails(): Single<BillingDetailsResponse?> =
        remoteApiExecutor.execute(
            MyChartBillPayRequest(
                kpSessionManager,
                buildConfiguration.environmentConfiguration,
                kpSessionManager.correlationID
            ),
            TAG,
            kpSessionManager.guId
        )

    override fun getPremiumBillDetails(): Single<PremiumBillingResponse> =
        remoteApiExecutor.execute(
            PremiumBillRequest(
                kpSessionManager, buildConfiguration.environmentConfiguration
            ),
            TAG,
            kpSessionManager.guId
        )

    /**
     * The started step is recorded when this method is called, not when the Single is subscribed.
     * A caller that builds the Single but never subscribes still records a start.
     */
    override fun getUserMigrationStatus(): Single<DataResult<UserMigrationStatusResponse>> {
        appFlow.recordFlow(
            "Billing",
            "Billing",
            "Api: User Migration Status -> Started"
        )
        return remoteApiExecutor.execute<UserMigrationStatusResponse>(
            UserMigrationStatusRequest(buildConfiguration.environmentConfiguration, kpSessionManager),
            TAG,
            kpSessionManager.guId
        ).map<DataResult<UserMigrationStatusResponse>> {
            // This block runs only after a response arrives, so the success record and log come
            // before the value is wrapped.
            appFlow.recordFlow(
                "Billing",
                "Billing",
                "Api: User Migration Status -> Success"
            )
            kaiserDeviceLog.i(
                TAG,
                "getUserMigrationStatus(): User Migration Status is fetched successfully: $it"
            )
            DataResult.Success(it)
        }.onErrorReturn {
            appFlow.recordFlow(
                "Billing",
                "Billing",
                "Api: User Migration Status -> Failed"
            )
            kaiserDeviceLog.e(
                TAG,
                "getUserMigrationStatus(): User Migration Status API call failed: $it"
            )
            return@onErrorReturn DataResult.Error(it)
        }
    }
}
