/*
 * Declares the operations that decide when the dashboard opt-in prompt may show. They also record
 * dismissals, logins and resets of the prompt's stored state.
 */
package org.kp.m.dashboard.usecase

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.core.appConfig.GeolocationConfig

interface DashboardOptInPromptUseCase {
    fun canShowDashboardOptInPrompt(): Single<Boolean>

    fun dismissDashboardOptInPrompt(): Completable

    fun isDashboardOptInPromptPermanentlyDisabled(): Single<Boolean>

    /**
     * The defaults start a record at one dismissal and zero logins.
     */
    fun insertOptInPromptDefaultState(noOfDismissal: Int = 1, noOfLogin: Int = 0): Completable

    fun isMinTimeToDisplayOptInPromptPassed(): Single<Boolean>

    fun incrementNoOfTimesLogin(): Completable

    fun saveDashboardGeoLocationConfigDetails(config: GeolocationConfig?)

    fun resetDashboardOptInPromptValues(): Completable
}
