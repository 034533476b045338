/*
 * Abstract FacilityDao base whose only member reports, through an immutable empty list, that it
 * needs no type converters.
 */
package org.kp.m.locator.repository.local.dao;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public abstract class FacilityDaoBase implements FacilityDao {
    @SuppressWarnings("unchecked")
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
