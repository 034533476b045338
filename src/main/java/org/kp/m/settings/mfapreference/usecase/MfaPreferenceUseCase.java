package org.kp.m.settings.mfapreference.usecase;

import io.reactivex.z;

import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthenticationEnrollment;

/**
 * Both posts return z. fetchAemContent answers directly instead.
 */
public interface MfaPreferenceUseCase {

    z postMfaEnrollment();

    z postMfaRiskAdaptive();

    TwoFactorAuthenticationEnrollment fetchAemContent();

}
