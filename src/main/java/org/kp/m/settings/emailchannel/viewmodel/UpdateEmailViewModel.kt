package org.kp.m.settings.emailchannel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.util.StringUtil2
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve

/**

The `UpdateEmailViewModel` class is responsible for managing the update email functionality within the app.

@property emailChannelViewEvents The `MutableLiveData` containing the email channel view events.
@property emailChannelViewEventsLiveData The `LiveData` containing the email channel view events.
@property viewStateMutable The `MutableLiveData` containing the update email view state.
@property viewState The `LiveData` containing the update email view state.
@property notificationSettingsUseCase The `SettingsUseCase` used for managing the update email notification settings.
@property analyticsManager The `AnalyticsManager2` used for analytics tracking.

@constructor Creates an `UpdateEmailViewModel` instance with the given `notificationSettingsUseCase` and
`analyticsManager`.

@param notificationSettingsUseCase The `SettingsUseCase` used for managing the update email notification settings.
@param analyticsManager The `AnalyticsManager2` used for analytics tracking.
 */
class UpdateEmailViewModel(
    private val notificationSettingsUseCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager2
) : DisposableViewModel() {

    private val emailChannelViewEvents = MutableLiveData<SingleEvent<EmailChannelViewEvent>>()
    val emailChannelViewEventsLiveData: LiveData<SingleEvent<EmailChannelViewEvent>> =
        emailChannelViewEvents

    private val viewStateMutable = MutableLiveData<UpdateEmailViewState>()
    val viewState: LiveData<UpdateEmailViewState> = viewStateMutable

    /**
     * Handles errors that occur during the update email process.
     * @param e The throwable instance representing the error.
     */
    fun handleError(e: Throwable?) {
        // copy() on a null value gives null, so before loadInitialState runs this leaves the state
        // null and only the event below is emitted.
        val emailSStateCopy = viewStateMutable.value?.copy(
            isLoading = false
        )
        viewStateMutable.value = emailSStateCopy

        // Only a RemoteApiException with NO_INTERNET maps to NoInternetEvent; every other error,
        // including null, becomes FailureEvent.
        emailChannelViewEvents.value = if (e is RemoteApiException &&
            e.remoteApiError == RemoteApiError.NO_INTERNET
        ) {
            SingleEvent(EmailChannelViewEvent.NoInternetEvent)
        } else {
            SingleEvent(EmailChannelViewEvent.FailureEvent)
        }
    }

    /** Initializes the view model state and records the screen view analytics. */
    fun loadInitialState() {

        viewStateMutable.value = UpdateEmailViewState(
            isLoading = false, notificationSettingsUseCase.updateEmailNotificationAemContent,
            isValidEmailAddress = true,
            emailAddress = notificationSettingsUseCase.profileEmail,
            isSubmitEnabled = false,
            emailCharacterCount = "(" + notificationSettingsUseCase.profileEmail.length + "/64" + ")"
        )
        analyticsManager.recordScreenView("profile & settings", EMAIL_ADDRESS_ANALYTICS_SCREEN_NAME)
    }

    /**
     * Stops loading and emits a failure event.
     */
    fun showFailure() {
        viewStateMutable.value = viewStateMutable.value?.copy(isLoading = false)
        emailChannelViewEvents.value = SingleEvent(EmailChannelViewEvent.FailureEvent)
    }

    /** Stops loading and emits a success event. */
    fun showSuccess() {
        viewStateMutable.value = viewStateMutable.value?.copy(isLoading = false)
        emailChannelViewEvents.value = SingleEvent(EmailChannelViewEvent.SuccessEvent)
    }

    /**
     * Dispatches the result of the email update process.
     * @param result The result of the email update process.
     */
    fun dispatchResult(result: DataResult<*>) {
        // Any DataResult other than Success or Error falls to showFailure.
        when (result) {
            is DataResult.Success<*> -> showSuccess()
            is DataResult.Error -> handleError(result.exception)
            else -> showFailure()
        }.exhaustive
    }


    /** Marks the back button as pressed in the use case. */
    fun setBackPressed() {
        notificationSettingsUseCase.setBackPressed(true)
    }

    /**
     * Sets the screen analytics event.
     * @param event The analytics event to record.
     */
    fun setScreenAnalytics(event: String) {
        analyticsManager.recordClickEvent(event)
    }



    /**
     * Updates the email address on the UI.
     * @param emailAddress The email address to update on the UI.
     */
    fun updateEmailAddressUI(emailAddress: String) {
        var emailValidCheck: Boolean
      // Format and length are checked only when the input is non-blank and the use case reports it
      // as updated; otherwise no error is shown.
      if (  emailAddress.isNotBlank() &&
          notificationSettingsUseCase.isEmailAddressUpdated(emailAddress)) {
              // Under 65 means at most 64 characters, matching the "/64" counter.
              emailValidCheck = emailAddress.isNotEmpty() && StringUtil2.isValidEmail(emailAddress)
              && emailAddress.length < 65
          viewStateMutable.value = UpdateEmailViewState(
              isLoading = false,
              notificationSettingsUseCase.updateEmailNotificationAemContent,
              isValidEmailAddress = emailValidCheck,
              emailAddress = emailAddress,
              isSubmitEnabled = emailValidCheck && emailAddress.isNotBlank() &&
              emailAddress != notificationSettingsUseCase.profileEmail,
              emailCharacterCount = "(" + emailAddress.length + "/64" + ")"
          )
      }else {
          viewStateMutable.value = UpdateEmailViewState(
              isLoading = false,
              notificationSettingsUseCase.updateEmailNotificationAemContent,
              isValidEmailAddress = true,
              emailAddress = emailAddress,
              isSubmitEnabled = emailAddress.isNotBlank() && emailAddress != notificationSettingsUseCase.profileEmail,
              emailCharacterCount = "(" + emailAddress.length + "/64" + ")"
          )
      }
    }

    /**
     *Updates the user's email address through the notification settings use case and records the click analytics
     *
     *@param emailAddress the email address to be updated
     */
    fun updateProfile(emailAddress: String) {
        // Records "profile & settings:email address:update email address".
        setScreenAnalytics(APP_ANALYTICS_SUB_CATEGORY + EMAIL_ADDRESS_ANALYTICS_SCREEN_NAME
                + ":update email address")
        val disposable = notificationSettingsUseCase.updateProfileEmail(emailAddress)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // Shows loading and disables submit when the request is subscribed;
                // emailCharacterCount falls back to its empty default here, so the counter is
                // cleared.
                viewStateMutable.value = UpdateEmailViewState(
                    isLoading = true,
                    notificationSettingsUseCase.updateEmailNotificationAemContent,
                    isValidEmailAddress = true,
                    emailAddress = emailAddress,
                    isSubmitEnabled = false
                )
            }.subscribe({
                dispatchResult(it)
            }, {
                // Stream errors go straight to showFailure, so this path never emits
                // NoInternetEvent; only a DataResult.Error routed through handleError can.
                showFailure()
            })
        // Adds the subscription to disposables.
        disposables.add(disposable)
    }

    /**
     * The companion object for `UpdateEmailViewModel`, which contains constants used in the class.
     */
    companion object {
        private const val EMAIL_ADDRESS_ANALYTICS_SCREEN_NAME = "email address"
        private const val APP_ANALYTICS_SUB_CATEGORY = "profile & settings:"
    }
}
