/*
 * Declares local refill-reminder operations whose results come wrapped in DataResult: reading
 * reminder data for a prescription, updating reminders, reading one prescription's reminder status
 * and saving prescription details.
 */
package org.kp.m.pharmacy.repository.local;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import org.kp.mobile.core.DataResult;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder;

/**
 * Interface for refill reminder local data.
 *
 */
public interface RefillReminderLocalDataSource {
    /**
     * Typed with what PrescriptionRepository answers.
     */
    Single<DataResult<List<PrescriptionDetails>>> getRefillReminderData(String rxNumber);

    Single<DataResult<Unit>> updateRefillReminderData(String refillReminder,
                                    List<PrescriptionRefillReminder> prescriptionRefillReminder);

    Single<DataResult<Boolean>> getPrescriptionRefillReminderStatus(
            String rxNumber, String relId);

    /**
     * This is the only member that returns nothing, so callers receive no completion or error
     * signal from it.
     */
    void updatePrescriptionData(PrescriptionDetails prescriptionDetails);
}
