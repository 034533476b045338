/*
 * Contract for locally held AEM content: two RxJava Single reads for location and geolocation
 * permission content, plus saving and reading back an int timestamp.
 */
package org.kp.m.arrivalnotification.repository.local;

import io.reactivex.Single;
import org.kp.mobile.core.aem.GeolocationPermissions;
import org.kp.mobile.core.aem.LocationPermissions;
public interface ArrivalAemLocalSource {

    Single<LocationPermissions> getPermissionAEMContent();

    Single<GeolocationPermissions> getGeoLocationPermissionsAEMContent();

    io.reactivex.Completable saveAemTimeStamp();

    int getSavedAemTimeStamp();
}
