/*
 * Room-style LocalDataSource that keeps the RoomDatabase it is given and an insertion adapter for
 * the facility table. The adapter's statement is INSERT OR REPLACE, so a row that conflicts with
 * an existing key overwrites that row instead of failing.
 */
package org.kp.m.locator.repository.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class FacilityLocalDataSource implements LocalDataSource {
    /**
     * Database handed to the insertion adapter; the adapter prepares its statement against it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LocalRoomDatabase> __insertionAdapterOfLocalRoomDatabase;

    public FacilityLocalDataSource(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLocalRoomDatabase =
                new EntityInsertionAdapter<LocalRoomDatabase>(database) {
                    @NonNull
                    @Override
                    public String createQuery() {
                        // Placeholders are filled by 1-based position in the column order listed
                        // here, so any binding code must follow this exact order.
                        return "INSERT OR REPLACE INTO `facility` (`name`,`_id`,`facilityDescription`,`city`,`street`,`state`,`spotlightKey`,`zip`,`latitude`,`longitude`,`afterHoursInd`,`hospitalInd`,`formattedHours`,`cpmFacilityId`,`ncalInd`,`affiliateInd`,`region`,`isPreferedFacility`,`isHospital`,`hasAfterHoursCare`,`hasUrgentCare`,`hasByAppointment`,`hasWalkInCare`,`timezone`,`hasEmergencyServices`,`geofenceRadius`,`geofenceLatitude`,`geofenceEnabled`,`geofenceLongitude`,`showPin`,`facility_type`,`temporarilyClosed`,`tempClosedStartDate`,`tempClosedEndDate`,`generalHoursDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(@NonNull SupportSQLiteStatement statement, @Nullable LocalRoomDatabase value) {
                        // LocalRoomDatabase exposes no values to bind, so binding always fails.
                        throw null;
                    }
                };
    }

    /**
     * Returns an immutable empty list because this source declares no type converters.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
