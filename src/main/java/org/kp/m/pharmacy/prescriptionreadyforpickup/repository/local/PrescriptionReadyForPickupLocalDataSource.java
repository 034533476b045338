/*
 * Local storage of ready-for-pickup codes keyed by user ID, with delete, insert-a-list and
 * read-back operations. Both writes return an int.
 */
package org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local;

import java.util.List;

public interface PrescriptionReadyForPickupLocalDataSource {
    int deleteDataForSelectedUser(String userId);

    int insertData(List<String> codes, String userId);

    List<String> retrievePrescriptionReadyForPickUpCodeForSelectedUser(String userId);
}
