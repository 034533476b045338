/*
 * Drives the contact info settings screen. It fetches the member's profile, turns it into a list
 * of view sections held in a LiveData view state, and sends one-time events for navigation, errors
 * and row moves. A profile fetch goes through handleUpdateResult to either handleProfileSuccess or
 * the chain handleError, handleRemoteError and the show error methods, and each of these clears
 * isLoading. Reordering phones runs applyReorderState, then updateItemStatesBasedOnReordering
 * after each move, then onDoneButtonClicked, which commits the edits and sends the new order only
 * when itemPositionChanged is set. The phone list from the last fetch is kept as
 * originalPhoneList, so a failed save can restore the rows from it.
 */
package org.kp.m.settings.contactinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfilePhone
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.settings.R
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneRequest
import org.kp.m.settings.contactinfo.usecase.ContactInfoUseCase
import org.kp.m.settings.contactinfo.view.ActionPerformed
import org.kp.m.settings.contactinfo.view.ContactInfoSectionType
import org.kp.m.settings.contactinfo.view.NumberAction
import org.kp.m.settings.contactinfo.view.PhoneState
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent.InternetFailure
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent.NavigateToUpdatePhone
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent.OnAddPhoneClicked
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent.OnCancelClicked
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent.OnDoneClicked
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent.OnMoveUp
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent.OnRetry
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent.ServerError
import org.kp.m.settings.contactinfo.viewmodel.itemstate.AddNumberItemState
import org.kp.m.settings.contactinfo.viewmodel.itemstate.EmailItemState
import org.kp.m.settings.contactinfo.viewmodel.itemstate.HeaderItemState
import org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState
import org.kp.m.settings.phoneNumberInUsFormat
import org.kp.m.settings.stripOffAllFormatting
import org.kp.m.settings.viewmodel.ContactMethodType

/**
 * Network work goes through the two use cases, and each subscription is added to the inherited
 * disposables. Analytics and flow logging go through analyticsManager and appFlow.
 */
