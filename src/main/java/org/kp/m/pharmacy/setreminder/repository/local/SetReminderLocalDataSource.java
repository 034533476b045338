/*
 * Contract for reading cached prescription details for a list of rx numbers, delivered as one
 * RxJava Single.
 */
package org.kp.m.pharmacy.setreminder.repository.local;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;

public interface SetReminderLocalDataSource {

    Single<List<PrescriptionDetails>> getPrescriptionDetailsFromCache(List<String> rxNumberList);

}
