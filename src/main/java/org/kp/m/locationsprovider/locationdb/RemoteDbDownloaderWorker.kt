/*
 * WorkManager job that asks whether the remote location database is newer than the local copy.
 * createWork first injects its two use cases through a lazily built component. It then passes the
 * local last modified date to checkUpdateAndDownloadFile and maps the Boolean it emits to success
 * or failure. Scheduling cancels any work under a fixed tag, then enqueues one one-shot request
 * with that tag.
 */
package org.kp.m.locationsprovider.locationdb

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import org.kp.m.locationsprovider.di.LocationsComponent
import org.kp.m.locationsprovider.di.LocationsInjector
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbUseCase
import org.kp.m.core.di.CoreComponentProviders

class RemoteDbDownloaderWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams) {

    @Inject
    lateinit var remoteLocationDbUseCase: LocationDbDownloadService
    @Inject
    lateinit var localLocationDbUseCase: LocationDbUseCase

    /**
     * Built on first access from the core component of the application context, so each worker
     * instance builds its own.
     */
    private val locationsProviderDIComponent: LocationsInjector by lazy {
        LocationsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .build()
    }

    override fun createWork(): Single<Result> {
        // Must run first: the lateinit use cases stay unset until injection, and reading them
        // earlier throws.
        locationsProviderDIComponent.inject(this)
        return remoteLocationDbUseCase.checkUpdateAndDownloadFile(
            localLocationDbUseCase.getLocationDbLastModifiedDate()
        ).map { it.mapToResult() }
    }

    private fun Boolean.mapToResult(): Result {
        // False maps to failure, not retry, so WorkManager will not rerun this request.
        return if (this) Result.success() else Result.failure()
    }

    companion object {
        fun scheduleRemoteDbDownloaderWorker(context: Context) {
            val oneTimeWorkRequest =
                OneTimeWorkRequest.Builder(RemoteDbDownloaderWorker::class.java)
                    .addTag("org.kp.m.locationsprovider.locationdb.worker.REMOTE_DB_DOWNLOADER_WORKER_TAG")
                    .build()
            // Cancelling by tag first keeps earlier requests with this tag from piling up
            // alongside the new one.
            cancelScheduledWorker(context)
            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        }

        fun cancelScheduledWorker(appContext: Context) {
            WorkManager.getInstance(appContext)
                .cancelAllWorkByTag("org.kp.m.locationsprovider.locationdb.worker.REMOTE_DB_DOWNLOADER_WORKER_TAG")
        }
    }
}
