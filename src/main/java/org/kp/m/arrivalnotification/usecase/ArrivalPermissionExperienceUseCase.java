package org.kp.m.arrivalnotification.usecase;

import io.reactivex.z;

/**
 * Fetches the permission experience. isAPIAbove30 exposes the OS version check.
 */
public interface ArrivalPermissionExperienceUseCase {
    z fetchArrivalPermissionExperience();

    boolean isAPIAbove30();
}
