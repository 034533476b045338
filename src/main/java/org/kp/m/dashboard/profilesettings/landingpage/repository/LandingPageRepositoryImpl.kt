/*
 * Builds and maintains the list of rows shown on the profile settings landing page, using session,
 * entitlement, kill-switch and feature-access checks to decide which rows exist and how they look.
 * The constructor fills the list once through createProfileSettingItems. The override methods then
 * prune or update entries in that same list and return it, so the order in which callers invoke
 * them decides the final contents. Row instances live in the companion object and are matched by
 * equality. Where a row is replaced by a copy, the companion field is reassigned too, so later
 * lookups still find it.
 */
package org.kp.m.dashboard.profilesettings.landingpage.repository

import android.app.Application
import androidx.annotation.VisibleForTesting
import org.kp.app.R
import org.kp.m.settings.R as SettingsR
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.isUserDeviceOwner
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.AreaOfCareUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.CheckMarkItemUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.ItemSeparatorUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.PaddingItemUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.ProfileSettingsItemUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.SectionSeparatorUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SwitchType
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.UiNotificationType
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSourceImpl
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Keeps one mutable list per instance; every returning method hands back that list itself, not a
 * copy.
 */
class LandingPageRepositoryImpl(
    private val application: Application,
    private val sessionManager: SessionManager,
    private val settingsManager: AppSettingsStore,
    private val entitlementsManager: EntitlementRepository,
    private val buildConfiguration: BuildConfiguration,
    private val config: UserFeatureConfig,
    private val featureAccessManager: AccessLevelProvider,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val arrivalNotificationsLocalRepository: ArrivalNotificationLocalDataSourceImpl,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val killSwitch: KillSwitch
) : ProfileSettingsRepository {

    /**
     * Shared by all instances, so a row reassigned here, such as notifications or contactUs, is
     * also the starting value for any later createProfileSettingItems call.
     */
    companion object {
        private var arrivalNotificationSwitch = CheckMarkItemUiModel(
            itemTitle = SettingsR.string.arrival_notifications_label,
            switchType = SwitchType.ARRIVAL_NOTIFICATION
        )

        private val areaOfCare = AreaOfCareUiModel(
            itemTitle = R.string.profile_settings_area_of_care
        )

        val myDocuments = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_my_documents)
        val documents = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_mychart_documents)
        val contactInformation =
            ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_contact_information)
        var notifications = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_notifications)
            private set
        var paymentMethod = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_payment_methods)
            private set
        val paperlessPreferences =
            ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_paperless_preferences)
        val kpAppSettings = ProfileSettingsItemUiModel(itemTitle = SettingsR.string.kp_app_settings_title)
        var accountAndSecurity =
            ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_account_and_security)
            private set
        var contactUs = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_contact_us)
            private set
        var affm = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_affm)
            private set
        val careWhileTraveling = ProfileSettingsItemUiModel(itemTitle = R.string.care_while_traveling)
        val about = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_aboutkp)
        val termsAndConditions = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_terms_conditions)
        val privacy = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_notice_privacy)
        val giveFeedBack = ProfileSettingsItemUiModel(itemTitle = R.string.profile_settings_give_feedback)
        val dataSharingAuthorization = ProfileSettingsItemUiModel(itemTitle = R.string.data_sharing_auth_title)
    }

    /**
     * Built during construction, after the constructor properties are set, so the feature checks
     * inside createProfileSettingItems can use them.
     */
    private val profileSettingItems: MutableList<SettingsUiModel> = createProfileSettingItems()

    /**
     * Returns 0 both for a blank region code and for a code that Region does not recognise.
     */
    private fun getRegionNameResId(regionCode: String) =
        if (regionCode.isNotKpBlank())
            Region.lookupByKpRegionCode(regionCode)?.regionName
                ?: 0
        else 0

    /**
     * True only when the user owns the device, the self entitlement request has not failed, and
     * the push notification entitlement is present.
     */
    private fun isPushNotificationEnabledForDeviceOwner(): Boolean {
        return isUserDeviceOwner(sessionManager, settingsManager) &&
                !sessionManager.isEntitlementForSelfRequestFailed &&
                entitlementsManager.hasEntitlement(
                    sessionManager.guId, Entitlement.KP_PUSH_NOTIFICATIONS
                )
    }

    private fun hasPushNotificationEntitlement(): Boolean =
        entitlementsManager.hasEntitlement(sessionManager.guId, Entitlement.KP_PUSH_NOTIFICATIONS)

    /**
     * Layout with MyChart documents off and no optional rows: 0 section separator, 1 area of care,
     * 2 section separator, 3 padding, 4 documents row, 5 padding, 6 section separator, 7 padding,
     * 8 notifications, 9 item separator, 10 payment method, 11 item separator, 12 contact
     * information, then the bottom block.
     */
    @VisibleForTesting
    fun createProfileSettingItems(): MutableList<SettingsUiModel> {
        val commonItems: MutableList<SettingsUiModel> = mutableListOf()

        val itemsAfterDataSharing =
            listOf(
                PaddingItemUiModel(),
                SectionSeparatorUiModel(),
                PaddingItemUiModel(),
                notifications,
                ItemSeparatorUiModel(),
                paymentMethod,
                ItemSeparatorUiModel(),
                contactInformation
            )

        val itemsAfterSetting = listOf(
            ItemSeparatorUiModel(),
            paperlessPreferences
        )

        val topItems = listOf(
            SectionSeparatorUiModel(),
            areaOfCare
        )

        // Most rows here sit between item separators, so the removal helpers can drop a row
        // together with one neighbouring separator and keep the spacing consistent.
        val bottomItems = listOf(
            ItemSeparatorUiModel(),
            accountAndSecurity,
            ItemSeparatorUiModel(),
            kpAppSettings,


            ItemSeparatorUiModel(),
            Companion.arrivalNotificationSwitch,

            SectionSeparatorUiModel(),
            PaddingItemUiModel(),
            contactUs,

            ItemSeparatorUiModel(),
            careWhileTraveling,

            ItemSeparatorUiModel(),
            giveFeedBack,

            PaddingItemUiModel(),
            SectionSeparatorUiModel(),
            PaddingItemUiModel(),
            about,

            ItemSeparatorUiModel(),
            termsAndConditions,

            ItemSeparatorUiModel(),
            privacy
        )

        commonItems.apply {
            addAll(topItems)
            // Exactly one of the two document rows is added, so the list never shows both.
            if (isMyChartDocumentEnabled()) {
                addAll(
                    listOf(
                        SectionSeparatorUiModel(),
                        PaddingItemUiModel(),
                        documents
                    )
                )
            } else {
                addAll(
                    listOf(
                        SectionSeparatorUiModel(),
                        PaddingItemUiModel(),
                        myDocuments
                    )
                )
            }
            addAll(itemsAfterDataSharing)
            // Each optional row comes with its own leading item separator, so omitting the row
            // leaves no stray separator behind.
            if (featureAccessManager.getAccessLevel(Feature.ACT_FOR_FAMILY_MEMBER) == FeatureAccessLevel.GRANTED
                && isFeatureEnabled("AFFM")
            ) {
                addAll(
                    listOf(
                        ItemSeparatorUiModel(),
                        affm
                    )
                )
            }
            // Added after the AFFM row when both are granted, and in every case before paperless
            // preferences and the bottom block.
            if (featureAccessManager.getAccessLevel(Feature.HIPPA_PNP_AUTH) == FeatureAccessLevel.GRANTED) {
                addAll(
                    listOf(
                        ItemSeparatorUiModel(),
                        dataSharingAuthorization
                    )
                )
            }
            if (config.isPaperlessPreferencesEnabled) {
                addAll(itemsAfterSetting)
            }
            addAll(bottomItems)
        }
        return commonItems
    }

    // Removes the item and, when requested, the entry right after it.
    private fun removeItem(item: SettingsUiModel, nextItem: Boolean) {
        // Nothing is removed when the item is absent (index -1) or is the first entry (index 0).
        // The match relies on equality, so the item passed in must equal the list entry exactly.
        var index: Int = profileSettingItems.indexOf(item)
        if (index > 0) {
            if (nextItem) profileSettingItems.removeAt(index + 1)
            profileSettingItems.removeAll {
                it == item
            }
        }
    }

    /**
     * With the layout above, this removes the separator at index 9 and then notifications at 8, so
     * payment method moves up to follow the padding.
     */
    private fun removeNotificationsItem(): MutableList<SettingsUiModel>? {
        removeItem(notifications, true)
        return profileSettingItems
    }

    // Removes the item and, when requested, the entry right before it.
    private fun removePrecedingItem(item: SettingsUiModel, previousItem: Boolean) {
        // Same index rules as removeItem: an absent item or one at position 0 leaves the list
        // unchanged.
        var index: Int = profileSettingItems.indexOf(item)
        if (index > 0) {
            if (previousItem) profileSettingItems.removeAt(index - 1)
            profileSettingItems.removeAll { it == item }
        }
    }

    private fun hasEntitlement(entitlement: Entitlement) =
        entitlementsManager.hasEntitlement(sessionManager.guId, entitlement)

    /**
     * Without permission, only the switch row is removed; the item separator before it stays in
     * the list.
     */
    override fun getArrivalNotificationSwitch(): MutableList<SettingsUiModel>? {
        if (!hasArrivalNotificationPermissions()) {
            removeItem(Companion.arrivalNotificationSwitch, false)
        } else {
            val index = profileSettingItems.indexOf(Companion.arrivalNotificationSwitch)
            if (index != -1) {
                // The row's checked state is read from the locally stored toggle each time this
                // runs.
                val newSwitch = Companion.arrivalNotificationSwitch.copy(
                    isChecked = arrivalNotificationsLocalRepository.isArrivalNotificationToggleIsOn()
                )
                profileSettingItems[index] = newSwitch
            }
        }
        return profileSettingItems
    }

    override fun getHippaUrl(): String {
        val userRegion = Region.lookupByKpRegionCode(sessionManager.user.region).aemContentRegion
        return buildConfiguration.environmentConfiguration.getHippaWebUrl(userRegion)
    }

    /**
     * Returns 1 only when push is enabled for the device owner, the confirm dialog has not been
     * seen, the badge icon is visible and the user is not in care away from home; otherwise 0.
     */
    override fun getProfileBadgeCount() =
        if (isPushNotificationEnabledForDeviceOwner() && !hasSeenPushNotificationConfirmDialog() &&
            settingsManager.isNotificationBadgeIconVisible() && !sessionManager.user.isCareAwayFromHome()
        )
            1 else 0

    private fun isFeatureEnabled(feature: String) = killSwitch.getFeatureEnabled(feature)

    /**
     * Requires both the on-prem care gaps kill switch and the matching entitlement.
     */
    fun hasArrivalNotificationPermissions(): Boolean {
        return killSwitchAndEntitlementRepository.isOnPremCareGapsFeatureEnabled() &&
                killSwitchAndEntitlementRepository.isOnPremCareGapsEntitled()
    }

    fun hasSeenPushNotificationConfirmDialog() =
        settingsManager.hasSeenPushNotificationConfirmDialog()

    fun hasTempusEWalletEntitlement() =
        entitlementsManager.hasEntitlementForSelf(Entitlement.FEATURES_TEMPUS_MPM_EWALLET)

    /**
     * Removes the following separator, so the kpAppSettings row keeps just the separator that
     * preceded account and security.
     */
    override fun hideAccountSecurity(): MutableList<SettingsUiModel> {
        if (featureAccessManager.getAccessLevel(Feature.ACCOUNT_AND_SECURITY) != FeatureAccessLevel.GRANTED) {
            removeItem(accountAndSecurity, true)
        }
        return profileSettingItems
    }

    /**
     * The lookup copy carries the user's current region, so it only matches a list entry whose
     * region was already filled in, for example by updateCurrentRegion. On a match, the section
     * separator at the top goes with it.
     */
    override fun hideAreaOfCare(isDefault: Boolean): MutableList<SettingsUiModel> {
        if (isDefault) {
            val region = sessionManager.user.region
            val newItem =
                areaOfCare.copy(currentRegion = getRegionNameResId(region))
            removePrecedingItem(newItem, true)
        }
        return profileSettingItems
    }

    /**
     * Leaves the list untouched; the care while traveling row stays.
     */
    override fun hideCareWhileTraveling(): MutableList<SettingsUiModel> {
        return profileSettingItems
    }

    /**
     * The row is dropped when the digital wallet feature is not granted, and also when it is
     * granted but the Tempus eWallet entitlement is missing; in both cases the separator after it
     * goes too.
     */
    override fun hidePaymentMethod(): MutableList<SettingsUiModel> {
        if (featureAccessManager.getAccessLevel(Feature.SINGLE_DIGITAL_WALLET) != FeatureAccessLevel.GRANTED) {
            removeItem(paymentMethod, true)
        } else if (!this@LandingPageRepositoryImpl.hasTempusEWalletEntitlement()) {
            removeItem(paymentMethod, true)
        }
        return profileSettingItems
    }

    private fun updateAreaOfCareRegion(): MutableList<SettingsUiModel> {
        // This local refers to the same list as the property, so the assignment below changes the
        // instance's list.
        val profileSettingItems = profileSettingItems
        val index = profileSettingItems.indexOf(areaOfCare)
        // The entry is found by equality with the companion areaOfCare value. A blank region
        // leaves the entry as it was.
        if (index > -1) {
            if (sessionManager.user.region.isNotKpBlank()) {
                val region = sessionManager.user.region
                profileSettingItems[index] =
                    areaOfCare.copy(currentRegion = getRegionNameResId(region))
            }
        }
        return this.profileSettingItems
    }

    /**
     * All five conditions must hold: MyChart initialised, the kill switch on, both entitlements
     * present and the switch feature granted.
     */
    override fun isMyChartDataSharingEnabled() =
        MyChartInitializer.isEnabled &&
                isFeatureEnabled("MyChart_DataSharing") &&
                hasEntitlement(Entitlement.MYCHART_LOGIN_GLOBAL) &&
                hasEntitlement(Entitlement.KP_MYCHART_LINKED_APPS_AND_DEVICES) &&
                featureAccessManager.getAccessLevel(Feature.MYCHART_DATA_SHARING_AND_AUTH_SWITCH) == FeatureAccessLevel.GRANTED

    fun isMyChartDocumentEnabled(): Boolean =
        MyChartInitializer.isEnabled &&
                isFeatureEnabled("MyChart_MYDOC") &&
                hasEntitlement(Entitlement.MYCHART_LOGIN_GLOBAL) &&
                hasEntitlement(Entitlement.KP_FEATURES_MY_CHART_PROFILE_DOCUMENT) &&
                featureAccessManager.getAccessLevel(Feature.MYCHART_DOCUMENT_SWITCH) == FeatureAccessLevel.GRANTED

    fun isMyChartNotificationEnabled(): Boolean =
        MyChartInitializer.isEnabled &&
                isFeatureEnabled("MyChart_Notification") &&
                hasEntitlement(Entitlement.MYCHART_LOGIN_GLOBAL) &&
                hasEntitlement(Entitlement.MYCHART_PROFILE_NOTIFICATIONS) &&
                featureAccessManager.getAccessLevel(Feature.MYCHART_NOTIFICATIONS_SWITCH) == FeatureAccessLevel.GRANTED

    private fun setNotificationsUiType(hasNotification: Boolean): MutableList<SettingsUiModel>? {
        // Found by title instead of equality because the row may already be a copy with a
        // different notification type.
        val index = profileSettingItems.indexOfFirst {
            it.title == R.string.profile_settings_notifications
        }

        // The companion field is replaced as well, so removeItem(notifications, …) later still
        // matches the list entry.
        notifications = notifications.copy(
            uiNotificationType = if (hasNotification) UiNotificationType.NOTIFICATION else UiNotificationType.NONE
        )

        if (index > -1) {
            profileSettingItems[index] = notifications
        }
        return profileSettingItems
    }

    override fun setBadgeStatusInAreaOfCare(showBadge: Boolean): MutableList<SettingsUiModel> {
        // Rebuilds the entry as it should currently appear so it can be found by equality; if the
        // list holds some other variant, nothing changes.
        val existedAreaOfCare = areaOfCare.copy(currentRegion = getRegionNameResId(sessionManager.user.region))
        if (profileSettingItems.contains(existedAreaOfCare)) {
            val index = profileSettingItems.indexOf(existedAreaOfCare)
            val updatedAreaOfCare = existedAreaOfCare.copy(isBadgeShown = showBadge)
            profileSettingItems.set(index, updatedAreaOfCare)
        }
        return profileSettingItems
    }

    override fun updateCurrentRegion(): MutableList<SettingsUiModel> {
        return updateAreaOfCareRegion()
    }

    override fun updateFeedBackItem(): MutableList<SettingsUiModel> {
        // The feedback row is preceded by an item separator, so that separator goes first and then
        // the row.
        if (!entitlementsManager.hasEntitlement(sessionManager.guId, Entitlement.GIVE_FEEDBACK)) {
            val index: Int = profileSettingItems.indexOf(giveFeedBack)
            if (index > 0) profileSettingItems.removeAt(index - 1)
            profileSettingItems.removeAll { it == giveFeedBack }
        }
        return profileSettingItems
    }

    override fun updateMemberServiceUnReadMessageItem(hasUnReadMessage: Boolean): MutableList<SettingsUiModel> {
        // The index is taken with the old contactUs value, before the field is replaced, so the
        // list entry and the field are still equal for the next call.
        val index = profileSettingItems.indexOf(contactUs)
        contactUs = contactUs.copy(
            uiNotificationType = if (hasUnReadMessage) UiNotificationType.NOTIFICATION else UiNotificationType.NONE
        )
        profileSettingItems.set(index, contactUs)
        return profileSettingItems
    }


    /**
     * Keeps and restyles the notifications row, or removes it along with the separator that
     * follows.
     */
    override fun updateNotificationsItem(isInitialState: Boolean, checkPushEnabled: Boolean): MutableList<SettingsUiModel>? {
        // Kept when MyChart notifications are enabled, or when the push entitlement exists and any
        // of three holds: this is not the initial state, checkPushEnabled is set, or the user owns
        // the device. Example: initial state, checkPushEnabled false, not the owner, MyChart off
        // leads to removal.
        if ((hasPushNotificationEntitlement() &&
                    (!isInitialState || checkPushEnabled || isUserDeviceOwner(sessionManager, settingsManager))) ||
            isMyChartNotificationEnabled()
        ) {
            // The badge appears only for a device owner outside care away from home who has not
            // seen the confirm dialog and has the badge icon visible.
            val hasNotification = !sessionManager.user.isCareAwayFromHome() &&
                    !hasSeenPushNotificationConfirmDialog() &&
                    settingsManager.isNotificationBadgeIconVisible() &&
                    settingsManager.isDeviceOwner()

            return setNotificationsUiType(hasNotification)
        } else {
            return removeNotificationsItem()
        }
    }
}
