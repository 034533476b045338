/*
 * Fetches content data and the current two-factor enrollment from the remote source in parallel,
 * then saves or clears each local store by outcome before returning both results. Posting and
 * deleting an enrollment pass straight to the remote source. A feature-access check reports
 * whether the preference option is enabled.
 */
package org.kp.m.settings.mfa.usecase

import io.reactivex.functions.BiFunction
import io.reactivex.Single

import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.settings.mfa.repository.local.MfaAemLocalDataSource
import org.kp.m.settings.mfa.repository.local.MfaEnrollmentLocalDataSource
import org.kp.m.settings.mfa.repository.remote.MfaRemoteDataSource
import org.kp.m.settings.mfa.repository.remote.responsemodel.AccountAndSecurityAEMData
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber
import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthenticationEnrollment

class MfaUseCaseImpl(
    private val mfaEnrollmentRepository: MfaRemoteDataSource,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val mfaAEMLocalRepo: MfaAemLocalDataSource,
    private val mfaLocalRepo: MfaEnrollmentLocalDataSource,
    private val featureAccessManager: AccessLevelProvider
) : MfaUseCase {
    override fun deleteMfaEnrollment(): Single<*> = mfaEnrollmentRepository.deleteMfaEnrollment()
    override fun postMfaEnrollment(emailAddress: String, phoneNumber: PhoneNumber?, extension: String?) =
        mfaEnrollmentRepository.postMfaEnrollment(emailAddress, phoneNumber, extension)

    /**
     * Single.zip emits only after both fetches emit, and the Pair keeps argument order: first the
     * content result, then the enrollment result. If either Single errors, the zip errors and no
     * local store is touched.
     */
    override fun makeInitialCalls(): Single<Pair<DataResult<*>, DataResult<*>>> {
        return Single.zip<
                DataResult<AccountAndSecurityAEMData>,
                DataResult<MfaEnrollment>, Pair<DataResult<*>, DataResult<*>>>(
            fetchAemContentData(),
            getMfaEnrollment(),
            BiFunction { aemContentResponse, mfaEnrollmentResp ->
                combineMfaResponses(aemContentResponse, mfaEnrollmentResp)
            }
        )
    }

    /**
     * Only GRANTED yields true; any other access level for MFA_PREF yields false.
     */
    override fun isTwoFaPrefEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MFA_PREF) == FeatureAccessLevel.GRANTED
    }

    // Caches each successful response locally and clears the cached data for a failed one.
    private fun combineMfaResponses(
        aemContentResponse: DataResult<*>,
        mfaEnrollmentResp: DataResult<*>
    ): Pair<DataResult<*>, DataResult<*>> {
        if (aemContentResponse is DataResult.Success<*>) {
            // Assumes the success payload is AccountAndSecurityAEMData; any other type throws
            // inside the zipper, so the zipped Single emits that error instead of a pair.
            val twoFactorAuthenticationEnrollment = aemContentResponse.data as AccountAndSecurityAEMData
            // Only the nested enrollment content is stored, not the whole content object.
            saveMFAAEMContentToPref(twoFactorAuthenticationEnrollment.twoFactorAuthenticationEnrollment)
        } else {
            clearMFAAEMPrefData()
        }

        // Handled apart from the content result, so if content fails and enrollment succeeds, the
        // content store is cleared and the enrollment is still saved.
        if (mfaEnrollmentResp is DataResult.Success<*>) {
            mfaLocalRepo.saveMfaEnrollmentResponse(mfaEnrollmentResp.data as MfaEnrollment)
        } else {
            mfaLocalRepo.clearMfaEnrollmentData()
        }

        // Both inputs are returned unchanged; the saves above are side effects only.
        return Pair<DataResult<*>, DataResult<*>>(aemContentResponse, mfaEnrollmentResp)
    }

    fun saveMFAAEMContentToPref(twoFactorAuthenticationEnrollment: TwoFactorAuthenticationEnrollment) {
        mfaAEMLocalRepo.saveMFAAEMContentToPref(twoFactorAuthenticationEnrollment)
    }

    fun clearMFAAEMPrefData() {
        mfaAEMLocalRepo.clearMFAAEMPrefData()
    }

    /**
     * Calling these fetches directly skips the local saving done in makeInitialCalls.
     */
    fun fetchAemContentData() = mfaEnrollmentRepository.fetchAemContentData()
    fun getMfaEnrollment() = mfaEnrollmentRepository.getMfaEnrollment()
}
