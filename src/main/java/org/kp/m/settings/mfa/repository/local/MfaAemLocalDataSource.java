/*
 * Defines local save, read and clear of TwoFactorAuthenticationEnrollment content, all answering
 * synchronously with no stream or callback.
 */
package org.kp.m.settings.mfa.repository.local;

import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthenticationEnrollment;

public interface MfaAemLocalDataSource {
    void clearMFAAEMPrefData();

    TwoFactorAuthenticationEnrollment getMFAAEMContent();

    void saveMFAAEMContentToPref(TwoFactorAuthenticationEnrollment twoFactorAuthenticationEnrollment);
}
