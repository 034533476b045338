package org.kp.m.appts

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject as b
// Emits a signal to listeners whenever appointment data changes
object AppointmentsDataNotifier : AppointmentsDataObservable, AppointmentChangeNotifier {
    val changeSubject: b<Unit> = b.create()
    override fun listenAppointmentsDataChange(): Observable<Unit> {
        return changeSubject
    }

    /**
     * Each call emits a bare Unit, and listeners must reload the appointment data themselves.
     */
    override fun notifyChange() {
        changeSubject.onNext(Unit)
    }
}
