package org.kp.m.locator.pharmacylocator.pharmacydetail.repository.local;

import android.content.Context;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;

/**
 * This interface defines methods for accessing pharmacy details services
 * locally (without Rest call).
 */
public interface DefaultPharmacyLocalStore {

    /**
     * This method checks whether this pharmacy is default pharmacy
     * @param context current context
     * @param mPharmacyLocatorDetail facility details of the pharmacy under consideration
     * @return true if pharmacy is default pharmacy and false otherwise
     */
    boolean checkForDefaultPickUpPharmacy(Context context, FacilityDetails mPharmacyLocatorDetail);

    /**
     * This method is deleting pharmacy from default pharmacy list.
     * @param context active context
     */
    void deleteDefaultPickupPharmacy(Context context);

    /**
     * This method is adding pharmacy to default pharmacy list.
     * @param context        The Current Activity Context
     * @param facilityDetail facility identifiers of the pharmacy
     */
    void addDefaultPickupPharmacy(Context context, FacilityIdentifiers facilityDetail);

}
