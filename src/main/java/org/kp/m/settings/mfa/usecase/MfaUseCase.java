package org.kp.m.settings.mfa.usecase;

import io.reactivex.z;

import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber;

/**
 * Only isTwoFaPrefEnabled answers synchronously, and the other three return z.
 */
public interface MfaUseCase {
    z deleteMfaEnrollment();

    boolean isTwoFaPrefEnabled();

    z makeInitialCalls();

    z postMfaEnrollment(String mfaEmail, PhoneNumber phoneObj, String mfaDeliveryMethod);
}
