/*
 * Records analytics for the privacy warning screen and reports the user's choice as an event.
 * Accept and close each log a click, then post a VaccinationRecordModel value wrapped in a
 * SingleEvent, which observers read through viewEventsLiveData.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.mmr.vaccinationrecord.viewmodel.model.VaccinationRecordModel

/**
 * ViewModel for Vaccination Record Privacy Warning screen
 */
class PrivacyWarningViewModel(private val analyticsManager: AnalyticsManager2) : DisposableViewModel() {

    /**
     * Writes go through value, so onAcceptClicked and onCloseOrCancelClicked must run on the main
     * thread.
     */
    private val viewEvents = MutableLiveData<SingleEvent<VaccinationRecordModel>>()
    val viewEventsLiveData: LiveData<SingleEvent<VaccinationRecordModel>>
        get() = viewEvents

    fun onAcceptClicked() {
        analyticsManager.recordClickEvent("homescreen:vaccine-privacy-warning:accept")
        viewEvents.value = SingleEvent(VaccinationRecordModel.Error)
    }

    fun onCloseOrCancelClicked() {
        analyticsManager.recordClickEvent("homescreen:vaccine-privacy-warning:close")
        viewEvents.value = SingleEvent(VaccinationRecordModel.Loading)
    }

    fun recordScreenLoadEvent() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName("homescreen",
                "homescreen:vaccine-privacy-warning")
    }

    companion object
}
