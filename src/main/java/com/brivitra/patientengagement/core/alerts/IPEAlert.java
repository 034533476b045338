/*
 * Describes an alert by its type and count. The nested enum provides static helpers that total
 * badge counts over a list of alerts for a chosen set of types.
 */
package com.brivitra.patientengagement.core.alerts;

import androidx.annotation.Nullable;

import java.util.List;

public interface IPEAlert {

    public enum PEAlertType {
        ALERT_TYPE_HEALTH_REMINDER,
        ALERT_TYPE_TASK,
        ALERT_TYPE_TASK_CHANGES,
        ALERT_TYPE_NEW_INPATIENT_LAB,
        ALERT_TYPE_NEW_OUTPATIENT_LAB,
        ALERT_TYPE_UNKNOWN;

        // Sums the counts of the alerts whose type is one of the given types.
        public static int getBadgeCountForAlertTypes(@Nullable List<? extends IPEAlert> alerts, @Nullable List<PEAlertType> validAlertTypes) {
            int count = 0;
            // A null alert list or a null type list returns 0 instead of throwing. An empty type
            // list also gives 0, because contains never matches.
            if(validAlertTypes != null && alerts != null) {
                for(IPEAlert alert : alerts) {
                    PEAlertType type = alert.getType();
                    // Example: matching alerts with counts 2 and 3, plus an alert of an unlisted
                    // type with count 4, give 5.
                    if(validAlertTypes.contains(type)) {
                        count += alert.getCount();
                    }
                }
            }

            return count;
        }

        /**
         * Works like getBadgeCountForAlertTypes but adds getEncounterAlertCount instead of
         * getCount. Null inputs give 0 in the same way.
         */
        public static int getEncounterBadgeCountForAlertTypes(@Nullable List<EncounterAlert> alerts, @Nullable List<PEAlertType> validAlertTypes) {
            int count = 0;
            if(validAlertTypes != null && alerts != null) {
                for(EncounterAlert alert : alerts) {
                    PEAlertType type = alert.getType();
                    if(validAlertTypes.contains(type)) {
                        count += alert.getEncounterAlertCount();
                    }
                }
            }

            return count;
        }
    }

    public PEAlertType getType();
    public int getCount();
}
