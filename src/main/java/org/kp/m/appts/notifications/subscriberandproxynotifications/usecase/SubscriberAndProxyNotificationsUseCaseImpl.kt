/*
 * Fetches notification preferences and profile info for the logged-in member and each active
 * proxy, records which reminder channels are on, and turns those flags into a status text built
 * from stored AEM content. getPreferenceAndProfileInfoForProxy starts one preference fetch and one
 * profile fetch for each entry in the session's active proxy list. Each fetch's map step copies
 * the current RemindersDataModel with updated flags and saves it: to the appointment notification
 * local store for the self entry, or to proxyReminderDataMap keyed by relationship id for others.
 * getPreferenceStatus later reads those records, so it reflects the fetches only after they have
 * completed.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.usecase

import androidx.annotation.VisibleForTesting
import io.reactivex.Single
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.remote.responsemodel.AppointmentRemindersAem
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.mobile.core.DataResult
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase

/**
 * Implementation responsible to fetch preferences by calling the usecase of
 * NotificationSettingsProviderUseCase ,fetch proxy profile by calling the usecase of
 * NotificationSettingsProviderUseCase and also creates text messages as per the aem content.
 */
class SubscriberAndProxyNotificationsUseCaseImpl(
    private val appointmentsAEMLocalRepository: AppointmentLocalStore,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val kpSessionManager: SessionManager,
    private val appointmentNotificationLocalRepository: AppointmentsNotificationLocalStore
) : SubscriberAndProxyNotificationsUseCase {

    /**
     * Held in memory for the life of this instance and not persisted. It stays empty until a proxy
     * fetch or a test saves into it, and each save replaces the whole entry for that relationship
     * id.
     */
    private var proxyReminderDataMap: MutableMap<String, RemindersDataModel> =
        mutableMapOf()

    /**
     * The boolean handed to each fetch is passed straight to the provider use case: false for the
     * self entry and true for proxies.
     */
    override fun getPreferenceAndProfileInfoForProxy(): Single<*> {
        val list = mutableListOf<Single<*>>()
        // map is used for its side effect of filling list. Each proxy entry adds two sources, so
        // self plus two proxies gives six Singles.
        val profileAndPreference = kpSessionManager.userSession.activeProxyList.map {
            if (it.isSelf) {
                list.add(fetchPreferencesForLoggedUser(false))
                list.add(fetchProfileInfoForLoggedUser(false))
            } else {
                list.add(fetchPreferencesForProxies(it.relationshipId, true))
                list.add(fetchProfileInfoForProxies(it.relationshipId, true))
            }
            list
        }

        // zip waits for every source and discards their values. The fetch maps turn a
        // DataResult.Error into an emitted value rather than an Rx error, so the result is
        // DataResult.Success(true) even when some fetches report errors. Only an Rx error, such as
        // a failed cast in updateReminderPreferences, fails the zip.
        return Single.zip(list) { args ->
            listOf(args)
        }.map { DataResult.Success(true) }

    }

    fun fetchPreferencesForLoggedUser(self: Boolean): Single<*> {
        return notificationSettingsProviderUseCase.fetchPreferences(self)
            .map {
                when (it) {
                    is DataResult.Success -> {
                        // updateReminderPreferences ignores its id when its self flag is true, so
                        // guid only fills that parameter.
                        val guid = kpSessionManager.user.guid
                        updateReminderPreferences(guid, it, true)
                        // Success(true) signals completion. The preferences themselves are not
                        // returned and are read back from the saved model.
                        DataResult.Success(true)
                    }
                    is DataResult.Error -> DataResult.Error(it.exception)
                    else -> DataResult.Error()
                }
            }
    }

    /**
     * relId is both the provider's lookup key and the key under which the result is stored in
     * proxyReminderDataMap.
     */
    fun fetchPreferencesForProxies(relId: String, self: Boolean): Single<*> {
        return notificationSettingsProviderUseCase.fetchPreferencesForProxy(self, relId)
            .map {
                when (it) {
                    is DataResult.Success -> {
                        updateReminderPreferences(relId, it, false)
                        DataResult.Success(true)
                    }
                    is DataResult.Error -> DataResult.Error(it.exception)
                    else -> DataResult.Error()
                }
            }
    }

    override fun getPreferenceStatus(relId: String, self: Boolean): String {
        val displayText = getDisplayText(relId, self)
        return AemContentHelper.getValidAemContent(displayText)
    }

    private fun getDisplayText(
        relId: String,
        self: Boolean
    ): String? {
        // When no AEM content is stored, every template below is null and the result falls back to
        // an empty string.
        val appointmentReminderAemData = getAppointmentRemindersAemContent()
        // A proxy with no saved entry reads as all channels off, so it lands in the not-enabled
        // branch.
        val reminderData = if (self) {
            appointmentNotificationLocalRepository.getAppointmentsNotificationReminderData()
        } else {
            getProxyAppointmentsNotificationReminderData(relId)
        }
        val isEmailEnable = reminderData.isEmailEnabled
        val isTextEnable = reminderData.isTextEnabled
        val isSecureMessageEnabled = reminderData.isSecureMessageEnabled
        // Seven branches cover every combination with at least one channel on, so else is reached
        // only when all three are off. Example: email on, text off, secure message on picks the
        // email-and-secure-message template and fills in only the email. A null template or result
        // becomes "".
        return when {
            isEmailEnable && isTextEnable && isSecureMessageEnabled -> {
                buildEmailTextAndSecureMessageReminder(
                    appointmentReminderAemData?.appointmentReminderEmailSMSTextAndSecureMessage,
                    self,
                    relId
                )
            }

            // Takes the phone as its only value because email is off.
            !isEmailEnable && isTextEnable && isSecureMessageEnabled -> {
                buildTextAndSecureMessageReminder(
                    appointmentReminderAemData?.appointmentReminderSMSTextAndAndSecureMessage,
                    self,
                    relId
                )
            }

            isEmailEnable && isTextEnable.not() && isSecureMessageEnabled -> {
                buildEmailAndSecureMessageReminder(
                    appointmentReminderAemData?.appointmentReminderEmailAndSecureMessage,
                    self,
                    relId
                )
            }

            isEmailEnable && isTextEnable && isSecureMessageEnabled.not() -> {
                buildEmailAndTextReminder(
                    appointmentReminderAemData?.appointmentReminderEmailAndSMSText,
                    self,
                    relId
                )
            }

            isEmailEnable.not() && isTextEnable.not() && isSecureMessageEnabled -> {
                // Secure message alone needs no contact value, so the template is returned without
                // formatting.
                appointmentReminderAemData?.appointmentReminderSecureMessage
            }

            isEmailEnable && isTextEnable.not() && isSecureMessageEnabled.not() -> {
                buildEmailOnlyReminder(
                    appointmentReminderAemData?.appointmentReminderEmailText,
                    self,
                    relId
                )
            }

            isEmailEnable.not() && isTextEnable && isSecureMessageEnabled.not() -> {
                buildTextOnlyReminder(
                    appointmentReminderAemData?.appointmentReminderSMSText,
                    self,
                    relId
                )
            }
            else -> {
                appointmentReminderAemData?.appointmentNotificationsNotEnabledForMember
            }
        } ?: ""
    }


    /**
     * This method returns the appointment reminder AEM content,
     * or null when none is stored.
     */
    override fun getAppointmentRemindersAemContent(): AppointmentRemindersAem? {
        return appointmentsAEMLocalRepository.getAppointmentRemindersAEMContent()?.appointmentReminders
    }

    /**
     * Passes phone then email, the same order as buildEmailTextAndSecureMessageReminder. The two
     * differ only in which template the caller supplies.
     */
    private fun buildEmailAndTextReminder(
        displayText: String?,
        self: Boolean,
        relId: String
    ): String {
        val getFormattedPhone = getFormattedPhone(self, relId)
        val getEmailAddress = getEmailAddress(self, relId)
        return AemContentHelper.getAemFormatData(displayText, listOf(getFormattedPhone, getEmailAddress))
    }

    /**
     * Secure messaging has no contact value of its own, so only the email is supplied.
     */
    private fun buildEmailAndSecureMessageReminder(
        displayText: String?,
        self: Boolean,
        relId: String
    ): String {
        val getEmailAddress = getEmailAddress(self, relId)
        return AemContentHelper.getAemFormatData(displayText, listOf(getEmailAddress))
    }

    private fun buildEmailTextAndSecureMessageReminder(
        displayText: String?,
        self: Boolean,
        relId: String
    ): String {
        val getFormattedPhone = getFormattedPhone(self, relId)
        val getEmailAddress = getEmailAddress(self, relId)
        return AemContentHelper.getAemFormatData(
            displayText,
            listOf(getFormattedPhone, getEmailAddress)
        )
    }

    private fun buildEmailOnlyReminder(
        displayText: String?,
        self: Boolean,
        relId: String
    ): String {
        val getEmailAddress = getEmailAddress(self, relId)
        return AemContentHelper.getAemFormatData(displayText, listOf(getEmailAddress))
    }

    /**
     * Same logic as buildTextOnlyReminder. Only the template passed in differs.
     */
    private fun buildTextAndSecureMessageReminder(
        displayText: String?,
        self: Boolean,
        relId: String
    ): String {
        val getFormattedPhone = getFormattedPhone(self, relId)
        return AemContentHelper.getAemFormatData(displayText, listOf(getFormattedPhone))
    }

    private fun buildTextOnlyReminder(displayText: String?, self: Boolean, relId: String): String {
        val getFormattedPhone = getFormattedPhone(self, relId)
        return AemContentHelper.getAemFormatData(displayText, listOf(getFormattedPhone))
    }

    /**
     * The all-false fallback is not stored in the map. Each miss returns a fresh model, and
     * isPreferencesInfoAvailable and isProfileInfoAvailable stay false until a fetch saves an
     * entry.
     */
    override fun getProxyAppointmentsNotificationReminderData(relationshipId: String): RemindersDataModel {
        return proxyReminderDataMap[relationshipId] ?: RemindersDataModel(
            isPreferencesInfoAvailable = false,
            isProfileInfoAvailable = false,
            isEmailEnabled = false,
            isTextEnabled = false,
            isSecureMessageEnabled = false
        )
    }

    /**
     * May return null. The null is then placed in the value list given to the AEM formatter.
     */
    private fun getEmailAddress(self: Boolean, relId: String): String? {
        return if (self) {
            notificationSettingsProviderUseCase.getProfileEmail()
        } else {
            notificationSettingsProviderUseCase.getProxyProfileEmail(relId)
        }
    }

    /**
     * A null proxy phone becomes an empty string before formatting. The self phone is passed
     * through as the provider returns it.
     */
    private fun getFormattedPhone(self: Boolean, relId: String): String {
        val phoneNumber = if (self) {
            notificationSettingsProviderUseCase.getProfilePhone()
        } else {
            val proxyPhone = notificationSettingsProviderUseCase.getProxyProfilePhone(relId)
            proxyPhone ?: ""
        }
        return PhoneNumberFormatter.formatPhoneNumber(phoneNumber, "{0}-{1}-{2}")
    }

    /**
     * Starts from the currently saved model, so an isProfileInfoAvailable set earlier by a profile
     * fetch is kept and only the preference fields change.
     */
    private fun updateReminderPreferences(
        relationshipId: String,
        preferenceStatus: DataResult.Success<*>,
        self: Boolean
    ) {
        val remindersDataModel = if (self) {
            appointmentNotificationLocalRepository.getAppointmentsNotificationReminderData()
        } else {
            getProxyAppointmentsNotificationReminderData(
                relationshipId
            )
        }
        // The payload is cast to GetPreferenceResponse. Any other payload type throws inside the
        // Rx map and turns the fetch into an error that fails the zip.
        remindersDataModel.copy(
            isPreferencesInfoAvailable = true,
            isEmailEnabled = hasChannelEnabled(
                (preferenceStatus.data as GetPreferenceResponse).preferenceResponse,
                NotificationChannelType.EMAIL
            ),
            isTextEnabled = hasChannelEnabled(
                (preferenceStatus.data as GetPreferenceResponse).preferenceResponse,
                NotificationChannelType.TEXT_MESSAGE
            ),
            isSecureMessageEnabled = hasChannelEnabled(
                (preferenceStatus.data as GetPreferenceResponse).preferenceResponse,
                NotificationChannelType.SECURE_MESSAGE
            )
        ).run {
            // Self results go to the local store. Proxy results go to the in-memory map under
            // relationshipId.
            if (self) {
                appointmentNotificationLocalRepository.saveAppointmentsNotificationReminderData(
                    this
                )
            } else {
                saveProxyAppointmentsNotificationReminderData(relationshipId, this)
            }
        }
    }

    /**
     * Plain put into the map. An existing entry for the same relationship id is overwritten.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun saveProxyAppointmentsNotificationReminderData(
        relationshipId: String,
        reminderData: RemindersDataModel
    ) {
        proxyReminderDataMap[relationshipId] = reminderData
    }

    /**
     * Sets only isProfileInfoAvailable. The profile payload is not read here, and the preference
     * flags already saved are carried over by copy.
     */
    fun fetchProfileInfoForLoggedUser(self: Boolean): Single<*> {
        return notificationSettingsProviderUseCase.fetchProfile(self)
            .map {
                if (it is DataResult.Success) {
                    val appointmentReminderData =
                        appointmentNotificationLocalRepository.getAppointmentsNotificationReminderData().copy(
                            isProfileInfoAvailable = true
                        )
                    appointmentNotificationLocalRepository.saveAppointmentsNotificationReminderData(
                        appointmentReminderData
                    )
                    DataResult.Success(true)
                } else if (it is DataResult.Error) {
                    DataResult.Error(it.exception)
                } else {
                    DataResult.Error()
                }
            }
    }

    /**
     * Proxy counterpart of fetchProfileInfoForLoggedUser. A proxy with no entry yet starts from
     * the all-false fallback.
     */
    fun fetchProfileInfoForProxies(relId: String, self: Boolean): Single<*> {
        return notificationSettingsProviderUseCase.fetchProfileInfoForProxy(self, relId)
            .map {
                if (it is DataResult.Success) {
                    val appointmentReminderData =
                        getProxyAppointmentsNotificationReminderData(relId).copy(
                            isProfileInfoAvailable = true
                        )
                    saveProxyAppointmentsNotificationReminderData(relId, appointmentReminderData)
                    DataResult.Success(true)
                } else if (it is DataResult.Error) {
                    DataResult.Error(it.exception)
                } else {
                    DataResult.Error()
                }
            }
    }

    /**
     * Despite the parameter name, this checks whichever channel type is passed. It finds the
     * channel whose name equals the type, flattens its categories' preferences, and returns true
     * if any item has a non-empty groupId, a communicationCode equal to "APPRU" (case-sensitive),
     * and unsubscribe false. A missing channel or null preferenceChannels yields no items and
     * returns false.
     */
    private fun hasChannelEnabled(
        it: PreferenceResponse,
        emailChannelType: NotificationChannelType
    ): Boolean {
        val preferenceCategoryList =
            it.preferenceChannels?.find { channel -> channel.channelName == emailChannelType.type }?.categories.orEmpty()
        val itemsList = mutableListOf<PreferencesItem>()
        preferenceCategoryList.forEach { category: PreferenceCategories ->
            itemsList.addAll(category.preferences)
        }
        // Example: items (groupId null, APPRU, subscribed) and ("g", APPRU, unsubscribed) give
        // false. Adding ("g", APPRU, subscribed) makes it true.
        return itemsList.isNotEmpty() && itemsList.any { prItem: PreferencesItem ->
            prItem.groupId.isNullOrEmpty().not() && prItem.communicationCode.equals(
                "APPRU",
                false
            ) && prItem.unsubscribe.not()
        }
    }
}
