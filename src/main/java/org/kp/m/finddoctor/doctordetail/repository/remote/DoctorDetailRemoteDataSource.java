package org.kp.m.finddoctor.doctordetail.repository.remote;

import io.reactivex.Single;
public interface DoctorDetailRemoteDataSource {

    /**
     * Takes all three ids as plain strings; nothing at this level checks them for null or empty.
     */
    Single fetchDoctorDetail(String providerId, String regionId, String fid);

}
