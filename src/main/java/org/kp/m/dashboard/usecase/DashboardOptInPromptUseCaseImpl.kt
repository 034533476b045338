/*
 * Decides whether the dashboard opt-in prompt may appear and keeps its per-install state. That
 * state is one record keyed by an id held in SharedPreferences, holding a minute timestamp, a
 * dismissal count and a login count. Every read and write gets the key from
 * getDeviceApplicationId, so the id is created on first use. Timing decisions go to
 * DashboardPromptTiming, with thresholds read from the config source on each call. A stored
 * timestamp of 0 lets the prompt show and stops login counting.
 */
package org.kp.m.dashboard.usecase

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.core.appConfig.GeolocationConfig
import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao
import org.kp.m.dashboard.repository.local.model.OptInPromptDismissModel
import org.kp.m.dashboard.util.DashboardPromptTiming
import java.util.UUID

internal class DashboardOptInPromptUseCaseImpl(
    private val localRepository: OptInPromptDao,
    private val configLocalRepository: DashboardConfigSource,
    private val dateTimeUtil: DashboardPromptTiming,
    private val preferences: SharedPreferences
) : DashboardOptInPromptUseCase {

    companion object {
        private const val KEY_UNIQUE_ID = "app.unique.id"
    }

    override fun canShowDashboardOptInPrompt(): Single<Boolean> {
        return localRepository.retrieveOptInPromptUserState(
            getDeviceApplicationId()
        ).map {
            // A zero timestamp, as written by resetDashboardOptInPromptValues, shows the prompt
            // without consulting the timing rules.
            if (it.timeStamp == 0L) {
                true
            } else {
                val dashboardResurfaceConfig = configLocalRepository.getDashboardOptInPromptResurfaceConfig()
                // The stored login count and the config's login threshold fill the dismiss-count
                // parameters.
                dateTimeUtil.canShowDashboardOptInPromptWithNoLastDismissData(
                    lastDismissMinutes = it.timeStamp,
                    dismissCount = it.noOfLogin,
                    gapMinutes = dashboardResurfaceConfig.dashboardOptFlowResurfaceDurationMin,
                    maxDismissCount = dashboardResurfaceConfig.dashboardOptFlowResurfaceNumOfLogin
                )
            }
        }.onErrorReturn {
            // When the record cannot be read, the timing rules are asked with a zero timestamp and
            // a zero count.
            val dashboardResurfaceConfig = configLocalRepository.getDashboardOptInPromptResurfaceConfig()
            dateTimeUtil.canShowDashboardOptInPromptWithNoLastDismissData(
                lastDismissMinutes = 0L,
                dismissCount = 0,
                gapMinutes = dashboardResurfaceConfig.dashboardOptFlowResurfaceDurationMin,
                maxDismissCount = dashboardResurfaceConfig.dashboardOptFlowResurfaceNumOfLogin
            )
        }
    }

    override fun dismissDashboardOptInPrompt(): Completable {
        // Read then write: dismissals rise by one, logins are kept and the timestamp becomes the
        // current minute. If the read fails the error reaches the caller and nothing is written.
        return localRepository.retrieveOptInPromptUserState(getDeviceApplicationId()).flatMapCompletable {
            insertOptInPromptState(it.noOfDismissal + 1, it.noOfLogin)
        }
    }

    override fun isDashboardOptInPromptPermanentlyDisabled(): Single<Boolean> {
        // The threshold is read when this method is called, not when the Single is subscribed.
        val hideForeverNumOfDismissal = configLocalRepository.getDashboardOptInPromptResurfaceConfig().hideForeverNumOfDismissal
        return localRepository.retrieveOptInPromptUserState(
            getDeviceApplicationId()
        ).map {
            // Example: threshold 3 with 3 stored dismissals gives true. A failed read gives false,
            // so the prompt is not treated as disabled.
            it.noOfDismissal >= hideForeverNumOfDismissal
        }.onErrorReturn { false }
    }

    /**
     * Stamps the current minute, so the zero-timestamp shortcut in canShowDashboardOptInPrompt no
     * longer applies to this record.
     */
    override fun insertOptInPromptDefaultState(noOfDismissal: Int, noOfLogin: Int): Completable {
        return localRepository.insertOptInPromptUserState(
            OptInPromptDismissModel(
                getDeviceApplicationId(),
                dateTimeUtil.getCurrentTimeInMinutes(),
                noOfDismissal,
                noOfLogin
            )
        )
    }

    /**
     * Same write as insertOptInPromptDefaultState, without defaults; dismissDashboardOptInPrompt
     * uses it with the incremented count.
     */
    private fun insertOptInPromptState(noOfDismissal: Int, noOfLogin: Int): Completable {
        return localRepository.insertOptInPromptUserState(
            OptInPromptDismissModel(
                getDeviceApplicationId(),
                dateTimeUtil.getCurrentTimeInMinutes(),
                noOfDismissal,
                noOfLogin
            )
        )
    }

    override fun isMinTimeToDisplayOptInPromptPassed(): Single<Boolean> {
        return localRepository.retrieveOptInPromptUserState(
            getDeviceApplicationId()
        ).map {
            // A failed read yields false, so the minimum gap counts as not passed.
            dateTimeUtil.isRequiredTimeGapInMinutesPassed(
                it.timeStamp,
                configLocalRepository.getDashboardOptInPromptResurfaceConfig().dashboardOptFlowResurfaceDurationMin
            )
        }
            .onErrorReturn { false }
    }

    override fun incrementNoOfTimesLogin(): Completable {
        return localRepository.retrieveOptInPromptUserState(getDeviceApplicationId()).flatMapCompletable {
            // Logins are counted only once a timestamp is stored. The old timestamp is kept, so
            // the time gap still runs from the earlier stamp. Example: logins 2 become 3. Read and
            // write failures are both swallowed.
            if (it.timeStamp == 0L) {
                Completable.complete()
            } else {
                localRepository.insertOptInPromptUserState(
                    OptInPromptDismissModel(
                        getDeviceApplicationId(),
                        it.timeStamp, it.noOfDismissal, it.noOfLogin + 1
                    )
                ).onErrorComplete()
            }
        }.onErrorComplete()
    }

    override fun saveDashboardGeoLocationConfigDetails(config: GeolocationConfig?) {
        // Passes the config through unchanged, null included.
        configLocalRepository.setDashboardGeoLocationConfigDetails(config)
    }

    override fun resetDashboardOptInPromptValues(): Completable {
        return localRepository.retrieveOptInPromptUserState(getDeviceApplicationId()).flatMapCompletable {
            if (it.timeStamp == 0L) {
                Completable.complete()
            } else {
                // Clears the timestamp and login count but keeps dismissals. The permanent-disable
                // check still sees past dismissals, while canShowDashboardOptInPrompt returns
                // true.
                localRepository.insertOptInPromptUserState(
                    OptInPromptDismissModel(
                        getDeviceApplicationId(),
                        0, it.noOfDismissal, 0
                    )
                ).onErrorComplete()
            }
        }.onErrorComplete()
    }

    // Returns the stored per-install id, generating and saving a new one when none exists yet.
    fun getDeviceApplicationId(): String {
        // A null or empty stored value both count as missing.
        val applicationUniqueId = preferences.getString(KEY_UNIQUE_ID, "") ?: ""
        if (applicationUniqueId.isEmpty()) {
            // apply updates the in-memory map at once, so the getString just after sees the new id
            // before the disk write finishes.
            preferences.edit().putString(KEY_UNIQUE_ID, UUID.randomUUID().toString()).apply()
            return preferences.getString(KEY_UNIQUE_ID, "") ?: ""
        }
        return applicationUniqueId
    }
}
