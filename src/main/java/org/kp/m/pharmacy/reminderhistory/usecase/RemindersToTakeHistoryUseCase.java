/*
 * Contract for reminder-to-take history. One call returns a list of DateHistory entries. The other
 * applies a RemindersToTakeActionsEnum action to the given reminders, using an id and a string
 * value.
 */
package org.kp.m.pharmacy.reminderhistory.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeActionsEnum;
import org.kp.m.pharmacy.reminderhistory.viewmodel.model.DateHistory;
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder;

public interface RemindersToTakeHistoryUseCase {
    Single<List<DateHistory>> getWeekHistoryData();

    Single<?> updateReminderToTakeAction(String id, RemindersToTakeActionsEnum remindersToTakeActionsEnum, List<Reminder> list, String value);
}
