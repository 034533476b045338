/*
 * Holds the medication section of an event's details as deserialized by Gson: standalone
 * medication orders, groups of linked orders, a flag for highlighting confidential medications and
 * the list of proxies who cannot access them. Each Medication2 derives its status text, status
 * icon and dose line from its administration status, due and taken times and order fields,
 * preferring parsed ISO time strings over the plain instants. Medication2 and LinkedMedication are
 * inner classes, and OrderLinkType supplies a localized label for OR and AND links.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.utilities.HappeningSoonTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MedicationDetails {

    @SerializedName("HighlightConfMeds")
    private boolean highlightConfMeds;

    @SerializedName("Medications")
    private ArrayList<Medication2> medications;

    @SerializedName("LinkedMedications")
    private ArrayList<LinkedMedication> linkedMedications;

    @SerializedName("ProxiesWhoCantAccessConfMeds")
    private List<String> proxiesWhoCantAccessConfMeds;

    public ArrayList<LinkedMedication> getLinkedMedications() {
        return linkedMedications;
    }

    public ArrayList<Medication2> getMedications() {
        return medications;
    }

    public List<String> getProxiesWhoCantAccessConfMeds() {
        return proxiesWhoCantAccessConfMeds;
    }

    public boolean isHighlightConfMeds() {
        return highlightConfMeds;
    }

    /**
     * One medication order with its latest administration; it also acts as an inline-education
     * source in the medications context, keyed by part of the order id.
     */
    public class Medication2 implements InlineEducationSource {
        @SerializedName("OrderID")
        private String orderId;

        @SerializedName("Name")
        private String name;

        @SerializedName("Dose")
        private String dose;

        @SerializedName("DoseUnit")
        private String doseUnit;

        @SerializedName("Route")
        private String route;

        @SerializedName("Frequency")
        private String frequency;

        @SerializedName("OrderingProvider")
        private Provider2 orderingProvider;

        /**
         * Null when the JSON has no status; isAdministrationRecorded, getStatusDescription and
         * getStatusIconRes treat null as no administration.
         */
        @SerializedName("AdminStatus")
        private AdminStatus adminStatus;

        /**
         * getStatusDescription needs this together with the status and the due and taken instants
         * before it describes an administration.
         */
        @SerializedName("ActionName")
        private String actionName;

        @SerializedName("ReasonNotGiven")
        private String reasonNotGiven;

        @SerializedName("InstantDue")
        private Date instantDue;

        @SerializedName("InstantTaken")
        private Date instantTaken;

        @SerializedName("InstantDueISO")
        private String instantDueIso;

        @SerializedName("InstantTakenISO")
        private String instantTakenIso;

        @SerializedName("AdministeringProvider")
        private Provider2 administeringProvider;

        @SerializedName("IsDiscontinued")
        private boolean isDiscontinued;

        @SerializedName("HasEducationSource")
        private boolean hasEducationSource;

        @SerializedName("IsHiddenFromProxies")
        private boolean isHiddenFromProxies;

        /**
         * Traces: UNKNOWN with isDiscontinued false falls into the second branch and needs due,
         * taken and action to be present; DUE or a null status returns false. The result is a
         * boxed Boolean but is never null.
         */
        public Boolean isAdministrationRecorded() {
            // An administration is recorded if the administration has a status other than DUE (and has
            // an associated action), or if the status is unknown and the order was discontinued.

            if (adminStatus != null) {
                if (adminStatus == AdminStatus.UNKNOWN && isDiscontinued) {
                    return true;
                } else if (adminStatus != AdminStatus.DUE) {
                    return (instantDue != null && instantTaken != null && actionName != null);
                }
            }
            return false;
        }

        /**
         * Builds the status line for a medication. Status, due, taken and action must all be
         * present before an administration is described; otherwise it reports discontinuation or
         * returns an empty string. Completed administrations show the taken time, and add a
         * relative day when due and taken fall on different days. Other statuses show the action,
         * with the reason appended only when it is present and differs from the action. Example:
         * action "Held" with reason "Held" shows just "Held".
         */
        public String getStatusDescription(Context context) {
            if (adminStatus != null && instantDue != null && instantTaken != null && actionName != null) {
                // Parse due date
                Date dueDate = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(instantDueIso);
                // A parsed ISO due time wins; the stored instant covers a missing or unparseable
                // string.
                if (dueDate == null) {
                    dueDate = instantDue;
                }

                // Parse completed time, falling back to the instant taken
                Date completedTime = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(instantTakenIso);
                if (completedTime == null) {
                    completedTime = instantTaken;
                }

                if (adminStatus == AdminStatus.COMPLETED) {
                    // On the same calendar day the time alone is enough; due 08:00 and taken 08:20
                    // that day omit the day label.
                    if (DateUtil.isSameDay(dueDate, completedTime)) {
                        String completedString = DateUtil.getDateString(completedTime, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);
                        return context.getString(R.string.wp_happening_soon_medication_completed, actionName, completedString);
                    } else {
                        // if it actually happened on a different day, show the relative day as well
                        String completedString = DateUtil.getDateString(completedTime, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);
                        String relativeDay = HappeningSoonTimeUtil.getRelativeDayString(completedTime, context);
                        return context.getString(R.string.wp_happening_soon_medication_completed_with_day, actionName, completedString, relativeDay);
                    }
                } else if (!StringUtils2.isNullOrWhiteSpace(reasonNotGiven) && !StringUtils2.isEqual(reasonNotGiven, actionName)) {
                    return context.getString(R.string.wp_happening_soon_medication_not_given_with_reason, actionName, reasonNotGiven);
                } else {
                    return actionName;
                }
            } else if (isDiscontinued) {
                // Indicate the medication was discontinued
                return context.getString(R.string.wp_happening_soon_medication_discontinued);
            } else {
                return "";
            }
        }

        public AdminStatus getAdminStatus() {
            return adminStatus;
        }

        public Provider2 getAdministeringProvider() {
            return administeringProvider;
        }

        /**
         * Joins dose, unit, route and frequency with single spaces and skips blank parts; the unit
         * is kept only when a dose is present. Example: "5", "mg", "Oral", "Daily" give "5 mg Oral
         * Daily", while a blank dose with unit "mg" and route "Oral" gives "Oral".
         */
        public String getDoseDescription() {
            List<String> doseDescriptions = new ArrayList<String>();
            if (!StringUtils2.isNullOrWhiteSpace(dose)) {
                doseDescriptions.add(dose);
                if (!StringUtils2.isNullOrWhiteSpace(doseUnit)) {
                    doseDescriptions.add(doseUnit);
                }
            }
            if (!StringUtils2.isNullOrWhiteSpace(route)) {
                doseDescriptions.add(route);
            }
            if (!StringUtils2.isNullOrWhiteSpace(frequency)) {
                doseDescriptions.add(frequency);
            }
            String description = "";
            for (String desc : doseDescriptions) {
                // The separator goes only between parts, so none is placed before the first part.
                if (!description.isEmpty()) {
                    description += " ";
                }
                description += desc;
            }

            return description;
        }

        public String getName() {
            return name;
        }

        public Provider2 getOrderingProvider() {
            return orderingProvider;
        }

        /**
         * Returns a drawable id, or -1 when there is no status. Only COMPLETED gets the complete
         * icon; UNKNOWN falls through to default, so it shows the incomplete icon whether or not
         * the order is discontinued, as do all other statuses.
         */
        public int getStatusIconRes() {
            if (adminStatus != null) {
                switch (adminStatus) {
                    case COMPLETED:
                        return R.drawable.complete_task_or_med;
                    case UNKNOWN:
                        if (isDiscontinued) {
                            return R.drawable.incomplete_task_or_med;
                        }
                    default:
                        return R.drawable.incomplete_task_or_med;
                }
            }

            return -1;
        }

        @NonNull
        @Override
        public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
            return InlineEducationContextProvider.InlineEducationType.MEDICATIONS;
        }

        @NonNull
        @Override
        public String getInlineEducationContextID() {
            // String.split takes a regex, so the caret is escaped. The part before the first caret
            // is the context id; "1234^2" gives "1234", and an id without a caret is returned
            // whole. orderId must be non-null.
            String[] split = orderId.split("\\^");
            return split[0];
        }

        @NonNull
        @Override
        public String getInlineEducationSearchTerm() {
            return "";
        }

        public boolean isHiddenFromProxies() {
            return isHiddenFromProxies;
        }

        /**
         * True when the shared provider reports the medications context as available, or when the
         * server marked this order as having education; the server flag is read only if the
         * provider check is false.
         */
        @Override
        public boolean hasEducationSource() {
            return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(getInlineEducationContext()) || hasEducationSource;
        }
    }

    /**
     * Gson maps the JSON strings "0" to "4" onto these constants; any other value deserializes as
     * null.
     */
    public enum AdminStatus {
        @SerializedName("0")
        UNKNOWN,
        @SerializedName("1")
        COMPLETED,
        @SerializedName("2")
        SKIPPED,
        @SerializedName("3")
        CANCELED,
        @SerializedName("4")
        DUE,
    }

    /**
     * A group of medication orders joined by a single link type.
     */
    public class LinkedMedication {

        @SerializedName("OrderLinkType")
        private OrderLinkType orderLinkType;
        @SerializedName("Medications")
        private ArrayList<Medication2> medications;

        public ArrayList<Medication2> getMedications() {
            return medications;
        }

        public OrderLinkType getOrderLinkType() {
            return orderLinkType;
        }
    }

    /**
     * JSON link codes are 1, 2 and 4; no constant has code 3.
     */
    public enum OrderLinkType {
        @SerializedName("1")
        FOLLOWED_BY,
        @SerializedName("2")
        OR,
        @SerializedName("4")
        AND;

        /**
         * Returns the localized label for OR and AND; FOLLOWED_BY and a null context both give an
         * empty string.
         */
        public String getName(Context context) {
            if (context == null) {
                return "";
            }

            // Each path that reaches getString has assigned a real resource id, so the starting 0
            // is never passed on.
            int messageResId = 0;
            switch (this) {
                case OR:
                    messageResId = R.string.wp_happening_soon_medications_linked_or;
                    break;
                case AND:
                    messageResId = R.string.wp_happening_soon_medications_linked_and;
                    break;
                default:
                    return "";
            }
            return context.getString(messageResId);
        }
    }
}
