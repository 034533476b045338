package org.kp.m.locator.pharmacylocator.pharmacylist.usecase;

import android.content.Context;
import android.location.Location;

import io.reactivex.z;

import java.util.List;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;

public interface PharmacyListUseCase {

    z getPharmacyLocatorAemContentData();

    z fetchPharmacyListBasedOnLocation(Context context, Location location, boolean forceFetchFromServer);

    z getDefaultAddress(Context context);

    boolean isEntitledRememberMyPharmacy();

    z getDefaultPharmacyFromSharedData(Context context);

    /**
     * Unlike the other default-pharmacy lookups, this returns plain identifiers directly rather
     * than a z.
     */
    FacilityIdentifiers getDefaultPharmacyFromLocalDB(Context context);

    /**
     * Works with isDefaultPharmacyMigrationRequired and updateMigratedStatusInSharedPref, which
     * records whether the migration has happened.
     */
    z migrateDefaultPharmacyToCommonDataStore(Context context);

    void updateMigratedStatusInSharedPref(boolean isDefaultPharmacyMigrated);

    z updateDefaultPharmacyToCommonDataStore(boolean forceFetchFromServer, FacilityDetails defaultPharmacy);

    boolean isDefaultPharmacyMigrationRequired();

    z getDepartmentListWithDefaultPharmacy(Context context, List<FacilityDetails> pharmacyDetailsList);

    z getPharmacyListWithContent(Context context, String searchText, boolean remote_search);
}
