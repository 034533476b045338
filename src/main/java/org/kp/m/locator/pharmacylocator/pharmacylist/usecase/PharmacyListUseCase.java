/*
 * Declares the operations behind the pharmacy list. They load AEM content, fetch pharmacies near a
 * location, search with content, and read the default pharmacy from shared data or a local
 * database. They also move that pharmacy into a common data store. Most methods return an RxJava
 * Single. The entitlement check, migration checks, local database lookup and shared-preference
 * update are synchronous.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.usecase;

import android.content.Context;
import android.location.Location;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent;
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel.DefaultPharmacyResponse;
import org.kp.m.locator.usecase.PharmacyLocatorData;
import org.kp.mobile.core.DataResult;

public interface PharmacyListUseCase {

    Single<DataResult<PharmacyLocatorAemContent>> getPharmacyLocatorAemContentData();

    /**
     * The list result is wrapped in DataResult, so callers inspect it for success or failure
     * rather than relying only on the Single's error channel.
     */
    Single<DataResult<PharmacyLocatorData>> fetchPharmacyListBasedOnLocation(Context context, Location location, boolean forceFetchFromServer);

    Single<DataResult<FacilityDetails>> getDefaultAddress(Context context);

    boolean isEntitledRememberMyPharmacy();

    Single<DataResult<DefaultPharmacyResponse>> getDefaultPharmacyFromSharedData(Context context);

    FacilityIdentifiers getDefaultPharmacyFromLocalDB(Context context);

    /**
     * Returns a raw Single, so the signature gives callers no element type and they must cast
     * whatever it emits.
     */
    Single migrateDefaultPharmacyToCommonDataStore(Context context);

    void updateMigratedStatusInSharedPref(boolean isDefaultPharmacyMigrated);

    /**
     * Also a raw Single; the forceFetchFromServer flag and the pharmacy to store are both supplied
     * by the caller.
     */
    Single updateDefaultPharmacyToCommonDataStore(boolean forceFetchFromServer, FacilityDetails defaultPharmacy);

    boolean isDefaultPharmacyMigrationRequired();

    Single<DataResult<PharmacyLocatorData>> getDepartmentListWithDefaultPharmacy(Context context, List<FacilityDetails> pharmacyDetailsList);

    Single<DataResult<PharmacyLocatorData>> getPharmacyListWithContent(Context context, String searchText, boolean remote_search);
}
