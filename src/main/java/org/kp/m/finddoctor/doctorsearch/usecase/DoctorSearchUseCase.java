/*
 * Contract for doctor search: fetching and refreshing results, reading the result list, filters,
 * AEM content, counts and region checks, paging and footer text.
 */
package org.kp.m.finddoctor.doctorsearch.usecase;

import android.location.Location;

import io.reactivex.Single;
import kotlin.Unit;
import org.kp.m.finddoctor.model.DoctorSearchResults;
import org.kp.mobile.core.DataResult;
import java.util.List;

import org.kp.m.finddoctor.SearchMode;
import org.kp.m.finddoctor.doctorsearch.usecase.model.ConsolidatedDoctorDetails;
import org.kp.m.finddoctor.doctorsearch.usecase.model.DoctorSearchNoResults;
import org.kp.m.finddoctor.model.FindDoctorAEMContent;
import org.kp.m.finddoctor.model.DoctorSearchParams;

public interface DoctorSearchUseCase {

    /**
     * The Unit payload carries no data, so a subscriber learns only whether the fetch succeeded.
     * The isFacetsSearch flag does not appear on the data source overload.
     */
    Single<DataResult<Unit>> fetchDoctorSearchResult(SearchMode searchMode, DoctorSearchParams searchQueryParameters, boolean isFacetsSearch);

    /**
     * The parameters mirror the first DoctorSearchRemoteDataSource.fetchDoctorSearchResult
     * overload. Unlike fetchDoctorSearchResult here, this method emits the DoctorSearchResults.
     */
    Single<DataResult<DoctorSearchResults>> refreshDoctorList(SearchMode searchMode, String searchQuery, String zip, Location location, boolean isLocationEnabled);

    List<ConsolidatedDoctorDetails> getDoctorSearchResult();

    List<String> getDoctorSearchFilterList();

    FindDoctorAEMContent getDoctorSearchAEMContent();

    DoctorSearchNoResults getDoctorSearchNoResults(String title);

    String getFindDoctorPhotoUrl();

    /**
     * Returns the count as a String, not as a number.
     */
    String getTotalResultCount();

    boolean isRegionHAW();

    boolean isRegionKNW();

    void clearFindDoctorSingleTon();

    boolean isRegionSCAL();

    String getDistanceLabel();

    void removeProviderFromCache(String providerId);

    Single<DataResult<String>> getFooterText(String query);

    Single<DataResult<Unit>> fetchFindDoctorAemContent(String regionId);

    boolean canLoadMore();

    void modifyFiltersOnDeselecting(String filterToBeRemoved);
}
