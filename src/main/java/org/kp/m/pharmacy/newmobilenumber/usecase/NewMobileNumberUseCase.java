/*
 * Contract for the new-mobile-number screen. It supplies screen content synchronously, updates the
 * profile phone remotely, and writes an auto-refill enrollment status locally; the last two return
 * a Single.
 */
package org.kp.m.pharmacy.newmobilenumber.usecase;

import io.reactivex.Single;
import java.util.List;
import org.kp.mobile.core.DataResult;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse;
import org.kp.m.pharmacy.newmobilenumber.repository.remote.responsemodel.NewMobileScreenAemContent;

public interface NewMobileNumberUseCase {
    NewMobileScreenAemContent getNewMobileScreenAemContent();

    Single<List<Long>> updateAutoRefillEnrollmentStatusInLocalDb(String status);

    Single<DataResult<GetProfileResponse>> updateProfilePhone(String phoneNumber);
}
