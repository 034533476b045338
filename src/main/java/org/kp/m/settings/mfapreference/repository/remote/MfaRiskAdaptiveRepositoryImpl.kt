/*
 * Posts an MFA enrollment to the risk-adaptive endpoint. The enrollment is copied field by field
 * into a request model, wrapped in a MfaRiskAdaptivePostRequest and run through the request
 * executor, tagged with this class name and the session guid. The result comes back as a
 * DataResult.
 */
package org.kp.m.settings.mfapreference.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.m.settings.mfa.repository.remote.requestmodel.MfaRiskAdaptivePostRequestModel
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.mobile.core.DataResult

class MfaRiskAdaptiveRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson,
) : MfaPreferenceRemoteDataSource {

    override fun postMfaRiskAdaptiveData(mfaResponse: MfaEnrollment): Single<DataResult<*>> {
        val postRequest = MfaRiskAdaptivePostRequest(
            kpSessionManager,
            buildConfiguration,
            mfaResponse.toRequestModel(),
            gson
        )
        // Success is wrapped in DataResult.Success, and any error becomes DataResult.Error through
        // onErrorReturn, so the Single emits a value instead of failing.
        return remoteApiExecutor.execute<MfaEnrollment>(
            postRequest,
            "MfaRiskAdaptiveRepositoryImpl",
            kpSessionManager.guId
        ).map<DataResult<*>> { DataResult.Success(it) }
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Arguments are positional, so their order must match the constructor of
     * MfaRiskAdaptivePostRequestModel.
     */
    fun MfaEnrollment.toRequestModel(): MfaRiskAdaptivePostRequestModel {
        return MfaRiskAdaptivePostRequestModel(
            this.mfaEnrolled,
            this.emailAddress,
            this.phoneNumber,
            this.mfaRiskAdaptive,
            this.lastSuccessfulMFAuthenticated
        )
    }

    companion object
}
