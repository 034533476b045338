package org.kp.m.settings.mfa.usecase;

import io.reactivex.Single;
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber;

/**
 * Only isTwoFaPrefEnabled answers synchronously, and the other three return z.
 */
public interface MfaUseCase {
    Single deleteMfaEnrollment();

    boolean isTwoFaPrefEnabled();

    Single makeInitialCalls();

    Single postMfaEnrollment(String mfaEmail, PhoneNumber phoneObj, String mfaDeliveryMethod);
}
