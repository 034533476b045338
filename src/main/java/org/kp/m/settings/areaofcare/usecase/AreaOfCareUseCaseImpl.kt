/*
 * Backs the area-of-care screens: it reads stored cross-region records into patient and provider
 * lists, checks the KPWA entitlement, and performs a region switch. A switch goes through the
 * remote source. On a success that has a user, it rewrites the legacy session user and the access
 * token in the user session manager. Callers should refresh their state only after a Success.
 */
package org.kp.m.settings.areaofcare.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.RoleType
import org.kp.m.network.RemoteApiError
import org.kp.m.settings.areaofcare.repository.remote.AreaOfCareRemoteSource
import org.kp.m.settings.areaofcare.repository.remote.RegionSwitchException
import org.kp.m.settings.areaofcare.usecase.model.AreaOfCareRoles
import org.kp.mobile.core.DataResult
import org.kp.m.core.repository.local.CrossRegionRepository
import org.kp.m.core.usersession.usecase.UserSessionManager

class AreaOfCareUseCaseImpl(private val oldSessionManager: SessionManager,
                            private val coreDataLocalRepository: CrossRegionRepository,
                            private val areaOfCareRemoteRepository: AreaOfCareRemoteSource,
                            private val sessionManager: UserSessionManager,
                            private val entitlementsManager: EntitlementRepository,
                            ): AreaOfCareUseCase {

    /**
     * The conversion is always wrapped in Success. Failures from the repository or from
     * RoleType.valueOf surface as Single errors.
     */
    override fun fetchAreaOfCares(): Single<DataResult<Pair<List<AreaOfCareRoles>, List<AreaOfCareRoles>>>> = coreDataLocalRepository.getAllCrossRegionData().map {
        DataResult.Success(it.convertToAreaOfCareRoles())
    }

    override fun isEntitledToKPWA() = entitlementsManager.hasEntitlementForSelf(Entitlement.APPLICATION_FEATURES_MOBILE_KPWA_AOC)

    override fun switchRegion(areaOfCare: String, newRole: RoleType): Single<DataResult<Unit>> {
        // An unknown code throws here, straight out of switchRegion, instead of as an error in the
        // returned Single.
        Region.lookupByKpRegionCode(areaOfCare) ?: throw IllegalArgumentException("Region not known")
        return areaOfCareRemoteRepository.switchRegion(areaOfCare).map {
            if (it is DataResult.Success) {
                val newUser = it.data.user
                if (newUser != null) {
                    // The session user is edited and then assigned back through the user property.
                    // Its roles are replaced by just the new role.
                    oldSessionManager.user.apply {
                        guid = newUser.aocGuid
                        activationStatusCode = newUser.activationStatusCode
                        region = newUser.areaOfCare
                        termsAndConditionsAccepted = newUser.termsAndCondAccepted
                        disabledReasonCode = newUser.disabledReasonCode
                        bizAccountRoles = listOf(newRole.toString())
                    }.let { oldSessionManager.user = it }
                    // A null token leaves the current one in place.
                    newUser.accessToken?.let {
                        sessionManager.accessToken = it
                    }
                    DataResult.Success(Unit)
                } else {
                    // A successful reply without a user is reported as a system error.
                    DataResult.Error(RegionSwitchException(remoteApiError = RemoteApiError.SYSTEM_ERROR))
                }
            } else {
                // Other results pass on their exception. A result that is neither Success nor
                // Error yields an Error with a null exception.
                DataResult.Error((it as? DataResult.Error)?.exception)
            }
        }
    }
}
