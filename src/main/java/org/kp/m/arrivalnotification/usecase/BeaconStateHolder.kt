/*
 * Shares one lazily created PublishSubject across the app, so each beacon detection reaches
 * current subscribers only and is not replayed later.
 */
package org.kp.m.arrivalnotification.usecase

import io.reactivex.subjects.PublishSubject

object BeaconStateHolder : BeaconDetectionNotifier {
    private val beaconStatePublishSubjectLazy = lazy { PublishSubject.create<Unit>() }

    override fun notifyBeaconDetected() {
        getBeaconStatePublishSubject().onNext(Unit)
    }

    override fun getBeaconStatePublishSubject(): PublishSubject<Unit> = beaconStatePublishSubjectLazy.value
}
