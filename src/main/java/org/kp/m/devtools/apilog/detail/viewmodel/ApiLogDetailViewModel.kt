/*
 * Loads one stored API log entry by id, exposes it as view state, and builds a shareable subject
 * and body from it on request. getLogDetails subscribes to the local repository. The fetch runs
 * off the main thread and its result is published on it. The result replaces the state with the
 * entity and a color for its status code. shareLog reads whatever entity the current state holds,
 * so it emits a ShareLog event only after a fetch has succeeded. Before that, the state holds a
 * null entity and nothing is emitted.
 */
package org.kp.m.devtools.apilog.detail.viewmodel

import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.devtools.apilog.all.viewmodel.formatEmailBody
import org.kp.m.devtools.apilog.all.viewmodel.formatEmailSubject
import org.kp.m.network.NetworkConnectivity
import org.kp.mobile.core.R
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepository

class ApiLogDetailViewModel(
    private val apiLogLocalRepository: ApiLogLocalRepository,
    private val buildConfiguration: BuildConfiguration,
    private val connectivityService: NetworkConnectivity,
    private val logger: KaiserDeviceLog,
    private val kpSessionManager: SessionManager
) : BaseViewModel2<Any, Any>() {

    init {
        // The state starts with a null entity so shareLog always has a state to inspect but finds
        // nothing to share yet.
        mutableViewState.value = ApiLogDetailsViewState(null)
    }

    fun getLogDetails(id: Long) {
        // The subscription is added to disposables so this fetch is tracked with the view model's
        // other subscriptions.
        disposables.add(apiLogLocalRepository.getLogById(id).
                iOSubscribeMainThreadObserve().
                subscribe({ apiLogEntity ->
                    mutableViewState.value = ApiLogDetailsViewState(
                            apiLogEntity,
                            if (apiLogEntity.responseStatus == 200) {
                                // Only an exact 200 is shown in black; any other code, for example
                                // 201 or 404, is shown in red_deep.
                                R.color.black
                            } else {
                                R.color.red_deep
                            }
                    )
                }, {
                    // On failure the view state is left untouched, so the screen keeps whatever it
                    // showed before.
                    logger.e("ApiLogDetailsViewModel", "failed to fetch log details")
                }))
    }

    /**
     * userId is a nullable char array; a missing id becomes the text "None" in the body.
     */
    fun shareLog() {
        (mutableViewState.value as? ApiLogDetailsViewState)?.apiLogEntity?.let { log ->
            mutableViewEvents.value = SingleEvent(
                    ApiLogDetailEvent.ShareLog(
                            log.formatEmailSubject(),
                            log.formatEmailBody(
                                    buildConfiguration,
                                    connectivityService.connectivityTypeName(),
                                    String(kpSessionManager.user.userId ?: "None".toCharArray()),
                                    kpSessionManager.user.region
                            )
                    )
            )
        }
    }
}
