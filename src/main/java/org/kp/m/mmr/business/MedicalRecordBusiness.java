package org.kp.m.mmr.business;

import android.database.Cursor;

import java.util.List;

import org.kp.m.mmr.data.model.Allergy;
import org.kp.m.mmr.data.model.HealthCondition;
import org.kp.m.mmr.data.model.HealthReminder;
import org.kp.m.mmr.data.model.HealthSummaryDownloadListener;

/**
 * Domain Layer - abstraction of the medical record business logic.
 */

public abstract class MedicalRecordBusiness {

    /**
     * Method to get the health care reminders from cursor and
     * return sorted reminder list
     *
     * @param myCursor - Cursor from the database.
     */
    public abstract List<HealthReminder> getSortedHealthRemindersList(Cursor myCursor);

    /**
     * Method to get the health care Allergies list from cursor and return
     * sorted allergies list
     *
     * @param myCursor - Cursor from the database.
     */

    public abstract List<Allergy> getSortedAllergiesList(Cursor myCursor);

    /**
     * Method to get the health care conditions list from cursor and return
     * Sorted  health conditions list
     *
     * @param myCursor - Cursor from the database.
     */

    public abstract List<HealthCondition> getSortedHealthConditionList(Cursor myCursor);

    /**
     * Method to get string color value for health reminder
     *
     * @param myReminder - Health reminder model object
     */

    public abstract String getReminderStatusColor(HealthReminder myReminder);


    /**
     * Method to get string status value for reminder
     *
     * @param myReminder - HealthReminder model object
     */
    public abstract String getHealthReminderStatus(HealthReminder myReminder);


    /**
     * Method to get reminder last done date in required format
     *
     * @param myReminder - HealthReminder model object
     */
    public abstract String getHealthReminderLastDoneDate(HealthReminder myReminder);


    /**
     * Method to get dates for gives reminder
     *
     * @param myReminderDateCursor - Cursor which contains health reminders dates.
     */
    public abstract List<String> getImmunizedDates(Cursor myReminderDateCursor);

    /**
     * Method to get reminder due date in required format
     *
     * @param myReminder - reminder object.
     */

    public abstract String getHealthReminderDueDate(HealthReminder myReminder);

    /**
     * Returns nothing, so the summary reaches the caller only through the listener. Both userId
     * and relId are passed through to the implementation as given.
     */
    public abstract void getHealthSummary(String userId, String relId, HealthSummaryDownloadListener healthSummaryDownloadListener, boolean safeResolve);

    /**
     * Takes no argument, because getHealthSummary hands back no handle for a single request.
     */
    public abstract void cancelTasks();
}
