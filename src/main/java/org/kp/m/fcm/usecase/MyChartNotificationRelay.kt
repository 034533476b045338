/*
 * Passes MyChart notifications from publishers to observers through one process-wide stream.
 */
package org.kp.m.fcm.usecase

import io.reactivex.Observable
import org.kp.m.epicmychart.notification.KPMyChartNotification

/**
 * Relays published MyChart notifications to their observers.
 */
internal object MyChartNotificationRelay : NotificationRelay {

    /**
     * A BehaviorSubject replays the latest notification to each new subscriber, so an observer
     * that subscribes after a publish still receives it.
     */
    private val subject = io.reactivex.subjects.BehaviorSubject.create<KPMyChartNotification>()

    override fun observeNotification(): Observable<KPMyChartNotification> {
        return subject
    }

    override fun publishNotification(notification: KPMyChartNotification) {
        subject.onNext(notification)
    }
}
