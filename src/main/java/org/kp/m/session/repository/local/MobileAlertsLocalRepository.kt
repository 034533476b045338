/*
 * Keeps the latest urgent alerts in one process-wide object and announces each save through a
 * subject that carries no payload. Listeners get a Unit event, then read the mobile alerts back
 * with getMobileAlerts.
 */
package org.kp.m.session.repository.local

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.kp.m.commons.model.urgentalert.MobileUrgentAlerts
import org.kp.m.data.model.UrgentAlerts

object MobileAlertsLocalRepository : MobileAlertsLocalSource {

    private var urgentAlerts: UrgentAlerts? = null
    /**
     * A PublishSubject replays nothing, so a subscriber added after a save misses that event and
     * must read the current value directly.
     */
    private val mobileAlertsSubject = PublishSubject.create<Unit>()

    override fun getMobileAlerts(): MobileUrgentAlerts? {
        return urgentAlerts?.mobileUrgentAlerts
    }

    override fun getMobileAlertsChangedObservable(): Observable<Unit> {
        return mobileAlertsSubject
    }

    override fun saveUrgentAlerts(urgentAlerts: UrgentAlerts?) {
        MobileAlertsLocalRepository.urgentAlerts = urgentAlerts
        mobileAlertsSubject.onNext(Unit)
    }
}
