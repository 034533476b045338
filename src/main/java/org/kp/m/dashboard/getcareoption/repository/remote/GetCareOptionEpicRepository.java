package org.kp.m.dashboard.getcareoption.repository.remote;

import io.reactivex.Single;
/**
 * Implemented by GetCareOptionEpicRepositoryImpl, which is built by
 * GetCareOptionRemoteSourceFactory.
 */
public interface GetCareOptionEpicRepository {
    Single getEpicConfiguration();
}
