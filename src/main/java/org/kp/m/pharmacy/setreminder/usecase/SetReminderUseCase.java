package org.kp.m.pharmacy.setreminder.usecase;

import io.reactivex.z;

import java.util.List;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.setreminder.usecase.model.RTTSchedule;
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences;

public interface SetReminderUseCase {

    z fetchSchedules(String rxNumber);

    List<RTTSchedule> getReminderToTakeScheduleList();

    void setReminderToTakeScheduleList(List<RTTSchedule> scheduleList);

    z fetchRTTSchedules();

    /**
     * Takes one rx number and one schedule, while fetchRxMappingAndWeekDayData takes a list of rx
     * numbers.
     */
    z fetchScheduleAndReminderDataForRxNumber(String rxNumber, String schedule);

    z updateRTTSchedules(PrescriptionDetails prescriptionDetails, boolean isAmScheduleSelected,
                         List<RTTSchedule> rttScheduleList, ReminderFrequencyUserPreferences frequencyUserPreferences);

    boolean isEligibleForWeeklyFrequencyRemindersToTake();

    boolean isRTTPushNotificationOpted();

    void setBannerStatus();

    z fetchRxMappingAndWeekDayData(List<String> rxNumbers, String scheduleId);

    /**
     * Day ids are passed as strings, one per requested day.
     */
    z getDaysByIds(List<String> daysIdList);

}
