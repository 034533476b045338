/*
 * Builds the appointment list screen state from a local appointment table and three remote calls:
 * upcoming appointments, notification preferences with profile, and reminder content.
 * getAllAppointment checks the kill switch and entitlement first. It then reads the appointments
 * cache metadata and either shows the cached rows, refetches, or shows the cache and then
 * refetches. A remote fetch clears the metadata, rewrites the stored rows, records FULL or PARTIAL
 * metadata and rereads the rows, so success and partial results are rendered from what was stored.
 * Reminder text and channel flags are saved to the notification store during a fetch and read back
 * when the list items are assembled.
 */
package org.kp.m.appts.domain

import android.app.Application
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentBottomSheetViewType
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentFixedDataViewState
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsScreenState
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsViewState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentUpdateNotificationBannerItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ManageNotificationState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.PartialFailureSurgeryKillSwitchItemState
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.local.NCALAppointmentStore
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.data.remote.AppointmentReminderSource
import org.kp.m.appts.data.remote.responsemodel.AppointmentRemindersAem
import org.kp.m.appts.data.remote.responsemodel.AppointmentReminders
import org.kp.m.appts.domain.mapper.AppointmentsMapper
import org.kp.m.appts.model.appointments.ncal.AppointmentOption
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.repository.CacheMetaDataRepository
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.core.cache.CacheMetaData
import org.kp.m.core.cache.CacheMetaDataType
import org.kp.m.core.cache.CacheMetaState

/**
 * Most collaborators are kept as private properties. The kill-switch source, the content source,
 * aemUseCase and settingsManager go only to AppointmentListBase. The kill-switch source is still
 * used in this class through the base class.
 */
