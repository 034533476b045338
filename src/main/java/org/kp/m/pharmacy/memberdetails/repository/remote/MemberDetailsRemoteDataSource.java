package org.kp.m.pharmacy.memberdetails.repository.remote;

import io.reactivex.z;

/**
 * One remote request; the caller chooses the forceRefresh flag for each call.
 */
public interface MemberDetailsRemoteDataSource {
    z requestMemberDetails(boolean forceRefresh);
}
