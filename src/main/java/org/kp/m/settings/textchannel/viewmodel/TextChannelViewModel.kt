/*
 * Drives the mobile number confirmation screen by turning the use case's profile phone and AEM
 * content into ConfirmMobileNumberViewState and posting TextChannelEvent navigation.
 * loadInitialState must run first, because showMobileNumberState is the only path that builds a
 * fresh state; later updates copy the current value and leave a null state null. Typing goes
 * through formatUpdatedMobileNumber and updateUI to set validity and the update button, and
 * updateProfile sends the number through the use case and routes the outcome to handleResult or
 * handleFailure.
 */
package org.kp.m.settings.textchannel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.commons.util.StringDelimiter
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.settings.replaceDelimiter
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.m.settings.viewmodel.SettingsViewModel

class TextChannelViewModel(
    private val notificationSettingsUseCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager
) : SettingsViewModel() {

    internal val navigationMutableLiveData = MutableLiveData<SingleEvent<TextChannelEvent>>()
    val navigationLiveData: LiveData<SingleEvent<TextChannelEvent>> = navigationMutableLiveData
    private val mutableViewState = MutableLiveData<ConfirmMobileNumberViewState>()
    val viewState: LiveData<ConfirmMobileNumberViewState> = mutableViewState

    override fun updatePreference(
        communicationCode: String,
        displayName: String,
        isChecked: Boolean
    ) {
        // No-op on this screen
    }

    override fun onCategorySelected(category: String) {
        // No-op on this screen
    }

    /**
     * Success leads to GoBack, Error is split by handleError, and any other DataResult case is
     * treated as a generic failure.
     */
    internal fun handleResult(result: DataResult<Int>) {
        when (result) {
            is DataResult.Success -> {
                handleSuccess()
            }
            is DataResult.Error -> {
                handleError(result.exception)
            }
            else -> {
                handleFailure()
            }
        }.exhaustive
    }

    private fun handleFailure() {
        // Clears only the loading flag and keeps the rest of the current state.
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        navigationMutableLiveData.value =
            SingleEvent(TextChannelEvent.ShowError)
    }

    private fun handleSuccess() {
        // After a successful update the field shows the profile phone again, marked valid with the
        // update button disabled.
        updateMobileNumberState(true, false,
            notificationSettingsUseCase.profilePhone)
        navigationMutableLiveData.value = SingleEvent(TextChannelEvent.GoBack)
    }

    private fun handleError(throwable: Throwable?) {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        // Only a RemoteApiException carrying NO_INTERNET maps to NoInternetError; any other
        // throwable, including null, yields ShowError.
        val navigationEvent = when {
            (throwable is RemoteApiException &&
                    throwable.remoteApiError == RemoteApiError.NO_INTERNET) ->
                TextChannelEvent.NoInternetError
            else -> TextChannelEvent.ShowError
        }
        navigationMutableLiveData.value =
            SingleEvent(navigationEvent)
    }

    fun loadInitialState() {

        // The first state starts with valid set to false, so the header shows the AEM error text
        // rather than the title.
        showMobileNumberState(false, false,
            notificationSettingsUseCase.profilePhone)
        analyticsManager.recordScreenView("profile & settings", "mobile number")
    }

    fun formatUpdatedMobileNumber(updatedMobileNumber: CharSequence) {
        // Hyphens are stripped first so already formatted input is reformatted from unhyphenated
        // text against the {0}-{1}-{2} pattern.
        val modifiedUpdatedPhoneNumber = PhoneNumberFormatter.formatPhoneNumber(
            updatedMobileNumber.toString()
                .replace("-", ""),
            "{0}-{1}-{2}"
        )
        updateUI(modifiedUpdatedPhoneNumber)
    }

    fun updateUI(updatedMobileNumber: String) {
        // A blank or unchanged number counts as valid; the update button is then enabled only when
        // no TEXT_MESSAGE preference is subscribed.
        if (updatedMobileNumber.isBlank() ||
            !notificationSettingsUseCase.isMobileNumberChanged(updatedMobileNumber)) {
            updateMobileNumberState(true,
                !notificationSettingsUseCase.isAnyPreferenceSubscribed(NotificationChannelType.TEXT_MESSAGE.type),
                updatedMobileNumber)
        } else {
            // A changed number is valid only with exactly 10 characters once hyphens are removed,
            // e.g. 555-123-4567 gives 10 and enables the button, while 555-123 gives 6 and
            // disables it with the error text.
            val validMobileNumber =
                updatedMobileNumber.replace("-", "").length == 10
            updateMobileNumberState(validMobileNumber,
                validMobileNumber, updatedMobileNumber )
        }
    }

    internal fun showMobileNumberState(
        loading: Boolean,
        validMobileNumber: Boolean,
        mobileNumber: String
    ) {
        // Blank input gives an empty count; otherwise the hyphen-free length over 10, e.g.
        // 555-123-45 becomes (8/10).
        val characterCount = when {
            mobileNumber.isBlank() -> {
                ""
            }
            else -> {
                val phoneNumber = mobileNumber.replace("-", "")
                "(" + "${phoneNumber.length}/10" +
                        ")"
            }
        }.exhaustive
        val aemContent = notificationSettingsUseCase.confirmMobileAemContent
        // A valid number gets the AEM title as header, an invalid one the AEM error text; both are
        // null without AEM content.
        val mobileNumberTextBoxHeaderMessage =
            if (validMobileNumber) {
                aemContent?.mobileNumberTitle
            } else {
                aemContent?.validMobileNumberErrorMessage
            }
        val mobileNumberTextBoxHeaderMessageAda =
            if (validMobileNumber) {
                aemContent?.mobileNumberTitleAda
            } else {
                aemContent?.validMobileNumberErrorMessageAda
            }

        // A whole new state is built here, not a copy, and the update button is always disabled.
        mutableViewState.value = ConfirmMobileNumberViewState(
            isLoading = loading,
            aemContent = aemContent,
            isValidMobileNumber = validMobileNumber,
            isUpdateButtonEnabled = false,
            mobileNumber = mobileNumber,
            characterCount = characterCount,
            mobileNumberTextBoxHeaderMessage = mobileNumberTextBoxHeaderMessage,
            mobileNumberTextBoxHeaderMessageAda = mobileNumberTextBoxHeaderMessageAda
        )
    }

    /**
     * Copies the current state rather than building one, always clears loading, and lets the
     * caller choose the button state.
     */
    private fun updateMobileNumberState(
        validMobileNumber: Boolean,
        updateButtonEnabled: Boolean,
        mobileNumber: String
    ) {
        val aemContent = notificationSettingsUseCase.confirmMobileAemContent

        // The count here always has the (n/10) form, using the length of replaceDelimiter's
        // result, so a blank number shows (0/10) while showMobileNumberState shows an empty count.
        val mobileNumberWithoutHyphensFormat =
            replaceDelimiter(
                stringVal = mobileNumber,
                delimiter = StringDelimiter.HYPHEN,
                delimiterToReplace = StringDelimiter.EMPTY
            )
        mutableViewState.value =
            mutableViewState.value?.copy(
                isLoading = false,
                aemContent = aemContent,
                isValidMobileNumber = validMobileNumber,
                isUpdateButtonEnabled = updateButtonEnabled,
                mobileNumber = mobileNumber,
                characterCount = "(${mobileNumberWithoutHyphensFormat.length}" +
                        "/10)",
                mobileNumberTextBoxHeaderMessage =
                if (validMobileNumber) aemContent?.mobileNumberTitle else
                    aemContent?.validMobileNumberErrorMessage,
                mobileNumberTextBoxHeaderMessageAda =
                if (validMobileNumber) aemContent?.mobileNumberTitleAda else
                    aemContent?.validMobileNumberErrorMessageAda,
            )
    }

    fun setBackPressed() {
        // Records the back press in the use case before the GoBack event.
        notificationSettingsUseCase.setBackPressed(true)
        navigationMutableLiveData.value = SingleEvent(TextChannelEvent.GoBack)
    }

    fun updateProfile(mobileNumber: String) {
        // The API call is skipped only when the use case does not require it and the number held
        // in the state equals the profile phone; the mobileNumber argument plays no part in this
        // check.
        val shouldNotMakeUpdatePhoneApiCall = !notificationSettingsUseCase.shouldCallUpdatePhoneAPI() &&
            (mutableViewState.value?.mobileNumber == notificationSettingsUseCase.profilePhone)
        if (shouldNotMakeUpdatePhoneApiCall) {
            navigationMutableLiveData.value = SingleEvent(TextChannelEvent.GoBack)
        } else {
            setScreenAnalytics("profile & settings:mobile number:enroll in text notifications")
            disposables.add(
                notificationSettingsUseCase.updateProfilePhone(mobileNumber)
                    .iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                        // While subscribing, the state is rebuilt with loading on, marked valid
                        // and with the update button disabled.
                        showMobileNumberState(true, true, mobileNumber)
                    }.subscribe(
                        {
                            this.handleResult((it as DataResult<Int>))
                        },
                        {
                            // An error from the stream itself always yields ShowError, never
                            // NoInternetError, because it bypasses handleError.
                            this.handleFailure()
                        }
                    )
            )
        }
    }

    fun setScreenAnalytics(event: String) {
        analyticsManager.recordClickEvent(event)
    }

    companion object

}
