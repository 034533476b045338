/*
 * Clears cached session data in the background, but only once no user is signed in. While
 * KpSessionManager reports a login, the work asks WorkManager for a retry. Otherwise
 * SessionCleaner runs with the app's modules and core session manager, and the work succeeds.
 */
package org.kp.m.commons.service

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.core.di.CoreComponentProvider
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

class ClearDatabaseWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {
    private var kaiserDeviceLog: KaiserDeviceLog? = null
    override fun createWork(): Single<Result> {
        return if (KpSessionManager.getInstance().isLoggedIn) {
            getKaiserDeviceLog()?.w(TAG, "User logged in, scheduling retry")
            Single.just(Result.retry())
        } else {
            Single.fromCallable { clearCachedData(this) }
                .map {
                    Result.success()
                }
        }
    }

    /**
     * The logger is fetched once and then cached; it stays null if the provider returns none.
     */
    private fun getKaiserDeviceLog(): KaiserDeviceLog? {
        if (kaiserDeviceLog == null) {
            kaiserDeviceLog = KaiserLogComponentProvider.getKaiserDeviceLog()
        }
        return kaiserDeviceLog
    }

    /**
     * Overridden so that the Single, and with it the cleanup, runs on the Android main thread
     * instead of a background thread.
     */
    override fun getBackgroundScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    companion object {
        private const val TAG = "ClearDatabaseWorker"
        private fun clearCachedData(worker: ClearDatabaseWorker): Unit? {
            val context: Context = worker.applicationContext
            // The application context must implement both AppModulesProvider and
            // CoreComponentProvider, or these casts throw.
            SessionCleaner.cleanup(worker.applicationContext, context.castToAllAppModulesProvider().allAppModules, (worker.applicationContext as CoreComponentProvider).coreComponent.provideSessionManager())
            return worker.getKaiserDeviceLog()?.w(TAG, "All cached data deleted")
        }
    }
}
