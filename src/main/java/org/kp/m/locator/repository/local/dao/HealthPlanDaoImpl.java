/*
 * HealthPlanDao implementation that keeps the RoomDatabase it receives. It reports, through an
 * immutable empty list, that it declares no type converters.
 */
package org.kp.m.locator.repository.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class HealthPlanDaoImpl implements HealthPlanDao {
    public final RoomDatabase __db;

    public HealthPlanDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}
