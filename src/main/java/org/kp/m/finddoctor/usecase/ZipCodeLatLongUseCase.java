package org.kp.m.finddoctor.usecase;

import android.location.Address;
import io.reactivex.Single;
public interface ZipCodeLatLongUseCase {

    /**
     * The region name is passed as text next to the zip code.
     */
    Single<Address> getLatLongFromZipCode(String zipCode, String regionName);
}
