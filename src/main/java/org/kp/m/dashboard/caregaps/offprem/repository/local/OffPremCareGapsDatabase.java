/*
 * Abstract base that ties the off-prem care gaps local source to a database type and reports that
 * it needs no type converters.
 */
package org.kp.m.dashboard.caregaps.offprem.repository.local;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public abstract class OffPremCareGapsDatabase implements OffPremCareGapsLocalSource {
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
