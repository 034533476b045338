package org.kp.m.wayfinding.usecase;

import io.reactivex.z;

import java.util.List;

/**
 * Contract for storing facility IDs and checking whether wayfinding is supported for a given
 * facility ID.
 */
public interface WayfindingUseCase {
    io.reactivex.a insertFacilityIdsToDB(List<String> facilityIds);

    z isWayfindingSupportedForFacility(String facilityId);
}
