package org.kp.m.settings.mfa.repository.local

import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment

/**
 * The Mfa Cache data source implements methods to save, get and clear the MfaEnrollment response in memory
 */
object MfaEnrollmentCache : MfaEnrollmentLocalDataSource {
    /**
     * One copy for the whole process, shared by every caller until cleared or the process ends.
     */
    private var mfaEnrollmentResponse: MfaEnrollment? = null

    /**
     * Clears the cached MfaEnrollment response.
     */
    override fun clearMfaEnrollmentData() {
        mfaEnrollmentResponse = null
    }

    /**
     * Returns MfaEnrollment from the cache.
     */
    override fun getMfaEnrollmentResponse(): MfaEnrollment? = mfaEnrollmentResponse

    /**
     * Saves the MfaEnrollment response in the cache.
     */
    override fun saveMfaEnrollmentResponse(response: MfaEnrollment) {
        this.mfaEnrollmentResponse = response
    }
}
