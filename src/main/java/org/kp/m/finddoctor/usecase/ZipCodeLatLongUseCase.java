package org.kp.m.finddoctor.usecase;

import io.reactivex.z;

public interface ZipCodeLatLongUseCase {

    /**
     * The radius is passed as text next to the zip code, not as a number.
     */
    z getLatLongFromZipCode(String zipcode, String searchRadius);
}
