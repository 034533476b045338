package org.kp.m.locator.pharmacylocator.pharmacylist.repository.local;

import android.content.Context;

import java.util.List;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent;
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel.DefaultPharmacyResponse;

/**
 * Local store for pharmacy list data.
 */
public interface PharmacyListLocalStore {

    /**
     * This method sets default pharmacy response
     *
     * @param defaultPharmacyResponse default pharmacy response
     */
    void setDefaultPharmacyResponse(Context context,DefaultPharmacyResponse defaultPharmacyResponse);

    /**
     * This returns default pharmacy
     *
     * @return default pharmacy
     */
    FacilityDetails getDefaultDepartment(Context context);

    /**
     * This method returns Pharmacy Locator Aem content from Aem local
     * @return Pharmacy Locator Aem content
     */
    PharmacyLocatorAemContent getPharmacyLocatorAem();

    /**
     * This method sets Pharmacy Locator Aem content in Aem local
     * @param kpPharmacyLocatorAemContent Pharmacy Locator Aem content
     */
    void setPharmacyLocatorAem(PharmacyLocatorAemContent kpPharmacyLocatorAemContent);

    boolean isDefaultPharmacyMigrationRequired();

    /**
     * Takes the migrated state as a plain boolean; unlike the default pharmacy methods above, no
     * Context is passed.
     */
    void updateMigratedStatusInSharedPref(boolean isMigrated);

    /**
     * Accepts a list of any FacilityDetails subtype; getDepartmentList hands entries back typed
     * only as FacilityDetails.
     */
    void setDepartmentList(List<? extends FacilityDetails> mPharmacyLocatorDetail);

    List<FacilityDetails> getDepartmentList();
}
