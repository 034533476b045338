/*
 * Drives the email update screen by validating the typed address, sending the change through the
 * use case and reporting each outcome to the view. Results leave on two LiveData streams:
 * viewState holds the lasting loading flag and saved address, while viewEvents wraps each one-off
 * outcome in SingleEvent. loadContactInformation does no validation itself, so
 * validateEmailAddress is a separate call. Analytics and app-flow records are written alongside
 * each stage.
 */
package org.kp.m.settings.contactinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.settings.contactinfo.util.EmailValidator
import org.kp.m.settings.contactinfo.usecase.UpdateInformationUseCase

class UpdateEmailAddressViewModel(private val updateEmailAddressViewModel: UpdateInformationUseCase, private val analyticsManager: AnalyticsManager2,
                                  private val appFlow: AppFlow) : DisposableViewModel() {

    /**
     * Written only inside this class; the view observes the read-only viewEvents below.
     */
    private val viewEventsData: MutableLiveData<SingleEvent<UpdateEmailEvent>> = MutableLiveData()
    val viewEvents: LiveData<SingleEvent<UpdateEmailEvent>> = viewEventsData

    private val viewStateData: MutableLiveData<UpdateEmailAddressViewState> = MutableLiveData()

    val viewState: LiveData<UpdateEmailAddressViewState>
        get() = viewStateData

    /**
     * Triggered when changes are saved. Calls the use case
     * to call the update information API.
     */
    fun loadContactInformation(updateEmailAddress: UpdateEmailAddress, message: String) {
        disposables.add(
            updateEmailAddressViewModel.updateInformation(updateEmailAddress)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Replaces the whole state, so updatedEmailId and isErrorOnGetResponse fall
                    // back to their defaults; the later copy calls build on this value.
                    viewStateData.value = UpdateEmailAddressViewState(isLoading = true)
                    appFlow.recordFlow("EditEmail", "EditEmail", "API: Update contact info -> Started")
                }
                .subscribe(Consumer {
                        appFlow.recordFlow("EditEmail", "EditEmail", "API:Update contact info -> Success")
                    // With a null emailAddress the result is dropped, so no event is sent and
                    // isLoading stays true.
                    updateEmailAddress.emailAddress?.let { emailId ->
                        handleUpdateResult(it, emailId, message) }
                }, {
                    appFlow.recordFlow("EditEmail", "EditEmail", "API:Update contact info -> Failure")
                    onUpdateFailure()
                })
        )
    }

    private fun onUpdateFailure() {
        showGenericError()
    }

    // Triggered when user clicks on Update button.
    fun onClickUpdateSubmitButton() {
        viewEventsData.value = SingleEvent(UpdateEmailEvent.SubmitClick)
    }

    /**
     * Triggered when user clicks on parent layout of screen.
     */
    fun parentLayoutClick() {
        viewEventsData.value = SingleEvent(UpdateEmailEvent.ParentLayoutClick)
    }

    /**
     * Handles the result of the email update.
     */
    private fun handleUpdateResult(dataResult: DataResult<*>, emailAddress: String, screenName: String) {
        // Any other DataResult variant is ignored and leaves the loading state as it is.
        when (dataResult) {
            is DataResult.Success<*> -> {
                // The state is updated before the success event is sent, and copy yields null if
                // no state was ever set.
                viewStateData.value = viewState.value?.copy(isLoading = false, updatedEmailId = emailAddress)
                viewEventsData.value = SingleEvent(UpdateEmailEvent.UpdateSuccess)
                showAlertSaveEmailSuccess()
            }
            is DataResult.Error -> handleError(dataResult.exception, screenName)
            else -> {}
        }
    }

    fun recordScreenViewForEmailUpdate() {
        val map = HashMap<String, String>()
        map["page_category_primaryCategory"] = "Profile & Settings:Contact Info"
        analyticsManager.recordScreenView("Email Address", map)
    }

    private fun showAlertSaveEmailSuccess() {
        val map = HashMap<String, String>()
        map["linkInfo_name"] = "Contact Info:Update Email Address:Save"
        map["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("Contact Info:Update Email Address:Save", map)
    }

    /**
     * Displays given error according to type.
     */
    private fun handleError(throwable: Throwable?, screenName: String) {
        // Only a RemoteApiException records an error screen view; any other throwable, including
        // null, just shows the generic error.
        when (throwable) {
            is RemoteApiException -> {
                handleApiError(throwable)
                recordErrorScreenView(throwable, screenName)
            }
            else -> showGenericError()
        }
    }

    private fun recordErrorScreenView(throwable: RemoteApiException, screenName: String) {
        val map = HashMap<String, String>()
        map["page_category_primaryCategory"] = "Profile & Settings:Contact Info"
        // With status 500 and screenName "Email" this gives "contact info|500|Error:Email";
        // screenName is the message passed to loadContactInformation.
        map["user_system_error_code"] = String.format("contact info|%d|Error:%s", throwable.remoteApiError.httpStatusCode, screenName)
        analyticsManager.recordScreenView("Error", map)
    }

    /**
     * Display given error according to type.
     */
    private fun handleApiError(exception: RemoteApiException) {
        // NO_INTERNET is the only remote error with its own message; every other code is shown as
        // generic.
        if (RemoteApiError.NO_INTERNET == exception.remoteApiError) {
            showNoInternetError()
        } else {
            showGenericError()
        }
    }

    private fun showGenericError() {
        // The event is sent before loading is cleared, and both error helpers follow this order.
        viewEventsData.value = SingleEvent(UpdateEmailEvent.GenericError)
        viewStateData.value = viewState.value?.copy(isLoading = false)
    }

    private fun showNoInternetError() {
        viewEventsData.value = SingleEvent(UpdateEmailEvent.NoInternetError)
        viewStateData.value = viewState.value?.copy(isLoading = false)
    }

    /**
     * Validate given email address.
     */
    fun validateEmailAddress(charSequence: CharSequence, emailAddress: String): Boolean {
        if (charSequence.length > 64) {
            viewEventsData.value = SingleEvent(UpdateEmailEvent.EmailTooLong)
            return false
        } else if (!EmailValidator.isValidEmail(charSequence.trim())) {
            viewEventsData.value = SingleEvent(UpdateEmailEvent.InvalidEmail)
            return false
        } else if (charSequence.trim().toString().equals(emailAddress.trim(), ignoreCase = true)) {
            viewEventsData.value = SingleEvent(UpdateEmailEvent.SameEmail)
            return false
        }
        viewEventsData.value = SingleEvent(UpdateEmailEvent.ValidationPassed)
        return true
    }
}
