package org.kp.m.pharmacy.setreminder.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.setreminder.usecase.model.RTTSchedule;
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences;

public interface SetReminderUseCase {

    Single fetchSchedules(String rxNumber);

    List<RTTSchedule> getReminderToTakeScheduleList();

    void setReminderToTakeScheduleList(List<RTTSchedule> scheduleList);

    Single fetchRTTSchedules();

    /**
     * Takes one rx number and one schedule, while fetchRxMappingAndWeekDayData takes a list of rx
     * numbers.
     */
    Single fetchScheduleAndReminderDataForRxNumber(String rxNumber, String schedule);

    Single updateRTTSchedules(PrescriptionDetails prescriptionDetails, boolean isAmScheduleSelected,
                         List<RTTSchedule> rttScheduleList, ReminderFrequencyUserPreferences frequencyUserPreferences);

    boolean isEligibleForWeeklyFrequencyRemindersToTake();

    boolean isRTTPushNotificationOpted();

    void setBannerStatus();

    Single fetchRxMappingAndWeekDayData(List<String> rxNumbers, String scheduleId);

    /**
     * Day ids are passed as strings, one per requested day.
     */
    Single getDaysByIds(List<String> daysIdList);

}
