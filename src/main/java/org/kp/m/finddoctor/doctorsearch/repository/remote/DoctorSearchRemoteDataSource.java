package org.kp.m.finddoctor.doctorsearch.repository.remote;

import android.location.Location;

import io.reactivex.Single;
import org.kp.m.finddoctor.SearchMode;
import org.kp.m.finddoctor.model.DoctorSearchParams;
import org.kp.m.finddoctor.model.DoctorSearchResults;
import org.kp.mobile.core.DataResult;

public interface DoctorSearchRemoteDataSource {

    /**
     * zip is taken as a String, so any numeric check has to happen outside this interface.
     */
    Single<DataResult<DoctorSearchResults>> fetchDoctorSearchResult(SearchMode searchMode, String searchQuery, String zip, Location location, boolean isLocationEnabled);

    Single<DataResult<DoctorSearchResults>> fetchDoctorSearchResult(SearchMode searchMode, DoctorSearchParams searchQueryParameters);

    Single<DataResult<String>> fetchFooterText(String query);
}
