/*
 * Declares the reactive operations callers use on cross-region rows: read all rows, delete all
 * rows with a count, test one region, and write a list.
 */
package org.kp.m.core.repository.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.core.repository.local.model.CrossRegionData;

/**
 * Cross-region data kept in the core database.
 */
public interface CrossRegionRepository {

    Single<List<CrossRegionData>> getAllCrossRegionData();

    Single<Integer> deleteAllCrossRegionData();

    Single<Boolean> isRegionPresentInCrossRegionData(String InIfRegionCross);

    Completable updateCrossRegionData(List<CrossRegionData> crossRegionDataList);
}
