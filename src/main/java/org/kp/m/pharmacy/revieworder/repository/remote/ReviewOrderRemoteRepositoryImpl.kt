/*
 * Fetches health payment account data for the review order flow as RxJava Singles. Each call
 * builds a request from the environment configuration and the session. It then runs that request
 * through the RequestExecutor, tagged with a fixed log name and the session's GUID, and wraps the
 * outcome in DataResult. onErrorReturn turns errors in the stream into DataResult.Error, so
 * callers receive failures as values rather than as Single errors. Instances come only from the
 * Factory companion, because the constructor is private.
 */
package org.kp.m.pharmacy.revieworder.repository.remote

import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.isEligible
import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.revieworder.repository.remote.requestmodel.HealthPaymentAccountBalanceRequest2
import org.kp.m.pharmacy.revieworder.repository.remote.requestmodel.HealthPaymentEligibilityRequest
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.HealthPaymentAccountBalanceResponse
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.HealthPaymentAccountEligibilityResponse
import org.kp.mdk.log.KaiserDeviceLog

class ReviewOrderRemoteRepositoryImpl private constructor(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val gson: Gson,
    private val buildConfiguration: BuildConfiguration,
    private val logger: KaiserDeviceLog
) : ReviewOrderRemoteDataSource {

    /**
     * Requests the account balance for the given date of birth. A decoded response becomes
     * DataResult.Success, and any upstream error becomes DataResult.Error carrying that throwable.
     */
    override fun getBalance(dateOfBirth: String): Single<DataResult<HealthPaymentAccountBalanceResponse>> {
        return remoteApiExecutor.execute<HealthPaymentAccountBalanceResponse>(
            HealthPaymentAccountBalanceRequest2(
                buildConfiguration.environmentConfiguration,
                kpSessionManager, gson, dateOfBirth, logger
            ),
            "Pharmacy:HealthPaymentAccountRemoteRepositoryImpl",
            kpSessionManager.getGuId()
        )
            .map<DataResult<HealthPaymentAccountBalanceResponse>> { it: HealthPaymentAccountBalanceResponse ->
                DataResult.Success(it)
            }
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Needs no input beyond the session, and the decoded response reaches the caller only when
     * isEligible() returns true.
     */
    override fun getEligibilityCheck(): Single<DataResult<HealthPaymentAccountEligibilityResponse>> {
        return remoteApiExecutor.execute<HealthPaymentAccountEligibilityResponse>(
            HealthPaymentEligibilityRequest(
                buildConfiguration.environmentConfiguration,
                kpSessionManager, logger
            ),
            "Pharmacy:HealthPaymentAccountRemoteRepositoryImpl",
            kpSessionManager.getGuId()
        )
            .map<DataResult<HealthPaymentAccountEligibilityResponse>> { it: HealthPaymentAccountEligibilityResponse ->
                // Ineligible members get a view-restricted error instead of the response
                if (it.isEligible()) {
                    DataResult.Success(it)
                } else {
                    // This error is returned as a value rather than thrown, so it goes straight to
                    // the caller without passing through onErrorReturn.
                    DataResult.Error(RemoteApiException(RemoteApiError.VIEW_RESTRICTED))
                }
            }
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * The named companion exposes create, which is the only way for outside code to construct this
     * class.
     */
    companion object Factory {
        fun create(
            kpSessionManager: SessionManager, remoteApiExecutor: RequestExecutor,
            gson: Gson, buildConfiguration: BuildConfiguration, logger: KaiserDeviceLog
        ): ReviewOrderRemoteRepositoryImpl {
            return ReviewOrderRemoteRepositoryImpl(
                kpSessionManager, remoteApiExecutor, gson,
                buildConfiguration, logger
            )
        }
    }
}
