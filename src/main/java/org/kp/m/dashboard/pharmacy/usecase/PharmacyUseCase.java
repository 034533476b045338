package org.kp.m.dashboard.pharmacy.usecase;

import io.reactivex.s;
import io.reactivex.z;

import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus;

/**
 * The refill count depends on the given API status; chat state and unread count come as s.
 */
public interface PharmacyUseCase {

    z getPrescriptionRefillCount(PrescriptionApiStatus apiStatus);

    s getChatWithPharmacySessionActiveObservable();

    s getPharmacyUnReadMessageCountObservable();
}
