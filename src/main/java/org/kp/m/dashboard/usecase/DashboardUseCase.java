/*
 * Declares alert-count, entitlement and visited-region operations; the Single results are raw
 * types, so callers must cast what they emit.
 */
package org.kp.m.dashboard.usecase;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.dashboard.repository.local.model.GeoLocationData;

public interface DashboardUseCase {
    Single getAlertCount();

    boolean hasEntitlements(String relationshipId, String categoryName);

    Completable insertVisitedRegion(List<GeoLocationData> regionList);

    Single getAllVisitedRegion(String guid);

    Single isRegionPresentInCrossRegion(String careRegionCode);
}
