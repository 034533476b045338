/*
 * Holds the item list for the about page and turns item clicks into one-shot navigation events.
 * The view state is filled once, in init, from AboutKpUseCase.getPageItems. A click goes through
 * onClick, which maps each known AboutKpPageModels value to the matching AboutKpNavigationEvent
 * and posts it through navigateTo, wrapped in SingleEvent. Any other item is only logged, so the
 * screen does not move.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels
import org.kp.m.dashboard.profilesettings.aboutkp.usecase.AboutKpUseCase
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive

class AboutKpViewModel(
    private val useCase: AboutKpUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
) : DisposableViewModel() {
    private val navigationEvents = MutableLiveData<SingleEvent<AboutKpNavigationEvent>>()
    private val mutableViewState = MutableLiveData<AboutKpViewState>()

    init {
        // This runs during construction, so an observer of viewState gets the items as soon as it
        // subscribes; setting value this way must happen on the main thread.
        mutableViewState.value = AboutKpViewState(pageItems = useCase.getPageItems())
    }

    val navigationLiveData: LiveData<SingleEvent<AboutKpNavigationEvent>>
        get() = navigationEvents

    fun navigateTo(event: AboutKpNavigationEvent) {
        // This uses setValue, so it must be called on the main thread, and each call replaces any
        // event still waiting to be handled.
        this.navigationEvents.value = SingleEvent(event)
    }

    val viewState: LiveData<AboutKpViewState>
        get() = mutableViewState

    fun onClick(profileItem: AboutKpPageModels) {
        when (profileItem) {
            AboutKpPageModels.AppInformation -> navigateTo(AboutKpNavigationEvent.AppInformation)
            AboutKpPageModels.AppFeedback -> navigateTo(AboutKpNavigationEvent.AppFeedback)
            AboutKpPageModels.Acknowledge -> navigateTo(AboutKpNavigationEvent.Acknowledge)
            else -> kaiserDeviceLog.e("App:AboutKpViewModel", "Hit unknown about kp item: $profileItem")
        }.exhaustive
    }

    companion object {
    }
}
