package org.kp.m.locator.pharmacylocator.pharmacylist.usecase;

import android.content.Context;
import android.location.Location;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;

public interface PharmacyListUseCase {

    Single getPharmacyLocatorAemContentData();

    Single fetchPharmacyListBasedOnLocation(Context context, Location location, boolean forceFetchFromServer);

    Single getDefaultAddress(Context context);

    boolean isEntitledRememberMyPharmacy();

    Single getDefaultPharmacyFromSharedData(Context context);

    /**
     * Unlike the other default-pharmacy lookups, this returns plain identifiers directly rather
     * than a z.
     */
    FacilityIdentifiers getDefaultPharmacyFromLocalDB(Context context);

    /**
     * Works with isDefaultPharmacyMigrationRequired and updateMigratedStatusInSharedPref, which
     * records whether the migration has happened.
     */
    Single migrateDefaultPharmacyToCommonDataStore(Context context);

    void updateMigratedStatusInSharedPref(boolean isDefaultPharmacyMigrated);

    Single updateDefaultPharmacyToCommonDataStore(boolean forceFetchFromServer, FacilityDetails defaultPharmacy);

    boolean isDefaultPharmacyMigrationRequired();

    Single getDepartmentListWithDefaultPharmacy(Context context, List<FacilityDetails> pharmacyDetailsList);

    Single getPharmacyListWithContent(Context context, String searchText, boolean remote_search);
}
