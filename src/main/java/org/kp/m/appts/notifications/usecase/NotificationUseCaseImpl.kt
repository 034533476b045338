/*
 * Answers appointment-reminder notification questions for the signed-in member or one of their
 * proxies by combining the notification settings provider, local reminder and content stores, the
 * session and entitlements. A blank relationship id means the member themself, and a non-blank one
 * selects a proxy. Reads return reminder flags built from preference categories held by the
 * settings provider. Writes go in two steps: updatePreferenceList changes preferences locally,
 * then updateNotificationPreferences pushes them to the remote service.
 */
package org.kp.m.appts.notifications.usecase

import io.reactivex.Single
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.remote.responsemodel.ContextualAppointmentNotificationReminderAem
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.takeIfNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType.APPOINTMENT_REMINDERS_UPDATES
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase

class NotificationUseCaseImpl(private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
                              private val appointmentNotificationLocalRepository: AppointmentsNotificationLocalStore,
                              private val appointmentsAEMLocalRepository: AppointmentLocalStore,
                              private val kpSessionManager: SessionManager,
                              private val entitlementsManager: EntitlementRepository):NotificationsUseCase {
    /**
     * A phone counts only for the person the id selects: the profile phone when the id is blank,
     * otherwise that proxy's phone. The toString call runs only after the non-blank check, so it
     * never sees null.
     */
    override fun checkIfPhoneNumberIsAvailable(relationshipId: String?): Boolean {
        val selfContactAvailable = relationshipId.isKpBlank() && notificationSettingsProviderUseCase.getProfilePhone().isNotKpBlank()
        val proxyContactAvailable = (relationshipId.isNotKpBlank() && notificationSettingsProviderUseCase.getProxyProfilePhone(relationshipId.toString()).isNotKpBlank())
        return selfContactAvailable || proxyContactAvailable
    }

    override fun fetchPreferences(): Single<DataResult<*>> {
        return notificationSettingsProviderUseCase
                .fetchPreferences().flatMap {
                    // A success result is not read directly; the channel flags are read back from
                    // the provider's preference categories. An error keeps its exception, and any
                    // other result becomes a system error.
                    when (it) {
                        is DataResult.Success -> {
                            buildPreferencesResult(it)
                        }
                        is DataResult.Error -> {
                            Single.just(DataResult.Error(it.exception))
                        }
                        else -> {
                            Single.just(DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR)))
                        }
                    }
                }

    }


    /**
     * Marks preferences as available and profile info as not available. Each of the three channel
     * flags is checked against the appointment reminders communication code.
     */
    private fun buildPreferencesResult(it: DataResult.Success<*>) = Single.just<DataResult<*>>(
            DataResult.Success(
                    RemindersDataModel(
                            isPreferencesInfoAvailable = true, isProfileInfoAvailable = false,
                            isTextEnabled = hasPreferenceForChannel(NotificationChannelType.TEXT_MESSAGE, APPOINTMENT_REMINDERS_UPDATES.communicationCode),
                            isEmailEnabled = hasPreferenceForChannel(NotificationChannelType.EMAIL, APPOINTMENT_REMINDERS_UPDATES.communicationCode),
                            isSecureMessageEnabled = hasPreferenceForChannel(NotificationChannelType.SECURE_MESSAGE, APPOINTMENT_REMINDERS_UPDATES.communicationCode))
            ))


    private fun hasPreferenceForChannel(channel: NotificationChannelType, communicationCode: String) :Boolean{
        // The non-short-circuit and still evaluates the preference scan when the member lacks the
        // entitlement, but the result is then false. Otherwise it is true only if some preference
        // has a non-empty group id, an exact case-sensitive code match and is not unsubscribed. An
        // empty list gives false.
        return isEligibleForNotification() and notificationSettingsProviderUseCase.getPrefCategory(channel.type)
                .flatMap { it.preferences }
                .let {
                    it.any{ element ->
                        !element.groupId.isNullOrEmpty() && element.communicationCode.equals(communicationCode, ignoreCase = false)
                                && !element.unsubscribe
                    }
                }
    }

    override fun getNotificationReminderData(relationshipId:String?): Single<RemindersDataModel> {
        // If either the profile phone or the profile email is blank, the profile is refreshed
        // remotely. When both are present, the stored reminder data is returned as is.
        return if (isProfileContactMissing()) {
            fetchProfileAndReminderData()
        } else {
            Single.just(appointmentNotificationLocalRepository.appointmentsNotificationReminderData)
        }
    }

    override fun getUserName(relationshipId:String?): String {

        var userName: String? = null
        var listOfActiveDependents: List<Proxy>? = null

        when {
            // A proxy name comes only from active proxies, excluding self, whose relationship id
            // matches exactly. No match leaves the name null.
            relationshipId.isNotKpBlank() -> {
                listOfActiveDependents = kpSessionManager.userSession.activeProxyListWithoutSelf
                userName = listOfActiveDependents.firstOrNull { (relationshipId == it.relationshipId) }?.name
            }
            else -> {
                // For self, the full proxy-label name is used unless it is blank, in which case
                // the first name is used.
                userName = kpSessionManager.user.buildFullNameForProxyLabel().takeIfNotKpBlank()
                        ?: kpSessionManager.user.firstName
            }
        }
        // An unresolved name becomes an empty string, so callers never get null.
        return userName?: ""
    }

    override fun getNotificationAemContent(): ContextualAppointmentNotificationReminderAem? {
      return  appointmentsAEMLocalRepository.appointmentRemindersAEMContent?.appointmentReminders?.contextualAppointmentNotificationReminder
    }


    private fun fetchProfileAndReminderData(): Single<RemindersDataModel> {
        // isRefreshNeeded forces a new profile fetch. A success sets isProfileInfoAvailable to
        // true on a copy of the stored data, and the stored data itself is left unchanged.
        return notificationSettingsProviderUseCase.fetchProfile(isRefreshNeeded = true).map {
            when (it) {
                is DataResult.Success -> {
                    appointmentNotificationLocalRepository.appointmentsNotificationReminderData.copy(
                                                                                        isProfileInfoAvailable = true)
                }
                else -> {
                    appointmentNotificationLocalRepository.appointmentsNotificationReminderData
                }
            }.exhaustive
        }.onErrorReturn {
            // A failed fetch does not fail the Single; it emits the stored reminder data, so the
            // result is the same as a non-success result.
            fallbackReminderData(it)
        }
    }

    private fun fallbackReminderData(it: Throwable): RemindersDataModel {
        return appointmentNotificationLocalRepository.appointmentsNotificationReminderData
    }

    override fun updateNotificationPreferences(relationshipId:String?) : Single<DataResult<List<PreferenceCategories>>> {
        // Auto opt-in is turned off before the push, whichever target is chosen.
        notificationSettingsProviderUseCase.setAutoOptIn(isAutoOptIn = false)
        return if (relationshipId.isNotKpBlank()) {
            notificationSettingsProviderUseCase.updateRemotePreferenceForProxy(relationshipId.toString())
        } else {
            notificationSettingsProviderUseCase.updatedRemotePreference()
        }

    }

    override fun updatePreferenceList(communicationCode: String, value: Boolean,notificationChannelType: NotificationChannelType,relationshipId:String?) {
        // The channel is passed as its type string, and the relationship id selects self or a
        // proxy as elsewhere. This only stages the change until updateNotificationPreferences
        // sends it.
        notificationSettingsProviderUseCase.updatePreferenceListOnChannelAndCommunication(communicationCode, value, notificationChannelType.type, relationshipId)
    }

    fun isEligibleForNotification(): Boolean {
        // The check is against the member's own entitlement, even when a proxy's preferences are
        // being evaluated.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.KP_PUSH_NOTIFICATIONS)
    }

    private fun isProfileContactMissing()=(notificationSettingsProviderUseCase.getProfilePhone().isKpBlank() || notificationSettingsProviderUseCase.getProfileEmail().isKpBlank())


}
