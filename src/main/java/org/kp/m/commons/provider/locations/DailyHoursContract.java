/*
 * Declares the authority, content URI and column names that clients use to read daily opening
 * hours through DailyHoursProvider.
 */
package org.kp.m.commons.provider.locations;

import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.commons.provider.ProviderAuthorities;

public interface DailyHoursContract {
    String authority = ProviderAuthorities.dailyHoursAuthority;

    interface DailyHoursColumns extends BaseColumns {
        /**
         * The path segment dailyHoursRow must stay identical to the one DailyHoursProvider
         * registers, or getType and update will reject this URI.
         */
        Uri dailyHoursUri = Uri.parse("content://" + authority + "/dailyHoursRow");

        /**
         * Names clients can pass as a projection. The provider does not check them against this
         * list.
         */
        String[] dailyHoursColumns = {
                "dayOfWeek",
                "shift1StartTime",
                "shift1EndTime",
                "shift2StartTime",
                "shift2EndTime",
                "timezone",
                "open24hours",
                "closed",
                "facilityId",
                "departmentId"
        };
    }
}
