package org.kp.m.finddoctor.doctordetail.repository.remote;

import io.reactivex.Single;
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse;
import org.kp.mobile.core.DataResult;
public interface DoctorDetailRemoteDataSource {

    /**
     * Takes the provider id and the coordinates as plain strings; nothing at this level checks
     * them for null or empty.
     */
    Single<DataResult<DoctorDetailsResponse>> fetchDoctorDetail(String providerId, String latitude, String longitude);

}
