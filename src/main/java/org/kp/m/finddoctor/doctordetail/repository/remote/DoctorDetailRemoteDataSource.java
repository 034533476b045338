package org.kp.m.finddoctor.doctordetail.repository.remote;

import io.reactivex.Single;
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse;
import org.kp.mobile.core.DataResult;
public interface DoctorDetailRemoteDataSource {

    /**
     * Takes all three ids as plain strings; nothing at this level checks them for null or empty.
     */
    Single<DataResult<DoctorDetailsResponse>> fetchDoctorDetail(String providerId, String regionId, String fid);

}
