/*
 * Coordinates MFA preference actions. AEM content is read from a local source, and both posts are
 * built from the locally cached enrollment response. The enrollment post sends the cached email,
 * phone and last authentication time. The risk-adaptive post resends the cached enrollment with
 * mfaRiskAdaptive set to true.
 */
package org.kp.m.settings.mfapreference.usecase

import io.reactivex.Single
import org.kp.m.settings.mfa.repository.local.MfaAemLocalDataSource
import org.kp.m.settings.mfa.repository.local.MfaEnrollmentLocalDataSource
import org.kp.m.settings.mfa.repository.remote.MfaRemoteDataSource
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthenticationEnrollment
import org.kp.m.settings.mfapreference.repository.remote.MfaPreferenceRemoteDataSource
import org.kp.mobile.core.DataResult

class MfaPreferenceUseCaseImpl(
    private val mfaRiskAdaptiveRepository: MfaPreferenceRemoteDataSource,
    private val mfaAEMLocalRepo: MfaAemLocalDataSource,
    private val mfaLocalRepo: MfaEnrollmentLocalDataSource,
    private val mfaEnrollmentRepository: MfaRemoteDataSource
) : MfaPreferenceUseCase {

    override fun fetchAemContent(): TwoFactorAuthenticationEnrollment? {
        return mfaAEMLocalRepo.getMFAAEMContent()
    }

    fun getMfaCachedResponse(): MfaEnrollment? {
        return mfaLocalRepo.getMfaEnrollmentResponse()
    }

    override fun postMfaEnrollment(): Single<DataResult<*>> {
        val mfaCachedResponse = getMfaCachedResponse()
        // With no cached response the email becomes an empty string, while phone and last
        // authentication time are passed as null.
        val emailAddress = mfaCachedResponse?.emailAddress.orEmpty()
        return mfaEnrollmentRepository.postMfaEnrollment(
            emailAddress,
            mfaCachedResponse?.phoneNumber, mfaCachedResponse?.lastSuccessfulMFAuthenticated
        ) as Single<DataResult<*>>
    }

    override fun postMfaRiskAdaptive(): Single<DataResult<*>> {
        // The flag is set on a copy, so the cached response keeps its own mfaRiskAdaptive value.
        val riskAdaptiveRequestBody =
            mfaLocalRepo.getMfaEnrollmentResponse()?.copy(mfaRiskAdaptive = true)
        // With no cached enrollment no request is made and the Single emits an Error holding an
        // IllegalArgumentException.
        return riskAdaptiveRequestBody?.let {
            mfaRiskAdaptiveRepository.postMfaRiskAdaptiveData(it)
        } ?: Single.just<DataResult<*>>(DataResult.Error(IllegalArgumentException("mfa enrollment empty")))
    }

}
