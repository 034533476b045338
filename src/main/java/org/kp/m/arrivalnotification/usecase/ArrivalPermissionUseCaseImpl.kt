/*
 * Fetches a permission-flow experience from a remote source and stores it in app settings, and
 * reports whether the OS version is above R_11.
 */
package org.kp.m.arrivalnotification.usecase

import io.reactivex.Single
import org.kp.m.arrivalnotification.repository.remote.AdobeTargetPermissionFlowSource
import org.kp.m.commons.AppSettingsStore
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions

class ArrivalPermissionUseCaseImpl constructor(
    private val arrivalPermissionRemoteRepo: AdobeTargetPermissionFlowSource,
    private val settingsManager: AppSettingsStore,
    private val osVersionUtil: OsVersionUtils
) : ArrivalPermissionExperienceUseCase {
    override fun fetchArrivalPermissionExperience(): Single<Unit> {
        // The Single emits Unit only after the experience has been saved; a remote error passes
        // through unchanged because there is no error handling.
        return arrivalPermissionRemoteRepo.callAdobeTargetForPermissionFlowExperience()
            .map { result ->
                settingsManager.setArrivalPermissionExperienceConfiguration(
                    result.data.experience
                )
            }
    }

    override fun isAPIAbove30(): Boolean {
        return OsVersionUtils.isGreaterThan(OsVersions.R_11)
    }
}
