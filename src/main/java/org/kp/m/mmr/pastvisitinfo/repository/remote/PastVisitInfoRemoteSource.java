package org.kp.m.mmr.pastvisitinfo.repository.remote;

import io.reactivex.z;

/**
 * Remote side of past visit info; PastVisitInfoUseCaseFactory wires an implementation in.
 */
public interface PastVisitInfoRemoteSource {
    z getPastVisitInfo();
}
