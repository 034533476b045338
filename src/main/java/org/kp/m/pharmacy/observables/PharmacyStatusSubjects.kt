package org.kp.m.pharmacy.observables

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus

/**
 * Process-wide singleton, so every subscriber shares these streams and each BehaviorSubject's
 * latest value outlives any one screen.
 */
object PharmacyStatusSubjects : PharmacyApiStatusObservables {
    private val refreshEventSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Starts at FAILED, so a subscriber that arrives before any update sees FAILED instead of
     * waiting.
     */
    private val prescriptionApiStatusSubject: BehaviorSubject<PrescriptionApiStatus> = BehaviorSubject.createDefault(PrescriptionApiStatus.FAILED)
    /**
     * No default: subscribers get nothing until the first trigger, then the latest list on
     * subscribe.
     */
    private val drugImageApiSubject: BehaviorSubject<List<LastDispensedRxInfo>> = BehaviorSubject.create()
    /**
     * Like the drug image subject, this emits nothing until a status is sent.
     */
    private val preferenceAndRttApiStatusSubject: BehaviorSubject<PrescriptionApiStatus> = BehaviorSubject.create()
    /**
     * Same FAILED default as the prescription status.
     */
    private val paymentApiStatusSubject: BehaviorSubject<PrescriptionApiStatus> = BehaviorSubject.createDefault(PrescriptionApiStatus.FAILED)

    /** creates [s] for refresh event subject */
    override fun getRefreshEventObservable(): Observable<Unit> = refreshEventSubject

    /** creates [s] for prescription api */
    override fun getPrescriptionApiStatusObservable(): Observable<PrescriptionApiStatus> = prescriptionApiStatusSubject

    /** send api status update for prescription status observable */
    override fun sendPrescriptionApiStatusUpdate(prescriptionApiStatus: PrescriptionApiStatus) = prescriptionApiStatusSubject.onNext(prescriptionApiStatus)

    /** creates [s] when we need to call drug image api*/
    override fun getDrugImageApiObservable(): Observable<List<LastDispensedRxInfo>> = drugImageApiSubject

    /** send update to drug image api observable*/
    override fun sendDrugImageApiTrigger(ndcCodes: List<LastDispensedRxInfo>) = drugImageApiSubject.onNext(ndcCodes)

    /** creates [s] to update preference and RTT bff api status*/
    override fun getPreferenceAndRTTApiStatusObservable(): Observable<PrescriptionApiStatus> = preferenceAndRttApiStatusSubject

    /** send update to [preferenceAndRTTApiStatusObservable] API status */
    override fun sendPreferenceAndRTTApiStatusObservable(prescriptionApiStatus: PrescriptionApiStatus) = preferenceAndRttApiStatusSubject.onNext(prescriptionApiStatus)

    /** clear the drug image API trigger by sending an empty list */
    override fun clearDrugImageApiTrigger() = drugImageApiSubject.onNext(emptyList())

    /** creates [s] for payment api status subject */
    override fun getPaymentApiStatusObservable(): Observable<PrescriptionApiStatus> = paymentApiStatusSubject

    /** send [PrescriptionApiStatus] update for payment api status observable */
    override fun sendPaymentApiStatusUpdate(prescriptionApiStatus: PrescriptionApiStatus) = paymentApiStatusSubject.onNext(prescriptionApiStatus)

}