class ContactInfoViewModel(
    private val analyticsManager: AnalyticsManager,
    private val updatePhoneNumberUseCase: ContactInfoUseCase,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val appFlow: AppFlow
) : DisposableViewModel() {

    /**
     * Navigation, error and move-up signals are sent here rather than stored in the view state.
     */
    private val mutableViewEvents = MutableLiveData<SingleEvent<ContactInfoEvent>>()
    val viewEvents: LiveData<SingleEvent<ContactInfoEvent>> = mutableViewEvents

    /**
     * Every update elsewhere is written as value?.copy, so it depends on the value seeded in init;
     * on a null value each copy would yield null.
     */
    private val mutableViewState = MutableLiveData<ContactInfoViewState>()
    val viewState: LiveData<ContactInfoViewState> = mutableViewState

    /**
     * Holds the email fields from the last successful profile fetch, later replaced with an edited
     * address. Reading it before the first success throws, because it is lateinit.
     */
    private lateinit var updateEmailAddress: UpdateEmailAddress

    init {
        // Seeds a non-null state so that the copy-based updates have something to copy.
        mutableViewState.value = ContactInfoViewState(isLoading = false, userEmail = "")
    }

    fun getUpdateEmailAddressSaved(): UpdateEmailAddress {
        return updateEmailAddress
    }

    /**
     * The fetch is started first and the screen view is recorded after it, without waiting for the
     * result.
     */
    fun fetchRemoteData() {
        loadContactInformation()
        recordScreenView("Profile & Settings", "Profile & Settings:Contact Info")

    }

    /**
     * refreshData is true only when called from refreshDataWithFreshConent, and it is passed on to
     * handleUpdateResult.
     */
    fun loadContactInformation(refreshData: Boolean = false) {
        disposables.add(
            notificationSettingsProviderUseCase.fetchProfile(true)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Runs at subscription time, before any result, so the loading flag is set and
                    // the email is blanked while the request is in flight.
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true, userEmail = "")
                    appFlow.recordFlow(TAG_CONTACT_INFO_FLOW, TAG_CONTACT_INFO_FLOW, "API: Update contact info -> Started")
                }
                .subscribe(
                    { result ->
                        handleUpdateResult(result, refreshData)
                    },
                    { throwable ->
                        appFlow.recordFlow(TAG_CONTACT_INFO_FLOW, TAG_CONTACT_INFO_FLOW, "API: Update contact info-> Error")
                        // A thrown error is not classified by type, so it always ends as
                        // ServerError with retryFetchList false and never as InternetFailure.
                        showGenericError(false)
                    }
                )
        )
    }

    /**
     * Routes a profile result to the success handler or to error display, with extra refresh
     * signalling when refreshDataWithFreshContent is true.
     */
    internal fun handleUpdateResult(
        result: DataResult<GetProfileResponse>,
        refreshDataWithFreshContent: Boolean
    ) {
        // On a refresh, OnRetry and isPhoneNumberListUpdated are emitted before the result is checked,
        // so they fire even when the fetch fails.
        if (refreshDataWithFreshContent) {
            mutableViewState.value = mutableViewState.value?.copy(isPhoneNumberListUpdated = true)
            mutableViewEvents.value = SingleEvent(OnRetry)
        }
        // Success builds the sections, Error is classified by its exception, and any other
        // DataResult case is shown as a server error without a retry flag.
        when (result) {
            is DataResult.Success -> {
                appFlow.recordFlow(TAG_CONTACT_INFO_FLOW, TAG_CONTACT_INFO_FLOW, "API:Update contact info -> Success")
                handleProfileSuccess(result, refreshDataWithFreshContent)
            }

            is DataResult.Error -> handleError(result.exception, false)

            else -> showServiceError(false)
        }.exhaustive
    }

    /**
     * Replaces the sections, the original phone list and the saved email snapshot from one profile
     * response.
     */
    private fun handleProfileSuccess(
        result: DataResult.Success<GetProfileResponse>,
        refreshDataWithFreshContent: Boolean
    ) {
        val profileData = result.data.profileResponse
        // On a first load userEmail becomes the profile address; after a refresh it stays "",
        // matching the blanking done by refreshDataWithFreshConent.
        val userEmail = if (!refreshDataWithFreshContent) profileData.email.address else ""
        // The phone list is filtered with filterNotNull, so null phone entries never reach
        // originalPhoneList or the later requests built from it.
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            userEmail = userEmail,
            sections = buildContactInfoList(profileData),
            originalPhoneList = profileData.phone.filterNotNull()
        )
        // This snapshot keeps groupGuid, type and preferredFlag, so that updateEmailAddressValue
        // can later swap only the address.
        updateEmailAddress = UpdateEmailAddress(
            profileData.email.address,
            profileData.email.groupGuid,
            profileData.email.type,
            profileData.email.preferredFlag
        )
    }

    /**
     * A null error fails the is check, so it falls through to the server error path.
     */
    private fun handleError(error: Throwable?, retryFetchList: Boolean) {
        if (error is RemoteApiException) {
            handleRemoteError(error, retryFetchList)
        } else {
            showServiceError(retryFetchList)
        }
    }

    private fun handleRemoteError(error: RemoteApiException, retryFetchList: Boolean) {
        // NO_INTERNET is the only remote error shown as InternetFailure; every other
        // RemoteApiError is shown as ServerError.
        if (error.remoteApiError == RemoteApiError.NO_INTERNET) {
            showNoInternetError(retryFetchList)
        } else {
            showServiceError(retryFetchList)
        }
    }

    /**
     * retryFetchList is true for failed phone saves and false for failed profile fetches, and it
     * is carried inside the event.
     */
    fun showNoInternetError(retryFetchList: Boolean) {
        mutableViewEvents.value = SingleEvent(InternetFailure(retryFetchList))
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
    }

    /**
     * Public entry point that delegates to the private server error display.
     */
    fun showGenericError(retryFetchList: Boolean) {
        showServiceError(retryFetchList)
    }

    private fun showServiceError(retryFetchList: Boolean) {
        mutableViewEvents.value = SingleEvent(ServerError(retryFetchList))
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
    }

    /**
     * ADD is sent with an empty groupGuid, since no row is being edited, along with the current
     * phone rows.
     */
    fun onAddNewPhoneNumberClicked() {
        recordAnalyticClickEvent("Contact Info:Add a mobile number:Start")
        appFlow.recordFlow(TAG_CONTACT_INFO_FLOW, TAG_CONTACT_INFO_FLOW, "Add new phone number button clicked")
        mutableViewEvents.value =
            SingleEvent(NavigateToUpdatePhone(NumberAction.ADD, "", getPhoneList()))
    }

    /**
     * Collects phone rows in their current section order and converts each one to a PhoneState.
     */
    internal fun getPhoneList(): ArrayList<PhoneState> {
        return mutableViewState.value?.sections
            ?.filter { it.viewType == ContactInfoSectionType.SINGLE_PHONE_NUMBER }
            ?.map { (it as PhoneNumberItemState).toPhoneState() } as ArrayList<PhoneState>
    }

    /**
     * Leaves reorder mode: the rows lose their reorder and slide-up controls, the heading shows
     * reorder again, and drag and drop is turned off.
     */
    fun commitSectionEdits(sectionList: List<ViewTypeItem>) {
        val currentState = mutableViewState.value
        mutableViewState.value = currentState?.let { state ->
            val updatedList = sectionList.map { item ->
                when (item.viewType as ContactInfoSectionType) {
                    ContactInfoSectionType.SINGLE_PHONE_NUMBER -> (item as PhoneNumberItemState).copy(
                        isInReorderMode = false,
                        isSlideUp = false
                    )

                    ContactInfoSectionType.PHONE_NUMBER_HEADING -> (item as HeaderItemState).copy(
                        isDoneEnabled = false,
                        isReorderEnabled = true,
                        isDescriptionEnabled = false
                    )

                    // The add button returns only below ten numbers. For example, itemCount 9
                    // shows it and itemCount 10 hides it.
                    ContactInfoSectionType.ADD_PHONE_NUMBER -> (item as AddNumberItemState).copy(
                        showAddButton = item.itemCount < 10
                    )

                    else -> item
                }
            }

            state.copy(
                sections = updatedList,
                isDragAndDropEnabled = false
            )
        }
    }

    /**
     * Enters reorder mode: the heading shows Done and its description, the add button is hidden,
     * and drag and drop is turned on.
     */
    fun applyReorderState(sectionList: List<ViewTypeItem>) {
        val currentState = mutableViewState.value
        mutableViewState.value = currentState?.let { state ->
            val updatedList = sectionList.map { item ->
                when (item.viewType as ContactInfoSectionType) {
                    ContactInfoSectionType.SINGLE_PHONE_NUMBER -> (item as PhoneNumberItemState).copy(
                        isInReorderMode = true,
                        isSlideUp = item.displayOrder != 1
                    )

                    ContactInfoSectionType.PHONE_NUMBER_HEADING -> (item as HeaderItemState).copy(
                        isDoneEnabled = true,
                        isReorderEnabled = false,
                        isDescriptionEnabled = true
                    )

                    ContactInfoSectionType.ADD_PHONE_NUMBER -> (item as AddNumberItemState).copy(showAddButton = false)
                    else -> item
                }
            }

            state.copy(
                sections = updatedList,
                isDragAndDropEnabled = true
            )
        }
    }

    /**
     * The state change comes before logging, so the UI switches modes even if the logging calls
     * fail.
     */
    fun onReorderButtonClicked(sectionList: List<ViewTypeItem>) {
        applyReorderState(sectionList)
        appFlow.recordFlow(TAG_CONTACT_INFO_FLOW, TAG_CONTACT_INFO_FLOW, "Re order button Clicked")
        recordAnalyticClickEvent("Contact Info:Reorder mobile numbers:Start")
    }

    /**
     * The tapped row's groupGuId tells the next screen which number is being edited.
     */
    fun onEditButtonClicked(itemState: PhoneNumberItemState) {
        recordAnalyticClickEvent("Contact Info:Edit mobile number")
        appFlow.recordFlow(TAG_CONTACT_INFO_FLOW, TAG_CONTACT_INFO_FLOW, "Edit Button clicked")
        mutableViewEvents.value =
            SingleEvent(NavigateToUpdatePhone(NumberAction.EDIT, itemState.groupGuId, getPhoneList()))
    }

    /**
     * Returns a new list in which only email rows carry updatedEmail; a null sections list gives
     * null.
     */
    fun updateEmailInSections(
        updatedEmail: String,
        sections: List<ViewTypeItem>?
    ): List<ViewTypeItem>? {
        return sections?.map {
            when (it.viewType) {
                ContactInfoSectionType.VIEW_EMAIL_ADDRESS -> {
                    (it as EmailItemState).copy(emailAddress = updatedEmail)
                }

                else -> {
                    it
                }
            }
        }
    }

    /**
     * Restores the phone rows to the values and order from the last fetch, after a failed save.
     */
    fun rebuildSectionsFromPhones() {
        // Server entries with a null number are skipped, so their rows keep their current values.
        val phoneNumbers = mutableViewState.value?.originalPhoneList?.filter { it.phoneNumber != null }
        val phoneSections =
            mutableViewState.value?.sections
                ?.filter { it.viewType == ContactInfoSectionType.SINGLE_PHONE_NUMBER }
                ?.toMutableList()
        val emailAddressSection =
            mutableViewState.value?.sections?.filter { it.viewType == ContactInfoSectionType.VIEW_EMAIL_ADDRESS }
        val headerItem =
            mutableViewState.value?.sections?.filter { it.viewType == ContactInfoSectionType.PHONE_NUMBER_HEADING }

        val buttonItem =
            mutableViewState.value?.sections?.filter { it.viewType == ContactInfoSectionType.ADD_PHONE_NUMBER }

        if (!phoneNumbers.isNullOrEmpty()) {
            // Rows are matched to server entries by groupGuid. An entry with no matching row gives
            // index -1 and is ignored by takeIf.
            phoneNumbers.forEach { web ->
                phoneSections?.indexOfFirst { section ->
                    section.viewType == ContactInfoSectionType.SINGLE_PHONE_NUMBER && (section as PhoneNumberItemState).groupGuId == web.groupGuid
                }?.takeIf { it >= 0 }?.let { index ->
                    val item = phoneSections[index] as PhoneNumberItemState
                    phoneSections[index] = item.copy(
                        displayOrder = web.displayOrder,
                        isPrimaryNumber = web.displayOrder == 1,
                        phoneNumber = web.phoneNumber?.let {
                            it.phoneNumberInUsFormat()
                        } ?: "",
                        groupGuId = web.groupGuid ?: "",
                        phoneNumberBackground = updateDrawableBasedOnTheDisplayOrder(
                            web.displayOrder
                        )
                    )
                }
            }
        }

        // Rebuilds in the fixed order email, heading, phones sorted by displayOrder, then add
        // button, so any other section type is dropped. For example, rows dragged to B then A,
        // with the server giving A order 1 and B order 2, come back as email, heading, A, B, add.
        val updatedSections = ArrayList<ViewTypeItem>().apply {
            emailAddressSection?.let { addAll(it) }
            headerItem?.let { addAll(it) }
            phoneSections
                ?.sortedBy { (it as PhoneNumberItemState).displayOrder }
                ?.let { addAll(it) }
            buttonItem?.let { addAll(it) }
        }

        mutableViewState.value = mutableViewState.value?.copy(sections = updatedSections)
    }

    /**
     * Sends the old and new phone lists only when both exist and itemPositionChanged is true;
     * otherwise Done saves nothing.
     */
    fun savePhoneNumberChanges() {
        val originPhoneNumberState =
            mutableViewState.value?.originalPhoneList?.map { it.toPhoneRequest() }
        // The new list follows the current row order and the displayOrder values set by
        // updateItemStatesBasedOnReordering.
        val adapterPhoneNumberState = mutableViewState.value?.sections
            ?.filter { it.viewType == ContactInfoSectionType.SINGLE_PHONE_NUMBER }?.map {
                (it as PhoneNumberItemState).toPhoneNumberRequest()
            }
        if (originPhoneNumberState != null && mutableViewState.value?.itemPositionChanged == true && adapterPhoneNumberState != null)
            originPhoneNumberState?.let {
                updatePhoneNumbers(
                    PhoneNumberInformation(
                        it,
                        adapterPhoneNumberState
                    )
                )
            }
    }

    /**
     * The edits are committed first, so the UI leaves reorder mode before the save request starts.
     */
    fun onDoneButtonClicked(sectionList: List<ViewTypeItem>) {
        commitSectionEdits(sectionList)
        appFlow.recordFlow(TAG_CONTACT_INFO_FLOW, TAG_CONTACT_INFO_FLOW, "Done Button clicked")
        savePhoneNumberChanges()
    }

    /**
     * Emits OnCancelClicked for the email update tap.
     */
    fun onUpdateEmailClicked() {
        appFlow.recordFlow(TAG_CONTACT_INFO_FLOW, TAG_CONTACT_INFO_FLOW, "Update Email button Clicked")
        mutableViewEvents.value = SingleEvent(OnCancelClicked)
        recordAnalyticClickEvent("Contact Info:Update Email Address")
    }

    /**
     * Sends the row's index within the full sections list, so the email and heading rows are
     * counted. For example, the third phone row sends 4. One event is sent for each row whose
     * groupGuId matches.
     */
    fun onClickOfSlideUp(phoneNumberItemState: PhoneNumberItemState) {
        mutableViewState.value?.sections?.forEachIndexed { sectionIndex, item ->
            when (item.viewType as ContactInfoSectionType) {
                ContactInfoSectionType.SINGLE_PHONE_NUMBER -> {
                    val item = item as PhoneNumberItemState
                    if (item.groupGuId == phoneNumberItemState.groupGuId) {
                        mutableViewEvents.value = SingleEvent(OnMoveUp(sectionIndex))
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Emits OnAddPhoneClicked.
     */
    fun onCancelClick() {
        mutableViewEvents.value = SingleEvent(OnAddPhoneClicked)
    }

    /**
     * The saved email object must already exist, because updateEmailAddressValue reads the
     * lateinit field.
     */
    fun setUpdatedEmailId(updatedEmailId: String) {

        updateEmailAddressValue(updatedEmailId)
        val currentState = mutableViewState.value
        val emailSection = updateEmailInSections(updatedEmailId, currentState?.sections)

        // When the state has no sections, emailSection is null and the whole state value is set to
        // null.
        mutableViewState.value = emailSection?.let {
            mutableViewState.value?.copy(
                userEmail = updatedEmailId,
                sections = emailSection,
                snackBarMessage = R.string.email_update_success_msg
            )
        }
    }

    /**
     * isPemUser picks between two event names, and each has its own funnel name and flag key.
     */
    fun recordGmwHubPersonalInfoDoneClickEventAnalytics(isPemUser: Boolean) {
        if (isPemUser)
            analyticsManager.recordEvent(
                ANALYTICS_GMW_PEM_PERSONAL_INFO_DONE,
                mapOf(
                    Pair("linkInfo_name", ANALYTICS_GMW_PEM_PERSONAL_INFO_DONE),
                    Pair("linkInfo_tap", "1"),
                    Pair("funnel_name", "gmw pem personal info"),
                    Pair("funnel_step", "done"),
                    Pair("pem.personalInfo", "1")
                )
            )
        else
            analyticsManager.recordEvent(
                ANALYTICS_GMW_PERSONAL_INFO_DONE,
                mapOf(
                    Pair("linkInfo_name", ANALYTICS_GMW_PERSONAL_INFO_DONE),
                    Pair("linkInfo_tap", "1"),
                    Pair("funnel_name", "gmw personal info"),
                    Pair("funnel_step", "done"),
                    Pair("personalInfo.done", "1")
                )
            )
    }

    fun recordAnalyticClickEvent(name: String) {
        analyticsManager.recordClickEvent(name)
    }

    fun recordScreenView(category: String, name: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(category, name)
    }

    /**
     * Sets the snackbar for the action, then reloads with refresh true, which marks the phone list
     * updated and emits OnRetry.
     */
    fun refreshDataWithFreshConent(actionPerformed: ActionPerformed) {
        mutableViewState.value = mutableViewState.value?.copy(
            userEmail = "", snackBarMessage = actionPerformed.snackbarMessage
        )
        loadContactInformation(true)
    }

    /**
     * Copies the saved snapshot so that only the address changes and the other email fields carry
     * over.
     */
    fun updateEmailAddressValue(updatedEmailAddress: String) {
        val originalEmailAddress = getUpdateEmailAddressSaved()
        val updatedAddress = originalEmailAddress.copy(
            emailAddress = updatedEmailAddress
        )
        updateEmailAddress = updatedAddress

    }

    /**
     * Sends both phone lists and shows progress through isReorderingUpdate until a result or an
     * error arrives.
     */
    private fun updatePhoneNumbers(phoneInfo: PhoneNumberInformation) {
        val disposable = updatePhoneNumberUseCase.updatePhoneNumberInformation(phoneInfo)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // isReorderingUpdate stays true until handlePhoneUpdateResult or the throwable
                // path clears it.
                mutableViewState.value = mutableViewState.value?.copy(isReorderingUpdate = true)
                appFlow.recordFlow(
                    TAG_CONTACT_INFO_FLOW,
                    TAG_CONTACT_INFO_FLOW,
                    "API: update Phone Number Information -> Started"
                )
            }
            .subscribe(
                { result ->
                    handlePhoneUpdateResult(result)
                },
                { throwable ->
                    appFlow.recordFlow(
                        TAG_CONTACT_INFO_FLOW,
                        TAG_CONTACT_INFO_FLOW,
                        "API: update Phone Number Information -> Error"
                    )
                    // A thrown error resets the flags and shows a server error with retry true,
                    // but unlike a DataResult.Error it does not rebuild the rows.
                    mutableViewState.value =
                        mutableViewState.value?.copy(isReorderingUpdate = false, itemPositionChanged = false)
                    showGenericError(true)
                }
            )

        disposables.add(disposable)
    }

    /**
     * Renumbers phone rows after a move so that displayOrder equals index minus 1. For example, in
     * [email, heading, P, Q, R, add] with totalCount 3, P gets order 1 and becomes primary, Q gets
     * order 2, and R gets order 3 with showDividerLine false, because 4 equals totalCount + 1.
     */
    fun updateItemStatesBasedOnReordering(currentList: List<ViewTypeItem>) {
        // Phone rows follow the email and heading sections, so index 2 holds the primary number.
        val updatedList = currentList.mapIndexed { index, item ->
            when (item.viewType as ContactInfoSectionType) {
                ContactInfoSectionType.SINGLE_PHONE_NUMBER -> {
                    if (index == 2) {
                        (item as PhoneNumberItemState).copy(
                            displayOrder = index - 1,
                            isPrimaryNumber = true,
                            phoneNumberBackground = updateDrawableBasedOnTheDisplayOrder(index - 1),
                            isSlideUp = false
                        )
                    } else {
                        (item as PhoneNumberItemState).copy(
                            displayOrder = index - 1,
                            isPrimaryNumber = false,
                            showDividerLine = index != item.totalCount + 1,
                            phoneNumberBackground = updateDrawableBasedOnTheDisplayOrder(
                                index - 1
                            ), isSlideUp = true
                        )
                    }
                }

                else -> item
            }
        }
        // Setting itemPositionChanged is what lets savePhoneNumberChanges send the request when
        // Done is tapped.
        mutableViewState.value = mutableViewState.value?.copy(
            sections = updatedList,
            itemPositionChanged = true
        )


    }

    /**
     * Only Success and Error change anything; any other result is ignored.
     */
    fun handlePhoneUpdateResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> {
                appFlow.recordFlow(
                    TAG_CONTACT_INFO_FLOW,
                    TAG_CONTACT_INFO_FLOW,
                    "API: update Phone Number Information -> Success"
                )
                // Clears the progress and change flags, marks the list updated and shows the saved
                // message before OnDoneClicked is sent.
                mutableViewState.value = mutableViewState.value?.copy(
                    userEmail = "",
                    snackBarMessage = R.string.reorder_successfully_saved,
                    isReorderingUpdate = false,
                    itemPositionChanged = false,
                    isPhoneNumberListUpdated = true
                )
                mutableViewEvents.value = SingleEvent(OnDoneClicked)
                recordAnalyticClickEvent("Contact Info:Reorder mobile numbers:Done")
            }

            is DataResult.Error -> {
                appFlow.recordFlow(
                    TAG_CONTACT_INFO_FLOW,
                    TAG_CONTACT_INFO_FLOW,
                    "API: update Phone Number Information -> Error"
                )
                // The flags are reset before the error is shown, so the next Done starts from a
                // clean state.
                mutableViewState.value =
                    mutableViewState.value?.copy(isReorderingUpdate = false, itemPositionChanged = false)
                handleError(result.exception, true)
                // After the error is shown, the rows revert to the last fetched order, since the
                // server did not accept the new one.
                rebuildSectionsFromPhones()
            }

            else -> {}
        }

    }

    /**
     * Builds the original-order request entry. A null groupGuid becomes "" and preferredFlag is
     * always false.
     */
    private fun ProfilePhone.toPhoneRequest(): PhoneRequest {
        return PhoneRequest(
            groupGuid = groupGuid ?: "",
            phoneNumber = phoneNumber ?: "".stripOffAllFormatting(),
            displayOrder = displayOrder,
            contactMethod = ContactMethodType.PHONE.type,
            preferredFlag = false
        )
    }

    private fun PhoneNumberItemState.toPhoneState(): PhoneState {
        return PhoneState(this.groupGuId, this.phoneNumber, this.displayOrder)
    }

    /**
     * Strips the display formatting from the number before it goes into the request.
     */
    private fun PhoneNumberItemState.toPhoneNumberRequest(): PhoneRequest {
        return PhoneRequest(
            groupGuid = groupGuId,
            phoneNumber = this.phoneNumber.stripOffAllFormatting(),
            displayOrder = displayOrder,
            contactMethod = ContactMethodType.PHONE.type,
            preferredFlag = false,
        )
    }

    /**
     * Returns the number of the first entry with displayOrder 1, or null when there is none.
     */
    internal fun getPrimaryPhoneNumber(
        phoneList: List<PhoneState>
    ): String? {
        return phoneList.find { it.displayOrder == 1 }?.phoneNumber
    }

    /**
     * The flow tag is passed as both of the first two arguments to every recordFlow call.
     */
    companion object {
        private const val TAG_CONTACT_INFO_FLOW = "ContactInfo"
        private const val ANALYTICS_GMW_PEM_PERSONAL_INFO_DONE = "gmw:pem:personal information:done"
        private const val ANALYTICS_GMW_PERSONAL_INFO_DONE = "gmw:personal information:done"
    }
}
