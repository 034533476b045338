/*
 * Contract for sending refill reminders to a remote source, with an id and a list of
 * PrescriptionRefillReminder entries. The single call returns a Single that emits a DataResult
 * wrapping an UpdateRefillReminderResponse.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder;
import org.kp.m.pharmacy.refillreminder.repository.remote.responsemodel.UpdateRefillReminderResponse;
import org.kp.mobile.core.DataResult;

public interface RefillReminderRemoteDataSource {
    /**
     * Sends the reminder list for the given id.
     */
    Single<DataResult<UpdateRefillReminderResponse>> updateRefillReminders(String id, List<PrescriptionRefillReminder> list);
}
