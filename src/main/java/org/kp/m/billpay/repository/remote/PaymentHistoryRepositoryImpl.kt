/*
 * Fetches the user's payment history through the request executor and returns it as a DataResult.
 * Each call records a started flow event and builds the request from the session and environment
 * configuration. It then passes the log tag and user GUID to the executor. Success is logged and
 * recorded before DataResult.Success, and any error in the chain is logged and recorded before
 * DataResult.Error.
 */
package org.kp.m.billpay.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.repository.remote.requestmodel.PaymentHistoryRequest
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager

class PaymentHistoryRepositoryImpl(
    private val sessionManager: UserSessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : PaymentHistoryRemoteService {

    companion object {
        private const val PAYMENT_HISTORY_LOG_TAG = "BillPay:PaymentHistoryRepositoryImpl"
    }

    /**
     * Errors come back as DataResult.Error values, never as onError, so subscribers need no error
     * handler for request failures.
     */
    override fun getPaymentHistory(): Single<DataResult<PaymentHistoryResponse>> {
        // This runs as soon as getPaymentHistory is called, even if the returned Single is never
        // subscribed or is subscribed more than once, so start and outcome events may not pair up.
        appFlow.recordFlow("PaymentHstr","PaymentHstr","Api: Payment History -> Started")
        return remoteApiExecutor.execute<PaymentHistoryResponse>(
            PaymentHistoryRequest(
                sessionManager,
                buildConfiguration.environmentConfiguration
            ),
            PAYMENT_HISTORY_LOG_TAG,
            sessionManager.userGUID
        )
            .map<DataResult<PaymentHistoryResponse>> { response ->
                appFlow.recordFlow("PaymentHstr","PaymentHstr","Api: Payment History -> Success")
                kaiserDeviceLog.i(
                    PAYMENT_HISTORY_LOG_TAG,
                    "getPaymentHistory(): Payment History is fetched successfully: $response"
                )
                DataResult.Success(response)
            }
            .onErrorReturn { error ->
                appFlow.recordFlow("PaymentHstr","PaymentHstr","Api: Payment History -> Failed")
                kaiserDeviceLog.e(
                    PAYMENT_HISTORY_LOG_TAG,
                    "getPaymentHistory(): Error on fetching Payment History: $error"
                )
                // Because map comes before onErrorReturn, an exception thrown during the success
                // logging also ends up here as an error result.
                DataResult.Error(error)
            }
    }
}
