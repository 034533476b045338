package org.kp.m.finddoctor.usecase;

import android.location.Address;
import io.reactivex.Single;
public interface ZipCodeLatLongUseCase {

    /**
     * The radius is passed as text next to the zip code, not as a number.
     */
    Single<Address> getLatLongFromZipCode(String zipcode, String searchRadius);
}
