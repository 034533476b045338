/*
 * Fetches the arrival permission experience as a raw Single and exposes an isAPIAbove30 check.
 */
package org.kp.m.arrivalnotification.usecase;

import io.reactivex.Single;
public interface ArrivalPermissionExperienceUseCase {
    Single fetchArrivalPermissionExperience();

    boolean isAPIAbove30();
}
