/*
 * Defines synchronous local save, read and clear of an MfaEnrollment response, returned directly
 * rather than through a stream.
 */
package org.kp.m.settings.mfa.repository.local;

import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment;

public interface MfaEnrollmentLocalDataSource {
    void clearMfaEnrollmentData();

    MfaEnrollment getMfaEnrollmentResponse();

    void saveMfaEnrollmentResponse(MfaEnrollment mfaEnrollment);
}
