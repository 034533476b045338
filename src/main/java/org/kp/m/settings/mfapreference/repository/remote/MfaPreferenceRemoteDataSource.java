package org.kp.m.settings.mfapreference.repository.remote;

import io.reactivex.Single;
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment;

/**
 * Sends the given MfaEnrollment, and the outcome arrives as Single.
 */
public interface MfaPreferenceRemoteDataSource {
    Single<org.kp.mobile.core.DataResult<?>> postMfaRiskAdaptiveData(MfaEnrollment mfaEnrollment);
}
