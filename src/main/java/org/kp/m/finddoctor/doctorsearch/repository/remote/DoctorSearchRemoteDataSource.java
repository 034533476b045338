package org.kp.m.finddoctor.doctorsearch.repository.remote;

import android.location.Location;

import io.reactivex.z;

import org.kp.m.finddoctor.SearchMode;
import org.kp.m.finddoctor.model.DoctorSearchParams;

public interface DoctorSearchRemoteDataSource {

    /**
     * limitNumber is taken as a String, so any numeric check has to happen outside this interface.
     */
    z fetchDoctorSearchResult(SearchMode searchMode, String searchText, String limitNumber, Location location, boolean isFetchMore);

    z fetchDoctorSearchResult(SearchMode searchMode, DoctorSearchParams model);

    z fetchFooterText(String url);
}
