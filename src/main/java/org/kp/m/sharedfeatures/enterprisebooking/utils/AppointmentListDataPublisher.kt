/*
 * A single shared object relays appointment-list change flags to every subscriber through one
 * RxJava PublishSubject.
 */
package org.kp.m.sharedfeatures.enterprisebooking.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object AppointmentListDataPublisher : AppointmentDataChangePublisher {

    /**
     * It is created on first use. A PublishSubject keeps no past values, so a flag published
     * before anyone subscribes is lost.
     */
    private val appointmentsListDataPublishSubject by lazy { PublishSubject.create<Boolean>() }

    override fun getAppointmentListDataChangeObservable(): Observable<Boolean> {
        return appointmentsListDataPublishSubject
    }

    override fun publishDataChange(dataChanged: Boolean) {
        appointmentsListDataPublishSubject.onNext(dataChanged)
    }
}
