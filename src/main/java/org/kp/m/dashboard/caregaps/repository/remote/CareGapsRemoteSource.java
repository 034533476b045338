package org.kp.m.dashboard.caregaps.repository.remote;

/**
 * CareGapsRemoteSource
 * Repository interface for care gaps data fetched from a non-local source. It declares no methods.
 */
public interface CareGapsRemoteSource {
}
