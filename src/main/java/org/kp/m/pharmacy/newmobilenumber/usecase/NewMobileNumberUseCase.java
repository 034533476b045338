package org.kp.m.pharmacy.newmobilenumber.usecase;

import io.reactivex.Single;
import org.kp.m.pharmacy.newmobilenumber.repository.remote.responsemodel.NewMobileScreenAemContent;

public interface NewMobileNumberUseCase {
    /**
     * Returns the content directly, while both updates take a single String.
     */
    NewMobileScreenAemContent getNewMobileScreenAemContent();

    Single updateAutoRefillEnrollmentStatusInLocalDb(String status);

    Single updateProfilePhone(String phoneNumber);
}
