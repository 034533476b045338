/*
 * Fetches regional alert and doctor content for a region name, emitting one DataResult through an
 * RxJava Single.
 */
package org.kp.m.locator.alertMessage.repository.remote;

import io.reactivex.Single;
import org.kp.m.locator.alertMessage.repository.remote.response.RegionalAlertAndDoctorContentResponse;
import org.kp.mobile.core.DataResult;
public interface AlertMessageRemoteDataSource {
    Single<DataResult<RegionalAlertAndDoctorContentResponse>> fetchAEMContentForRegion(String regionName);
}
