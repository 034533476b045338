package org.kp.m.arrivalnotification.repository.local;

import io.reactivex.Single;
/**
 * Local store for AEM content that also keeps the last saved AEM timestamp.
 */
public interface ArrivalAemLocalSource {

    Single getPermissionAEMContent();

    Single getGeoLocationPermissionsAEMContent();

    io.reactivex.Completable saveAemTimeStamp();

    int getSavedAemTimeStamp();
}
