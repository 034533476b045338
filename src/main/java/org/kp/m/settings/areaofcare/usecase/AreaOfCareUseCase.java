/*
 * Contract for area-of-care work: fetching two lists of area-of-care roles as a pair, switching
 * region for a role type, and checking the KPWA entitlement synchronously.
 */
package org.kp.m.settings.areaofcare.usecase;

import io.reactivex.Single;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import org.kp.m.domain.models.user.RoleType;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.areaofcare.usecase.model.AreaOfCareRoles;

public interface AreaOfCareUseCase {
    Single<DataResult<Pair<List<AreaOfCareRoles>, List<AreaOfCareRoles>>>> fetchAreaOfCares();

    Single<DataResult<Unit>> switchRegion(String regionCode, RoleType roleType);

    boolean isEntitledToKPWA();
}
