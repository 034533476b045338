/*
 * Adds scheduler helpers to each RxJava 2 stream type. The source subscribes on the io pool, and
 * emissions reach downstream on the Android main thread, or on the computation pool for the last
 * helper. subscribeOn acts on the source wherever it sits, while observeOn only moves work placed
 * after it.
 */
package org.kp.m.core.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.iOSubscribeMainThreadObserve(): Single<T> {
    // compose applies both schedulers as one transformer, so operators chained after this call run
    // on the main thread.
    return this.compose { observable ->
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> Observable<T>.iOSubscribeMainThreadObserve(): Observable<T> {
    return this.compose { observable ->
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun Completable.iOSubscribeMainThreadObserve(): Completable {
    return this.compose { observable ->
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> Flowable<T>.iOSubscribeMainThreadObserve(): Flowable<T> {
    return this.compose { observable ->
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> Maybe<T>.iOSubscribeMainThreadObserve(): Maybe<T> {
    return this.compose { observable ->
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

//gets executed on io thread when called
fun <T> Observable<T>.iOSubscribeComputationObserve(): Observable<T> {
    // Results arrive on the computation pool, so code that touches views needs another observeOn.
    return this.compose { observable ->
        observable.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
    }
}
