/*
 * Wraps two billing calls, a payment account balance lookup and an eligibility check, as RxJava
 * Singles that report failure as a value instead of through onError. Each method builds a request
 * from the environment configuration and the session manager. It hands that request to the request
 * executor with the class tag and the session's guId. It then maps the response to
 * DataResult.Success or turns the error into DataResult.Error. Both methods record Started,
 * Success and Failed steps in the app flow under "Billing" and log the outcome.
 */
package org.kp.m.coverageandcosts.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.coverageandcosts.repository.remote.requestmodels.HealthPaymentAccountBalanceRequest
import org.kp.m.coverageandcosts.repository.remote.requestmodels.HealthPaymentAccountEligibilityCheckRequest
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountBalanceResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountEligibilityResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult

/**
 * Holds only the five injected collaborators and keeps no state of its own between calls.
 */
class HealthPaymentAccountRepositoryImpl(private val kpSessionManager: SessionManager,
                                         private val remoteApiExecutor: RequestExecutor,
                                         private val buildConfiguration: BuildConfiguration,
                                         private val kaiserDeviceLog: KaiserDeviceLog,
                                         private val appFlow: AppFlow) : HealthPaymentApi {

    companion object {
        /**
         * Passed to the executor and used in every log line, so both calls can be traced back to
         * this repository.
         */
        private const val TAG = "Coverage & Costs:HealthPaymentAccountRepositoryImpl"
    }

    override fun getHealthPaymentAccountBalance(dateOfBirth: String): Single<DataResult<HealthPaymentAccountBalanceResponse>> {
        // Recorded when the method is called, not when the Single is subscribed, so a Single that
        // is never subscribed still leaves a Started entry with no Success or Failed after it.
        appFlow.recordFlow("Billing", "Billing", "Api:Payment Account Balance -> Started")
        // The request is built eagerly here, so the date of birth, session values and guId are
        // read at call time, not at subscription.
        return remoteApiExecutor.execute<HealthPaymentAccountBalanceResponse>(HealthPaymentAccountBalanceRequest(buildConfiguration.environmentConfiguration,
                kpSessionManager, dateOfBirth), TAG, kpSessionManager.guId).map<DataResult<HealthPaymentAccountBalanceResponse>> {
            appFlow.recordFlow("Billing", "Billing", "Api:Payment Account Balance -> Success")
            kaiserDeviceLog.i(TAG, "getHealthPaymentAccountBalance(): Success on HealthPaymentAccountBalanceResponse $it")
            DataResult.Success(it)
        }.onErrorReturn {
            appFlow.recordFlow("Billing", "Billing", "Api:Payment Account Balance -> Failed")
            kaiserDeviceLog.e(TAG, "getHealthPaymentAccountBalance(): Error on HealthPaymentAccountBalanceResponse $it")
            DataResult.Error(it)
        }
    }

    override fun getHealthPaymentAccountEligibilityCheck(): Single<DataResult<HealthPaymentAccountEligibilityResponse>> {
        appFlow.recordFlow("Billing", "Billing", "Api: Payment Account Eligibility -> Started")
        // Follows the same pattern as the balance call, but the eligibility request takes no
        // caller input beyond the session.
        return remoteApiExecutor.execute<HealthPaymentAccountEligibilityResponse>(HealthPaymentAccountEligibilityCheckRequest(buildConfiguration.environmentConfiguration,
                kpSessionManager), TAG, kpSessionManager.guId).map<DataResult<HealthPaymentAccountEligibilityResponse>> {
            appFlow.recordFlow("Billing", "Billing", "Api: Payment Account Eligibility -> Success")
            kaiserDeviceLog.i(TAG, "getHealthPaymentAccountEligibilityCheck(): Success on HealthPaymentEligibility  $it")
            DataResult.Success(it)
        }.onErrorReturn {
            appFlow.recordFlow("Billing", "Billing", "Api: Payment Account Eligibility -> Failed")
            kaiserDeviceLog.e(TAG, "getHealthPaymentAccountEligibilityCheck(): Error on HealthPaymentEligibility $it")
            DataResult.Error(it)
        }
    }
}
