package org.kp.m.arrivalnotification.repository.local;

import io.reactivex.z;

/**
 * Local store for AEM content that also keeps the last saved AEM timestamp.
 */
public interface ArrivalAemLocalSource {

    z getPermissionAEMContent();

    z getGeoLocationPermissionsAEMContent();

    io.reactivex.a saveAemTimeStamp();

    int getSavedAemTimeStamp();
}
