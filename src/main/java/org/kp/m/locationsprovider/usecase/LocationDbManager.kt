/*
 * Reports location-database setup as ActionState values through a BehaviorSubject that starts at
 * Cancelled, so every observer gets the latest state at once. initiate first runs the
 * bundled-database unzip and, once it completes, schedules the remote download worker and relays
 * the shared download status stream. Events from both phases are filtered, collapsed into
 * ActionState and pushed to the subject. An error anywhere stops the chain and publishes
 * Dismissed.
 */
package org.kp.m.locationsprovider.usecase

import android.app.Application
import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.kp.m.locationsprovider.itemstate.ActionState
import org.kp.m.locationsprovider.itemstate.DownloadState
import org.kp.m.locationsprovider.itemstate.ItemState
import org.kp.m.locationsprovider.itemstate.ScreenState
import org.kp.m.locationsprovider.locationdb.RemoteDbDownloaderWorker
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadUseCaseImpl
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbUseCase

class LocationDbManager(
    private val context: Application,
    private val localLocationDbUseCase: LocationDbUseCase
) : LocationProviderUseCase {
    override fun getLocationDbStatusObserver(): Observable<ActionState> = locationDbStatusSubject

    private val locationDbStatusSubject: BehaviorSubject<ActionState> =
        BehaviorSubject.createDefault(ActionState.Cancelled)

    // Unzips the bundled DB first, then schedules the remote download, forwarding relevant events as general ones
    override fun initiate(): Observable<ActionState> {
        // concat subscribes to the second source only after the unzip completes, and defer keeps
        // the worker from being scheduled when initiate is called rather than after unzipping.
        Observable.concat(
            Observable.defer { localLocationDbUseCase.unzipLocationDb() },
            Observable.defer { scheduleDownloadAndGetStatus() })
            .filter { isRequiredEvent(it) }
            .map { transformToGeneralEvent(it) }
            .doOnNext { locationDbStatusSubject.onNext(it) }
            .subscribe({}, { locationDbStatusSubject.onNext(ActionState.Dismissed) })
        // Every call starts a new chain but returns the same subject, so all callers share one
        // state.
        return locationDbStatusSubject
    }

    private fun scheduleDownloadAndGetStatus(): Observable<out ItemState> {
        RemoteDbDownloaderWorker.scheduleRemoteDbDownloaderWorker(context)
        return LocationDbDownloadUseCaseImpl.downloadDbStatus
    }

    /**
     * Events outside this set are dropped before mapping, so via initiate the else branch of
     * transformToGeneralEvent is not reached.
     */
    @VisibleForTesting
    fun isRequiredEvent(event: ItemState) =
        (event == ScreenState.Loading || event == ScreenState.Success
                || event == ScreenState.Idle
                || event == DownloadState.Successful
                || event == DownloadState.Retrying
                || event == DownloadState.Cancelled
                || event is DownloadState.Unsuccessful
                || event == DownloadState.Downloading)

    @VisibleForTesting
    fun transformToGeneralEvent(event: ItemState): ActionState =
        when {
            // Maps Loading and Idle to Submitting, Success to Confirmed, Successful and Retrying
            // to Timeout, Cancelled and Unsuccessful to Dismissed, and Downloading to Initial.
            event == ScreenState.Loading
                    || event == ScreenState.Idle -> ActionState.Submitting
            event == ScreenState.Success -> ActionState.Confirmed
            event == DownloadState.Successful
                    || event == DownloadState.Retrying -> ActionState.Timeout
            // Unsuccessful is matched by type, so any instance counts whatever it holds.
            event == DownloadState.Cancelled
                    || event is DownloadState.Unsuccessful -> ActionState.Dismissed
            event == DownloadState.Downloading -> ActionState.Initial
            else -> ActionState.Cancelled
        }
}
