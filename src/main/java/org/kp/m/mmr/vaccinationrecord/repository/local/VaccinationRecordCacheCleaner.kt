/*
 * Deletes the cached vaccination record screenshot from the app cache directory in the background
 * and logs any failure. Each call disposes the previous deletion before starting a new one, so
 * cacheDisposable holds at most one subscription.
 */
package org.kp.m.mmr.vaccinationrecord.repository.local

import android.app.Application
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import java.io.File

class VaccinationRecordCacheCleaner(
        private val application: Application,
        private val kaiserDeviceLog: KaiserDeviceLog) {

    /**
     * Holds the latest deletion subscription so that a repeat call can cancel it.
     */
    private var cacheDisposable: Disposable? = null

    fun clearVaccinationRecordInCache() {
        cacheDisposable?.dispose()

        cacheDisposable = Completable.fromAction {
            val file = File("${application.cacheDir.path}${File.separator}$fileName")
            // A missing file is not an error, and the action simply completes.
            if (file.exists()) {
                file.delete()
            }
        }
                .iOSubscribeMainThreadObserve()
                .subscribe({ },
                        { throwable -> kaiserDeviceLog.e(TAG, throwable.message, throwable) })
    }

    companion object {
        private const val TAG = "MMR:VaccinationRecordCacheCleaner"
        private const val fileName = "VaccinationRecordScreenShot.png"
    }
}
