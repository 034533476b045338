/*
 * Builds the per-user appointment reminder rows and emits navigation events. initialize must run
 * first: it seeds an empty state, subscribes to the use case's preference and profile stream, and
 * shows a loader on subscribe. On each emission it builds rows from the session's active proxy
 * list and the use case's reminder content. A row's description, link text and update-button flag
 * depend on whether the proxy is self and whether its preference and profile info are available.
 * View holders call back into the navigation methods.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel

import org.kp.m.appts.data.remote.responsemodel.AppointmentRemindersAem
import org.kp.m.appts.notifications.subscriberandproxynotifications.usecase.SubscriberAndProxyNotificationsUseCase
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.itemstate.ManageUserNotificationItemState
import org.kp.m.appts.notifications.viewmodel.NotificationViewEvent
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.Proxy

class NotificationRemindersViewModel(
    private val manageUserNotificationUseCase: SubscriberAndProxyNotificationsUseCase,
    private val kpSessionManager: SessionManager
) :
    BaseViewModel2<ManageUsersNotificationViewState, NotificationViewEvent>() {

    /**
     * copy keeps the current rows; if no state was ever set, the value stays null.
     */
    fun hideLoader() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
    }

    fun initialize() {
        // Seeds a non-null state so the copy in doOnSubscribe has something to copy; otherwise the
        // loading flag would never appear.
        mutableViewState.value = ManageUsersNotificationViewState(false, emptyList())
        // The subscription is kept in disposables rather than discarded.
        disposables.add(
            manageUserNotificationUseCase.preferenceAndProfileInfoForProxy.iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
                .map {
                    // map is used only for its side effect. The emitted value is ignored, and the
                    // rows are rebuilt on every emission.
                    loadProxyNotifications()
                }.subscribe()
        )
    }

    private fun loadProxyNotifications() {
        // Both branches below also replace the whole state with isLoading false.
        hideLoader()
        val subscriberAndProxyNamesList = kpSessionManager.userSession.activeProxyList
        val appointmentRemindersAemContent = manageUserNotificationUseCase.appointmentRemindersAemContent
        // With no reminder content, the rows are cleared rather than left as before.
        appointmentRemindersAemContent?.let {
            mutableViewState.value = ManageUsersNotificationViewState(
                isLoading = false,
                reminderModalList = buildItemStates(
                    appointmentRemindersAemContent,
                    subscriberAndProxyNamesList
                )
            )
        } ?: run {
            mutableViewState.value = ManageUsersNotificationViewState(false, emptyList())
        }
    }

    /**
     * Produces one row per proxy, in the session list's order; an empty proxy list gives an empty
     * list.
     */
    private fun buildItemStates(
        appointmentRemindersAemContent: AppointmentRemindersAem,
        proxyList: List<Proxy>
    ): List<ViewTypeItem> {
        return mutableListOf<ViewTypeItem>().apply {
            proxyList.forEach { proxy ->
                with(appointmentRemindersAemContent) {
                    val status =
                        manageUserNotificationUseCase.getPreferenceStatus(proxy.relationshipId, proxy.isSelf())
                    val preferencesInfoAvailable = manageUserNotificationUseCase
                        .getProxyAppointmentsNotificationReminderData(
                            proxy.relationshipId
                        )
                        .isPreferencesInfoAvailable
                    val profileInfoAvailable = manageUserNotificationUseCase
                        .getProxyAppointmentsNotificationReminderData(
                            proxy.relationshipId
                        ).isProfileInfoAvailable
                    // Description and its Ada twin come from identical calls, so they always
                    // match. memberServices is the link text the view holder searches for inside
                    // the description. updateLabelAda is the update label followed by a space and
                    // the proxy's name.
                    add(
                        ManageUserNotificationItemState(
                            userNameLabel = proxy.name,
                            userNameLabelAda = proxy.name,
                            notificationChannelDescription = resolveMemberServices(
                                proxy,
                                preferencesInfoAvailable,
                                profileInfoAvailable,
                                status,
                                appointmentRemindersAemContent
                            ),
                            notificationChannelDescriptionAda =
                            resolveMemberServices(
                                proxy,
                                preferencesInfoAvailable,
                                profileInfoAvailable,
                                status,
                                appointmentRemindersAemContent
                            ),
                            memberServices = appointmentRemindersAemContent.contextualAppointmentNotificationReminder.contactMemberServicesHyperlink,
                            updateLabel = appointmentReminderUpdate,
                            updateLabelAda = "$appointmentReminderUpdate ${proxy.name}",
                            shouldShowUpdateButton = canEditNotifications(
                                proxy,
                                preferencesInfoAvailable,
                                profileInfoAvailable
                            ),
                            relId = proxy.relationshipId,
                            isSelf = proxy.isSelf(),
                        )
                    )
                }
            }
        }
    }

    /**
     * Self gives status. A proxy with both flags true also gives status. A proxy missing either
     * flag gives the contactMemberServices text; for example, preferences true and profile false
     * yields that message.
     */
    private fun resolveMemberServices(
        proxy: Proxy,
        preferencesInfoAvailable: Boolean,
        profileInfoAvailable: Boolean,
        status: String,
        appointmentRemindersAemContent: AppointmentRemindersAem
    ) = if (proxy.isSelf()) {
        status
    } else {
        if ((preferencesInfoAvailable && profileInfoAvailable).not()) {
            appointmentRemindersAemContent.contextualAppointmentNotificationReminder.contactMemberServices
        } else {
            status
        }
    }

    /**
     * Self is always editable, and a proxy only when both infos are available. So a proxy row
     * without the update button is exactly the row whose description is contactMemberServices,
     * which the view holder turns into a link.
     */
    private fun canEditNotifications(
        proxy: Proxy,
        preferencesInfoAvailable: Boolean,
        profileInfoAvailable: Boolean,
    ): Boolean =
        if (proxy.isSelf()) {
            true
        } else {
            preferencesInfoAvailable && profileInfoAvailable
        }

    fun navigateToAppointmentNotificationScreen(itemState: ManageUserNotificationItemState) {
        // Self rows send a null relId and a null data model. Proxy rows copy the use case's five
        // flags into a NotificationRemindersDataModel.
        val relId = if (itemState.isSelf) null else itemState.relId
        var notificationRemindersDataModel: NotificationRemindersDataModel? = null
        relId?.let {
            with(manageUserNotificationUseCase.getProxyAppointmentsNotificationReminderData(it)) {
                notificationRemindersDataModel = NotificationRemindersDataModel(
                    isPreferencesInfoAvailable = isPreferencesInfoAvailable,
                    isProfileInfoAvailable = isProfileInfoAvailable,
                    isEmailEnabled = isEmailEnabled,
                    isTextEnabled = isTextEnabled,
                    isSecureMessageEnabled = isSecureMessageEnabled
                )
            }
        }
        // isFromApptDetails is always false when navigation starts from this list.
        mutableViewEvents.value = SingleEvent(
            NotificationViewEvent.ManageUserAppointmentNotification(
                relId = relId,
                remindersDataModel = notificationRemindersDataModel,
                isFromApptDetails = false
            )
        )
    }

    /**
     * Called from the member services link span; emits the NavigateToHome event.
     */
    fun navigateToContactUsScreen() {
        mutableViewEvents.value = SingleEvent(NotificationViewEvent.NavigateToHome)
    }
}
