/*
 * Holds dashboard alert changes for the whole process: publishers push into one lazily created
 * BehaviorSubject, and each new subscriber first gets the latest alert, if any.
 */
package org.kp.m.dashboard.home.domain.dashboard

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.kp.m.dashboard.view.AlertUiModel

object DashboardAlertRepository : DashboardDataRepository {
    private val dataBehaviorSubject by lazy {
        BehaviorSubject.create<AlertUiModel>()
    }

    override fun getAlertChangeObservable(): Observable<AlertUiModel> = dataBehaviorSubject

    override fun publishDataChange(alertUiModel: AlertUiModel) {
        dataBehaviorSubject.onNext(alertUiModel)
    }
}
