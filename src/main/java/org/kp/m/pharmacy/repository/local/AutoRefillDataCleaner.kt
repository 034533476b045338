/*
 * Deletes the stored auto-refill enrollment rows and Rx detail rows when clean() runs. Each delete
 * is a Completable passed through iOSubscribeMainThreadObserve and held in one shared
 * CompositeDisposable. Success and failure are only logged, so callers get no result back.
 */
package org.kp.m.pharmacy.repository.local

import io.reactivex.disposables.CompositeDisposable
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mdk.log.KaiserDeviceLog

class AutoRefillDataCleaner(
    private val pharmacyDetailLocalRepository: AutoRefillLocalDataSource,
    private val logger: KaiserDeviceLog,
    private val rxDetailsDao: RxDetailDao,
) : Cleanable {

    companion object {
        private const val TAG = "Pharmacy:AutoRefillDataCleanerImpl"
    }

    private val disposables = CompositeDisposable()
    override fun clean() {
        // Disposes deletes still pending from an earlier clean() before starting new ones; the
        // container stays usable after clear().
        disposables.clear()
        clearAutoRefillTable()
        // The two deletes are started one after the other, not chained, so a failure in one does
        // not stop the other.
        clearRxDetailTable()
    }

    fun clearAutoRefillTable() {
        disposables.add(
            pharmacyDetailLocalRepository.clearAutoRefillData()
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    logger.d(TAG, "Cleared Auto Refill Table")

                }, { error: Throwable? ->
                    logger.e(TAG, "Error on clearing auto refill table $error")
                })
        )
    }

    fun clearRxDetailTable() {
        disposables.add(
            rxDetailsDao.deleteRxDetailList()
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    logger.d(TAG, "Cleared RxDetailList Table")

                }, { error: Throwable? ->
                    logger.e(TAG, "Error on clearing RxDetailList table $error")
                })
        )
    }

}
