package org.kp.m.settings.areaofcare.usecase;

import io.reactivex.Single;
import org.kp.m.domain.models.user.RoleType;

public interface AreaOfCareUseCase {
    Single fetchAreaOfCares();

    /**
     * Takes the region code to switch to, together with the user's role type.
     */
    Single switchRegion(String regionCode, RoleType roleType);

    boolean isEntitledToKPWA();
}
