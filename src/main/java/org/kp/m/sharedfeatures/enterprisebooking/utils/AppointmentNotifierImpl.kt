/*
 * One shared PublishSubject: publishDataChange pushes a Boolean into it, and subscribers to the
 * returned Observable get only values pushed after they subscribe.
 */
package org.kp.m.sharedfeatures.enterprisebooking.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object AppointmentNotifierImpl : MyChartDataChangePublisher {

  private val subject by lazy { PublishSubject.create<Boolean>() }
  override fun getMyChartAppointmentDataChangeObservable(): Observable<Boolean> {
    return subject
  }

  override fun publishDataChange(isChanged: Boolean) {
    subject.onNext(isChanged)
  }
}
