package org.kp.m.core.repository.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.core.repository.local.model.CrossRegionData;

/**
 * Queries expose raw Single types, so callers must cast the emitted values themselves.
 */
public interface CrossRegionRepository {

    Single getAllCrossRegionData();

    Single deleteAllCrossRegionData();

    Single isRegionPresentInCrossRegionData(String InIfRegionCross);

    Completable updateCrossRegionData(List<CrossRegionData> crossRegionDataList);
}
