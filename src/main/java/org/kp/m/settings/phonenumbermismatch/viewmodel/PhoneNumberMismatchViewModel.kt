/*
 * Drives a screen that offers two phone numbers, lets the user pick one, and saves the choice to
 * the server. At creation it records a screen view, enters a loading state and loads contact
 * information to keep the group GUID and number of the phone entry with display order 1.
 * setDataFromBundle must run first: it stores the numbers and prompt data and builds three
 * sections (heading, number options, submit). After that, a radio selection stores the number and
 * enables the submit section, and saving sends that number. On success one of three navigation
 * events is chosen; on failure a close event and error flag are set.
 */
package org.kp.m.settings.phonenumbermismatch.viewmodel

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.R
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.settings.contactinfo.PhoneNumberRegex
import org.kp.m.settings.contactinfo.PhoneNumberRegexReplacement
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneRequest
import org.kp.m.settings.contactinfo.view.PhoneState
import org.kp.m.settings.phonenumbermismatch.usecase.PhoneNumberMismatchUseCase
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.HeadingItemState
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.PhoneNumberOptionsItemState
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.SubmitItemState
import org.kp.m.settings.stripOffAllFormatting
import org.kp.mdk.log.KaiserDeviceLog

class PhoneNumberMismatchViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val phoneNumberMismatchUseCase: PhoneNumberMismatchUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<PhoneNumberMismatchScreenState, PhoneNumberMismatchEvent>() {

    /**
     * Set only by setDataFromBundle; setScreenState reads indexes 0 and 1, so it needs at least
     * two entries, and any read before it is set throws.
     */
    lateinit var phoneNumberList: List<String>
    private var phoneNumber: String? = null
    /**
     * After loading, phone?.groupGuid.toString() stores the text "null" when no phone has display
     * order 1.
     */
    private var groupGuid: String = ""
    private var promptUrl: String? = null
    /**
     * Set only by selectNumberFromRadioButton, so saving before a selection throws because the
     * property is uninitialized.
     */
    private lateinit var selectedPrimaryNumber: String

    private var globalConsentPrompts: List<Pair<String, String>> = emptyList()

    init {
        analyticsManager.recordScreenView("phoneNumberMismatch", "landing page")
        // Later updates use copy on this value, so this non-null initial state is what lets them
        // take effect.
        mutableViewState.value = PhoneNumberMismatchScreenState(isLoading = true, isError = false)
        loadContactInformation()
    }

    fun processNotificationData(data: NotificationsData?): NavigationDestination =
        phoneNumberMismatchUseCase.processNotificationData(data)

    private fun loadContactInformation() {
        disposables.add(phoneNumberMismatchUseCase
            .contactInformation
            .iOSubscribeMainThreadObserve()
            .subscribe(
                {
                    // Any non-Success result is only logged, and groupGuid and phoneNumber keep
                    // their previous values.
                    if (it is DataResult.Success) {
                        val contactInformation = it.data

                        // Takes the first phone whose displayOrder is 1, the same order used when
                        // building requests.
                        val phone = contactInformation.contactInformation?.phone?.
                        find { phnNo -> phnNo.displayOrder == DISPLAY_ORDER }

                        groupGuid = phone?.groupGuid.toString()
                        phoneNumber = phone?.phoneNumber
                    } else
                        kaiserDeviceLog.d(TAG_MESSAGE, ERROR)
                },
                {
                    kaiserDeviceLog.d(TAG_MESSAGE, it.message)
                }))
    }

    fun onAddPhoneNumberButtonClick() {
        analyticsManager.recordClickEvent("phoneNumberMismatch:landing page:add a new phone number")
        // The event carries a single PhoneState; if loading has not finished, phoneNumber is null
        // and the state holds the text "null".
        mutableViewEvents.value = SingleEvent(PhoneNumberMismatchEvent.AddPhoneNumberButtonClickedEvent(getPhoneStateList(), groupGuid))
    }

    fun onSaveAndContinueButtonClick() {
        analyticsManager.recordClickEvent("phoneNumberMismatch:landing page:save and continue")
        val phoneNumbers = selectedPhoneStates.map {
            it.toRequestModel()
        }
        // Both constructor arguments are built from the same one-element selected state list.
        val emailRequest = selectedPhoneStates.map { it.toRequestModel() }
        updatePhoneNumberInformationToServer(PhoneNumberInformation(phoneNumbers, emailRequest))
    }

