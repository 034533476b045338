/*
 * Room DAO contract for the DashboardPastAppointmentTimestamp table: inserts one model, replacing
 * a conflicting row, and reads the row stored for a guid.
 */
package org.kp.m.dashboard.repository.local;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.kp.m.dashboard.repository.local.model.PastAppointmentTimestampModel;

public interface PastAppointmentsTimestampDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertPastAppointmentsTimestamp(PastAppointmentTimestampModel pastAppointmentTimestampModel);

    /**
     * The Single is untyped, so callers get the model back as Object and must cast it.
     */
    @Query("SELECT * FROM DashboardPastAppointmentTimestamp WHERE guid = :guid")
    Single getAllPastAppointmentsTimestamp(String guid);
}
