package org.kp.m.finddoctor.observables

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The one doctor details publisher of the app: each event published reaches every subscriber at
 * that time.
 */
object FindDoctorEventBus : DoctorDetailsPublisher {
    private val events = PublishSubject.create<FindDoctorEvent>()

    override fun publishDataChange(findDoctorEvent: FindDoctorEvent) {
        events.onNext(findDoctorEvent)
    }

    override fun getDoctorDetailsObservable(): Observable<FindDoctorEvent> = events
}
