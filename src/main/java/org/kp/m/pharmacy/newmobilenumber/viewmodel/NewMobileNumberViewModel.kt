/*
 * Drives a screen where the user enters a new mobile number. It builds the screen's item list from
 * content supplied by the use case, then reformats and validates each keystroke. Submitting sends
 * the digits as the profile phone. Screen state lives in mutableViewState and is replaced by
 * copies, while one-off outcomes go out through mutableViewEvents as SingleEvent values. Calls are
 * meant to run in order: initData builds the list that updateItemState later edits by index, and a
 * successful updateProfile leads to an auto-refill update keyed by the rxNumber that initData
 * stored.
 */
package org.kp.m.pharmacy.newmobilenumber.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.newmobilenumber.usecase.NewMobileNumberUseCase
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.NewMobileNumberItemState
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.SaveButtonItemState
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class NewMobileNumberViewModel(private val newMobileUseCase: NewMobileNumberUseCase) : BaseViewModel2<NewMobileNumberViewState, NewMobileNumberState>() {
    /**
     * Seeds the state before any other call so later copy() calls have a non-null value; the
     * counter starts at "0/10".
     */
    init {
        mutableViewState.value = NewMobileNumberViewState(
            isLoading = false,
            aemContent = newMobileUseCase.getNewMobileScreenAemContent(),
            counterText = getCounterText(0)
        )
    }

    /**
     * Keeps the prior state and adds the item list and rxNumber; rxNumber is read back only after
     * a successful profile update.
     */
    fun initData(rxNumber: String?) {
        val viewState = mutableViewState.value

        mutableViewState.value = viewState?.copy(
            isLoading = false,
            newPhoneNumberScreenList = getSectionList(),
            rxNumber = rxNumber
        )
    }

    @VisibleForTesting
    fun getSectionList(): List<ViewTypeItem> {
        val bottomSheetViewState = mutableViewState.value
        val aemData = bottomSheetViewState?.aemContent

        return listOf(
            NewMobileNumberItemState(
                screenTitle = aemData?.screenTitle,
                close = aemData?.close,
                closeAda = aemData?.closeAda,
                screenTitleAda = aemData?.screenTitleAda,
                title = aemData?.title,
                titleAda = aemData?.titleAda,
                description = aemData?.description,
                descriptionAda = aemData?.descriptionAda,
                mobileNumberInputTitle = aemData?.mobileNumberInputTitle,
                mobileNumberInputTitleAda = aemData?.mobileNumberInputTitleAda
            ),
            SaveButtonItemState(
                buttonText = aemData?.save,
                buttonTextAda = aemData?.saveDisabledAda
            )
        )
    }

    fun formatAndValidateInputPhoneNumber(charSequence: CharSequence) {
        formatPhoneNumberInput(charSequence.toString())
    }

    /**
     * For example, getCounterText(7) gives "7/10".
     */
    fun getCounterText(count: Int) = "$count/$MAX_PHONE_NUMBER_DIGITS"

    private fun formatPhoneNumberInput(s: String) {
        // Strips formatting and caps the result at ten digits, so pasting "555-123-45678" yields
        // "5551234567".
        val digitsOnly = s.filter { it.isDigit() }.take(MAX_PHONE_NUMBER_DIGITS)
        // Compares against the stored text, which may be formatted, to tell typing from deleting;
        // it is zero when nothing is stored yet.
        val previousLength = viewState.value?.currentPhoneNumber?.length
            ?: 0
        // Reformat only when characters were added; otherwise keep the text as typed
        when {
            // Growth, such as stored "555" and new input "5551", sends the digits through the
            // formatter pattern.
            s.length > previousLength -> {
                val formattedNumber =
                    PhoneNumberFormatter.formatPhoneNumber(
                        digitsOnly,
                        "({0}) {1}-{2}"
                    )

                updateItemState(digitsOnly, formattedNumber)
            }

            // Equal or shorter input keeps the text as entered: deleting from "(555) 123-4567" to
            // "(555) 123-456" gives digits "555123456" and counter "9/10".
            s.length == previousLength -> {
                updateItemState(
                    digitsOnly,
                    s
                )
            }

            else -> {
                updateItemState(
                    digitsOnly,
                    s
                )
            }
        }.exhaustive
    }

    @VisibleForTesting
    fun updateItemState(digitsOnly: String, currentPhoneNumber: String) {
        // Validity is judged on the shown text, whose digits are counted again, rather than on
        // digitsOnly.
        val isPhoneInputValid = isValidPhoneNumber(currentPhoneNumber)
        val currentViewStateValue = viewState.value ?: return
        val currentItems = currentViewStateValue.newPhoneNumberScreenList
        val saveButtonState = mutableViewState.value
        // Both items are looked up in the list built by initData, and each updated copy is written
        // back at the index where its original was found.
        val existingItem =
            saveButtonState?.newPhoneNumberScreenList?.firstOrNull { it is SaveButtonItemState } as SaveButtonItemState
        val saveButtonIndex = currentItems.indexOfFirst { it == existingItem }
        // Invalid input greys out the button and uses the disabled content description; valid
        // input turns it blue and uses the enabled one.
        val saveButtonBg = if (!isPhoneInputValid) {
            R.drawable.background_round_grey_button
        } else {
            R.drawable.background_rounded_blue_deep_button
        }
        val contentDescription =
            if (isPhoneInputValid) currentViewStateValue.aemContent?.saveAda else currentViewStateValue.aemContent?.saveDisabledAda
        val updatedSaveButtonState = existingItem.copy(
            isSaveButtonDisabled = !isPhoneInputValid,
            saveBackground = saveButtonBg,
            mobileNumber = currentPhoneNumber,
                contentDescriptionSaveButton = contentDescription
        )

        val currentState = currentItems.firstOrNull { it is NewMobileNumberItemState }
                as NewMobileNumberItemState
        val currentIdx = currentItems.indexOfFirst { it == currentState }
        // The counter and its spoken version come from the digit count, not the text length, so
        // "(555) 1" shows "4/10".
        val updatedNewPhoneNumberState = currentState.copy(
            currentPhoneNumber = currentPhoneNumber,
            counterText = getCounterText(digitsOnly.length),
                counterTextAda = formatCounterAda(getCounterText(digitsOnly.length))
        )

        // Replaces the whole list with an edited copy and stores the shown text as
        // currentPhoneNumber, which the next keystroke compares against.
        mutableViewState.value = mutableViewState.value?.let { currentViewState ->
            val updatedItems = currentItems.toMutableList()
            updatedItems.apply {
                set(currentIdx, updatedNewPhoneNumberState)
                set(saveButtonIndex, updatedSaveButtonState)
            }
            currentViewState.copy(newPhoneNumberScreenList = updatedItems, currentPhoneNumber = currentPhoneNumber)
        }
    }

    private fun formatCounterAda(charLength: String): String {
        // Fills the counter text, such as "4/10", into the spoken-counter template fetched again
        // from the use case.
        return AemContentHelper.getAemFormatData(
            newMobileUseCase.getNewMobileScreenAemContent()?.counterTextAda,
            listOf(charLength)
        )
    }

    private fun isValidPhoneNumber(mobileNumber: String): Boolean {
        val numbers = mobileNumber.filter { it.isDigit() }
        // Requires exactly ten digits after stripping formatting and rejects the all-zero number.
        return numbers.isNotEmpty() && numbers.length == MAX_PHONE_NUMBER_DIGITS && numbers != "0000000000"
    }

    /**
     * Sends digits only. Loading is switched on at subscription, and a stream error just clears
     * loading and emits the loading event.
     */
    fun updateProfile(mobileNumber: String) {
        disposables.add(
            newMobileUseCase
                .updateProfilePhone(mobileNumber.filter { it.isDigit() })
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
                .subscribe({ handleUpdateResult(it) },
                    { resetLoadingState() }
                )
        )
    }

    /**
     * Success moves on to the auto-refill update, Error is split by cause, and any other result
     * resets loading.
     */
    private fun handleUpdateResult(item: DataResult<*>) {
        when (item) {
            is DataResult.Success -> onUpdateSuccess()
            is DataResult.Error -> handleError(item.exception)
            else -> resetLoadingState()
        }.exhaustive
    }

    private fun resetLoadingState() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableViewEvents.value = SingleEvent(NewMobileNumberState.NewMobileNumberLoadingState)
    }

    /**
     * Loading stays on until the local auto-refill update ends, and then the empty-state event is
     * emitted.
     */
    private fun onUpdateSuccess() {
        updateAutoRefillStatus {
            mutableViewState.value = mutableViewState.value?.copy(
                isLoading = false
            )

            mutableViewEvents.value = SingleEvent(NewMobileNumberState.NewMobileNumberEmptyState)
        }
    }

    /**
     * The callback runs after the local update whether it succeeds or fails, and only when
     * initData stored an rxNumber.
     */
    private fun updateAutoRefillStatus(onUpdateComplete: () -> Unit) {
        val viewState = mutableViewState.value
        viewState?.rxNumber?.let {
            disposables.add(
                newMobileUseCase.updateAutoRefillEnrollmentStatusInLocalDb(
                    it
                ).iOSubscribeMainThreadObserve().subscribe(
                    { onUpdateComplete() },
                    { onUpdateComplete() })
            )
        }
    }

    /**
     * Only a RemoteApiException reporting no internet yields the error event; other failures,
     * including a null throwable, emit the loading event.
     */
    private fun handleError(throwable: Throwable?) {
        val viewState = mutableViewState.value
        mutableViewState.value = viewState?.copy(isLoading = false)

        if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
            mutableViewEvents.value = SingleEvent(NewMobileNumberState.NewMobileNumberErrorState)
        } else {
            mutableViewEvents.value = SingleEvent(NewMobileNumberState.NewMobileNumberLoadingState)
        }
    }

    /**
     * Both branches mark the field as focused once; only the background differs, blue while
     * focused and grey otherwise.
     */
    fun updateFocusChanged(hasFocus: Boolean) {
        val viewState = mutableViewState.value

        if (hasFocus) {
            mutableViewState.value = viewState?.copy(
                isFocussedFirstTime = true,
                editTextBackground = R.drawable.background_rectangle_blue
            )
        } else {
            mutableViewState.value = viewState?.copy(
                isFocussedFirstTime = true,
                editTextBackground = R.drawable.background_rectangle_grey
            )
        }
    }

    companion object {
        /**
         * Ten digits serve as the counter denominator, the input cap and the required length for
         * validity.
         */
        const val MAX_PHONE_NUMBER_DIGITS = 10
    }
}
