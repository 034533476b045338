/*
 * Ignores its Int argument and writes the captured list through the owner's cross-region
 * repository. It emits Success(Unit) once the update Completable finishes, and an update error
 * reaches the Single as an error.
 */
package org.kp.m.session.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.core.repository.local.model.CrossRegionData

class CrossRegionUpdateMapper(private val owner: CrossRegionUseCaseImpl, private val crossRegionData: List<CrossRegionData>) : (Int) -> Single<DataResult<Unit>> {
    override fun invoke(p1: Int): Single<DataResult<Unit>> {
        return owner.crossRegionRepository.updateCrossRegionData(crossRegionData).toSingleDefault(DataResult.Success(Unit))
    }
}
