/*
 * Stores facility ids, completing through a Completable, and answers per facility id whether
 * wayfinding is supported, as a Single.
 */
package org.kp.m.wayfinding.usecase;

import io.reactivex.Single;
import java.util.List;

public interface WayfindingUseCase {
    io.reactivex.Completable insertFacilityIdsToDB(List<String> facilityIds);

    Single isWayfindingSupportedForFacility(String facilityId);
}
