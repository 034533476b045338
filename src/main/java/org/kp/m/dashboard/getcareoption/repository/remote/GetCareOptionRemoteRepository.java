package org.kp.m.dashboard.getcareoption.repository.remote;

import io.reactivex.Single;
/**
 * Remote advice-nurse source; its Dagger factory builds GetCareOptionRemoteRepositoryImpl.
 */
public interface GetCareOptionRemoteRepository {
    Single getCareAdviceNurse();
}
