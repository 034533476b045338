package org.kp.m.dashboard.getcareoption.usecase;

import io.reactivex.z;

/**
 * Implemented by GetEpicConfigurationUseCase, which is built around a GetCareOptionEpicRepository.
 */
public interface GetCareOptionEpicUseCase {
    z getEpicConfiguration();
}
