package org.kp.m.settings.mfapreference.repository.remote;

import io.reactivex.z;

import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment;

/**
 * Sends the given MfaEnrollment, and the outcome arrives as z.
 */
public interface MfaPreferenceRemoteDataSource {
    z postMfaRiskAdaptiveData(MfaEnrollment mfaEnrollment);
}
