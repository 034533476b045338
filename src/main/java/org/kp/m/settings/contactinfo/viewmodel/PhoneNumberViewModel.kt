package org.kp.m.settings.contactinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getExhaustive
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.settings.R
import org.kp.m.settings.contactinfo.PhoneNumberRegex
import org.kp.m.settings.contactinfo.PhoneNumberRegexReplacement
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneRequest
import org.kp.m.settings.contactinfo.usecase.ContactInfoUseCase
import org.kp.m.settings.contactinfo.view.ActionPerformed
import org.kp.m.settings.contactinfo.view.NumberAction
import org.kp.m.settings.contactinfo.view.PhoneState
import org.kp.m.settings.stripOffAllFormatting
import org.kp.m.settings.viewmodel.ContactMethodType

/**
 * Holds the add/edit state for one phone number, builds the before and after phone lists sent to
 * the server, and reports the results through viewEvents and viewState. Every state change copies
 * the current viewState value, so these methods are meant to run on the main thread.
 */
class PhoneNumberViewModel constructor(
    private val updatePhoneNumberUseCase: ContactInfoUseCase,
    private val analyticsManager: AnalyticsManager,
    private val appFlow: AppFlow
) : DisposableViewModel() {

    companion object {
        const val PROFILE_SETTINGS_CONTACT_INFO_SCREEN_NAME = "Profile & Settings:Contact Info"
        const val ADD_ANOTHER_MOBILE_NUMBER = "Profile & Settings:Contact Info:Add a mobile number"
        const val EDIT_MOBILE_NUMBER = "Profile & Settings:Contact Info:Edit Mobile Phone Number"
        const val APP_FLOW_CLASS_NAME = "UpdatePhoneNumber"
        const val APP_FLOW_SOURCE_NAME = "UpdatePhoneNumber"
        const val PHONE_NUMBER_MISMATCH_REFERENCE = "PhoneNumberMismatchActivity"
    }
    private var navigationKey: String? = null
    private var navigationData: NotificationsData? = null
    private var callingActivityName: String? = null

    private val viewEventsLiveData: MutableLiveData<SingleEvent<UpdateEmailAction>> = MutableLiveData()
    val viewEvents: LiveData<SingleEvent<UpdateEmailAction>>
        get() = viewEventsLiveData

    /**
     * Starts with a non-null state so that the copy calls below have something to copy. If the
     * value were ever null, each copy would yield null and the state would stay null.
     */
    private val viewStateLiveData: MutableLiveData<UpdatePhoneNumberViewState> =
        MutableLiveData<UpdatePhoneNumberViewState>(
            UpdatePhoneNumberViewState(
                listOfPhoneNumbers = emptyList(),
                actionToBeDone = "",
                guId = "",
                counterText = formatCounter(0)
            )
        )
    val viewState: LiveData<UpdatePhoneNumberViewState>
        get() = viewStateLiveData

    /**
     * Records the screen view analytics depending upon the screen type
     */
    private fun trackScreenView(screenState: PhoneNumberScreenStates) {
        when (screenState) {
            PhoneNumberScreenStates.ADD_PRIMARY -> recordScreenView(
                "Profile & Settings:Contact Info:Mobile Phone Number",
                PROFILE_SETTINGS_CONTACT_INFO_SCREEN_NAME
            )
            PhoneNumberScreenStates.ADD_NON_PRIMARY -> recordScreenView(
                ADD_ANOTHER_MOBILE_NUMBER,
                PROFILE_SETTINGS_CONTACT_INFO_SCREEN_NAME
            )
            PhoneNumberScreenStates.EDIT_PRIMARY, PhoneNumberScreenStates.EDIT_SINGLE_PRIMARY,
            PhoneNumberScreenStates.EDIT_NON_PRIMARY -> recordScreenView(
                EDIT_MOBILE_NUMBER,
                PROFILE_SETTINGS_CONTACT_INFO_SCREEN_NAME
            )
        }
    }

    /**
     * Records the click analytics depending upon the action type
     */
    private fun trackActionClick(actionPerformed: ActionPerformed) {
        when (actionPerformed) {
            ActionPerformed.DELETE -> recordAnalyticClickEvent("Contact Info:Delete phone number")
            ActionPerformed.UPDATE -> recordAnalyticClickEvent("Contact Info:Edit mobile number:Save")
            ActionPerformed.ADD -> recordAnalyticClickEvent("Contact Info:Add Mobile Phone Number:Save")
            ActionPerformed.ADD_ANOTHER_PRIMARY_CHECKED -> recordAnalyticClickEvent(
                "Contact Info:Add Mobile Phone Number:Save Additional Number:Primary"
            )
            ActionPerformed.ADD_ANOTHER_PRIMARY_NOT_CHECKED -> recordAnalyticClickEvent(
                "Contact Info:Add Mobile Phone Number:Save Additional Number:Not Primary"
            )
            else -> {}
        }
    }

    // region VM functions
    /**
     * Method displays a generic error and updates the error to view layer by enumerating one of possible actions
     */
    private fun emitGenericErrorAndReset() {
        viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnScreenLoad)
        viewStateLiveData.value = viewState.value?.copy(
            isLoading = false
        )
    }

    private fun showScreenState(
        screenState: PhoneNumberScreenStates,
        currentPhoneGuId: String = "",
        originalPhoneNumber: String = "",
        checkBoxState: Boolean = false
    ) {
        // currentPhoneNumber starts equal to originalPhoneNumber, so an edit starts out unchanged.
        viewStateLiveData.value = viewState.value?.copy(
            originalPhoneNumber = originalPhoneNumber,
            currentPhoneGuId = currentPhoneGuId,
            currentPhoneNumber = originalPhoneNumber,
            checkBoxState = checkBoxState,
            screenState = screenState
        )
        trackScreenView(screenState)
    }

    /**
     * Method displays no internet error when there has been some connectivity issue
     */
    private fun emitNoInternetAndReset() {
        viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnSubmitClick)
        viewStateLiveData.value = viewState.value?.copy(
            isLoading = false
        )
    }

    /**
     * Updates the save button state indicating the valid and invalid state with background
     * First determines by method [isValidPhoneNumber] if a phone number is valid
     * if valid changes the view state to save enabled state with a background
     * if in-valid changes the view state to save disabled state with a background
     */
    private fun updateSaveButtonState(updatePhoneNumberViewState: UpdatePhoneNumberViewState): Boolean {
        // This only enables or disables save. It leaves the error text hidden, unlike
        // updateValidationState.
        return if (!isValidPhoneNumber(updatePhoneNumberViewState)) {
            val newViewState =
                viewState.value?.copy(
                    isValidationError = true,
                    showErrorText = false,
                    isSaveButtonDisabled = true,
                    contentDescriptionSaveButton = getSaveButtonTextRes(
                        updatePhoneNumberViewState.actionToBeDone
                    ),
                    saveBackground = R.drawable.background_round_grey_button
                )
            viewStateLiveData.value = newViewState
            false
        } else {
            val newViewState =
                viewState.value?.copy(
                    isValidationError = false,
                    showErrorText = false,
                    isSaveButtonDisabled = false,
                    contentDescriptionSaveButton = R.string.save,
                    saveBackground = CoreR.drawable.bg_round_blue_button
                )
            viewStateLiveData.value = newViewState
            true
        }
    }

    private fun updateValidationState(updatePhoneNumberViewState: UpdatePhoneNumberViewState): Boolean {
        // This shows the red field and error text and emits OnCancelClick when the number is
        // invalid.
        return if (!isValidPhoneNumber(updatePhoneNumberViewState)) {
            val newViewState =
                viewState.value?.copy(
                    isValidationError = true,
                    showErrorText = true,
                    isFocussedFirstTime = true,
                    isSaveButtonDisabled = true,
                    saveBackground = R.drawable.background_round_grey_button,
                    editTextBackground = R.drawable.background_rectangle_red
                )
            viewStateLiveData.value = newViewState
            viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnCancelClick)
            false
        } else {
            val newViewState =
                viewState.value?.copy(
                    isValidationError = false,
                    showErrorText = false,
                    isFocussedFirstTime = true,
                    isSaveButtonDisabled = false,
                    saveBackground = CoreR.drawable.bg_round_blue_button,
                    editTextBackground = R.drawable.background_rectangle_gray
                )
            viewStateLiveData.value = newViewState
            true
        }
    }

    /**
     * Indicates if the check box is enabled and checked while the current number is unchanged
     * and not blank
     * @return true for above case
     * @return false at rest of the cases
     */
    private fun isPrimaryCheckedAndUnchanged(
        updatePhoneNumberViewState: UpdatePhoneNumberViewState
    ): Boolean {
        val isAllowedToCheckTheBox = updatePhoneNumberViewState.screenState.isCheckBoxEnabled &&
            updatePhoneNumberViewState.checkBoxState
        // Strips formatting on both sides so the comparison ignores separators.
        val originalPhoneNum: String = updatePhoneNumberViewState.originalPhoneNumber.filter { it.isDigit() }
        val actPhoneNum: String = updatePhoneNumberViewState.currentPhoneNumber.filter { it.isDigit() }
        val isPhoneNumberEqual: Boolean = originalPhoneNum == actPhoneNum

        // The blank check is needed because two blank numbers would otherwise compare equal and
        // pass as unchanged.
        return isAllowedToCheckTheBox && isPhoneNumberEqual &&
            updatePhoneNumberViewState.currentPhoneNumber.isNotBlank()
    }

    /**
     * Validates a phone number entered by the user
     * @return true or false depending on the validations satisfied
     */
    private fun isValidPhoneNumber(updatePhoneNumberViewState: UpdatePhoneNumberViewState): Boolean {
        val actPhoneNum: String = updatePhoneNumberViewState.currentPhoneNumber.filter { it.isDigit() }
        // Compares digits only, so a listed "510-555-1234" counts as a duplicate of "(510)
        // 555-1234". With no state or list this is false.
        val isAvailableInList = viewState.value?.listOfPhoneNumbers?.any {
            (it.phoneNumber.filter { item -> item.isDigit() } == actPhoneNum)
        } ?: false
        // A number is valid when it has exactly 10 digits and does not start with 0 or 1. It must
        // also not already be in the list, unless the primary box is checked and the number is
        // unchanged. For example, "(510) 555-1234" gives 5105551234, which is valid when no listed
        // number has those digits.
        return actPhoneNum.isNotEmpty() &&
            actPhoneNum.length == 10 &&
            actPhoneNum != "0000000000" &&
            !actPhoneNum.startsWith("0") &&
            !actPhoneNum.startsWith("1") &&
            (
                isPrimaryCheckedAndUnchanged(updatePhoneNumberViewState) ||
                    !isAvailableInList
                )
    }

    private fun handleRemoteError(remoteException: RemoteApiException) {
        if (remoteException.remoteApiError == RemoteApiError.NO_INTERNET) emitNoInternetAndReset()
        else emitGenericErrorAndReset()
    }

    private fun handleError(e: Throwable?) {
        if (e is RemoteApiException) handleRemoteError(e)
        else emitGenericErrorAndReset()
    }

    /**
     * Formats a partially entered phone number after every key stroke / text change
     */
    private fun formatPartialPhoneNumber(phoneNumber: String): String {
        var filteredPartialPhoneNumber: String = phoneNumber
        // The order of the branches matters. Lengths 7 to 10 are checked before 6, and 3 before ">
        // 3", so the last regex branch only gets 4 or 5 digits. Lengths 0 to 2 come back
        // unchanged.
        filteredPartialPhoneNumber = when {
            filteredPartialPhoneNumber.length in 7..10 -> PhoneNumberRegex.REGEX_PATTERN_ABOVE_SIX.regex.replace(
                filteredPartialPhoneNumber,
                PhoneNumberRegexReplacement.REGEX_PATTERN_ABOVE_SIX_REPLACEMENT.regex
            )
            filteredPartialPhoneNumber.length == 6 -> PhoneNumberRegex.REGEX_PATTERN_EQE_SIX.regex.replace(
                filteredPartialPhoneNumber,
                PhoneNumberRegexReplacement.REGEX_PATTERN_EQE_SIX_REPLACEMENT.regex
            )
            filteredPartialPhoneNumber.length == 3 -> PhoneNumberRegex.REGEX_PATTERN_EQE_THREE.regex.replace(
                filteredPartialPhoneNumber,
                PhoneNumberRegexReplacement.REGEX_PATTERN_EQE_THREE_REPLACEMENT.regex
            )
            filteredPartialPhoneNumber.length > 3 -> PhoneNumberRegex.REGEX_PATTERN_ABOVE_THREE.regex.replace(
                filteredPartialPhoneNumber,
                PhoneNumberRegexReplacement.REGEX_PATTERN_ABOVE_THREE_REPLACEMENT.regex
            )
            else -> filteredPartialPhoneNumber
        }
        return filteredPartialPhoneNumber
    }

    fun formatAndValidateInputPhoneNumber(charSequence: CharSequence) {
        onPhoneNumberTextChanged(charSequence.toString())
        viewState.value?.let { updateSaveButtonState(it) }
    }

    private fun onPhoneNumberTextChanged(phoneNumber: String) {
        // Compares the raw length of the new text with the stored text, which may already hold
        // formatting. This tells typing apart from deleting.
        val prevPhoneNumber = viewState.value?.currentPhoneNumber?.length ?: 0
        val currPhoneNumber = phoneNumber.length
        // The counter and the formatting use the digits only, capped at 10. So pasting 12 digits
        // shows "10/10".
        val new = phoneNumber.filter { it.isDigit() }.take(10)
        when {
            // The text grew, so it is rebuilt from the capped digits and reformatted.
            currPhoneNumber > prevPhoneNumber -> {
                viewStateLiveData.value = viewState.value?.copy(
                    currentPhoneNumber = formatPartialPhoneNumber(
                        new
                    ),
                    counterText = formatCounter(new.length)
                )
                emitFocusRequested(true)
            }
            // When the length is the same or shorter, the text is kept exactly as typed and is not
            // reformatted.
            currPhoneNumber == prevPhoneNumber -> {
                viewStateLiveData.value = viewState.value?.copy(
                    currentPhoneNumber = phoneNumber,
                    counterText = formatCounter(new.length)
                )
                emitFocusRequested(true)
            }
            else -> {
                viewStateLiveData.value = viewState.value?.copy(
                    currentPhoneNumber = phoneNumber,
                    counterText = formatCounter(new.length)
                )
                // This passes false, so emitFocusRequested sends no event while deleting.
                emitFocusRequested(false)
            }
        }
        viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnCounterTextChanged(new.length))
    }

    /**
     * Method determines an enumerated action depending upon the type of screen within phone Number
     * screen
     * @return performed enumerated action according to the screen type
     */
    private fun determineAction(updatePhoneNumberViewState: UpdatePhoneNumberViewState): ActionPerformed {
        return when (updatePhoneNumberViewState.screenState) {
            PhoneNumberScreenStates.ADD_PRIMARY -> ActionPerformed.ADD
            PhoneNumberScreenStates.ADD_NON_PRIMARY -> // depends on the check box state
                if (updatePhoneNumberViewState.checkBoxState)
                    ActionPerformed.ADD_ANOTHER_PRIMARY_CHECKED
                else
                    ActionPerformed.ADD_ANOTHER_PRIMARY_NOT_CHECKED
            PhoneNumberScreenStates.EDIT_PRIMARY, PhoneNumberScreenStates.EDIT_SINGLE_PRIMARY,
            PhoneNumberScreenStates.EDIT_NON_PRIMARY -> ActionPerformed.UPDATE
        }
    }

    /**
     * Provides the save button text res depending upon the context of add or edit
     */
    private fun getSaveButtonTextRes(actionToBeDone: String): Int {
        // The inactive text differs between edit and add, and only EDIT selects the edit variant.
        return if (actionToBeDone == NumberAction.EDIT.actionToBeDone)
            R.string.save_button_edit_inactive
        else R.string.save_button_inactive
    }

    /**
     * @return formatted counter text to the view depending upon the length
     */
    private fun formatCounter(length: Int): String {
        // The counter shows digit count against the limit of 10, for example "7/10".
        return "$length/10"
    }

    /**
     * Formats all digits with the pattern for more than six digits, whatever the length.
     */
    private fun normalizeNumber(phoneNumber: String): String =
        PhoneNumberRegex.REGEX_PATTERN_ABOVE_SIX.regex.replace(
            phoneNumber.filter { it.isDigit() },
            PhoneNumberRegexReplacement.REGEX_PATTERN_ABOVE_SIX_REPLACEMENT.regex
        )

    /**
     * @return a single item phoneList for save or update to API side
     */
    private fun buildSinglePhoneList(updatePhoneNumberViewState: UpdatePhoneNumberViewState): List<PhoneState> {
        // Display order 1 is fixed here. The number is sent as stored, because toRequestItem
        // strips its formatting.
        return listOf(
            PhoneState(
                updatePhoneNumberViewState.guId,
                updatePhoneNumberViewState.currentPhoneNumber,
                1
            )
        )
    }

    /**
     * Creates the phone number list to be passed to server for delete case
     * First checks if the number being deleted is the primary one
     * Then decreases by 1 the display order of the numbers that move up after the delete
     * @return appropriate list to delete
     */
    private fun getPhoneListForDelete(
        updatePhoneNumberViewState: UpdatePhoneNumberViewState
    ): List<PhoneRequest> {
        // Deleting the entry with display order 1 lowers every other entry by 1 after sorting. For
        // example, orders 1, 2, 3 become 1, 1, 2, and onDeleteButtonClicked then marks the first
        // entry DELETE.
        return if (isPrimaryNumber(updatePhoneNumberViewState)) {
            updatePhoneNumberViewState.listOfPhoneNumbers.sortedWith(DisplayOrderComparator())
                .map {
                    if (it.groupGuid != updatePhoneNumberViewState.currentPhoneGuId)
                        it.copy(displayOrder = it.displayOrder - 1).toRequestItem()
                    else it.toRequestItem()
                }
        } else {
            // This index and i below both count positions in the sorted list. If no entry matches,
            // index is -1 and every entry is lowered.
            val sortedList = updatePhoneNumberViewState.listOfPhoneNumbers.sortedWith(DisplayOrderSecondComparator())
            val index = sortedList.indexOfFirst { it.groupGuid == updatePhoneNumberViewState.currentPhoneGuId }
            sortedList
                .mapIndexed { i: Int, phoneState: PhoneState ->
                    (
                        if (i > index)
                            phoneState.copy(displayOrder = phoneState.displayOrder - 1)
                        else phoneState
                        ).toRequestItem()
                }
        }
    }

    /**
     * @return the digits of the current phone number
     */
    private fun getDigitsOfCurrentNumber(updatePhoneNumberViewState: UpdatePhoneNumberViewState): String =
        updatePhoneNumberViewState.currentPhoneNumber.filter { it.isDigit() }

    /**
     * This method checks for the call to the add screen if it really comes from add number flow or
     * from the Phone number mis-match pop up
     * It also checks the passed list for 0 number of items
     * Depending on the above two conditions it decides on the ADD_PRIMARY or ADD_NON_PRIMARY screen
     */
    private fun navigateToAddNumber(list: List<PhoneState>?) {
        // An empty or null list, or a call from the mismatch pop-up, always opens the primary add
        // screen.
        if ((list?.size ?: 0) == 0 || callingActivityName == PHONE_NUMBER_MISMATCH_REFERENCE)
            showScreenState(PhoneNumberScreenStates.ADD_PRIMARY)
        else
            showScreenState(PhoneNumberScreenStates.ADD_NON_PRIMARY)
    }

    /**
     * Notifies the view that the clear button is clicked
     */
    fun onClearButtonClicked() {
        appFlow.recordFlow(
            APP_FLOW_CLASS_NAME,
            APP_FLOW_SOURCE_NAME,
            "clear Button clicked"
        )
        viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnParentLayoutClick)
    }

    /**
     * Method initiates the delete case by creating a list and procures all fields needed for the
     * request
     */
    fun onDeleteButtonClicked(viewState: UpdatePhoneNumberViewState) {
        appFlow.recordFlow(
            APP_FLOW_CLASS_NAME,
            APP_FLOW_SOURCE_NAME,
            "Delete Button clicked"
        )
        val phoneList = getPhoneListForDelete(viewState)
        // The request carries the list as it was before the change next to the changed list. Only
        // the deleted entry's status differs beyond the order shifts.
        val initialList =
            viewState.listOfPhoneNumbers.map { it.toRequestItem() }
        val finalList = phoneList.map {
            if (it.groupGuid == viewState.currentPhoneGuId) it.copy(status = "DELETE")
            else it
        }
        updatePhoneNumberInformationToServer(PhoneNumberInformation(initialList, finalList), ActionPerformed.DELETE)
    }

    /**
     * Method notifies the event that done is clicked at all the instances of Key board interfaces
     */
    fun onKeyBoardDoneClicked() {
        viewState.value?.let { onSaveButtonClicked(it) }
    }

    /**
     * Method calls to set a new VM state for the primary check box
     * The state is set to [UpdatePhoneNumberViewState] with the appropriate param
     */
    fun onPrimaryNumberChecked(isChecked: Boolean) {
        viewStateLiveData.value = viewState.value?.copy(
            checkBoxState = isChecked
        )
        viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnErrorDismiss)
        viewState.value?.let { updateValidationState(it) }
    }

    /**
     * Action method that is invoked on save button clicked from the view, Calls the call to proceed
     * with the different aspects of a phone number save/update case with the current number,
     * Determines a set of enumerated actions to be done for different submits
     */
    fun onSaveButtonClicked(viewState: UpdatePhoneNumberViewState) {
        appFlow.recordFlow(
            APP_FLOW_CLASS_NAME,
            APP_FLOW_SOURCE_NAME,
            "Save Button clicked"
        )
        viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnErrorDismiss)
        // When the primary box is checked and the number is unchanged, the || skips
        // updateSaveButtonState. The save button state is then not refreshed before submitting.
        if (isPrimaryCheckedAndUnchanged(viewState) || updateSaveButtonState(
                viewState
            )
        ) {
            setValuesOfViewStatesBasedOnTheFocus(true, viewState)

            val initialList = viewState.listOfPhoneNumbers.map { it.toRequestItem() }
            // A call from the mismatch pop-up sends just the entered number at order 1, keyed by
            // the guId from the arguments. The existing list is not merged.
            val finalList = (
                if (callingActivityName == PHONE_NUMBER_MISMATCH_REFERENCE)
                    buildSinglePhoneList(viewState)
                else buildListForSave(viewState)
                ).map { it.toRequestItem() }

            updatePhoneNumberInformationToServer(
                PhoneNumberInformation(initialList, finalList),
                determineAction(viewState)
            )
        } else setValuesOfViewStatesBasedOnTheFocus(false, viewState)
    }

    private fun handleEditNumber(
        isPrimaryEdit: Boolean,
        list: List<PhoneState>?,
        selectedPhone: PhoneState
    ) {
        // Since selectedPhone came from this list, size is at least 1 here. A primary number that
        // is the only entry gets EDIT_SINGLE_PRIMARY, and the primary box is pre-checked for both
        // primary cases.
        val size = list?.size ?: 0
        val guId = selectedPhone.groupGuid
        // The stored number is reformatted from its digits, so the edit field and
        // originalPhoneNumber start out formatted.
        val originalPhone = normalizeNumber(selectedPhone.phoneNumber)

        when {
            (isPrimaryEdit && size == 1) ->
                showScreenState(PhoneNumberScreenStates.EDIT_SINGLE_PRIMARY, guId, originalPhone, true)
            (isPrimaryEdit && size > 1) ->
                showScreenState(PhoneNumberScreenStates.EDIT_PRIMARY, guId, originalPhone, true)
            else -> showScreenState(PhoneNumberScreenStates.EDIT_NON_PRIMARY, guId, originalPhone)
        }
    }

    /**
     * Updates the view when the empty space is clicked while the keyboard is visible
     */
    fun parentLayoutClick(viewState: UpdatePhoneNumberViewState) {
        viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnErrorDismiss)
        updateSaveButtonState(viewState)
        setValuesOfViewStatesBasedOnTheFocus(false, viewState)
    }

    // endregion VM functions

    // region Private Methods
    private fun emitGenericError() {
        emitGenericErrorAndReset()
    }

