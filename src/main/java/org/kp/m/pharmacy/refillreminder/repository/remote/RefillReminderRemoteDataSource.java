package org.kp.m.pharmacy.refillreminder.repository.remote;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder;

public interface RefillReminderRemoteDataSource {
    /**
     * Sends the reminder list for the given id; the result comes back as z.
     */
    Single updateRefillReminders(String id, List<PrescriptionRefillReminder> list);
}
