package org.kp.m.dashboard.getcare.repository.remote;

import io.reactivex.Single;
/**
 * Remote wait-time source; its Dagger factory builds WaitTimeRemoteRepository.
 */
public interface GetCareRemoteRepository {
    Single getWaitTime();
}
