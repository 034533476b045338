/*
 * Reads the stored database date and unzips a newly available assets database, reporting each step
 * as a ScreenState value. Each subscription to unzipLocationDb runs emitDbStates synchronously.
 * When a new database is available, it emits Failure, then Loading if performUnzipping returns
 * true or Success if it returns false. With no new database it emits Idle, and in every case it
 * then completes.
 */
package org.kp.m.locationsprovider.locationdb.usecase

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.kp.m.locationsprovider.itemstate.ScreenState
import org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStore

class LocationDbUnzipUseCaseImpl(private val locationDbLocalRepository: LocalLocationDbStore) :
    LocationDbUseCase {

    override fun getLocationDbLastModifiedDate(): String? = locationDbLocalRepository.locationDbLastModifiedDate

    private fun emitDbStates(emitter: ObservableEmitter<ScreenState>) {
        val isDbFileAccessible = locationDbLocalRepository.isNewAssetsDatabaseAvailable
        if (isDbFileAccessible) {
            emitter.onNext(ScreenState.Failure)
            if (locationDbLocalRepository.performUnzipping()) {
                emitter.onNext(ScreenState.Loading)
            } else {
                emitter.onNext(ScreenState.Success)
            }
        } else {
            emitter.onNext(ScreenState.Idle)
        }
        // Reached after both branches, so subscribers get one or two states followed by
        // onComplete.
        emitter.onComplete()
    }

    override fun unzipLocationDb(): Observable<ScreenState> {
        return Observable.create { emitter ->
            emitDbStates(emitter)
        }
    }
}
