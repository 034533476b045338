/*
 * Fetches the user's current balance through the request executor and wraps the outcome in a
 * DataResult. Each call records a started flow event. On success it logs and records success
 * before emitting DataResult.Success. On failure it logs and records failure before emitting
 * DataResult.Error. The request is built from the environment configuration and session, and the
 * user GUID is passed alongside the log tag.
 */
package org.kp.m.billpay.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel
import org.kp.m.billpay.repository.remote.requestmodel.CurrentBalanceRequest
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager

class CurrentBalanceRepositoryImpl(
    private val sessionManager: UserSessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : CurrentBalanceRemoteService {

    companion object {
        private const val CURRENT_BALANCE_LOG_TAG = "BillPay:CurrentBalanceRepositoryImpl"
    }

    /**
     * Failures never reach subscribers through onError, because onErrorReturn turns them into
     * DataResult.Error. Callers must check the DataResult instead.
     */
    override fun getCurrentBalanceInfo(): Single<DataResult<MyChartBillPayModel>> {
        // This is recorded when the Single is built, not when it is subscribed, so a Single that
        // is never subscribed still records a start.
        appFlow.recordFlow("Billing","Billing","Api: Current Balance -> Started")
        return remoteApiExecutor.execute<MyChartBillPayModel>(
            CurrentBalanceRequest(buildConfiguration.environmentConfiguration,sessionManager),
            CURRENT_BALANCE_LOG_TAG,
            sessionManager.userGUID
        )
            .map<DataResult<MyChartBillPayModel>> { result ->
                appFlow.recordFlow("Billing","Billing","Api: Current Balance -> Success")
                kaiserDeviceLog.i(
                    CURRENT_BALANCE_LOG_TAG,
                    "getCurrentBalanceInfo(): Success on CurrentBalance info  $result"
                )
                DataResult.Success(result)
            }
            .onErrorReturn { error ->
                appFlow.recordFlow("Billing","Billing","Api: Current Balance -> Failed")
                // This handler sits after map, so an exception thrown while logging or recording
                // success is also turned into an error result.
                kaiserDeviceLog.e(
                    CURRENT_BALANCE_LOG_TAG,
                    "getCurrentBalanceInfo(): Error on CurrentBalance $error"
                )
                // The original throwable is kept inside DataResult.Error so callers can inspect it.
                DataResult.Error(error)
            }
    }
}