class AppointmentListRepository private constructor(
    private val appointmentNotificationLocalRepository: AppointmentsNotificationLocalStore,
    private val appointmentsModule: AppointmentsModule,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val ncalLocalRepository: NCALAppointmentStore,
    private val ncalRemoteRepository: AppointmentReminderSource,
    private val ncalDataMapper: AppointmentsMapper,
    appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
    appointmentAEMRepository: AppointmentAemSource,
    aemUseCase: AppointmentsRepository,
    settingsManager: AppSettingsStore,
    private val cacheMetaRepository: CacheMetaDataRepository,
    private val appointmentsAEMLocalRepository: AppointmentLocalStore,
    private val kpSessionManager: SessionManager,
    private val gson: Gson,
    private val entitlementsManager: EntitlementRepository
) : AppointmentListBase(
    settingsManager,
    aemUseCase,
    appointmentAEMRepository,
    appointmentskillSwitchAndEntitlementRepository
), AppointmentListProvider {

    companion object {
        /**
         * Returns the instance typed as AppointmentListProvider, and this is the only way to build
         * one because the constructor is private. Arguments pass through in the same order.
         */
        fun create(
            appointmentNotificationLocalRepository: AppointmentsNotificationLocalStore,
            appointmentsModule: AppointmentsModule,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            ncalLocalRepository: NCALAppointmentStore,
            ncalRemoteRepository: AppointmentReminderSource,
            ncalDataMapper: AppointmentsMapper,
            appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
            appointmentAEMRepository: AppointmentAemSource,
            aemUseCase: AppointmentsRepository,
            settingsManager: AppSettingsStore,
            cacheMetaRepository: CacheMetaDataRepository,
            appointmentsAEMLocalRepository: AppointmentLocalStore,
            kpSessionManager: SessionManager,
            gson: Gson,
            entitlementsManager: EntitlementRepository
        ): AppointmentListProvider = AppointmentListRepository(
            appointmentNotificationLocalRepository,
            appointmentsModule,
            notificationSettingsProviderUseCase,
            ncalLocalRepository,
            ncalRemoteRepository,
            ncalDataMapper,
            appointmentskillSwitchAndEntitlementRepository,
            appointmentAEMRepository,
            aemUseCase,
            settingsManager,
            cacheMetaRepository,
            appointmentsAEMLocalRepository,
            kpSessionManager,
            gson,
            entitlementsManager
        )
    }

    /**
     * Reads the stored dismissed flag; addNotificationBannerIfNeeded shows the top banner only
     * while this is false.
     */
    override fun isNotificationBannerDismissed(): Boolean =
        appointmentNotificationLocalRepository.getNotificationBannerStatus()

    /**
     * Persists the flag read by isNotificationBannerDismissed, so a dismissal holds until the flag
     * is written again.
     */
    override fun setNotificationBannerDismissed(isDismissed: Boolean) {
        appointmentNotificationLocalRepository.saveNotificationBannerStatus(isDismissed)
    }

    /**
     * Returns synchronously whatever categories the use case currently holds;
     * isAppointmentPreferencesSubscribed scans this list.
     */
    override fun getNotificationPreferenceCategoriesList(): List<PreferenceCategories> =
        notificationSettingsProviderUseCase.getNotificationPreferences()

    /**
     * True only when the member has the push-notification entitlement and this channel's
     * categories hold a preference with a null or empty group id, the given code and unsubscribe
     * equal to false. Example: one item {group=null, code=APPRU, unsubscribe=false} gives true
     * when entitled, and an empty list gives false.
     */
    private fun isNotificationChannelEnabled(channelType: NotificationChannelType, communicationCode: String): Boolean {
        val isEligibleForNotification = isEligibleForNotification()
        val prefCategory: List<PreferenceCategories> =
            notificationSettingsProviderUseCase.getPrefCategory(channelType.type)
        val allPreferences = arrayListOf<PreferencesItem>()
        // map is used only for its side effect of copying each category's preferences into one
        // flat list.
        prefCategory.map { preferenceCategory ->
            preferenceCategory.preferences.let { items -> allPreferences.addAll(items) }
        }
        // takeIf turns an empty list into null so the elvis yields false; any stops at the first
        // match.
        val isAppointmentChannelEnabled = allPreferences.takeIf { it.isNotEmpty() }?.any { channel ->
            channel.groupId.isNullOrEmpty() &&
                    channel.communicationCode == communicationCode &&
                    channel.unsubscribe == false
        } ?: false

        return isEligibleForNotification && isAppointmentChannelEnabled
    }

    /**
     * Fetches reminder content, stores it when successful and passes the result on unchanged. A
     * thrown error becomes DataResult.Error, so this Single cannot fail the zip in
     * fetchAppointmentListPreferenceAemContents.
     */
    override fun fetchAEMContentForAppointmentReminders(): Single<DataResult<*>> {
        return ncalRemoteRepository.fetchAEMContentForAppointmentReminders().map<DataResult<*>> { data ->
            saveAemRemindersContent(data)
            data
        }.onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Only a Success is stored. Its data must be AppointmentReminders, or the cast throws inside
     * map and the caller's onErrorReturn turns that into an error result.
     */
    private fun saveAemRemindersContent(data: DataResult<*>) {
        if (data is DataResult.Success<*>) {
            appointmentsAEMLocalRepository.saveAppointmentRemindersAEMContentToPref(
                data.data as AppointmentReminders
            )
        }
    }

    /**
     * On success this derives the per-channel reminder flags. An Error keeps its exception, and
     * any other result type, such as Partial or AccessDenied, becomes a SYSTEM_ERROR. Stream
     * failures are turned into DataResult.Error values by onErrorReturn.
     */
    override fun fetchPreferencesForNotificationBanner(): Single<DataResult<*>> {
        return notificationSettingsProviderUseCase.fetchPreferences()
            .flatMap {
                when (it) {
                    is DataResult.Success<*> -> {
                        checkNotificationPreferenceEnabledForTextEmailAndSecureMessage(it)
                    }

                    is DataResult.Error -> Single.just<DataResult<*>>(DataResult.Error(it.exception))
                    else -> Single.just<DataResult<*>>(
                        DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
                    )
                }
            }
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Metadata is cleared before the rows change and only rewritten after a successful insert, so
     * a failed write leaves no FULL or PARTIAL marker. Success and Partial replace the stored
     * rows, Error stores an empty list and returns the error, and AccessDenied leaves the rows
     * untouched.
     */
    private fun clearCacheAndWriteRemoteAppointments(remoteResult: DataResult<*>): Single<DataResult<*>> =
        cacheMetaRepository
            .clearMetaDataInDb(CacheMetaDataType.APPOINTMENTS)
            .flatMap {
                when (remoteResult) {
                    is DataResult.Success<*> -> {
                        // The insert result decides the outcome: success writes FULL metadata and
                        // rereads the rows, while failure yields the loading error.
                        ncalLocalRepository.clearApptsAndWriteApptsIntoDb(
                            remoteResult.data as NCalAppointmentItems
                        )
                            .flatMap { dbInsertResult: DataResult<*> ->
                                fetchFullCacheOrError(dbInsertResult)
                            }
                    }

                    is DataResult.Partial<*> -> {
                        // Partial data is still stored. The remote exception is kept so
                        // writeCacheMetaState can record its RemoteApiError with the PARTIAL
                        // state.
                        ncalLocalRepository.clearApptsAndWriteApptsIntoDb(
                            remoteResult.data as NCalAppointmentItems
                        )
                            .flatMap { dbInsertResult: DataResult<*> ->
                                handlePartialCacheFailure(dbInsertResult, remoteResult.exception)
                            }
                    }

                    is DataResult.Error -> {
                        // Replacing the rows with three empty lists removes appointments from an
                        // earlier fetch. The metadata stays cleared and the original exception is
                        // returned.
                        ncalLocalRepository.clearApptsAndWriteApptsIntoDb(
                            NCalAppointmentItems(
                                emptyList(),
                                emptyList(),
                                emptyList()
                            )
                        )
                            .flatMap { Single.just<DataResult<*>>(DataResult.Error(remoteResult.exception)) }
                    }

                    is DataResult.AccessDenied<*> -> {
                        // No database write happens here; the mapper later receives an
                        // AccessDenied wrapping an empty list.
                        Single.just<DataResult<*>>(
                            DataResult.AccessDenied(
                                emptyList<Any>()
                            )
                        )
                    }
                }.exhaustive
            }

    /**
     * Combines the three calls once all have emitted. The processed appointments result passes
     * through, while the reminder and content results only update stored notification text and set
     * the Boolean that marks a notification-side error. Example: preferences Error and content
     * Success give (appointments result, true).
     */
    override fun fetchAppointmentListPreferenceAemContents(): Single<Pair<DataResult<*>, Boolean>> =
        Single.zip(
            getRemoteNcalAppointments(),
            fetchPreferencesForNotificationBanner(),
            fetchAEMContentForAppointmentReminders()
        )
        { appointmentsList, appointmentRemindersDataModel, appointmentRemindersAemContent ->
            combineReminderResults(appointmentsList, appointmentRemindersDataModel, appointmentRemindersAemContent)
        }

    /**
     * Every remote appointments result is routed through the cache rewrite, so callers see the
     * processed stored rows rather than the raw response.
     */
    private fun getRemoteNcalAppointments(): Single<DataResult<*>> {
        return ncalRemoteRepository.upcomingAppointments.flatMap { remoteResult ->
            clearCacheAndWriteRemoteAppointments(remoteResult)
        }
    }

    /**
     * Reads the stored rows synchronously. Anything other than Success becomes
     * appointmentLoadingError, widened by cast so both branches share the DataResult type.
     */
    private fun getUpcomingAppointmentsResult(): Single<DataResult<*>> =
        ncalLocalRepository.upcomingAppointments.let { appointmentListResult ->
            if (appointmentListResult is DataResult.Success<*>) {
                Single.just<DataResult<*>>(appointmentListResult)
            } else {
                appointmentLoadingError<NCalAppointment>().cast(DataResult::class.java)
            }
        }

    /**
     * Chooses one reminder sentence from the three channel flags and saves it, together with the
     * flags, for the manage-notification banner. Each branch needs all three flags to be exactly
     * true or false. A null flag, or all three false, falls to the not-enabled text, and missing
     * stored content gives getValidAemContent(null). Example: email=true, text=false, secure=true
     * selects the email-and-secure-message template.
     */
    private fun saveReminderDisplayText(remindersResult: DataResult.Success<*>) {
        val reminderData = remindersResult.data as RemindersDataModel
        val aemRemindersContent = appointmentsAEMLocalRepository.getAppointmentRemindersAEMContent()
        val aemReminders = aemRemindersContent?.appointmentReminders
        // These are the proxies other than the member. When the list is non-empty, every builder
        // uses its member-prefixed template with the first sorted proxy name as the first
        // argument.
        val activeProxies: List<Proxy> = getActiveProxyList()

        // Read before any branch runs, from index 0 of the sorted proxy list, so that list must be
        // non-empty whenever reminders succeed.
        val firstProxyName = getFirstProxyName()

        val displayText: String = aemReminders?.let {
            when {
                reminderData.isEmailEnabled == true && reminderData.isTextEnabled == true && reminderData.isSecureMessageEnabled == true -> {
                    buildAllChannelsReminderText(firstProxyName, activeProxies, aemReminders)
                }

                reminderData.isEmailEnabled == false && reminderData.isTextEnabled == true && reminderData.isSecureMessageEnabled == true -> {
                    buildTextAndSecureMessageReminderText(firstProxyName, activeProxies, aemReminders)
                }

                reminderData.isEmailEnabled == true && reminderData.isTextEnabled == false && reminderData.isSecureMessageEnabled == true -> {
                    buildEmailAndSecureMessageReminderText(firstProxyName, activeProxies, aemReminders)
                }

                reminderData.isEmailEnabled == true && reminderData.isTextEnabled == true && reminderData.isSecureMessageEnabled == false -> {
                    buildEmailAndTextReminderText(firstProxyName, activeProxies, aemReminders)
                }

                reminderData.isEmailEnabled == false && reminderData.isTextEnabled == false && reminderData.isSecureMessageEnabled == true -> {
                    buildSecureMessageOnlyReminderText(firstProxyName, activeProxies, aemReminders)
                }

                reminderData.isEmailEnabled == true && reminderData.isTextEnabled == false && reminderData.isSecureMessageEnabled == false -> {
                    buildEmailOnlyReminderText(activeProxies, aemReminders, firstProxyName)
                }

                reminderData.isEmailEnabled == false && reminderData.isTextEnabled == true && reminderData.isSecureMessageEnabled == false -> {
                    buildTextOnlyReminderText(firstProxyName, activeProxies, aemReminders)
                }

                else -> {
                    AemContentHelper.getValidAemContent(aemReminders.appointmentReminderNotEnabledText)
                }
            }.exhaustive
        } ?: AemContentHelper.getValidAemContent(null)

        // The text saved here is what buildManageNotificationBannerItem later shows; the reminder
        // flags are stored alongside it.
        appointmentNotificationLocalRepository.saveManageNotificationText(displayText)
        appointmentNotificationLocalRepository.saveAppointmentsNotificationReminderData(reminderData)

    }


    /**
     * True when any preference across all categories has no group id, code APPRU and is not
     * unsubscribed; unlike isNotificationChannelEnabled, it ignores channel and entitlement.
     * return@forEach only ends the current lambda call, so the loop keeps going, but nothing sets
     * the flag back to false.
     */
    override fun isAppointmentPreferencesSubscribed(): Boolean {
        var isSubscribed = false
        val allPreferences = arrayListOf<PreferencesItem>()
        getNotificationPreferenceCategoriesList().map { itemCategory ->
            itemCategory.preferences.let { item -> allPreferences.addAll(item) }
        }
        if (allPreferences.isNotEmpty()) {
            allPreferences.forEach { item ->
                if (item.groupId.isNullOrEmpty() &&
                    item.communicationCode == "APPRU" &&
                    !item.unsubscribe
                ) {
                    isSubscribed = true
                    return@forEach
                }
            }
        }
        return isSubscribed
    }

    /**
     * Checks the push-notification entitlement through hasEntitlementForSelf. The result gates
     * both the channel flags and the top banner.
     */
    override fun isEligibleForNotification(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.KP_PUSH_NOTIFICATIONS)

    /**
     * Throws IndexOutOfBoundsException when the sorted proxy list is empty.
     */
    private fun getFirstProxyName(): String =
        kpSessionManager.userSession.sortedProxyList[0].name

    /**
     * Saves the reminder text on Success. On any other result it stores the default content and an
     * all-false reminder model, so the banner does not keep text from an earlier fetch. The
     * Boolean is true when either the preferences call or the content call ended in Error; the
     * appointments result does not affect it.
     */
    private fun combineReminderResults(
        appointmentResult: DataResult<*>,
        remindersResult: DataResult<*>,
        aemResult: DataResult<*>
    ): Pair<DataResult<*>, Boolean> {
        if (remindersResult is DataResult.Success<*>) {
            saveReminderDisplayText(remindersResult)
        } else {
            val validAemContent =
                AemContentHelper.getValidAemContent(null)
            appointmentNotificationLocalRepository.saveManageNotificationText(validAemContent)
            appointmentNotificationLocalRepository.saveAppointmentsNotificationReminderData(
                RemindersDataModel(false, false, false, false, false)
            )
        }

        val isApiError = remindersResult is DataResult.Error || aemResult is DataResult.Error
        return Pair(appointmentResult, isApiError)
    }

    /**
     * Email-and-text variant. The template arguments are, in order: the proxy name (member variant
     * only), the formatted phone, then the email.
     */
    private fun buildEmailAndTextReminderText(
        firstProxyName: String,
        activeProxies: List<Proxy>,
        aemReminders: AppointmentRemindersAem
    ): String {
        val reminderData: String = if (activeProxies.isNotEmpty()) {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderWithMemberEmailAndSMSText,
                listOf(firstProxyName, formatProfilePhone(), notificationSettingsProviderUseCase.getProfileEmail())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        } else {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderEmailAndSMSText,
                listOf(formatProfilePhone(), notificationSettingsProviderUseCase.getProfileEmail())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        }
        return reminderData

    }

    /**
     * Email-and-secure-message variant. The arguments are the proxy name (member variant only),
     * then the email; no phone is used.
     */
    private fun buildEmailAndSecureMessageReminderText(
        firstProxyName: String,
        activeProxies: List<Proxy>,
        aemReminders: AppointmentRemindersAem
    ): String {
        val reminderData: String
        if (activeProxies.isNotEmpty()) {
            reminderData = AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderWithMemberEmailAndSecureMessage,
                listOf(firstProxyName, notificationSettingsProviderUseCase.getProfileEmail())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        } else {
            reminderData = AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderEmailAndSecureMessage,
                listOf(notificationSettingsProviderUseCase.getProfileEmail())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        }
        return reminderData
    }

    /**
     * All-channels variant, taking the same arguments in the same order as the email-and-text
     * builder.
     */
    private fun buildAllChannelsReminderText(
        firstProxyName: String,
        activeProxies: List<Proxy>,
        aemReminders: AppointmentRemindersAem
    ): String {
        val reminderData: String = if (activeProxies.isNotEmpty()) {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderWithMemberEmailSMSTextAndSecureMessage,
                listOf(firstProxyName, formatProfilePhone(), notificationSettingsProviderUseCase.getProfileEmail())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        } else {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderEmailSMSTextAndSecureMessage,
                listOf(formatProfilePhone(), notificationSettingsProviderUseCase.getProfileEmail())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        }
        return reminderData
    }

    /**
     * Formatting is left to PhoneNumberFormatter with a three-placeholder pattern. It is called
     * afresh by each template that shows a phone.
     */
    private fun formatProfilePhone(): String {
        val profilePhone = notificationSettingsProviderUseCase.getProfilePhone()
        return PhoneNumberFormatter.formatPhoneNumber(
            profilePhone,
            "{0}-{1}-{2}"
        )
    }

    /**
     * Proxies from the session, excluding the member. Whether this list is empty picks between the
     * member-prefixed templates and button titles and the plain ones.
     */
    private fun getActiveProxyList(): List<Proxy> =
        kpSessionManager.userSession.activeProxyListWithoutSelf

    /**
     * Email-only variant: the proxy name (member variant only), then the email. Unlike the other
     * builders, its parameter list puts firstProxyName last.
     */
    private fun buildEmailOnlyReminderText(
        activeProxies: List<Proxy>,
        aemReminders: AppointmentRemindersAem,
        firstProxyName: String
    ): String {
        val reminderData: String = if (activeProxies.isNotEmpty()) {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderWithMemberEmailText,
                listOf(firstProxyName, notificationSettingsProviderUseCase.getProfileEmail())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        } else {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderEmailText,
                listOf(notificationSettingsProviderUseCase.getProfileEmail())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        }
        return reminderData
    }

    /**
     * Text-only variant: the proxy name (member variant only), then the formatted phone.
     */
    private fun buildTextOnlyReminderText(
        firstProxyName: String,
        activeProxies: List<Proxy>,
        aemReminders: AppointmentRemindersAem
    ): String {
        val reminderData: String = if (activeProxies.isNotEmpty()) {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderWithMemberSMSText,
                listOf(firstProxyName, formatProfilePhone())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        } else {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderSMSText,
                listOf(formatProfilePhone())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        }
        return reminderData
    }

    /**
     * Text-and-secure-message variant, taking the same arguments as the text-only builder.
     */
    private fun buildTextAndSecureMessageReminderText(
        firstProxyName: String,
        activeProxies: List<Proxy>,
        aemReminders: AppointmentRemindersAem
    ): String {
        val reminderData: String = if (activeProxies.isNotEmpty()) {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderWithMemberSMSTextAndAndSecureMessage,
                listOf(firstProxyName, formatProfilePhone())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        } else {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderSMSTextAndAndSecureMessage,
                listOf(formatProfilePhone())
            )
                .let { AemContentHelper.getValidAemContent(it) }
        }
        return reminderData
    }

    /**
     * Secure-message-only variant. The member template takes just the proxy name, and the plain
     * template gets no arguments at all.
     */
    private fun buildSecureMessageOnlyReminderText(
        firstProxyName: String,
        activeProxies: List<Proxy>,
        aemReminders: AppointmentRemindersAem
    ): String {
        val reminderData: String = if (activeProxies.isNotEmpty()) {
            AemContentHelper.getAemFormatData(
                aemReminders.appointmentReminderWithMemberSecureMessage,
                listOf(firstProxyName)
            )
        } else {
            AemContentHelper.getValidAemContent(aemReminders.appointmentReminderSecureMessage)
        }
        return reminderData
    }

    /**
     * Derives the three channel flags from the preferences the use case already holds, before the
     * profile call is made. It then fetches the profile and packs the flags into a
     * RemindersDataModel whose first two flags are set true.
     */
    override fun checkNotificationPreferenceEnabledForTextEmailAndSecureMessage(
        preferenceResponse: DataResult.Success<*>
    ): Single<DataResult<*>> {

        // All three checks use code APPRU, the same code isAppointmentPreferencesSubscribed looks
        // for.
        val isTextChannelEnabled =
            isNotificationChannelEnabled(
                NotificationChannelType.TEXT_MESSAGE,
                "APPRU"
            )
        val isEmailChannelEnabled =
            isNotificationChannelEnabled(
                NotificationChannelType.EMAIL,
                "APPRU"
            )

        val isSecureMessageChannelEnabled =
            isNotificationChannelEnabled(
                NotificationChannelType.SECURE_MESSAGE,
                "APPRU"
            )

        // The profile content itself is not read; only whether the call succeeds affects the
        // outcome.
        return notificationSettingsProviderUseCase.fetchProfile(true)
            .map<DataResult<*>> {
                // A profile result other than success fails here and ends up in onErrorReturn
                it as DataResult.Success<*>
                // Argument order is two true flags, then email, text and secure message.
                // combineReminderResults writes five false flags into the same slots on failure.
                DataResult.Success(
                    RemindersDataModel(
                        true,
                        true,
                        isEmailChannelEnabled,
                        isTextChannelEnabled,
                        isSecureMessageChannelEnabled
                    )
                )
            }.onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Parses the option list from a JSON string resource with Gson; a malformed string makes
     * fromJson throw.
     */
    private fun loadMoreAppointmentsOptions(context: Application): AppointmentOptionsAemContent {
        val moreAppointmentsPrototype = context.getString(R.string.json_more_appointment)
        return gson.fromJson(moreAppointmentsPrototype, AppointmentOptionsAemContent::class.java)
    }

    /**
     * Keeps only the options that the member or a proxy is entitled to, preserving their order and
     * the title, then emits the result. If options is null, the parsed content is emitted as is.
     * An id other than the two known ones throws IllegalArgumentException, which Single.create
     * passes to the subscriber as an error.
     */
    private fun emitMoreAppointmentOptions(
        application: Application,
        source: SingleEmitter<AppointmentOptionsAemContent>
    ) {
        var options = loadMoreAppointmentsOptions(application)
        options.options?.also { laodedOptions ->
            val tempOptions: ArrayList<AppointmentOption> = arrayListOf()
            laodedOptions.forEach { option ->

                when (option.id) {
                    "KP_Referrals" -> addMoreOptionIfEntitled(
                        "KP_Referrals",
                        tempOptions,
                        option
                    )

                    "KP_Waitlist" -> addMoreOptionIfEntitled(
                        "KP_Waitlist",
                        tempOptions,
                        option
                    )

                    else -> throw IllegalArgumentException("Unknown option id")
                }
            }
            // A new content object replaces the parsed one so that the filtered list is emitted
            // with the original title.
            options = AppointmentOptionsAemContent(tempOptions, options.title)
        }
        source.onSuccess(options)
    }

    /**
     * Sets the MORE_OPTION view type on the option even when it ends up left out. The option is
     * added only if its entitlement check passes for self or for at least one proxy.
     */
    private fun addMoreOptionIfEntitled(
        key: String,
        tempOptions: ArrayList<AppointmentOption>,
        option: AppointmentOption
    ) {
        option.viewType = AppointmentBottomSheetViewType.MORE_OPTION
        if (key == "KP_Referrals" &&
            appointmentskillSwitchAndEntitlementRepository.isEntitledForSelfOrAtleastOneProxy(
                Entitlement.KP_ENCOUNTER_REFERRALS_HISTORY
            )
        ) {
            tempOptions.add(option)
        } else if (key == "KP_Waitlist" &&
            appointmentskillSwitchAndEntitlementRepository.isEntitledForSelfOrAtleastOneProxy(
                Entitlement.KP_ENCOUNTER_WAITLIST
            )
        ) {
            tempOptions.add(option)
        }
    }

    override fun abortAppointmentApiCalls() {
        ncalRemoteRepository.abortAppointmentApiCalls()
    }

    /**
     * Single.create runs the lambda only on subscription, once per subscriber, so the resource is
     * parsed again for each one.
     */
    override fun createMoreAppointmentsOptions(context: Application): Single<AppointmentOptionsAemContent> =
        Single.create { source -> emitMoreAppointmentOptions(context, source) }

    /**
     * Chooses the data path from the stored metadata. PARTIAL or FULL reads the cache and may then
     * refetch; EMPTY, or a failed metadata read, goes straight to the network.
     */
    private fun getNcalAppointmentsFlow(isForceRefresh: Boolean): Flowable<AppointmentsViewState> =
        cacheMetaRepository.getCacheMetaData(CacheMetaDataType.APPOINTMENTS)
            .toFlowable()
            .flatMap { metaResult ->
                if (metaResult is DataResult.Success<*>) {
                    val metaData = metaResult.data as CacheMetaData
                    when (metaData.state) {
                        CacheMetaState.PARTIAL, CacheMetaState.FULL -> getNcalAppointmentsFromCache(
                            metaData,
                            isForceRefresh
                        )

                        CacheMetaState.EMPTY -> fetchAppointmentsWithCache().toFlowable()
                    }
                } else {
                    fetchAppointmentsWithCache().toFlowable()
                }
            }


    /**
     * Cached rows are paired with false, so a cached view never reports a notification error.
     */
    private fun getNcalAppointmentsFromCache(
        metaData: CacheMetaData,
        isForceRefresh: Boolean
    ): Flowable<AppointmentsViewState> {
        val cachedSingle =
            getUpcomingAppointmentsResult().map { Pair(it, false) }
        val cacheLoader = cachedSingle.transformCacheResult(isForceRefresh, metaData).toFlowable()

        //Get whatever is in the cache first, and build the view model for that.
        //If force refresh is requested, follow up the cache hit with a remote hit.
        return if (isForceRefresh) {
            // concatWith subscribes to the remote fetch only after the cached view has been
            // emitted. The screen therefore receives two states: the cached list with a loading
            // row, then the fresh list.
            cacheLoader.concatWith(fetchAppointmentsWithCache())
        } else {
            cacheLoader
        }
    }

    /**
     * The kill switch is checked before entitlement. With the feature off, only the items from
     * getNewApptPastVisitUiModel are shown; without entitlement, the access-denied state is shown.
     * Only after both checks pass is the cache consulted.
     */
    override fun getAllAppointment(isForceRefresh: Boolean): Flowable<AppointmentsViewState> =
        if (!appointmentskillSwitchAndEntitlementRepository.isViewManageAppointmentEnabled()) {
            Flowable.just(AppointmentsViewState(itemStates = getNewApptPastVisitUiModel()))
        } else if (!appointmentskillSwitchAndEntitlementRepository.isMemberEntitledToViewManageAppointments()) {
            buildAccessDeniedUI().toFlowable()
        } else {
            getNcalAppointmentsFlow(isForceRefresh)
        }

    /**
     * A remote result is always transformed as a FULL, non-refresh result, so the PARTIAL
     * rewrapping in transformCacheResult applies only to cache reads.
     */
    private fun fetchAppointmentsWithCache() =
        fetchAppointmentListPreferenceAemContents().transformCacheResult(
            isForceRefresh = false,
            cacheMeta = CacheMetaData(CacheMetaDataType.APPOINTMENTS, CacheMetaState.FULL)
        )

    /**
     * Writes metadata with the status and any RemoteApiError, then rereads the stored rows and
     * hands them to processResult with the same status and error. A failed metadata write yields
     * the loading error instead.
     */
    private fun writeCacheMetaState(
        status: CacheMetaState,
        remoteError: RemoteApiException?
    ): Single<DataResult<*>> {
        val cacheMetaData = CacheMetaData(
            CacheMetaDataType.APPOINTMENTS,
            status,
            remoteError?.remoteApiError
        )
        return cacheMetaRepository.writeMetaDataToDb(cacheMetaData)
            .flatMap {
                if (it is DataResult.Success<*>) {
                    // The unchecked cast only retypes the Single for processResult and checks
                    // nothing at runtime.
                    processResult(getUpcomingAppointmentsResult() as Single<DataResult<List<NCalAppointment>>>,
                        status, remoteError)
                } else {
                    appointmentLoadingError<NCalAppointment>().cast(DataResult::class.java)
                }
            }
    }

    /**
     * A successful row insert leads to FULL metadata with no error recorded.
     */
    private fun fetchFullCacheOrError(dataResult: DataResult<*>): Single<DataResult<*>> =
        if (dataResult is DataResult.Success<*>) {
            writeCacheMetaState(CacheMetaState.FULL, null)
        } else {
            appointmentLoadingError<NCalAppointment>().cast(DataResult::class.java)
        }

    /**
     * The safe cast turns any exception that is not a RemoteApiException into null, so PARTIAL is
     * then recorded without an error code.
     */
    private fun handlePartialCacheFailure(
        dataResult: DataResult<*>,
        exception: Throwable?
    ): Single<DataResult<*>> =
        if (dataResult is DataResult.Success<*>) {
            writeCacheMetaState(CacheMetaState.PARTIAL, exception as? RemoteApiException)
        } else {
            appointmentLoadingError<NCalAppointment>().cast(DataResult::class.java)
        }

    /**
     * Maps a (result, notification-error) pair to screen state. Cached PARTIAL data is rewrapped
     * as Partial, carrying the stored RemoteApiError when there is one, before it reaches the
     * mapper. A forced refresh builds items with a loading row; otherwise the full list with
     * surgery, banner and refresh items is built.
     */
    private fun Single<Pair<DataResult<*>, Boolean>>.transformCacheResult(
        isForceRefresh: Boolean,
        cacheMeta: CacheMetaData
    ): Single<AppointmentsViewState> = map { result ->
        // A partial cache is shown as a partial result unless a refresh is in progress
        val (viewState, hasNotificationError) =
            if (cacheMeta.state == CacheMetaState.PARTIAL && !isForceRefresh) {
                val appointmentResult: DataResult<*> = if (result.first is DataResult.Success<*>) {
                    // Example: a stored apiError X gives Partial(data, RemoteApiException(X)), and
                    // no stored error gives Partial(data) with no exception.
                    val apiError = cacheMeta.apiError
                    if (apiError != null) {
                        DataResult.Partial(
                            (result.first as DataResult.Success<*>).data,
                            RemoteApiException(apiError)
                        )
                    } else {
                        DataResult.Partial((result.first as DataResult.Success<*>).data)
                    }
                } else {
                    // A cache read that is not a Success passes to the mapper unchanged.
                    result.first
                }
                Pair(ncalDataMapper.transform(appointmentResult), result.second)
            } else {
                Pair(ncalDataMapper.transform(result.first), result.second)
            }

        // Both branches copy the restriction and no-internet flags from the mapped state and
        // replace only the item list.
        if (isForceRefresh) {
            AppointmentsViewState(
                isViewApptRestricted = viewState.isViewApptRestricted,
                isNoInternetConnectionError = viewState.isNoInternetConnectionError,
                itemStates = addLoadingRefreshItem(viewState, hasNotificationError)
            )
        } else {
            AppointmentsViewState(
                isViewApptRestricted = viewState.isViewApptRestricted,
                isNoInternetConnectionError = viewState.isNoInternetConnectionError,
                itemStates = buildAppointmentListItems(viewState, hasNotificationError)
            )
        }
    }

    /**
     * Refresh layout: the fixed items, then the mapped items, with the loading row placed at index
     * 2.
     */
    private fun addLoadingRefreshItem(
        buildResult: AppointmentsViewState,
        hasNotification: Boolean
    ): List<ItemState> {
        val itemStates = getNewApptPastVisitUiModel()

        // A lone error item is left out while the list is refreshing.
        if (!(buildResult.itemStates.size == 1 && buildResult.itemStates[0] is ErrorItemState)) {
            itemStates.addAll(buildResult.itemStates)
        }
        // Index 2 requires at least two items before the insert; otherwise add throws
        // IndexOutOfBoundsException.
        itemStates.add(2, AppointmentFixedDataViewState(AppointmentViewType.ITEM_LOADING_REFRESH))

        return itemStates
    }


    /**
     * Combines the saved reminder text with button titles chosen from the stored reminder content.
     */
    private fun buildManageNotificationBannerItem(): ManageNotificationState {
        val aemReminders =
            appointmentsAEMLocalRepository.getAppointmentRemindersAEMContent()?.appointmentReminders
        return ManageNotificationState(
            appointmentNotificationLocalRepository.getManageNotificationText(),
            buildBottomBannerManageButtonTitle(aemReminders),
            buildBottomBannerManageButtonTitleADA(aemReminders),
        )
    }

    /**
     * The member-worded title is used whenever another proxy is active; missing content falls back
     * to getValidAemContent(null).
     */
    private fun buildBottomBannerManageButtonTitle(aemReminders: AppointmentRemindersAem?): String {
        val hasActiveProxy = getActiveProxyList().isNotEmpty()
        return if (hasActiveProxy) {
            AemContentHelper.getValidAemContent(aemReminders?.bottomBannerManageButtonForMemberTitle)
        } else {
            AemContentHelper.getValidAemContent(aemReminders?.bottomBannerManageButtonTitle)
        }
    }

    /**
     * Accessibility counterpart of the button title, chosen the same way.
     */
    private fun buildBottomBannerManageButtonTitleADA(aemReminders: AppointmentRemindersAem?): String {
        val hasActiveProxy = getActiveProxyList().isNotEmpty()
        return if (hasActiveProxy) {
            AemContentHelper.getValidAemContent(aemReminders?.bottomBannerManageButtonForMemberTitleADA)
        } else {
            AemContentHelper.getValidAemContent(aemReminders?.bottomBannerManageButtonTitleADA)
        }
    }

    /**
     * Every field comes from the stored reminder content; when none is stored, each field is
     * getValidAemContent(null).
     */
    private fun buildTopBannerUi(): AppointmentUpdateNotificationBannerItemState {
        val reminders = appointmentsAEMLocalRepository.getAppointmentRemindersAEMContent()?.appointmentReminders

        val topBannerTitle = AemContentHelper.getValidAemContent(reminders?.topBannerTitle)
        val topBannerText = AemContentHelper.getValidAemContent(reminders?.topBannerText)
        val dismissButtonTitle =
            AemContentHelper.getValidAemContent(reminders?.topBannerDismissButtonTitle)
        val updateNotificationButtonTitle =
            AemContentHelper.getValidAemContent(reminders?.topBannerUpdateNotificationButtonTitle)
        val alertIconADA = AemContentHelper.getValidAemContent(reminders?.alertIconADA)
        val dismissButtonTitleADA =
            AemContentHelper.getValidAemContent(reminders?.topBannerDismissButtonTitleADA)
        val updateNotificationButtonTitleADA =
            AemContentHelper.getValidAemContent(reminders?.topBannerUpdateNotificationButtonTitleADA)

        return AppointmentUpdateNotificationBannerItemState(
            topBannerTitle,
            topBannerText,
            dismissButtonTitle,
            updateNotificationButtonTitle,
            alertIconADA,
            dismissButtonTitleADA,
            updateNotificationButtonTitleADA
        )
    }

    /**
     * True for an appointment row or a NO_DATA error. Other error items give false, so the surgery
     * notice is not added above them.
     */
    private fun isErrorOrNoDataItem(itemState: ItemState): Boolean {
        return itemState is AppointmentItemState
                || (itemState is ErrorItemState && itemState.screenState == AppointmentsScreenState.NO_DATA)
    }

    private fun buildAppointmentListItems(
        buildResult: AppointmentsViewState,
        hasNotification: Boolean
    ): List<ItemState> {
        // Starts from a fresh fixed list. The surgery check reads the first mapped item, so the
        // mapped list must be non-empty whenever the surgery feature is off.
        val itemStates = getNewApptPastVisitUiModel()
        // If surgery appointments are not enabled, add the error item
        // (PartialFailureSurgeryKillSwitchItemState) ahead of the appointment items
        if (!appointmentskillSwitchAndEntitlementRepository.isSurgeryAppointmentsFeatureEnabled() &&
            isErrorOrNoDataItem(buildResult.itemStates[0])
        ) {
            itemStates.add(
                PartialFailureSurgeryKillSwitchItemState(
                    descriptionTextResId = R.string.appointment_surgery_killed_error
                )
            )
        }

        itemStates.addAll(buildResult.itemStates)

        // The banner helpers find anchor items in the combined list, so they must run after the
        // mapped items are added. The top banner goes before PAST_VISIT, and the manage banner or
        // error goes before REFRESH.
        addNotificationBannerIfNeeded(
            itemStates = itemStates,
            originalItems = buildResult.itemStates,
            hasNotificationError = hasNotification
        )

        addRefreshOrErrorItem(
            itemStates = itemStates,
            originalItems = buildResult.itemStates,
            hasNotificationError = hasNotification
        )

        return itemStates
    }

    private fun addNotificationBannerIfNeeded(
        itemStates: MutableList<ItemState>,
        originalItems: List<ItemState>,
        hasNotificationError: Boolean
    ) {
        // The top banner is shown only when no APPRU preference is subscribed, the member is
        // entitled to push notifications and the banner was not dismissed. It also needs an
        // appointment row and no notification error.
        if (!isAppointmentPreferencesSubscribed() &&
            isEligibleForNotification() &&
            !isNotificationBannerDismissed()
        ) {
            val appointmentItem =
                originalItems.find { it.viewType == AppointmentViewType.APPOINTMENT }

            if (appointmentItem is AppointmentItemState) {
                // Requires a PAST_VISIT item in the list, since the banner is inserted at that
                // item's index.
                val pastVisitItem =
                    itemStates.find { it.viewType == AppointmentViewType.PAST_VISIT }

                if (!hasNotificationError) {
                    itemStates.add(
                        itemStates.indexOf(pastVisitItem),
                        buildTopBannerUi()
                    )
                }
            }
        }
    }

    private fun addRefreshOrErrorItem(
        itemStates: MutableList<ItemState>,
        originalItems: List<ItemState>,
        hasNotificationError: Boolean
    ) {
        // Runs only when the notification BFF entitlement is on and an appointment row exists. A
        // notification error shows an imageless error notice in place of the manage banner.
        val appointmentItem = originalItems.find { it.viewType == AppointmentViewType.APPOINTMENT }

        if (appointmentsModule.isEntitledForNotificationBFF() && appointmentItem is AppointmentItemState) {
            // Requires a REFRESH item in the list. The new item takes that item's index and pushes
            // REFRESH down one place.
            val refreshViewType = itemStates.find { it.viewType == AppointmentViewType.REFRESH }

            if (hasNotificationError) {
                itemStates.add(
                    itemStates.indexOf(refreshViewType),
                    PartialFailureSurgeryKillSwitchItemState(
                        isImageVisible = false,
                        descriptionTextResId = R.string.appointment_manage_bottom_error
                    )
                )
            } else {
                itemStates.add(
                    itemStates.indexOf(refreshViewType),
                    buildManageNotificationBannerItem()
                )
            }
        }
    }
}
