package org.kp.m.locator.pharmacylocator.pharmacydetail.usecase;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent;
import org.kp.mobile.core.DataResult;

/**
 * This interface defines all methods that have to be implemented by the Use Cases
 * responsible for getting the pharmacy details for the Pharmacy Detail Screen.
 */
public interface PharmacyDetailUseCase {

    /**
     * This is a wrapper on Use Case to check if the pharmacy under consideration is default pharmacy or not
     *
     * @param context Current context
     * @param mPharmacyLocatorDetail pharmacy details for the pharmacy under consideration
     * @return true if this is default pharmacy, false otherwise
     */
    boolean checkForDefaultPickUpPharmacy(Context context, FacilityDetails mPharmacyLocatorDetail);

    /**
     * This is a wrapper on Use Case to delete pharmacy from default list
     *
     * @param context active context
     */
    void deleteDefaultPickupPharmacy(Context context);

    /**
     * This is a wrapper on Use Case to add pharmacy in default list
     *
     * @param context        active Context
     * @param facilityDetail details of the pharmacy that has to be added to default pharmacy list
     */
    void addDefaultPickupPharmacy(Context context, FacilityIdentifiers facilityDetail);

    /**
     * This method returns latitude and longitude of the given facility
     *
     * @param address name of the facility
     * @param lat     starting latitude
     * @param lon     starting longitude
     * @return latitude and longitude of the given facility
     */
    LatLng getGeoCoordinateByName(String address, double lat, double lon);

    /**
     * This method returns the Pharmacy Locator AEM content data
     */
    Single<DataResult<PharmacyLocatorAemContent>> getPharmacyLocatorAemContentData();

}
