package org.kp.m.settings.areaofcare.usecase;

import io.reactivex.z;

import org.kp.m.domain.models.user.RoleType;

public interface AreaOfCareUseCase {
    z fetchAreaOfCares();

    /**
     * Takes the region code to switch to, together with the user's role type.
     */
    z switchRegion(String regionCode, RoleType roleType);

    boolean isEntitledToKPWA();
}
