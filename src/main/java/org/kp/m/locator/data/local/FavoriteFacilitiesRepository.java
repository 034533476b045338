/*
 * Reads favorite facilities near a latitude and longitude as one list, streams data-change
 * strings, and detaches the database listener.
 */
package org.kp.m.locator.data.local;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import org.kp.m.locationsprovider.locator.model.FavoriteFacility;
public interface FavoriteFacilitiesRepository {

    void unregisterDbListener();

    Single<List<FavoriteFacility>> getAllFavoriteFacilities(float lat, float lng);

    Observable<String> getDataChangeObserver();
}
