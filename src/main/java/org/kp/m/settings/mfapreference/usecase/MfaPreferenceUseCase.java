/*
 * Declares the MFA preference operations that callers depend on: two asynchronous posts whose
 * payload type is left unbound, and a synchronous read of enrollment content.
 */
package org.kp.m.settings.mfapreference.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthenticationEnrollment;

/**
 * Both posts return Single. fetchAemContent answers directly instead.
 */
public interface MfaPreferenceUseCase {

    Single<DataResult<?>> postMfaEnrollment();

    Single<DataResult<?>> postMfaRiskAdaptive();

    TwoFactorAuthenticationEnrollment fetchAemContent();

}
