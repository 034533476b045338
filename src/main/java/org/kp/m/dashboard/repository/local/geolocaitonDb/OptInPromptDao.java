package org.kp.m.dashboard.repository.local.geolocaitonDb;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.kp.m.dashboard.repository.local.model.OptInPromptDismissModel;

/**
 * DAO interface for user prompt settings
 */
public interface OptInPromptDao {

    /**
     *  retrieve  user prompt settings
     * @param deviceId - device id
     * @return - returns a single with the stored settings, failing when none are stored
     */
    @Query("SELECT * FROM OptInPromptDismissedUsers WHERE deviceId = :deviceId LIMIT 1")
    Single<OptInPromptDismissModel> retrieveOptInPromptUserState(String deviceId);

    /**
     *  store user prompt settings
     * @param optInPromptDismissModel - user detail to be stored
     * @return - returns a completable which can either be onComplete or onError
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOptInPromptUserState(OptInPromptDismissModel optInPromptDismissModel);
}
