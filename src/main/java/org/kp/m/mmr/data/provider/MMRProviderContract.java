package org.kp.m.mmr.data.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The health summary provider's authority and its tables' URIs and projections (the columns that the
 * health summary's readers take from each table, as MmrModule creates them).
 */
public abstract class MMRProviderContract {

    /**
     * Taken from HealthSummaryProviderAuthority, so changing that value moves every URI here.
     */
    public static final String AUTHORITY = HealthSummaryProviderAuthority.PROVIDER_CLASS_NAME;

    public static abstract class AllergyContract implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/allergies");
        /**
         * _ID is BaseColumns' "_id" column and comes first in every projection here.
         */
        public static final String[] PROJECTION = {_ID, "name", "reactions", "noted", "learnMoreLink"};
    }

    public static abstract class ConditionContract implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/healthconditions");
        public static final String[] PROJECTION = {_ID, "name", "noted", "learnMoreLink"};
    }

    public static abstract class ImmunizationContract implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/immunizations");
        public static final String[] PROJECTION = {_ID, "name", "dates", "learnMoreLink"};
    }

    public static abstract class ReminderContract implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/healthreminders");
        /**
         * The widest projection, with eight columns; the status text and colour come after the
         * link.
         */
        public static final String[] PROJECTION = {_ID, "name", "due", "lastdone", "status", "learnMoreLink", "statustext", "statuscolor"};
    }
}
