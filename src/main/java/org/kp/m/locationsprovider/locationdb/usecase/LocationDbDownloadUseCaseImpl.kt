/*
 * Checks the server for a newer location database. When one is reported, it downloads, saves and
 * unzips the database and then records the server timestamp. Progress goes as DownloadState values
 * into one PublishSubject in the companion object, so all instances share it. Subscribers to
 * downloadDbStatus see only the states emitted after they subscribe. checkUpdateAndDownloadFile
 * drives the flow and passes the update case to downloadFile, which turns the download callback
 * into a Single.
 */
package org.kp.m.locationsprovider.locationdb.usecase

import android.content.Context
import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.kp.m.locationsprovider.itemstate.DownloadState
import org.kp.m.locationsprovider.locationdb.RemoteDbDownloaderWorker
import org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStore
import org.kp.m.locationsprovider.locationdb.repository.remote.RemoteLocationDbService
import org.kp.mobile.core.DataResult

class LocationDbDownloadUseCaseImpl(
    private val locationDbRemoteRepository: RemoteLocationDbService,
    private val locationDbLocalRepository: LocalLocationDbStore,
    private val appContext: Context
) : LocationDbDownloadService {
    companion object {
        private val downloadDbStatusSubject: PublishSubject<DownloadState> =
            PublishSubject.create<DownloadState>()

        /**
         * Exposed as a plain Observable so that only this class can emit states.
         */
        internal val downloadDbStatus: Observable<DownloadState>
            get() = downloadDbStatusSubject
    }

    private val disposables = CompositeDisposable()

    override fun cancelDownload(): Single<Boolean> {
        // Only asks the scheduled worker to cancel; the result is true in every case, since
        // nothing about the cancel is checked.
        RemoteDbDownloaderWorker.cancelScheduledWorker(appContext)
        return Single.just(true)
    }

    /**
     * Any result other than Success emits Failure and yields false. When no update is reported,
     * it yields true without downloading.
     */
    override fun checkUpdateAndDownloadFile(lastModifiedDbDate: String?): Single<Boolean> {
        return locationDbRemoteRepository.loadDbUpdateInfo(lastModifiedDbDate).flatMap { response ->
            if (response is DataResult.Success) {
                val dbServerTimeStamp = response.data.dbServerTimeStamp
                // For example, Success with isLocationDbUpdated true emits NotStarted and then the
                // download states, and the result comes from the download; with false it emits
                // Successful and yields true.
                if (response.data.isLocationDbUpdated) {
                    downloadDbStatusSubject.onNext(DownloadState.NotStarted)
                    downloadFile(dbServerTimeStamp)
                } else {
                    downloadDbStatusSubject.onNext(DownloadState.Successful)
                    Single.just(true)
                }
            } else {
                downloadDbStatusSubject.onNext(DownloadState.Unsuccessful())
                Single.just(false)
            }
        }
    }

    @VisibleForTesting
    fun downloadFile(newLastModifiedDate: String?): Single<Boolean> {
        // The Single completes only when startDownload calls the emitter inside the download
        // subscription's map.
        return Single.create { emitter: SingleEmitter<Boolean> ->
            startDownload(newLastModifiedDate, emitter)
        }
    }

    private fun startDownload(newLastModifiedDate: String?, emitter: SingleEmitter<Boolean>) {
        // Emitted before the remote call; the same state is emitted again when a Success result
        // arrives, before saving.
        downloadDbStatusSubject.onNext(DownloadState.Downloading)
        val disposable = locationDbRemoteRepository.downloadFile()
            .map { result ->
                if (result is DataResult.Success) {
                    downloadDbStatusSubject.onNext(DownloadState.Downloading)
                    // If saveAndUnzip returns false, this emits Unsuccessful with no message,
                    // yields false and leaves the stored date unchanged.
                    if (locationDbLocalRepository.saveAndUnzip(result.data)) {
                        downloadDbStatusSubject.onNext(DownloadState.Successful)
                        // A null server timestamp skips storing, so the previously stored date
                        // remains.
                        newLastModifiedDate?.let {
                            locationDbLocalRepository.storeLocationDbLastModifiedDate(it)
                        }
                        emitter.onSuccess(true)
                    } else {
                        downloadDbStatusSubject.onNext(DownloadState.Unsuccessful())
                        emitter.onSuccess(false)
                    }
                } else if (result is DataResult.Error) {
                    // The exception's toString becomes the failure message; the other non-Success
                    // results carry none.
                    downloadDbStatusSubject.onNext(
                        DownloadState.Unsuccessful(result.exception.toString())
                    )
                    emitter.onSuccess(false)
                } else {
                    downloadDbStatusSubject.onNext(DownloadState.Unsuccessful())
                    emitter.onSuccess(false)
                }
            }.subscribe()

        disposables.add(disposable)
    }
}
