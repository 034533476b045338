package org.kp.m.pharmacy.setreminder.repository.local;

import io.reactivex.z;

import java.util.List;

public interface SetReminderLocalDataSource {

    /**
     * Looks up cached prescription details for every rx number in the list.
     */
    z getPrescriptionDetailsFromCache(List<String> rxNumberList);

}
