/*
 * Declares the remote MFA enrollment operations, each wrapping its outcome in a DataResult.
 */
package org.kp.m.settings.mfa.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.mfa.repository.remote.responsemodel.AccountAndSecurityAEMData;
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment;
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber;

/**
 * All four calls return Single, and none of them takes a callback.
 */
public interface MfaRemoteDataSource {
    /**
     * Delete still yields a DataResult of MfaEnrollment, as get and post do.
     */
    Single<DataResult<MfaEnrollment>> deleteMfaEnrollment();

    Single<DataResult<AccountAndSecurityAEMData>> fetchAemContentData();

    Single<DataResult<MfaEnrollment>> getMfaEnrollment();

    /**
     * Takes the email address, a PhoneNumber object and a delivery method string as separate
     * arguments.
     */
    Single<DataResult<MfaEnrollment>> postMfaEnrollment(String emailAddress, PhoneNumber phoneObj, String mfaDeliveryMethod);
}
