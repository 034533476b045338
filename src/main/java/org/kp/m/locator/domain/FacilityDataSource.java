/*
 * Declares how favorite facilities are read and how changes to their data are observed and
 * unsubscribed.
 */
package org.kp.m.locator.domain;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.kp.m.locator.data.uimodel.FavoriteFacilityUiModel;
import org.kp.mobile.core.DataResult;
public interface FacilityDataSource {

    Observable<String> getDataChangeObserver();

    /**
     * Longitude is the first argument and latitude the second.
     */
    Single<DataResult<FavoriteFacilityUiModel>> getAllFavoriteFacilities(float longiTude, float latitude);

    void unregisterDbListener();
}