// endregion Private Methods

    // region Helper Methods
    private class DisplayOrderComparator : Comparator<PhoneState> {
        override fun compare(a: PhoneState, b: PhoneState): Int = compareValues(a.displayOrder, b.displayOrder)
    }

    private class DisplayOrderSecondComparator : Comparator<PhoneState> {
        override fun compare(a: PhoneState, b: PhoneState): Int = compareValues(a.displayOrder, b.displayOrder)
    }

    private class DisplayOrderThirdComparator : Comparator<PhoneState> {
        override fun compare(a: PhoneState, b: PhoneState): Int = compareValues(a.displayOrder, b.displayOrder)
    }
    // endregion Helper Methods

    // region Private Methods

    /**
     * @return true if the number being edited is in 1st Display Order
     */
    private fun isPrimaryNumber(updatePhoneNumberViewState: UpdatePhoneNumberViewState) =
        updatePhoneNumberViewState.listOfPhoneNumbers.firstOrNull { it.groupGuid == updatePhoneNumberViewState.currentPhoneGuId }?.displayOrder == 1

    /**
     * Converts a phone entry to the request item sent to the server
     */
    private fun PhoneState.toRequestItem(): PhoneRequest =
        PhoneRequest(
            groupGuid,
            phoneNumber.stripOffAllFormatting(),
            displayOrder,
            ContactMethodType.PHONE.type,
            false
        )
    // endregion Private helper methods

    /**
     * Builds the list for adding a non-primary number
     * - If the primary check box is checked, the new number is added with display order 1 and the
     *   display order of every existing entry is increased by 1
     * - Otherwise a max valued displayOrder is obtained and increased by 1 to be the right place holder
     *   for the new number that is being added
     * @return a new list according to the primary check box state on add case
     */
    private fun buildListForAddNonPrimary(updatePhoneNumberViewState: UpdatePhoneNumberViewState, list: MutableList<PhoneState>, newPhoneNumber: String): List<PhoneState> {
        return if (updatePhoneNumberViewState.checkBoxState) {
            // The new entry has a blank groupGuid, so it keeps order 1. Every entry with a
            // non-blank groupGuid moves down by 1. This adds to the passed mutable list, which
            // buildListForSave copies first.
            list.apply {
                add(PhoneState("", newPhoneNumber, 1))
            }.map { phoneState ->
                if (phoneState.groupGuid.isNotBlank())
                    phoneState.copy(displayOrder = phoneState.displayOrder + 1)
                else phoneState
            }
        } else {
            // With an empty list, the max is taken as 0, so the new number gets order 1.
            val orderItemBack =
                list.maxByOrNull { phoneState -> phoneState.displayOrder }?.displayOrder ?: 0
            list.apply {
                add(
                    PhoneState("", newPhoneNumber, orderItemBack + 1)
                )
            }
            list.toList()
        }
    }

    /**
     * Creates a new list based on the screen state
     * If edit then the old phoneNumber is replaced with the updated phone Number
     * If add then the new number is added to the list, for the non-primary case depending upon
     * the primary check box state
     * @return a list ready to pass to the server
     */
    private fun buildListForSave(updatePhoneNumberViewState: UpdatePhoneNumberViewState): List<PhoneState> {
        val listOfPhoneNumbers = updatePhoneNumberViewState.listOfPhoneNumbers.toMutableList()
        val listForBottomSheetUseCase = updatePhoneNumberViewState.listOfPhoneNumbers
        val newPhoneNumberToServer = getDigitsOfCurrentNumber(updatePhoneNumberViewState)
        return when (updatePhoneNumberViewState.screenState) {
            // The new number is added at order 1, and the existing entries keep their orders.
            PhoneNumberScreenStates.ADD_PRIMARY -> listOfPhoneNumbers.apply {
                add(
                    PhoneState("", newPhoneNumberToServer, 1)
                )
            }.toList()
            PhoneNumberScreenStates.ADD_NON_PRIMARY -> buildListForAddNonPrimary(updatePhoneNumberViewState, listOfPhoneNumbers, newPhoneNumberToServer)
            PhoneNumberScreenStates.EDIT_PRIMARY -> buildListWithUpdatedNumber(listForBottomSheetUseCase, updatePhoneNumberViewState, newPhoneNumberToServer)
            PhoneNumberScreenStates.EDIT_SINGLE_PRIMARY -> buildListWithUpdatedNumber(listForBottomSheetUseCase, updatePhoneNumberViewState, newPhoneNumberToServer)
            PhoneNumberScreenStates.EDIT_NON_PRIMARY -> buildListForEditNonPrimary(updatePhoneNumberViewState, listForBottomSheetUseCase, newPhoneNumberToServer)
        }
    }

    /**
     * Creates a new list of updated old Phone number only
     * Finds a item which is to be edited and iterate through the old list to keep groupGuid
     * and displayOrder unchanged and replace the currentPhone number with freshly updated version
     * @return returns a new list with updated number
     */
    private fun buildListWithUpdatedNumber(
        listForUpdatedNumber: List<PhoneState>,
        updatePhoneNumberViewState: UpdatePhoneNumberViewState,
        newPhoneNumberToServer: String
    ): List<PhoneState> =
        listForUpdatedNumber.map {
            // Only the phone number changes. groupGuid and displayOrder stay as they were.
            if (it.groupGuid == updatePhoneNumberViewState.currentPhoneGuId) {
                it.copy(phoneNumber = newPhoneNumberToServer)
            } else it
        }

    /**
     * Creates a new list of phone numbers when a non-primary number is edited
     * Depending on the check box state it does either
     * 1) Assign the primary display order to the edited number and place the rest of the entries
     * after it in their display order
     * 2) Normally manages the new list by replacing the intended phone number
     * @return returns a new list according to a check box state
     */
    private fun buildListForEditNonPrimary(updatePhoneNumberViewState: UpdatePhoneNumberViewState, listForEditNonPrimary: List<PhoneState>, newPhoneNumberToServer: String): List<PhoneState> {
        return if (updatePhoneNumberViewState.checkBoxState) {
            // The edited entry becomes order 1, and the others take i + 2 from their sorted
            // position before it and i + 1 after it. For example, editing order 3 of 1, 2, 3 gives
            // 2, 3, 1.
            val sortedList = listForEditNonPrimary.sortedWith(DisplayOrderThirdComparator())
            val editedIndex = sortedList.indexOfFirst { it.groupGuid == updatePhoneNumberViewState.currentPhoneGuId }
            sortedList.mapIndexed { i: Int, phoneState: PhoneState ->
                if (phoneState.groupGuid == updatePhoneNumberViewState.currentPhoneGuId) {
                    phoneState.copy(phoneNumber = newPhoneNumberToServer, displayOrder = 1)
                } else {
                    phoneState.copy(displayOrder = if (i < editedIndex) i + 2 else i + 1)
                }
            }
        } else buildListWithUpdatedNumber(listForEditNonPrimary, updatePhoneNumberViewState, newPhoneNumberToServer)
    }

    /**
     * Updates the phone number information on the server side through the use case
     * with the performed action.
     */
    fun updatePhoneNumberInformationToServer(phoneRequest: PhoneNumberInformation, actionPerformed: ActionPerformed) {
        // The loading flag is set on subscribe and cleared on success or through the error
        // handlers. The subscription is kept in disposables.
        val disposable =
            updatePhoneNumberUseCase.updatePhoneNumberInformation(phoneRequest).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    viewStateLiveData.value = viewState.value?.copy(
                        isLoading = true
                    )
                    appFlow.recordFlow(
                        APP_FLOW_CLASS_NAME,
                        APP_FLOW_SOURCE_NAME,
                        "API: update Phone Number Information -> Started"
                    )
                }.subscribe({
                    when (it) {
                        is DataResult.Success -> {
                            appFlow.recordFlow(
                                APP_FLOW_CLASS_NAME,
                                APP_FLOW_SOURCE_NAME,
                                "API: update Phone Number Information -> Success"
                            )
                            viewStateLiveData.value = viewState.value?.copy(
                                isLoading = false
                            )
                            viewEventsLiveData.value =
                                SingleEvent(
                                    UpdateEmailAction.OnSuccessfulUpdate(
                                        actionPerformed,
                                        updatePhoneNumberUseCase.determineNavigateToKey(
                                            navigationKey, navigationData
                                        )
                                    )
                                )
                            // The click analytics are recorded only after the server reports
                            // success.
                            trackActionClick(actionPerformed)
                        }

                        is DataResult.Error -> {
                            appFlow.recordFlow(
                                APP_FLOW_CLASS_NAME,
                                APP_FLOW_SOURCE_NAME,
                                "API: update Phone Number Information -> Error"
                            )
                            // NO_INTERNET gets its own event, and any other failure gets the
                            // generic one.
                            handleError(it.exception)
                        }
                        else -> {}
                    }.getExhaustive
                }, { error ->
                    appFlow.recordFlow(
                        APP_FLOW_CLASS_NAME,
                        APP_FLOW_SOURCE_NAME,
                        "API: update Phone Number Information -> Error"
                    )
                    // Errors thrown by the stream itself always take the generic path, whatever
                    // their type.
                    emitGenericError()
                })
        disposables.add(disposable)
    }

    /**
     * Handle the required actions depending upon the screen type
     * either add case or edit case
     * List is important to check for an add case
     * else the edit case is easy to proceed
     */
    private fun handleInitialAction(
        list: List<PhoneState>?,
        actionToBeDone: String?,
        guId: String?
    ) {
        // If the guId matches no entry, or actionToBeDone is neither EDIT nor ADD, no screen state
        // is set and no screen view is tracked.
        if (actionToBeDone == NumberAction.EDIT.actionToBeDone) {
            val selectedPhone = list?.firstOrNull {
                (it.groupGuid == guId)
            }
            val isPrimaryEdit = (selectedPhone != null && (selectedPhone.displayOrder == 1))
            if (selectedPhone != null)
                handleEditNumber(isPrimaryEdit, list, selectedPhone)
        } else if (actionToBeDone == NumberAction.ADD.actionToBeDone)
            navigateToAddNumber(list)
    }

    fun setValuesOfViewStatesBasedOnTheFocus(
        isFromSaveValidate: Boolean,
        viewState: UpdatePhoneNumberViewState
    ) {
        // Nothing changes until the field has had focus once. isValidationError is read from the
        // live state, not from the passed viewState.
        if (viewState.isFocussedFirstTime) {
            // A save that passed validation always clears the error display.
            if (isFromSaveValidate || this.viewState.value?.isValidationError != true) {
                viewStateLiveData.value = this.viewState.value?.copy(
                    showErrorText = false,
                    editTextBackground = R.drawable.background_rectangle_gray
                )
            } else {
                viewStateLiveData.value = this.viewState.value?.copy(
                    showErrorText = true,
                    editTextBackground = R.drawable.background_rectangle_red
                )
                viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnCancelClick)
            }
        }
    }

    private fun emitFocusRequested(boolean: Boolean = false) {
        // Only true emits an event, so false and the default send nothing.
        if (boolean) {
            viewEventsLiveData.value = SingleEvent(UpdateEmailAction.OnDoneClick)
        }
    }

    fun recordAnalyticClickEvent(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }
    fun recordScreenView(screenName: String, categoryName: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(categoryName, screenName)
    }

    fun updateBundleArgumentsToViewStates(
        listOfPhones: List<PhoneState>,
        actionToBeDone: String?,
        guId: String?,
        navigationKey: String?,
        navigationData: NotificationsData?,
        callingName: String?
    ) {
        // The list and action must be in state before handleInitialAction runs. This is because
        // showScreenState and the validation copy the current state, and isValidPhoneNumber reads
        // listOfPhoneNumbers from it.
        viewStateLiveData.value = viewState.value?.copy(
            listOfPhoneNumbers = listOfPhones,
            actionToBeDone = actionToBeDone ?: "",
            guId = guId ?: "",
            counterText = formatCounter(0),
            contentDescriptionSaveButton = getSaveButtonTextRes(actionToBeDone ?: "")
        )
        // These are kept until a successful update, where they pick the navigation key.
        this.navigationKey = navigationKey
        this.navigationData = navigationData
        callingActivityName = callingName

        handleInitialAction(listOfPhones, actionToBeDone, guId)
    }

    fun updateFocusChanged(isFocussed: Boolean) {
        if (isFocussed) viewStateLiveData.value = viewState.value?.copy(
            isFocussedFirstTime = true,
            editTextBackground = R.drawable.background_rectangle_blue
        )
        else viewStateLiveData.value = viewState.value?.copy(
            isFocussedFirstTime = true,
            editTextBackground = R.drawable.background_rectangle_gray
        )
    }
}
