/*
 * Declares one reactive call that fetches past visit information as a single response.
 */
package org.kp.m.mmr.pastvisitinfo.repository.remote;

import io.reactivex.Single;
public interface PastVisitInfoRemoteSource {
    Single<org.kp.m.mmr.pastvisitinfo.repository.remote.responsemodel.PastVisitResponse> getPastVisitInfo();
}
