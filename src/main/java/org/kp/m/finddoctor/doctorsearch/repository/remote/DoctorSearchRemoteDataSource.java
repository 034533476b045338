package org.kp.m.finddoctor.doctorsearch.repository.remote;

import android.location.Location;

import io.reactivex.Single;
import org.kp.m.finddoctor.SearchMode;
import org.kp.m.finddoctor.model.DoctorSearchParams;

public interface DoctorSearchRemoteDataSource {

    /**
     * limitNumber is taken as a String, so any numeric check has to happen outside this interface.
     */
    Single fetchDoctorSearchResult(SearchMode searchMode, String searchText, String limitNumber, Location location, boolean isFetchMore);

    Single fetchDoctorSearchResult(SearchMode searchMode, DoctorSearchParams model);

    Single fetchFooterText(String url);
}
