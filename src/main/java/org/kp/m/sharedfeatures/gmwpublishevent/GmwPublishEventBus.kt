/*
 * A process-wide bus where gmwPublishEvent pushes onto one shared PublishSubject and listen
 * filters it by class, so subscribers get only later events.
 */
package org.kp.m.sharedfeatures.gmwpublishevent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object GmwPublishEventBus {
    private val publisher : PublishSubject<GmwPublishEvent> = PublishSubject.create()

    @JvmStatic
    fun gmwPublishEvent(event : GmwPublishEvent){
        publisher.onNext(event)
    }

    fun listen(eventType: Class<GmwPublishEvent>): Observable<GmwPublishEvent> =
        publisher.ofType(eventType)
}
