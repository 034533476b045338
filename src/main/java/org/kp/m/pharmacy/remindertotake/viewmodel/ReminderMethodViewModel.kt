/*
 * Drives the screen where the user picks which channels (push, text message, email) deliver
 * medication reminders. It keeps one view state in mutableViewState and sends one-time effects
 * through mutableViewEvents as SingleEvent values. initialize must run first: it builds the state
 * from the screen content and then fetches the saved preferences. When that fetch succeeds, the
 * rows are built and a device app profile may be requested. After that, toggles, the push opt-in
 * dialog answer and the next button update the same state. Saving hands the selected preferences
 * to the next screen.
 */
package org.kp.m.pharmacy.remindertotake.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.remindertotake.usecase.RemindersToTakeNotificationUseCase
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.FooterItemState
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.NotificationItemState
import org.kp.m.pharmacy.utils.ContentValuesUtil

class ReminderMethodViewModel(
    private val reminderMethodUseCase: RemindersToTakeNotificationUseCase,
    private val analyticsManager: AnalyticsManager2
) : DisposableViewModel() {

    companion object

    /**
     * One-shot effects (dialogs, navigation, settings) wrapped in SingleEvent.
     */
    private val mutableViewEvents = MutableLiveData<SingleEvent<ReminderToTakeEffect>>()
    val viewEvents: LiveData<SingleEvent<ReminderToTakeEffect>> get() = mutableViewEvents

    /**
     * Nullable until initialize runs; while it is null, every copy(...) update below does nothing.
     */
    private val mutableViewState = MutableLiveData<ReminderMethodViewState?>()
    val viewState: LiveData<ReminderMethodViewState?> get() = mutableViewState

    /**
     * Builds the list in the order header, notification rows, footer. A row appears only when the
     * use case has a preference for that channel, so the list can hold zero to three rows.
     */
    private fun populateReminderMethods() {
        mutableViewState.value?.let { state ->
            state.reminderMethodContentModel?.let {
                mutableListOf<ViewTypeItem>().apply {
                    add(HeaderItemState(label = it.label, labelAda = it.labelADA))
                    addNotificationItem(this, it.mobileDeviceNotification, it.mobileDeviceNotificationADA, NotificationChannelType.PUSH_NOTIFICATION, state.isDeviceLevelNotificationEnabled)
                    addNotificationItem(this, it.smsNotification, it.smsNotificationADA, NotificationChannelType.TEXT_MESSAGE, state.isDeviceLevelNotificationEnabled)
                    addNotificationItem(this, it.emailNotification, it.emailNotificationADA, NotificationChannelType.EMAIL, state.isDeviceLevelNotificationEnabled)
                    add(FooterItemState(label = it.manageNotification, labelAda = it.manageNotificationADA))
                    // Loading is cleared in the same assignment that publishes the list.
                    mutableViewState.value = state.copy(isLoading = false, reminderMethodsList = this)
                }
            }
        }
        // Runs even when the state or content model is null, which leaves the state unchanged.
        hideLoader()
    }

    /**
     * The selected preferences are only forwarded on success. Any other non-error result asks the
     * user to confirm the reminder instead.
     */
    private fun handleSaveResult(result: DataResult<*>, selectedNotifications: List<org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference>) {
        hideLoader()
        when (result) {
            is DataResult.Success -> {
                mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                mutableViewEvents.value = SingleEvent(ReminderToTakeEffect.NavigateToSetReminders(selectedNotifications))
            }
            is DataResult.Error -> {
                handleError(result.exception)
            }
            else -> {
                mutableViewEvents.value = SingleEvent(ReminderToTakeEffect.ConfirmReminder)
            }
        }.exhaustive
    }

    // A device app profile is only created once the user has confirmed push notifications
    private fun isPushConfirmNeeded() =
        !reminderMethodUseCase.isDeviceIdAvailable && reminderMethodUseCase.hasSeenPushNotificationConfirmDialog()

    /**
     * Records the choice in the use case's preference list under the reminder-to-take
     * communication code, then mirrors it in the row.
     */
    private fun updatePreferenceAndState(channelType: NotificationChannelType, checked: Boolean) {
        reminderMethodUseCase.updatePreferenceList(NotificationPreferenceType.REMINDER_TO_TAKE.communicationCode, checked, channelType)
        updateNotificationItemState(channelType, checked)
    }

    /**
     * Flips the row's current checked value, undoing a toggle the user did not confirm. It does
     * nothing if the row is not in the list.
     */
    private fun revertNotificationToggle(channelType: NotificationChannelType) {
        mutableViewState.value?.reminderMethodsList?.let {
            val notificationItem = findNotificationItem(channelType)
            val index: Int = it.indexOf(notificationItem)
            if (index >= 0) {
                // Copies the current device-id flag so the row matches the use case at the moment
                // of the revert.
                val updatedItem = notificationItem.copy(checked = !notificationItem.checked, isDeviceIdAvailable = reminderMethodUseCase.isDeviceIdAvailable)
                val newList = it.toMutableList()
                newList.set(index, updatedItem)
                mutableViewState.value = mutableViewState.value?.copy(nextButtonEnable = isNextButtonEnabled(notificationItem.checked), reminderMethodsList = newList)
            }
        }
    }

    /**
     * Replaces the channel's row with a copy rather than mutating it, so LiveData observers get a
     * new list instance.
     */
    private fun updateNotificationItemState(channelType: NotificationChannelType, checked: Boolean) {
        mutableViewState.value?.reminderMethodsList?.let {
            val notificationItem = findNotificationItem(channelType)
            val index: Int = it.indexOf(notificationItem)
            if (index >= 0) {
                val updatedItem = notificationItem.copy(checked = checked, isDeviceIdAvailable = reminderMethodUseCase.isDeviceIdAvailable)
                val newList = it.toMutableList()
                newList.set(index, updatedItem)
                mutableViewState.value = mutableViewState.value?.copy(nextButtonEnable = isNextButtonEnabled(checked), reminderMethodsList = newList)
            }
        }
    }

    /**
     * Re-reads the device-level notification flag, for example after returning from system
     * settings, and copies it into every notification row.
     */
    fun checkDeviceNotificationsEnables() {
        val deviceLevelNotificationEnabled = reminderMethodUseCase.isDeviceLevelNotificationEnabled
        mutableViewState.value?.reminderMethodsList?.let {
            var lastNotificationItem: NotificationItemState? = null
            val updatedList = it.map { item ->
                if (item is NotificationItemState) {
                    lastNotificationItem = item
                    item.copy(deviceNotificationEnable = deviceLevelNotificationEnabled, isDeviceIdAvailable = reminderMethodUseCase.isDeviceIdAvailable)
                } else item
            }
            // The next button is enabled only if some row is checked and device notifications are
            // on. For example, email checked with device notifications off gives false.
            mutableViewState.value = mutableViewState.value?.copy(reminderMethodsList = updatedList, nextButtonEnable = updatedList.any { item -> item is NotificationItemState && item.checked } && deviceLevelNotificationEnabled, isDeviceLevelNotificationEnabled = deviceLevelNotificationEnabled)
        }
    }

    /**
     * Goes through isNextButtonEnabled, so passing true still yields false while device
     * notifications are off.
     */
    fun enableNextButton(checked: Boolean) {
        mutableViewState.value = mutableViewState.value?.copy(nextButtonEnable = isNextButtonEnabled(checked))
    }

    /**
     * Shows the opt-in dialog only if it has never been confirmed and content is loaded. It then
     * marks the dialog as shown, so notificationStateChange will not raise it a second time.
     */
    fun generateNotificationOptInEvent(channelType: NotificationChannelType) {
        if (!reminderMethodUseCase.hasSeenPushNotificationConfirmDialog()) {
            viewState.value?.reminderMethodContentModel?.let {
                mutableViewEvents.value = SingleEvent(ReminderToTakeEffect.ShowNotificationOptInDialog(channelType, it))
                mutableViewState.value = mutableViewState.value?.copy(isDialogShown = true)
            }
        }
    }

    /**
     * Handles the opt-in dialog answer. The modal impression is recorded before the yes or no
     * click.
     */
    fun handlePushNotificationSelection(isConfirm: Boolean,
        navigation: ReminderToTakeEffect.ShowNotificationOptInDialog) {
        analyticsManager.recordEvent("pharmacy:medication list:permissions modal", mapOf("modalImpression" to "1"))
        if (isConfirm) {
            analyticsManager.recordClickEvent("pharmacy:reminder method:permission modal:yes")
            // Must come before requestDeviceAppProfile, because isPushConfirmNeeded returns true
            // only after the dialog has been marked seen.
            reminderMethodUseCase.setPushNotificationConfirmDialogSeen(true)
            // The device-level flag decides whether a successful profile also saves the preference
            // or only updates the row.
            requestDeviceAppProfile(navigation.channelType, reminderMethodUseCase.isDeviceLevelNotificationEnabled)
        } else {
            analyticsManager.recordClickEvent("pharmacy:reminder method:permission modal:no")
            revertNotificationToggle(navigation.channelType)
            // isNextButtonEnabled(false) is always false, so declining always disables next.
            mutableViewState.value = viewState.value?.copy(nextButtonEnable = isNextButtonEnabled(false))
        }
    }

    fun hideLoader() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
    }

    /**
     * Builds a fresh state with next disabled, replacing any earlier state, and only then starts
     * the preference fetch that fills the list.
     */
    fun initialize() {
        val deviceLevelNotificationEnabled = reminderMethodUseCase.isDeviceLevelNotificationEnabled
        val reminderMethodContentModelData = getReminderMethodContentModelData(
                ContentValuesUtil.getPharmacyReminderMethodScreenResponse())

        mutableViewState.value = ReminderMethodViewState(nextButtonEnable = isNextButtonEnabled(false), isDeviceLevelNotificationEnabled = deviceLevelNotificationEnabled,
            reminderMethodContentModel = reminderMethodContentModelData)
        analyticsManager.recordScreenView("smart notification", "reminder method")
        fetchReminderPreferences()
    }

    /**
     * Does nothing unless isPushConfirmNeeded holds. Loading is shown before the call and cleared
     * on both the success and error paths.
     */
    private fun requestDeviceAppProfile(channelType: NotificationChannelType, changeNextButtonState: Boolean) {
        if (isPushConfirmNeeded()) {
            mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
            // Results are observed on the main thread because they set LiveData values directly.
            val disposable = reminderMethodUseCase.createDeviceAppProfile()
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ createDeviceAppProfileResult ->
                    handleDeviceProfileResult(createDeviceAppProfileResult, channelType, changeNextButtonState)
                }, {
                    // On a stream error the loader is hidden and the user is asked to confirm the
                    // reminder.
                    hideLoader()
                    mutableViewEvents.value = SingleEvent(ReminderToTakeEffect.ConfirmReminder)
                })
            // Kept in disposables together with the other subscriptions of this view model.
            disposables.add(disposable)
        }
    }

    /**
     * Requires a row for the channel. If none exists, firstOrNull gives null and the cast to the
     * non-null type throws.
     */
    private fun findNotificationItem(channelType: NotificationChannelType): NotificationItemState = viewState.value?.reminderMethodsList?.firstOrNull {
        it is NotificationItemState && it.channelType == channelType
    } as NotificationItemState

    /**
     * The save stream emits a pair: the DataResult and the preferences that were selected.
     */
    fun nextButtonClick() {
        recordClickEvent("smart notification:reminder method:next")
        val disposable = reminderMethodUseCase.saveReminderDataAndScheduleNotifications()
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
            .subscribe({ result ->
                handleSaveResult(result.first, result.second)
            }, { throwable -> handleError(throwable) })

        disposables.add(disposable)
    }

    /**
     * If getPreferenceItem returns null for the channel, no row is added. A preference marked
     * unsubscribe shows as unchecked.
     */
    private fun addNotificationItem(
        items: MutableList<ViewTypeItem>,
        title: String,
        titleADA: String,
        channelType: NotificationChannelType,
        deviceNotificationEnabled: Boolean
    ) {
        reminderMethodUseCase.getPreferenceItem(channelType)?.let {
            items.add(
                NotificationItemState(
                    label = title,
                    labelAda = titleADA,
                    checked = !it.unsubscribe,
                    background = R.drawable.background_white_top_rounded,
                    channelType = channelType,
                    deviceNotificationEnable = deviceNotificationEnabled,
                    isDeviceIdAvailable = reminderMethodUseCase.isDeviceIdAvailable
                )
            )
        }
    }

    /**
     * With a device id, the toggle is applied and recorded at once. Without one, it is held until
     * the opt-in dialog is answered.
     */
    fun notificationStateChange(channelType: NotificationChannelType, checked: Boolean) {
        if (reminderMethodUseCase.isDeviceIdAvailable) {
            updatePreferenceAndState(channelType, checked)
            recordClickEvent("smart notification:reminder method:mobile device notification toggle")
            return
        }
        // Compares with false so that a null state (no value yet) shows no dialog.
        if (viewState.value?.isDialogShown == false) {
            viewState.value?.reminderMethodContentModel?.let {
                mutableViewEvents.value = SingleEvent(ReminderToTakeEffect.ShowNotificationOptInDialog(channelType, it))
            }
        }
    }

    fun onSettingsClicked() {
        mutableViewEvents.value = SingleEvent(ReminderToTakeEffect.NavigateBack)
    }

    fun openNotificationScreen() {
        mutableViewEvents.value = SingleEvent(ReminderToTakeEffect.DismissDialog)
        recordClickEvent("smart notification:reminder method:manage preferences")
    }

    /**
     * A Partial result is treated like an error, so only complete data fills the rows.
     */
    private fun fetchReminderPreferences() {
        val disposable = reminderMethodUseCase.fetchPreferences()
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
            .subscribe({ result ->
                when (result) {
                    is DataResult.Success -> {
                        populateReminderMethods()
                        // Passes false, so a newly created profile only updates the push row's
                        // checked state and does not save a preference.
                        requestDeviceAppProfile(NotificationChannelType.PUSH_NOTIFICATION, false)
                    }
                    is DataResult.Error -> {
                        handleFetchError(result.exception)
                    }
                    is DataResult.Partial -> {
                        handleFetchError(result.exception)
                    }
                    else -> {
                        handleFetchError()
                    }
                }.exhaustive
            }, { throwable -> handleFetchError(throwable) })

        disposables.add(disposable)
    }

    fun recordClickEvent(event: String) {
        analyticsManager.recordClickEvent(event)
    }

    /**
     * Only a no-internet RemoteApiException sends the user to settings. Any other failure,
     * including null, asks for confirmation.
     */
    private fun handleError(throwable: Throwable?) {
        hideLoader()
        mutableViewEvents.value = SingleEvent(
            if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET)
                ReminderToTakeEffect.OpenSettings
            else ReminderToTakeEffect.ConfirmReminder
        )
    }

    /**
     * For example, true with device notifications enabled gives true, and anything else gives
     * false.
     */
    private fun isNextButtonEnabled(checked: Boolean): Boolean = checked && reminderMethodUseCase.isDeviceLevelNotificationEnabled

    /**
     * The checked value picks the path: true saves the preference and updates the row, false only
     * updates the row. Results other than success or error revert the toggle.
     */
    private fun handleDeviceProfileResult(result: DataResult<*>, channelType: NotificationChannelType, checked: Boolean) {
        hideLoader()
        when (result) {
            is DataResult.Success -> {
                if (checked) updatePreferenceAndState(channelType, checked)
                else updateNotificationItemState(channelType, checked)
            }
            is DataResult.Error -> {
                handleError(result.exception)
            }
            else -> {
                revertNotificationToggle(channelType)
            }
        }.exhaustive
    }

    /**
     * Apart from the no-internet case, it falls back to a list with only a header and footer, so
     * no channel can be chosen.
     */
    private fun handleFetchError(throwable: Throwable? = null) {
        if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
            mutableViewEvents.value = SingleEvent(ReminderToTakeEffect.OpenSettings)
        } else {
            mutableViewState.value?.reminderMethodContentModel?.let {
                mutableListOf<ViewTypeItem>().apply {
                    this.add(HeaderItemState(label = it.label, labelAda = it.labelADA))
                    this.add(FooterItemState(it.manageNotification, it.manageNotificationADA))
                    mutableViewState.value = mutableViewState.value?.copy(reminderMethodsList = this)
                }
            }
        }
        // Runs on every path, so the spinner started in fetchReminderPreferences always stops.
        hideLoader()
    }
}
