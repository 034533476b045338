/*
 * Declares the MFA settings operations a screen can call: a preference check, plus enrollment
 * delete, post and an initial load.
 */
package org.kp.m.settings.mfa.usecase;

import io.reactivex.Single;
import kotlin.Pair;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment;
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber;

/**
 * Only isTwoFaPrefEnabled answers synchronously, and the other three return Single.
 */
public interface MfaUseCase {
    Single<?> deleteMfaEnrollment();

    boolean isTwoFaPrefEnabled();

    /**
     * Yields both results of the initial load together as one Pair, each side typed only as a
     * DataResult of an unknown type.
     */
    Single<Pair<DataResult<?>, DataResult<?>>> makeInitialCalls();

    Single<DataResult<MfaEnrollment>> postMfaEnrollment(String mfaEmail, PhoneNumber phoneObj, String mfaDeliveryMethod);
}