    fun updatePhoneNumberInformationToServer(phoneRequest: PhoneNumberInformation) {
        disposables.add(phoneNumberMismatchUseCase.updateProfilePhone(phoneRequest)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // Runs at subscription, before the request starts, so the loading flag shows while
                // the update is in flight.
                mutableViewState.value =
                    mutableViewState.value?.copy(isLoading = true, isError = false)
            }
            .subscribe({
                handleUpdateResult(it)

            }, {
                onUpdateFailed()
            }))
    }

    /**
     * Result types other than Success and Error leave the state untouched, so isLoading stays
     * true.
     */
    private fun handleUpdateResult(it: DataResult<*>) {
        when (it) {
            is DataResult.Success -> onUpdateSuccess()
            is DataResult.Error -> onUpdateFailed()
            else -> {}
        }.exhaustive
    }

    private fun onUpdateSuccess() {
        // The navigation event is emitted before loading is cleared.
        navigateAfterPaperless()
        mutableViewState.value =
            mutableViewState.value?.copy(isLoading = false, isError = false)
    }

    private fun onUpdateFailed() {
        // A failed update and an Error result both end here, emitting a close event and marking
        // the state as errored.
        mutableViewEvents.value = SingleEvent(PhoneNumberMismatchEvent.CloseEvent)
        mutableViewState.value =
            mutableViewState.value?.copy(isLoading = false, isError = true)
    }

    /**
     * Recomputed on each access from the current groupGuid and selectedPrimaryNumber, always one
     * entry with display order 1.
     */
    private val selectedPhoneStates: List<PhoneState>
        get() = listOf(PhoneState(groupGuid, selectedPrimaryNumber, DISPLAY_ORDER))

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPhoneStateList(): List<Parcelable> {
        return listOf(PhoneState(groupGuid, phoneNumber.toString(), DISPLAY_ORDER))
    }

    private fun PhoneState.toRequestModel(): PhoneRequest {
        // Formatting is stripped from the number before sending; displayOrder is passed by
        // position, and the contact method and preferred flag are fixed.
        return PhoneRequest(groupGuid = groupGuid, phoneNumber = phoneNumber.stripOffAllFormatting(),
                displayOrder, contactMethod = "Phone", preferredFlag = false)
    }


    fun selectNumberFromRadioButton(selectedPhoneNumber: String) {
        analyticsManager.recordClickEvent("phoneNumberMismatch:landing page:phone number selected")
        selectedPrimaryNumber = selectedPhoneNumber
        val mismatchScreenState = mutableViewState.value
        mismatchScreenState?.let { state ->
            val submitItemState = state.sectionList[2] as SubmitItemState
            val updatedData = submitItemState.copy(saveAndContinueButtonEnabled = true,
                    saveBackground = R.drawable.bg_round_blue_button)
            val mutableList: MutableList<ViewTypeItem> = state.sectionList.toMutableList()
            // The section list is copied and one entry is replaced, so the earlier list is not
            // changed.
            mutableList[2] = updatedData
            mutableViewState.value = state.copy(
                    isLoading = false, isError = false, sectionList = mutableList)
        }
    }

    fun setDataFromBundle(promptUrl: String, globalConsentPrompts: List<Pair<String, String>>,
                          phoneNumbers: List<String>) {
        this.promptUrl = promptUrl
        this.globalConsentPrompts = globalConsentPrompts
        phoneNumberList = phoneNumbers
        // Sections are built only after the fields above are stored, because setScreenState reads
        // phoneNumberList.
        setScreenState()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setScreenState() {
        // Content is fetched synchronously and supplies every text shown in the three sections.
        val aemPhoneNoContent = phoneNumberMismatchUseCase.fetchAemContent()
        val itemStateList = mutableListOf<ViewTypeItem>()

        with(itemStateList) {
            add(HeadingItemState(aemPhoneNoContent.title))
            // Both options are built from list indexes 0 and 1, each reduced to digits and
            // reformatted.
            add(PhoneNumberOptionsItemState(aemPhoneNoContent.note,
                    phoneNumberList[PRIMARY_PHONE].formatPhoneForDisplay(),
                    phoneNumberList[SECONDARY_PHONE].formatPhoneForDisplay(),
                    aemPhoneNoContent.addNumberButton))
            add(SubmitItemState(aemPhoneNoContent.addSaveAndContinueButton))
        }

        val phoneNumberMismatchScreenState = mutableViewState.value
        // Replaces the section list while keeping other fields; if the state were null it would
        // stay null.
        this@PhoneNumberMismatchViewModel.mutableViewState.value = phoneNumberMismatchScreenState?.copy(isLoading = false, isError = false,
                sectionList = itemStateList)
    }

    private fun String.formatPhoneForDisplay(): String {
        // Non-digits are dropped first, so "(555) 123-4567" becomes "5551234567" before the regex
        // replacement is applied.
        val phoneNumber = filter { it.isDigit() }
        return phoneNumber.replace(PhoneNumberRegex.REGEX_PATTERN_ABOVE_SIX.regex,
                PhoneNumberRegexReplacement.REGEX_PATTERN_ABOVE_SIX_REPLACEMENT.regex)
    }


    fun navigateAfterPaperless() {
        // Checks run in order: the paperless prompt wins, then pending consent prompts, otherwise
        // a retry event.
        when {
            phoneNumberMismatchUseCase.shouldDisplayPaperlessPrompt(promptUrl) -> {
                mutableViewEvents.value = SingleEvent(PhoneNumberMismatchEvent.DismissEvent)
            }
            globalConsentPrompts.isNotEmpty() -> {
                // The consent prompts and the phone list are passed on so the next screen receives
                // both.
                mutableViewEvents.value = SingleEvent(
                        PhoneNumberMismatchEvent.LaunchGlobalConsentPromptEvent(globalConsentPrompts, phoneNumberList))
            }
            else -> {
                mutableViewEvents.value = SingleEvent(PhoneNumberMismatchEvent.RetryEvent)
            }
        }.exhaustive
    }

    companion object {
        private const val TAG_MESSAGE = "phone"
        private const val ERROR = "error"
        /**
         * Display order used both to find the loaded phone and in every request built here.
         */
        private const val DISPLAY_ORDER = 1
        /**
         * Indexes into phoneNumberList for the two options shown.
         */
        private const val PRIMARY_PHONE = 0
        private const val SECONDARY_PHONE = 1
    }
}
