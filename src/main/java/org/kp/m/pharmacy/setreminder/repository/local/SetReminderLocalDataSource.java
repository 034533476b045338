package org.kp.m.pharmacy.setreminder.repository.local;

import io.reactivex.Single;
import java.util.List;

public interface SetReminderLocalDataSource {

    /**
     * Looks up cached prescription details for every rx number in the list.
     */
    Single getPrescriptionDetailsFromCache(List<String> rxNumberList);

}
