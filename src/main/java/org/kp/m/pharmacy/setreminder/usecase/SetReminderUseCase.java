/*
 * Contract for the set-reminder feature: it reads stored schedules for a prescription, fetches
 * reminder-to-take schedules remotely, saves updates built from the user's selections, and answers
 * eligibility, opt-in and banner questions. A getter and setter pair expose a list of RTTSchedule,
 * so a list set by one caller can be read back by another through the same implementation.
 */
package org.kp.m.pharmacy.setreminder.usecase;

import io.reactivex.Single;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays;
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.ScheduleResponse;
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference;
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder;
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink;
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal;
import org.kp.mobile.core.DataResult;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.setreminder.usecase.model.RTTSchedule;
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences;

public interface SetReminderUseCase {

    /**
     * Unlike the remote calls here, this Single carries the list directly, with no DataResult
     * wrapper.
     */
    Single<List<ScheduleLocal>> fetchSchedules(String rxNumber);

    List<RTTSchedule> getReminderToTakeScheduleList();

    void setReminderToTakeScheduleList(List<RTTSchedule> scheduleList);

    Single<DataResult<ScheduleResponse>> fetchRTTSchedules();

    /**
     * Yields a Kotlin Pair of matching local schedules and a Reminder for one rx number and
     * schedule string, inside a DataResult.
     */
    Single<DataResult<Pair<List<ScheduleLocal>, Reminder>>> fetchScheduleAndReminderDataForRxNumber(String rxNumber, String schedule);

    /**
     * Takes the prescription, the AM selection flag, the schedule list and the frequency
     * preferences; the result lists RttScheduleUserPreference entries.
     */
    Single<DataResult<List<RttScheduleUserPreference>>> updateRTTSchedules(PrescriptionDetails prescriptionDetails, boolean isAmScheduleSelected,
                         List<RTTSchedule> rttScheduleList, ReminderFrequencyUserPreferences frequencyUserPreferences);

    boolean isEligibleForWeeklyFrequencyRemindersToTake();

    boolean isRTTPushNotificationOpted();

    void setBannerStatus();

    /**
     * Yields a Kotlin Triple of two RxScheduleLink lists around a FrequencyDays list, for the
     * given rx numbers and schedule id.
     */
    Single<DataResult<Triple<List<RxScheduleLink>, List<FrequencyDays>, List<RxScheduleLink>>>> fetchRxMappingAndWeekDayData(List<String> rxNumbers, String scheduleId);

    /**
     * Maps day ids to day strings, again as a bare Single with no DataResult.
     */
    Single<List<String>> getDaysByIds(List<String> daysIdList);

}
