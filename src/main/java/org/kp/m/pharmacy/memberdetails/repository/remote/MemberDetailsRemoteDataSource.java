package org.kp.m.pharmacy.memberdetails.repository.remote;

import io.reactivex.Single;
/**
 * One remote request; the caller chooses the forceRefresh flag for each call.
 */
public interface MemberDetailsRemoteDataSource {
    Single requestMemberDetails(boolean forceRefresh);
}
