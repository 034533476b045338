package org.kp.m.pharmacy.newmobilenumber.usecase;

import io.reactivex.z;

import org.kp.m.pharmacy.newmobilenumber.repository.remote.responsemodel.NewMobileScreenAemContent;

public interface NewMobileNumberUseCase {
    /**
     * Returns the content directly, while both updates take a single String.
     */
    NewMobileScreenAemContent getNewMobileScreenAemContent();

    z updateAutoRefillEnrollmentStatusInLocalDb(String status);

    z updateProfilePhone(String phoneNumber);
}
