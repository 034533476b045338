package org.kp.m.pharmacy.repository.local;

import io.reactivex.Single;

import java.util.List;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder;

/**
 * Interface for refill reminder local data.
 *
 */
public interface RefillReminderLocalDataSource {
    /**
     * Returns raw Single; callers cast the emitted value themselves.
     */
    Single getRefillReminderData(String rxNumber);

    Single updateRefillReminderData(String refillReminder,
                                    List<PrescriptionRefillReminder> prescriptionRefillReminder);

    Single getPrescriptionRefillReminderStatus(
            String rxNumber, String relId);

    /**
     * Returns nothing, so failures reach the caller only as thrown exceptions.
     */
    void updatePrescriptionData(PrescriptionDetails prescriptionDetails);
}
