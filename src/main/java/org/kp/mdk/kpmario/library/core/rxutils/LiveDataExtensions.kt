/*
 * Bridges RxJava Observables into Android LiveData: the Observable is turned into a Flowable using
 * the given backpressure strategy, LATEST by default, and the result is wrapped as a publisher.
 */
package org.kp.mdk.kpmario.library.core.rxutils

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as fromPublisher
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> =
        this.toFlowable(backPressureStrategy).fromPublisher()
