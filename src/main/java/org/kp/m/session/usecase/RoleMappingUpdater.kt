/*
 * Refreshes the locally stored cross-region role mappings from the remote source and reports the
 * outcome as a Single of DataResult<Unit>. The remote request carries the user's KPWA entitlement
 * flag. A valid response either clears the local store, when it has no mappings, or clears it and
 * writes ranked CrossRegionData. The session manager supplies both the GUID for the entitlement
 * check and the user's region for ranking.
 */
package org.kp.m.session.usecase

import io.reactivex.Single

import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.core.repository.local.CrossRegionRepository
import org.kp.m.core.repository.local.model.CrossRegionData
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.session.repository.remote.UserRemoteSource
import org.kp.m.session.repository.remote.responsemodel.RoleMappingResponseModel
import org.kp.m.session.repository.remote.responsemodel.isValid

internal class RoleMappingUpdater (
    private val coreDataLocalRepository: CrossRegionRepository,
    private val userEntitlementsProxyInfoRemoteRepository: UserRemoteSource,
    private val sessionManager: UserSessionManager,
    private val entitlementsManager: EntitlementRepository
): RoleMappingUseCase {

    /**
     * Checks the KPWA area-of-care entitlement for the current user's GUID; the result becomes the
     * flag sent with the remote request.
     */
    fun isEntitledtoKPWA(): Boolean {
        return entitlementsManager.hasEntitlement(
            sessionManager.userGUID,
            Entitlement.APPLICATION_FEATURES_MOBILE_KPWA_AOC
        )
    }

     private fun fetchCrossRegionRoleMappings(): Single<DataResult<Unit>> {
        return userEntitlementsProxyInfoRemoteRepository.getCrossRegionInfoForUser(isEntitledtoKPWA())
            .flatMap {
                // A success whose model fails isValid writes nothing locally and falls through to
                // the result below, where it is reported as success.
                if (it is DataResult.Success) {
                    // The cast throws if the success payload is not a RoleMappingResponseModel.
                    val roleMappingResponse = it.data as RoleMappingResponseModel
                    if(roleMappingResponse.isValid()) {
                        // A valid but empty list still clears local data, so mappings from an
                        // earlier response do not remain.
                        return@flatMap if (roleMappingResponse.roleMappings.isEmpty()) {
                            coreDataLocalRepository.deleteAllCrossRegionData()
                                .map<DataResult<Unit>> { DataResult.Success(Unit) }
                        } else {
                            // Mappings are sorted by areaOfCare, then ranked: the one in the
                            // user's region gets 0, every other gets its sorted index plus one.
                            // Example: sorted codes A, B, C with the user in B gives 1, 0, 3.
                            val crossRegionData =
                                roleMappingResponse.roleMappings.sortedBy { mapping -> mapping.areaOfCare }.mapIndexed { index, c ->
                                    val kpRegion = Region.lookupByKpRegionCode(c.areaOfCare)
                                    val userKpRegion = Region.lookupByKpRegionCode(sessionManager.user.region)
                                    val isCurrentRegion = (kpRegion.kpRegionCode == userKpRegion.kpRegionCode)
                                    CrossRegionData(
                                        guid = c.guid,
                                        role = c.role,
                                        areaOfCare = c.areaOfCare,
                                        orderOfPrecedence = if (isCurrentRegion) 0 else index + 1,
                                        isCurrentRegion = isCurrentRegion
                                    )
                                }
                            // Deleting before updating leaves the store holding only this
                            // response's mappings.
                            coreDataLocalRepository.deleteAllCrossRegionData()
                                .flatMap { _ ->
                                    coreDataLocalRepository.updateCrossRegionData(crossRegionData)
                                        .toSingleDefault<DataResult<Unit>>(DataResult.Success(Unit))
                                }
                        }
                    }
                }
                // Only a response validation failure is reported as an error; anything else counts as success
                val result: DataResult<Unit> = if (it is DataResult.Error) {
                    val exception = it.exception
                    if (exception is RemoteApiException && exception.remoteApiError == RemoteApiError.RESPONSE_VALIDATION_FAILED) {
                        DataResult.Error(exception)
                    } else {
                        DataResult.Success(Unit)
                    }
                } else {
                    DataResult.Success(Unit)
                }
                Single.just(result.exhaustive)
            }
    }

    /**
     * isEntitledtoKPWA runs as soon as this is called, while the flatMap steps run only once the
     * returned Single is subscribed.
     */
    override fun updateRoleMapping(): Single<DataResult<Unit>> {
        return fetchCrossRegionRoleMappings()
    }
}
