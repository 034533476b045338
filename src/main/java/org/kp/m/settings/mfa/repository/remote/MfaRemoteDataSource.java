package org.kp.m.settings.mfa.repository.remote;

import io.reactivex.Single;
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber;

/**
 * All four calls return z, and none of them takes a callback.
 */
public interface MfaRemoteDataSource {
    Single deleteMfaEnrollment();

    Single fetchAemContentData();

    Single getMfaEnrollment();

    Single postMfaEnrollment(String emailAddress, PhoneNumber phoneObj, String mfaDeliveryMethod);
}
