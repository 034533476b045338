package org.kp.m.dashboard.getcareoption.repository.remote;

import io.reactivex.z;

/**
 * Implemented by GetCareOptionEpicRepositoryImpl, which is built by
 * GetCareOptionRemoteSourceFactory.
 */
public interface GetCareOptionEpicRepository {
    z getEpicConfiguration();
}
