/*
 * Broadcasts appointment data changes: publishDataChange pushes each flag into one shared lazy
 * PublishSubject, and subscribers get only values sent after they subscribe.
 */
package org.kp.m.appts.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object AppointmentChangeNotifier2 : AppointmentChangeNotifier {
    val appointmentsDataPublishSubject: PublishSubject<Boolean> by lazy { PublishSubject.create<Boolean>() }

    override fun getAppointmentChangeObservable(): Observable<Boolean> {
        return appointmentsDataPublishSubject
    }

    override fun publishDataChange(changed: Boolean) {appointmentsDataPublishSubject.onNext(changed)}
}
