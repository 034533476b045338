package org.kp.m.settings.mfa.repository.remote;

import io.reactivex.z;

import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber;

/**
 * All four calls return z, and none of them takes a callback.
 */
public interface MfaRemoteDataSource {
    z deleteMfaEnrollment();

    z fetchAemContentData();

    z getMfaEnrollment();

    z postMfaEnrollment(String emailAddress, PhoneNumber phoneObj, String mfaDeliveryMethod);
}
