/*
 * Contract for a set of RxJava streams that carry pharmacy API progress between callers. Each send
 * method pushes a value meant for subscribers of the get method with the matching name. The
 * streams cover prescription, payment, and preference and RTT API status, a refresh event, and a
 * drug-image trigger carrying dispensed-Rx info, which can also be cleared.
 */
package org.kp.m.pharmacy.observables;

import io.reactivex.Observable;
import java.util.List;

import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo;
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus;

public interface PharmacyApiStatusObservables {
    void clearDrugImageApiTrigger();

    Observable<List<LastDispensedRxInfo>> getDrugImageApiObservable();

    Observable<PrescriptionApiStatus> getPaymentApiStatusObservable();

    Observable<PrescriptionApiStatus> getPreferenceAndRTTApiStatusObservable();

    Observable<PrescriptionApiStatus> getPrescriptionApiStatusObservable();

    Observable<kotlin.Unit> getRefreshEventObservable();

    void sendDrugImageApiTrigger(List<? extends LastDispensedRxInfo> list);

    void sendPaymentApiStatusUpdate(PrescriptionApiStatus prescriptionApiStatus);

    void sendPreferenceAndRTTApiStatusObservable(PrescriptionApiStatus prescriptionApiStatus);

    void sendPrescriptionApiStatusUpdate(PrescriptionApiStatus prescriptionApiStatus);
}
