/*
 * Drives the screen where a user picks a reason for cancelling an appointment. getCancelReasons
 * keeps the incoming model and publishes the mapped view state. setCancelReasonID records the
 * chosen reason and enables continue. onContinueClick sends the cancel request with the kept
 * model's relation and contact ids plus the chosen reason id, then emits a one-shot Success or
 * Failure navigation event. Because that state is shared, getCancelReasons should run before
 * onContinueClick, or the request carries null ids.
 */
package org.kp.m.appts.epicappointmentcancelreasons.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appts.appointmentdetail.epic.CancelReasonsModel
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve

class EpicCancelReasonsViewModel(
    private val epicUseCase: EpicAppointmentDetailUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DisposableViewModel() {

    private val viewStateLiveData: MutableLiveData<EpicCancelReasonsViewState?> = MutableLiveData()
    private val _navigationLiveData: MutableLiveData<SingleEvent<NavigationEvent>> = MutableLiveData()
    /**
     * Stays null until setCancelReasonID is called, and is passed unchanged to the cancel request.
     */
    private var cancelReasonId: String? = null
    /**
     * Kept so onContinueClick can read relationId and contactId.
     */
    private var cancelReasonsModel: CancelReasonsModel? = null

    val epicCancelReasonViewState: LiveData<EpicCancelReasonsViewState?>
        get() = viewStateLiveData

    val navigationLiveData: LiveData<SingleEvent<NavigationEvent>>
        get() = _navigationLiveData

    fun getCancelReasons(cancelReasonsModel: CancelReasonsModel) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(APPOINTMENT_CATEGORY, PAGE_NAME)
        this.cancelReasonsModel = cancelReasonsModel
        disposables.add(
            Single.just(cancelReasonsModel)
                .map {
                    it.transformToEpicCancelReasonsViewState()
                }
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        viewStateLiveData.value = it
                    },
                    {
                        // A mapping error is only logged and leaves the previous view state in
                        // place.
                        kaiserDeviceLog.e(TAG, "Error $it")
                    }
                )
        )
    }

    fun getSelectedReasonTitle(): String {
        // Returns the title of the item whose id matches the selection, or an empty string when
        // there is no state, no items or no match, as before any reason is picked.
        return epicCancelReasonViewState.value?.cancelReasonItems?.firstOrNull { it.id == cancelReasonId }?.title ?: ""
    }

    fun onContinueClick() {
        // With a picked reason titled "Other", this records "yml:appointments:Reason for
        // Cancelling:Confirm - Other".
        analyticsManager.recordClickEvent("$PAGE_NAME:Confirm - ${getSelectedReasonTitle()}")

        disposables.add(
            epicUseCase.cancelAppointment(
                EpicAppointmentDetailsQueryInfo(
                    relationId = cancelReasonsModel?.relationId,
                    contactId = cancelReasonsModel?.contactId
                ),
                cancelReasonId
            )
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // copy keeps every other field; if no state has been published yet the value
                    // stays null.
                    viewStateLiveData.value = viewStateLiveData.value?.copy(isCancelInProgress = true)
                }
                .doFinally {
                    // doFinally clears the progress flag after success or error, and also on
                    // disposal.
                    viewStateLiveData.value = viewStateLiveData.value?.copy(isCancelInProgress = false)
                }
                .subscribe(
                    {
                        kaiserDeviceLog.d(TAG, "Cancelled appointment successfully? $it")
                        // The use case reports a Boolean, and false leads to the same Failure
                        // event as an error.
                        if (it) {
                            _navigationLiveData.value = SingleEvent(NavigationEvent.Success)
                        } else {
                            _navigationLiveData.value = SingleEvent(NavigationEvent.Failure)
                        }
                    },
                    {
                        kaiserDeviceLog.e(TAG, "Error $it")
                        _navigationLiveData.value = SingleEvent(NavigationEvent.Failure)
                    }
                )
        )
    }

    fun setCancelReasonID(cancelReasonId: String?) {
        this.cancelReasonId = cancelReasonId
        // Any call enables continue, whatever id is passed, but only once a view state exists.
        viewStateLiveData.value = viewStateLiveData.value?.copy(isContinueButtonEnabled = true)
    }

    private companion object {
        const val TAG = "Appointments:EpicAppointmentCancelReasonsViewModel"

        const val APPOINTMENT_CATEGORY = "yml:appointments"
        /**
         * Resolves to "yml:appointments:Reason for Cancelling", the name used for both the screen
         * view and click events.
         */
        const val PAGE_NAME = "$APPOINTMENT_CATEGORY:Reason for Cancelling"
    }
}
