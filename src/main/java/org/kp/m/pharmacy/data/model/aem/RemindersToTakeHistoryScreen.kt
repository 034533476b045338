/*
 * Carries nine strings that Gson reads from a JSON object for a reminders history screen, and
 * compares instances by value. The two back-button fields are private with no getter, while the
 * other seven are public read-only properties. equals, hashCode and toString each cover all nine
 * fields, so a field added to the constructor must be added to all three, or equal instances could
 * hash differently or print incompletely.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

class RemindersToTakeHistoryScreen(
    @SerializedName("backButton") private val backButton: String,
    @SerializedName("backButtonADA") private val backButtonADA: String,
    @SerializedName("reminderHeading") val reminderHeading: String,
    @SerializedName("today") val today: String,
    @SerializedName("notTaken") val notTaken: String,
    @SerializedName("noRemindersForCurrentDay") val noRemindersForCurrentDay: String,
    @SerializedName("noRemindersForSelectedDay") val noRemindersForSelectedDay: String,
    @SerializedName("selectedADA") val selectedADA: String,
    @SerializedName("unSelectedADA") val unSelectedADA: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindersToTakeHistoryScreen) return false

        // backButton and backButtonADA are private, so outside the class they show up only here,
        // in the hash and in toString output. Yet they still decide equality. Fields are compared
        // in constructor order, and the first mismatch returns false without reading the rest.
        if (backButton != other.backButton) return false
        if (backButtonADA != other.backButtonADA) return false
        if (reminderHeading != other.reminderHeading) return false
        if (today != other.today) return false
        if (notTaken != other.notTaken) return false
        if (noRemindersForCurrentDay != other.noRemindersForCurrentDay) return false
        if (noRemindersForSelectedDay != other.noRemindersForSelectedDay) return false
        if (selectedADA != other.selectedADA) return false
        if (unSelectedADA != other.unSelectedADA) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with backButton's hash. For each of the remaining eight fields, the
        // running value is multiplied by 31 and that field's hash is added, so after two fields it
        // is 31*h1 + h2.
        var result = backButton.hashCode()
        result = 31 * result + backButtonADA.hashCode()
        result = 31 * result + reminderHeading.hashCode()
        result = 31 * result + today.hashCode()
        result = 31 * result + notTaken.hashCode()
        result = 31 * result + noRemindersForCurrentDay.hashCode()
        result = 31 * result + noRemindersForSelectedDay.hashCode()
        result = 31 * result + selectedADA.hashCode()
        result = 31 * result + unSelectedADA.hashCode()
        return result
    }

    /**
     * Lists all nine fields, the private ones included, so the output exposes text that the public
     * API does not.
     */
    override fun toString(): String {
        return "RemindersToTakeHistoryScreen(" +
                "backButton=$backButton, " +
                "backButtonADA=$backButtonADA, " +
                "reminderHeading=$reminderHeading, " +
                "today=$today, " +
                "notTaken=$notTaken, " +
                "noRemindersForCurrentDay=$noRemindersForCurrentDay, " +
                "noRemindersForSelectedDay=$noRemindersForSelectedDay, " +
                "selectedADA=$selectedADA, " +
                "unSelectedADA=$unSelectedADA)"
    }
}
