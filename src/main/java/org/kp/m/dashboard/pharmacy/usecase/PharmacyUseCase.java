/*
 * Declares a refill-count Single that takes a PrescriptionApiStatus, plus Observables for pharmacy
 * chat session activity and unread message count.
 */
package org.kp.m.dashboard.pharmacy.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus;

public interface PharmacyUseCase {

    Single getPrescriptionRefillCount(PrescriptionApiStatus apiStatus);

    Observable getChatWithPharmacySessionActiveObservable();

    Observable getPharmacyUnReadMessageCountObservable();
}
