/*
 * Drives an appointment reminder settings screen. It turns the reminder flags in a
 * RemindersDataModel and the texts from aemContent into a list of header, email, text, secure
 * message and footer items, publishes that list as NotificationViewState LiveData, and sends
 * navigation and feedback as SingleEvent values. initialize must run first: it stores proxyUserId,
 * sets an empty state, and then builds the list either from the model it is given or from the use
 * case. A toggle goes through notificationStateChange, which stages the change in the use case and
 * rewrites one item with updateReminderModal; updatePreferences then submits the staged changes
 * and maps the result to an event. proxyUserId, userName and the current state are shared by most
 * methods, and the item lookups only work after buildReminderState has published a list.
 */
package org.kp.m.appts.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel
import org.kp.m.appts.data.remote.responsemodel.ContextualAppointmentNotificationReminderAem
import org.kp.m.appts.notifications.usecase.NotificationsUseCase
import org.kp.m.appts.notifications.viewmodel.itemstate.FooterItemState
import org.kp.m.appts.notifications.viewmodel.itemstate.HeaderItemState
import org.kp.m.appts.notifications.viewmodel.itemstate.NotificationItemState
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Subscriptions are collected in the inherited disposables, so they are tied to this ViewModel's
 * lifetime.
 */
class ApptNotificationsViewModel(
    private val appointmentNotificationUseCase: NotificationsUseCase,
    private val kpSessionManager: SessionManager,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DisposableViewModel() {
    /**
     * proxyUserId is set before loading because the item builders and description helpers read it.
     */
    fun initialize(pId: String?, remindersDataModel: RemindersDataModel?) {
        proxyUserId = pId
        recordAppointmentNotificationScreenLoad()
        // Starts from a non-null state so that the doOnSubscribe copy(isLoading = true) in
        // loadReminderData has a value to copy; on a null state every copy-based update does
        // nothing.
        mutableViewState.value = NotificationViewState(isLoading = false, reminderModalList = emptyList())
        loadReminderData(pId, remindersDataModel)
    }

    /**
     * A null value means the screen shows the signed-in account's own reminders; a non-null value
     * switches the email and phone lookups and the footer to the proxy.
     */
    var proxyUserId: String? = null
    companion object {
        /**
         * Pattern handed to PhoneNumberFormatter.formatPhoneNumber in formatProfilePhone.
         */
        const val PROFILE_PHONE_FORMAT = "{0}-{1}-{2}"
    }

    /**
     * Emitted events include settings, home, add-phone and focus navigation and the
     * ClearSelection, ClearAll and DismissNotifications results of updatePreferences.
     */
    private val mutableViewEvents = MutableLiveData<SingleEvent<NotificationViewEvent>>()
    val viewEvents: LiveData<SingleEvent<NotificationViewEvent>> = mutableViewEvents

    /**
     * Stays null until initialize runs, so hideLoader and the loader updates in doOnSubscribe have
     * no effect before then.
     */
    private val mutableViewState = MutableLiveData<NotificationViewState?>()
    private val viewState: LiveData<NotificationViewState?> = mutableViewState
    val notificationViewState: LiveData<NotificationViewState?>
        get() = viewState

    /**
     * Assigned only in buildReminderState; reading it earlier throws
     * UninitializedPropertyAccessException. buildEmailDescription uses it for a proxy with no
     * email on file.
     */
    lateinit var userName: String

    /**
     * Replaces the whole list. The items are always added in the order header, email, text, secure
     * message, footer, and this order fixes the indices that updateReminderModal later sends in
     * its focus event.
     */
    fun buildReminderState(remindersDataModel: RemindersDataModel) {
        hideLoader()
        userName = appointmentNotificationUseCase.getUserName(proxyUserId)
        val reminderModalList: MutableList<ViewTypeItem> = mutableListOf()
        // When aemContent is null, no items are added and an empty list is still published with
        // isLoading false.
        aemContent?.let { reminder ->
            val appointmentNotificationTitle = reminder.reminderToggleInfoText
            val appointmentNotificationTitleADA = reminder.reminderToggleInfoTextADA

            reminderModalList.apply {
                add(HeaderItemState(appointmentNotificationTitle, appointmentNotificationTitleADA, userName, userName))
                add(buildEmailItem(reminder, remindersDataModel))
                add(buildTextItem(reminder, remindersDataModel))
                add(buildSecureMessageItem(reminder, remindersDataModel))
                // For the own account the footer shows the manage-all title. For a proxy it shows
                // contactMemberServices, or the manage-all title when that is null. The last
                // argument is true only for a proxy.
                add(
                    FooterItemState(
                        if (proxyUserId == null) {
                            reminder.manageAllNotificationButtonTitle
                        } else {
                            reminder.contactMemberServices ?: reminder.manageAllNotificationButtonTitle
                        },
                        if (proxyUserId == null) {
                            reminder.manageAllNotificationButtonTitleADA
                        } else {
                            reminder.contactMemberServices ?: reminder.manageAllNotificationButtonTitleADA
                        },
                        reminder.contactMemberServicesHyperlink,
                        proxyUserId != null
                    )
                )
            }

        }
        mutableViewState.value = NotificationViewState(isLoading = false, reminderModalList = reminderModalList)
    }

    /**
     * The secure message item never sets isProxyUserWithNoInfo, and its texts depend only on the
     * enabled flag, with no email or phone filled in.
     */
    private fun buildSecureMessageItem(reminder: ContextualAppointmentNotificationReminderAem, remindersDataModel: RemindersDataModel): ViewTypeItem {

        val smDescription =
            pickValidDescription(
                remindersDataModel.isSecureMessageEnabled,
                reminder.secureMessageEnabledDescriptionText,
                reminder.secureMessageNotEnabledDescriptionText
            )

        return NotificationItemState(
            notificationChannelType = reminder.secureMessageReminderToggleText,
            notificationChannelTypeAda = reminder.secureMessageReminderToggleTextADA,
            notificationChecked = remindersDataModel.isSecureMessageEnabled,
            background = R.drawable.background_white_top_rounded,
            channelType = NotificationChannelType.SECURE_MESSAGE,
            notificationChannelValues = smDescription,
            notificationChannelValuesAda =
            pickValidDescription(
                remindersDataModel.isSecureMessageEnabled,
                reminder.secureMessageEnabledDescriptionTextADA,
                reminder.secureMessageNotEnabledDescriptionTextADA
            ),
            isProxyUserWithNoInfo = false
        )
    }

    /**
     * For a proxy the flag is true when the proxy's profile phone is blank. For the own account,
     * proxyUserId is null, so the let is skipped and the flag is false.
     */
    private fun buildTextItem(reminder: ContextualAppointmentNotificationReminderAem, remindersDataModel: RemindersDataModel): ViewTypeItem {
        return NotificationItemState(
            notificationChannelType = reminder.smsReminderToggleText,
            notificationChannelTypeAda = reminder.smsReminderToggleTextADA,
            notificationChecked = remindersDataModel.isTextEnabled,
            background = R.drawable.background_white_top_rounded,
            channelType = NotificationChannelType.TEXT_MESSAGE,
            notificationChannelValues = getSmsDescription(remindersDataModel.isTextEnabled, false).orEmpty(),
            notificationChannelValuesAda = getSmsDescription(remindersDataModel.isTextEnabled, true).orEmpty(),
            isProxyUserWithNoInfo = proxyUserId?.let {
                (notificationSettingsProviderUseCase.getProxyProfilePhone(it)).isKpBlank()
            } ?: false
        )
    }

    /**
     * The visible and the ADA description both come from buildEmailDescription, so they are the
     * same string.
     */
    private fun buildEmailItem(reminder: ContextualAppointmentNotificationReminderAem, remindersDataModel: RemindersDataModel): ViewTypeItem {
        return NotificationItemState(
            notificationChannelType = reminder.emailReminderToggleText,
            notificationChannelTypeAda = reminder.emailReminderToggleTextADA,
            notificationChecked = remindersDataModel.isEmailEnabled,
            background = R.drawable.background_white_top_rounded,
            channelType = NotificationChannelType.EMAIL,
            notificationChannelValues = buildEmailDescription(remindersDataModel.isEmailEnabled).orEmpty(),
            notificationChannelValuesAda = buildEmailDescription(remindersDataModel.isEmailEnabled).orEmpty(),
            isProxyUserWithNoInfo = proxyUserId?.let {
                (notificationSettingsProviderUseCase.getProxyProfileEmail(it)).isKpBlank()
            } ?: false
        )
    }

    /**
     * A model passed in by the caller is built at once. Otherwise it is fetched: the work happens
     * in map, which is why the success callback is empty. On an error the loader is hidden and the
     * error is logged, leaving the empty list from initialize.
     */
    private fun loadReminderData(pId: String?, remindersDataModel: RemindersDataModel?) {
        if (remindersDataModel == null) {
            disposables.add(appointmentNotificationUseCase.getNotificationReminderData(pId)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
                .map {
                    buildReminderState(it)
                }
                .subscribe({}, {
                    hideLoader()
                    kaiserDeviceLog.e("Appointments:NotificationViewModel", it.message)
                }))
        } else {
            buildReminderState(remindersDataModel)
        }
    }

    /**
     * Called from getChannelDescription, which ignores the ADA flag for email.
     */
    private fun getEmailReminderDescription(isEmailEnabled: Boolean) =
        buildEmailDescription(isEmailEnabled)

    /**
     * Picks the enabled or not-enabled email template. For a proxy with an email, the template is
     * filled with that email. For a proxy with no email, emailNotOnFileForProxy is filled with
     * userName. For example, the own account skips the let and falls through to the account's
     * profile email.
     */
    fun buildEmailDescription(isEmailEnabled: Boolean): String? {
        val tempEmailReminderDescription =
            if (isEmailEnabled) aemContent?.emailEnabledReminderDescriptionText
            else aemContent?.emailNotEnabledReminderDescriptionText

        var emailReminderDescription: String? = null
        proxyUserId?.let {
            val proxyEmail = notificationSettingsProviderUseCase.getProxyProfileEmail(it)
            emailReminderDescription =
                if (proxyEmail.isNotKpBlank()) {
                    // Unlike the other branches, this result is not passed through
                    // getValidAemContent.
                    AemContentHelper.getAemFormatData(tempEmailReminderDescription, listOf(proxyEmail))
                } else {
                    AemContentHelper.getValidAemContent(
                        AemContentHelper.getAemFormatData(aemContent?.emailNotOnFileForProxy, listOf(userName))
                    )
                }
        }

        // Also covers a proxy branch that produced null, so that case falls back to the template
        // filled with the account's own profile email.
        if (emailReminderDescription == null) {
            val tempDescription =
                AemContentHelper.getAemFormatData(
                    tempEmailReminderDescription,
                    listOf(notificationSettingsProviderUseCase.getProfileEmail())
                )
            emailReminderDescription = AemContentHelper.getValidAemContent(tempDescription)
        }
        return emailReminderDescription
    }

    /**
     * Records one click event for each channel and direction. Push and postcard toggles record
     * nothing.
     */
    fun trackChannelToggle(channelType: NotificationChannelType, isChannelEnabled: Boolean) {
        when (channelType) {
            NotificationChannelType.EMAIL -> {
                if (isChannelEnabled) analyticsManager.recordClickEvent(
                    "appointments:appointment notifications:email reminders on"
                ) else analyticsManager.recordClickEvent(
                    "appointments:appointment notifications:email reminders off"
                )
            }
            NotificationChannelType.TEXT_MESSAGE -> {
                if (isChannelEnabled) analyticsManager.recordClickEvent(
                    "appointments:appointment notifications:text (sms) reminders on"
                ) else analyticsManager.recordClickEvent(
                    "appointments:appointment notifications:text (sms) reminders off"
                )
            }
            NotificationChannelType.SECURE_MESSAGE -> {
                if (isChannelEnabled) analyticsManager.recordClickEvent(
                    "appointments:appointment notifications:secure message reminders on"
                ) else analyticsManager.recordClickEvent(
                    "appointments:appointment notifications:secure message reminders off"
                )
            }
            NotificationChannelType.PUSH_NOTIFICATION -> {}
            NotificationChannelType.POSTCARD -> {}
        }
    }

    /**
     * Only clears the flag on the existing state and keeps the list; while the state is null it
     * does nothing.
     */
    fun hideLoader() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
    }

    /**
     * The analytics event is recorded before the navigation event is emitted.
     */
    fun openNotificationScreen() {
        recordManageAllNotificationClicked()
        mutableViewEvents.value = SingleEvent(NotificationViewEvent.NavigateToSettings)
    }

    fun recordManageAllNotificationClicked() {
        analyticsManager.recordClickEvent(
            "appointments:appointment notifications:manage all notifications"
        )
    }

    fun navigateToContactUsScreen() {
        mutableViewEvents.value = SingleEvent(NotificationViewEvent.NavigateToHome)
    }

    /**
     * The enabled or not-enabled SMS template is chosen first. When the use case reports a phone
     * for proxyUserId, the template is filled with the formatted phone. Otherwise the
     * phone-not-on-file text is used. isAda only matters in that second case.
     */
    private fun getSmsDescription(isTextEnabled: Boolean, isAda: Boolean): String? {
        val smsDescription = if (isTextEnabled)
            aemContent?.smsEnabledReminderDescriptionText
        else
            aemContent?.smsNotEnabledReminderDescriptionText

        return if (appointmentNotificationUseCase.checkIfPhoneNumberIsAvailable(proxyUserId)) {
            AemContentHelper.getValidAemContent(
                AemContentHelper.getAemFormatData(
                    smsDescription, listOf(formatProfilePhone())
                )
            )
        } else {
            getPhoneNotOnFileText(isAda)
        }
    }

    /**
     * The ADA variant is used only when isAda is set and proxyUserId is blank; proxies always get
     * the visible text.
     */
    private fun getPhoneNotOnFileText(isAda: Boolean): String? {
        val phoneNumberNotOnFileADA =
            if (isAda && proxyUserId.isKpBlank()) aemContent?.phoneNumberNotOnFileADA
            else aemContent?.phoneNumberNotOnFile

        return AemContentHelper.getValidAemContent(
            phoneNumberNotOnFileADA
        )
    }

    /**
     * Read from the use case on each access and not cached. A null value makes the descriptions
     * null, which the item builders turn into empty strings with orEmpty.
     */
    val aemContent: ContextualAppointmentNotificationReminderAem?
        get() = appointmentNotificationUseCase.notificationAemContent

    /**
     * Uses the account's own phone when proxyUserId is blank and the proxy's phone otherwise, then
     * formats it with PROFILE_PHONE_FORMAT.
     */
    fun formatProfilePhone(): String? {
        return PhoneNumberFormatter.formatPhoneNumber(
            if (proxyUserId.isKpBlank()) {
                notificationSettingsProviderUseCase.getProfilePhone()
            } else {
                notificationSettingsProviderUseCase.getProxyProfilePhone(proxyUserId.toString())
            }, PROFILE_PHONE_FORMAT
        )
    }

    /**
     * Selects the enabled or the disabled text, then passes it through getValidAemContent.
     */
    fun pickValidDescription(isSelected: Boolean, selected: String?, unSelected: String?) =
        AemContentHelper.getValidAemContent(
            if (isSelected) selected else unSelected
        )

    /**
     * When the account has no profile phone, the text item is shown as unchecked. This needs a
     * text item in the current list, because findChannelItem casts its result.
     */
    fun resetNotificationPreferences() {
        if (notificationSettingsProviderUseCase.getProfilePhone().isKpBlank()) {
            updateReminderModal(false, findChannelItem(NotificationChannelType.TEXT_MESSAGE))
        }
    }

    /**
     * Fetches the data with a null id, so the account's own reminders are loaded. If a profile
     * phone is now on file, notificationStateChange stages and applies text-on against the list
     * that is still shown, and then buildReminderState replaces the whole list with isTextEnabled
     * forced to true.
     */
    private fun updateProfilePhoneReminder() {
        disposables.add(
            appointmentNotificationUseCase.getNotificationReminderData(null)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
                .map {
                    var updatedReminderModal: RemindersDataModel = it
                    // A profile phone is now on file, so text reminders get switched on
                    if (notificationSettingsProviderUseCase.getProfilePhone().isNotKpBlank()) {
                        notificationStateChange(
                            true,
                            NotificationChannelType.TEXT_MESSAGE,
                            true
                        )
                        updatedReminderModal = it.copy(isTextEnabled = true)
                    }
                    buildReminderState(updatedReminderModal)
                }
                .subscribe({}, {
                    hideLoader()
                    kaiserDeviceLog.e("Appointments:NotificationViewModel", it.message)
                })
        )
    }

    /**
     * Returns the first item whose channel matches. The cast to NotificationItemState requires a
     * current state containing such an item; a null result makes the cast throw.
     */
    private fun findChannelItem(channelType: NotificationChannelType): NotificationItemState {
        return mutableViewState.value?.reminderModalList?.firstOrNull {
            it is NotificationItemState &&
                it.channelType == channelType
        } as NotificationItemState
    }

    fun updateTextNotificationPreferences() {
        updateProfilePhoneReminder()
    }

    /**
     * Submits the preference changes staged by notificationStateChange for relationshipId and
     * shows the loader while the request runs. A stream error hides the loader and emits ClearAll.
     */
    fun updatePreferences(relationshipId: String?) {
        disposables.add(
            appointmentNotificationUseCase.updateNotificationPreferences(relationshipId)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
                .subscribe(
                    {
                        handlePreferencesResult(it)
                    },
                    {
                        hideLoader()
                        mutableViewEvents.value = SingleEvent(NotificationViewEvent.ClearAll)
                    }
                )
        )
    }

    /**
     * Success emits ClearSelection, Error goes to handleUpdateError, and any other result emits
     * ClearAll. The loader is hidden after each of these outcomes.
     */
    private fun handlePreferencesResult(it: DataResult<*>) {
        when (it) {
            is DataResult.Success<*> -> {
                mutableViewEvents.value = SingleEvent(NotificationViewEvent.ClearSelection)
            }
            is DataResult.Error -> handleUpdateError(it.exception)
            else -> {
                mutableViewEvents.value = SingleEvent(NotificationViewEvent.ClearAll)
            }
        }.exhaustive
        hideLoader()
    }

    /**
     * Only a Success result rebuilds the state. Other results are ignored, and errors are only
     * logged, leaving the current state and loader as they are.
     */
    fun refreshUI() {
        disposables.add(
            appointmentNotificationUseCase.fetchPreferences()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        if (it is DataResult.Success) {
                            // data is cast to RemindersDataModel. buildReminderState then replaces
                            // the whole list and sets isLoading to false.
                            buildReminderState(it.data as RemindersDataModel)
                        }
                    }, {
                        kaiserDeviceLog.e("Appointments:NotificationViewModel", it.message)
                    }
                )
        )
    }

    /**
     * Only a RemoteApiException with NO_INTERNET emits DismissNotifications. Every other error,
     * including a null one, emits ClearAll.
     */
    private fun handleUpdateError(error: Throwable?) {
        mutableViewEvents.value =
            if ((error is RemoteApiException && error.remoteApiError == RemoteApiError.NO_INTERNET)) {
                SingleEvent(NotificationViewEvent.DismissNotifications)
            } else {
                SingleEvent(NotificationViewEvent.ClearAll)
            }
    }

    /**
     * Does nothing when shouldUpdate is false. When the own account turns text on with no profile
     * phone, the item is only checked locally and the screen navigates to add a phone, without
     * staging the change or recording analytics. For example, the same user turning text off is
     * staged as false and tracked. A proxy with no phone always takes the staging branch.
     */
    fun notificationStateChange(shouldUpdate: Boolean, channelType: NotificationChannelType, isEnabled: Boolean) {
        if (shouldUpdate) {
            val item = findChannelItem(channelType)
            if (NotificationChannelType.TEXT_MESSAGE.type == item.channelType.type &&
                notificationSettingsProviderUseCase.getProfilePhone().isKpBlank() &&
                isEnabled &&
                proxyUserId.isKpBlank()
            ) {
                updateReminderModal(isEnabled, item)
                mutableViewEvents.value =
                    SingleEvent(NotificationViewEvent.NavigateToAddPhoneNumber(kpSessionManager.guId))
            } else {
                // Stages the change under the appointment reminder preference code. It is only
                // sent later, by updatePreferences.
                appointmentNotificationUseCase.updatePreferenceList(
                    NotificationPreferenceType.APPOINTMENT_REMINDERS_UPDATES.communicationCode,
                    isEnabled,
                    item.channelType,
                    proxyUserId
                )
                updateReminderModal(isEnabled, item)
                trackChannelToggle(channelType, isEnabled)
            }
        }
    }

    fun recordAppointmentNotificationScreenLoad() {
        analyticsManager.recordScreenView(
            "appointments", "appointment notifications"
        )
    }
    /**
     * Dispatches on the item's channel. with(aemContent) makes this the current content, which is
     * passed to the secure message helper. The email text ignores isADA.
     */
    fun getChannelDescription(
        updatePreferenceItem: NotificationItemState,
        isChecked: Boolean,
        isADA: Boolean
    ): String? {
        with(aemContent) {
            return when (updatePreferenceItem.channelType) {
                NotificationChannelType.EMAIL -> {
                    getEmailReminderDescription(isChecked)
                }
                NotificationChannelType.TEXT_MESSAGE -> {
                    getTextDescription(isADA, isChecked)
                }
                NotificationChannelType.SECURE_MESSAGE -> {
                    getSecureMessageDescription(isADA, isChecked, this)
                }
                NotificationChannelType.PUSH_NOTIFICATION -> TODO()
                NotificationChannelType.POSTCARD -> TODO()
            }
        }
    }
    /**
     * isADA selects which pair of texts is used, and isChecked selects enabled or disabled within
     * that pair.
     */
    fun getSecureMessageDescription(
        isADA: Boolean,
        isChecked: Boolean,
        aemContent: ContextualAppointmentNotificationReminderAem?
    ) = if (isADA)
        pickValidDescription(
            isChecked,
            aemContent?.secureMessageEnabledDescriptionTextADA,
            aemContent?.secureMessageNotEnabledDescriptionTextADA
        ) else
        pickValidDescription(
            isChecked,
            aemContent?.secureMessageEnabledDescriptionText,
            aemContent?.secureMessageNotEnabledDescriptionText
        )
    /**
     * Swaps the arguments into getSmsDescription's (isTextEnabled, isAda) order.
     */
    private fun getTextDescription(adaFlag: Boolean, isChecked: Boolean) = getSmsDescription(isChecked, adaFlag)
    /**
     * Finds the item with indexOf, which compares by equals, so the item must match the one in the
     * current list exactly. It replaces that item with a copy that has the new checked flag and
     * both descriptions recomputed. For example, toggling text in the five-item list gives index 2
     * and a focus event for 2. Nothing happens when the state is null, the list is empty or the
     * item is not found.
     */
    fun updateReminderModal(
        isChecked: Boolean,
        item: NotificationItemState
    ) {
        mutableViewState.value?.let { notificationViewState: NotificationViewState ->
            val list = notificationViewState.reminderModalList
            if (!list.isNullOrEmpty()) {
                val index = list.indexOf(item)
                if (index >= 0) {
                    val updatePreferenceItem = item.copy(
                        notificationChecked = isChecked,
                        notificationChannelValues = getChannelDescription(
                            item,
                            isChecked,
                            false
                        ).orEmpty(),
                        notificationChannelValuesAda = getChannelDescription(
                            item,
                            isChecked,
                            true
                        ).orEmpty()
                    )
                    // Builds a new list instead of changing the one already published, so
                    // observers receive a new list instance together with the new state.
                    mutableListOf<ViewTypeItem>().let { tempList: MutableList<ViewTypeItem> ->
                        tempList.addAll(list)
                        tempList[index] = updatePreferenceItem
                        mutableViewState.value = notificationViewState.copy(reminderModalList = tempList)
                    }
                    mutableViewEvents.value = SingleEvent(
                        NotificationViewEvent.ApplyFocusOnAppointmentNotificationItem(index)
                    )
                }
            }
        }
    }

}
