/*
 * Keeps the app's settings and per-user flags in several SharedPreferences files: a common file
 * from SharedPrefsHelper, one file per notification kind, a push file, a login-records file and a
 * debug file. Nothing works until getInstance has run, because it sets the context and logger and
 * runs a one-time key migration before handing out the single store. Most methods read, write or
 * remove one key, and every write uses apply(). The methods with real logic are the push token
 * rotation and install/update detection. Login records map each GUID to a counter, with -1 marking
 * the device owner, and the resulting login type goes into KpSessionManager.
 */
package org.kp.m.commons

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import org.kp.m.commons.util.SharedPrefsHelper
import org.kp.m.commons.util.StringUtil2
import org.kp.m.core.util.getAppVersion
import org.kp.m.core.util.getAppVersionNumber
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Storage for settings. Thinly wraps SharedPreferences. Methods like
 * [updateUserLoginRecords] are not straightforward getters/setters.
 */
class SettingsManagerImpl private constructor() : AppSettingsStore {

    /**
     * Set once in getInstance from context.applicationContext, so the singleton holds the
     * application context rather than a caller's short-lived one. Every method reads preferences
     * through it, so a call before getInstance would throw UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    /**
     * Set only in getInstance, before migrateEncryptedPrefs runs, because both the migration and
     * getAppInstallType log through it.
     */
    private lateinit var logger: KaiserDeviceLog

    /**
     * Returned by getAppInstallType. NONE is its starting value and is also what comes back on no
     * change, a failed package lookup or an unparsable version name.
     */
    enum class AppInstallType {
        /**
         * Chosen when the package's first-install and last-update times are equal and no version
         * name has been saved yet.
         */
        APP_FIRST_INSTALL,
        /**
         * Chosen when both version names parse and the current name is strictly newer than the
         * saved one, or when the saved name is still the default marker.
         */
        APP_UPDATE,
        NONE
    }

    /**
     * Kind of login recorded by [updateUserLoginRecords].
     */
    enum class UserLoginType {
        /**
         * Left as the result when the records file was empty, when the user is the recorded owner
         * (-1), or when their counter read 1 or 2.
         */
        NONE,
        /**
         * Set when records exist but none belongs to the current GUID.
         */
        FIRST_LOGIN,
        /**
         * Set only when the user's counter read 0 before this login, which happens after
         * resetLoginRecordCount or after the counter wraps from 2.
         */
        CONSECUTIVE_LOGIN
    }

    /**
     * Each notification kind has its own preferences file, and every switch reads false until
     * something is written.
     */
    override fun textNotificationEnabled(): Boolean {
        return appContext.getSharedPreferences("kp.text.notification.info.store", Context.MODE_PRIVATE).getBoolean("settings.text.notification.switch", false)
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    override fun setTextNotificationSwitch(on: Boolean) {
        val prefs = appContext.getSharedPreferences("kp.text.notification.info.store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("settings.text.notification.switch", on)
        editor.apply()
    }

    /**
     * Same file-per-kind pattern as the text switch, with a false default.
     */
    override fun emailNotificationEnabled(): Boolean {
        return appContext.getSharedPreferences("kp.email.notification.info.store", Context.MODE_PRIVATE).getBoolean("settings.email.notification.switch", false)
    }

    override fun setEmailNotificationSwitch(on: Boolean) {
        val prefs = appContext.getSharedPreferences("kp.email.notification.info.store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("settings.email.notification.switch", on)
        editor.apply()
    }

    /**
     * Postcard switch, stored in its own file with a false default.
     */
    override fun postcardNotificationEnabled(): Boolean {
        return appContext.getSharedPreferences("kp.postcard.notification.info.store", Context.MODE_PRIVATE).getBoolean("settings.postcard.notification.switch", false)
    }

    override fun setPostcardNotificationSwitch(on: Boolean) {
        val prefs = appContext.getSharedPreferences("kp.postcard.notification.info.store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("settings.postcard.notification.switch", on)
        editor.apply()
    }

    /**
     * Reads the common file and returns false when the key is absent.
     */
    override fun isUserNameRemembered(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("remember_user_id", false)
    }

    /**
     * Returns -1 when no region id has been saved.
     */
    override fun getLastViewedRegionId(): Int {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getInt("settings.contactus.last.viewed.region", -1)
    }

    override fun setLastViewedRegionId(regionId: Int) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putInt("settings.contactus.last.viewed.region", regionId).apply()
    }

    /**
     * orEmpty turns a null result into "", so callers never receive null.
     */
    override fun getLastViewedRegionName(): String {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getString("settings.contactus.last.viewed.region_name", "").orEmpty()
    }

    override fun setLastViewedRegionName(regionName: String) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putString("settings.contactus.last.viewed.region_name", regionName).apply()
    }

    override fun getLastViewedFindDoctorRegion(): String {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getString("settings.find.doctor.last.viewed.region", "").orEmpty()
    }

    /**
     * A null region removes the key, because SharedPreferences treats a null string put as a
     * removal. The getter then returns "".
     */
    override fun setLastViewedFindDoctorRegion(region: String?) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putString("settings.find.doctor.last.viewed.region", region).apply()
    }

    override fun setArrivalPermissionExperienceConfiguration(value: String) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putString("settings.locator.permission.type", value).apply()
    }

    /**
     * preferenceApiStatus defaults to true, so the call counts as successful until a false is
     * stored.
     */
    override fun setPreferenceApiStatus(isKPPreferenceAPISuccessful: Boolean) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putBoolean("settings.preference.api.status", isKPPreferenceAPISuccessful).apply()
    }

    override fun preferenceApiStatus(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.preference.api.status", true)
    }

    /**
     * Defaults to true, so with nothing stored the device is treated as the user's own.
     */
    override fun isDeviceOwner(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("kp.loggin.is_device_is_yours", true)
    }

    override fun setDeviceOwnerShipStatus(status: Boolean) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putBoolean("kp.loggin.is_device_is_yours", status).apply()
    }

    /**
     * The key is used exactly as spelled by both this setter and its getter. Both must keep the
     * same spelling or saved values will not be found.
     */
    override fun saveCareRegionDetected(value: String) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putString("kp.loggin.detetcted.care.region", value)
        editor.apply()
    }

    override fun getCareRegionDetected(): String {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getString("kp.loggin.detetcted.care.region", "").orEmpty()
    }

    /**
     * Stores elapsedRealtime, the milliseconds since boot including sleep. It restarts at zero on
     * reboot, so a saved value only compares with readings from the same boot.
     */
    override fun saveSystemClock() {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putLong("settings.appointments.clock", SystemClock.elapsedRealtime())
        editor.apply()
    }

    /**
     * Dual-choice flags come in set/has/remove groups on one key. Removing the key returns the
     * getter to its false default, the same as never shown.
     */
    override fun setHasMapDualChoiceBeenShown(hasBeenShown: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.locator.map.dual_choice.seen", hasBeenShown)
        editor.apply()
    }

    override fun hasMapDualChoiceBeenShown(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.locator.map.dual_choice.seen", false)
    }

    override fun removeMapDualChoiceMsgShown() {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.remove("settings.locator.map.dual_choice.seen")
        editor.apply()
    }

    /**
     * Pharmacy-locator flag, following the same set/has/remove pattern as the map flag.
     */
    override fun setHasPharmacyLocatorDualChoiceBeenShown(hasBeenShown: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.pharmacy.locator.dual_choice.seen", hasBeenShown)
        editor.apply()
    }

    override fun hasPharmacyLocatorDualChoiceBeenShown(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext)
                .getBoolean("settings.pharmacy.locator.dual_choice.seen", false)
    }

    override fun removePharmacyLocatorDualChoiceMsgShown() {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.remove("settings.pharmacy.locator.dual_choice.seen")
        editor.apply()
    }

    /**
     * Coverage-costs flag, which has a setter and getter but no remove method here, defaulting to
     * false.
     */
    override fun setCoverageCostsDualChoiceMessageDisplayState(isDualChoiceMsgDisplayed: Boolean) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putBoolean("settings.coverage.costs.dual_choice.seen", isDualChoiceMsgDisplayed).apply()
    }

    override fun isCoverageCostsDualChoiceMessageDisplayed(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.coverage.costs.dual_choice.seen", false)
    }

    /**
     * Pharmacy flag, kept under a key separate from the pharmacy-locator flag above.
     */
    override fun setPharmacyDualChoiceMsgShown(isMsgShown: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.pharmacy.dual_choice.seen", isMsgShown)
        editor.apply()
    }

    override fun isPharmacyDualChoiceMsgShown(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.pharmacy.dual_choice.seen", false)
    }

    override fun removePharmacyDualChoiceMsgShown() {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.remove("settings.pharmacy.dual_choice.seen")
        editor.apply()
    }

    override fun setAppointmentCenterDualChoiceMsgShown(isMsgShown: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.appointment.dual_choice.seen", isMsgShown)
        editor.apply()
    }

    override fun isAppointmentCenterDualChoiceMsgShown(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.appointment.dual_choice.seen", false)
    }

    override fun removeAppointmentCenterDualChoiceMsgShown() {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.remove("settings.appointment.dual_choice.seen")
        editor.apply()
    }

    /**
     * Clears the message-center dual-choice key in the common file, using the same removal pattern
     * as the other flags.
     */
    override fun removeMessageCenterDualChoiceMsgShown() {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.remove("settings.message_center.dual_choice.seen")
        editor.apply()
    }

    override fun setHasFindDoctorDualChoiceBeenShown(hasBeenShown: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.find.doctor.dual_choice.seen", hasBeenShown)
        editor.apply()
    }

    override fun hasFindDoctorDualChoiceBeenShown(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext)
                .getBoolean("settings.find.doctor.dual_choice.seen", false)
    }

    override fun removeFindDoctorDualChoiceMsgShown() {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.remove("settings.find.doctor.dual_choice.seen")
        editor.apply()
    }

    /**
     * MMR three-tier flag, following the same set/is/remove pattern with a false default.
     */
    override fun setMMRThreeTierChoiceMsgShown(hasBeenShown: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.mmr_three_tier_choice.seen", hasBeenShown)
        editor.apply()
    }

    override fun isMMRThreeTierChoiceMsgShown(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.mmr_three_tier_choice.seen", false)
    }

    override fun removeMMRThreeTierChoiceMsgShown() {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.remove("settings.mmr_three_tier_choice.seen")
        editor.apply()
    }

    /**
     * The caller's key is used as-is in the common file, so it shares that file's key space with
     * every fixed key in this class.
     */
    override fun getInstantMRNBadge(key: String): Boolean {
        val prefs = SharedPrefsHelper.getCommonSharedPrefs(appContext)
        return prefs.getBoolean(key, false)
    }

    override fun setInstantMRNBadgeStatus(key: String, status: Boolean) {
        val mPrefs = SharedPrefsHelper.getCommonSharedPrefs(appContext)
        val mPrefsEditor = mPrefs.edit()
        mPrefsEditor.putBoolean(key, status)
        mPrefsEditor.apply()
    }

    /**
     * Stored and returned as an opaque string, with "" when nothing is saved.
     */
    override fun setAppointmentData(value: String) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putString("enter_prise_booking_appointment_data", value).apply()
    }

    override fun getAppointmentData(): String {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getString("enter_prise_booking_appointment_data", "").orEmpty()
    }

    /**
     * Push settings live in their own file, which is shared with the token, old token, device id
     * and owner GUID below.
     */
    override fun hasSeenPushNotificationConfirmDialog(): Boolean {
        return appContext.getSharedPreferences("kp.push.notification.info.store",
                Context.MODE_PRIVATE).getBoolean("settings.push.notifications.dialog.seen", false)
    }

    override fun setPushNotificationConfirmDialogSeen(seen: Boolean) {
        val prefs = appContext.getSharedPreferences("kp.push.notification.info.store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("settings.push.notifications.dialog.seen", seen)
        editor.apply()
    }

    override fun isPushNotificationEnabled(): Boolean {
        return appContext.getSharedPreferences("kp.push.notification.info.store",
                Context.MODE_PRIVATE).getBoolean("settings.push.notification.switch", false)
    }

    override fun setPushNotificationSwitch(on: Boolean) {
        val prefs = appContext.getSharedPreferences("kp.push.notification.info.store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("settings.push.notification.switch", on)
        editor.apply()
    }

    /**
     * The survey flag is set, read and removed by the three methods here, and defaults to false.
     */
    override fun getGmwSurveyFlag(): Boolean {
        val sharedPreferences = SharedPrefsHelper.getCommonSharedPrefs(appContext)
        return sharedPreferences.getBoolean("gmw_survey_data", false)
    }

    override fun setGmwSurveyFlag(surveyFlage: Boolean) {
        val sharedPreferences = SharedPrefsHelper.getCommonSharedPrefs(appContext)
        sharedPreferences.edit().putBoolean("gmw_survey_data", surveyFlage).apply()
    }

    override fun removeSurveyFlag() {
        val sharedPreference = SharedPrefsHelper.getCommonSharedPrefs(appContext)
        val editor = sharedPreference.edit()
        editor.remove("gmw_survey_data")
        editor.apply()
    }

    override fun setEnterPriseBookingAdobeExperienceConfiguration(value: String) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putString("enter_prise_booking_abode_experience", value).apply()
    }

    override fun getEnterPriseBookingAdobeExperienceConfiguration(): String {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getString("enter_prise_booking_abode_experience", "").orEmpty()
    }

    /**
     * closeGMWHub only ever writes true, so removeGMWHubClosedFlag is the only way back to false.
     */
    override fun isGMWHubClosed(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.app.gmw.hub.shown", false)
    }

    override fun closeGMWHub() {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putBoolean("settings.app.gmw.hub.shown", true).apply()
    }

    /**
     * Same one-way pattern: this sets true, and removeGmwTaskUpdateFlag clears it.
     */
    override fun setGmwTaskUpdated() {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().putBoolean("settings.app.gmw.task.updated", true).apply()
    }

    override fun getGmwTaskUpdated(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.app.gmw.task.updated", false)
    }

    override fun removeGmwTaskUpdateFlag() {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().remove("settings.app.gmw.task.updated").apply()
    }

    override fun removeGMWHubClosedFlag() {
        SharedPrefsHelper.getCommonSharedPrefs(appContext).edit().remove("settings.app.gmw.hub.shown").apply()
    }

    /**
     * Returns "" when no GUID is saved or after setRegisteredOwnerGuid(null) has removed it.
     */
    override fun getRegisteredOwnerGuid(): String {
        return appContext.getSharedPreferences("kp.push.notification.info.store", Context.MODE_PRIVATE).getString("settings.push.notification.registered.guid", "").orEmpty()
    }

    /**
     * The token saved just before a change. It stays until clearOldPushNotificationId removes it.
     */
    fun getOldPushRegistrationId(): String {
        return appContext.getSharedPreferences("kp.push.notification.info.store", Context.MODE_PRIVATE).getString("settings.push.notification.token_old", "").orEmpty()
    }

    /**
     * Both the elvis and the isEmpty check yield "", so the result is never null.
     */
    override fun getPushRegistrationId(): String {
        val sharedPreferences = appContext.getSharedPreferences("kp.push.notification.info.store", Context.MODE_PRIVATE)
        val registrationId = sharedPreferences.getString("settings.push.notification.token", "") ?: ""
        return if (registrationId.isEmpty()) "" else registrationId
    }

    /**
     * True while an old token is held, that is, after a token change and before
     * clearOldPushNotificationId.
     */
    override fun shouldUpdatePushNotificationToken(): Boolean {
        return StringUtil2.isNotBlank(getOldPushRegistrationId())
    }

    /**
     * Example: with token "A" and no old token, setting "B" stores old "A" and token "B". Setting
     * "C" next keeps old "A" and stores token "C", because the old slot is filled only once per
     * clear.
     */
    override fun setPushRegistrationId(regId: String) {
        val prefs = appContext.getSharedPreferences("kp.push.notification.info.store", Context.MODE_PRIVATE)
        // A token equal to the stored one returns early, so neither token_old nor the saved app
        // version is touched.
        if (regId == getPushRegistrationId()) {
            return
        }
        val editor = prefs.edit()
        // The old slot is written only when it is empty. Reading the current token from prefs here
        // gives the value before this edit, because the editor's puts are not visible until apply.
        if (!shouldUpdatePushNotificationToken()) {
            editor.putString("settings.push.notification.token_old",
                    prefs.getString("settings.push.notification.token", ""))
        }
        editor.putString("settings.push.notification.token", regId)
        // Records the app's int version next to each new token, in the same edit.
        editor.putInt("settings.push.app.version",
                appContext.getAppVersion())
        editor.apply()
    }

    /**
     * Returns "" when no id is stored. The nullable type only passes through what getString
     * declares.
     */
    override fun getPushNotificationDeviceId(): String? {
        val sharedPreferences = appContext.getSharedPreferences("kp.push.notification.info.store",
                Context.MODE_PRIVATE)
        return sharedPreferences.getString("settings.push.notification.deviceId", "")
    }

    /**
     * A null id removes the key, for the same reason as other null string puts.
     */
    override fun setPushNotificationDeviceId(deviceId: String?) {
        val sharedPreferences = appContext.getSharedPreferences("kp.push.notification.info.store",
                Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("settings.push.notification.deviceId", deviceId).apply()
    }

    override fun setRegisteredOwnerGuid(registeredOwnerGuid: String?) {
        val prefs = appContext.getSharedPreferences("kp.push.notification.info.store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("settings.push.notification.registered.guid",
                registeredOwnerGuid)
        editor.apply()
    }

    /**
     * Removes the old token and the device id in one edit. After that,
     * shouldUpdatePushNotificationToken turns false and the next token change saves an old token
     * again.
     */
    override fun clearOldPushNotificationId() {
        val sharedPreferences = appContext.getSharedPreferences("kp.push.notification.info.store", Context.MODE_PRIVATE)
        val spEditor = sharedPreferences.edit()
        spEditor.remove("settings.push.notification.token_old")
        spEditor.remove("settings.push.notification.deviceId")
        spEditor.apply()
    }

    /**
     * Runs four separate applied edits. Afterwards the device id, owner GUID and old token are
     * gone and the push switch is false, while the current token stays stored.
     */
    override fun clearPushNotificationPreferences() {
        setPushNotificationDeviceId(null)
        setRegisteredOwnerGuid(null)
        clearOldPushNotificationId()
        setPushNotificationSwitch(false)
    }

    /**
     * Sets the switch to false rather than removing it, which reads the same as the false default.
     */
    override fun clearTextNotificationPreferences() {
        setTextNotificationSwitch(false)
    }

    override fun clearEmailNotificationPreferences() {
        setEmailNotificationSwitch(false)
    }

    /**
     * The event-types key lives in the common file and is cleared only from
     * changeDeviceOwnerToCurrentUser.
     */
    private fun clearNotificationEventTypes() {
        val preferences = SharedPrefsHelper.getCommonSharedPrefs(appContext)
        val editor = preferences.edit()
        editor.remove("settings.push.notification.event.types")
        editor.apply()
    }

    /**
     * clear() empties the whole kp.notification.info.store file, so every channel checked by
     * isChannelNotificationEnabled reads false afterwards.
     */
    override fun clearChannelNotificationSettings() {
        val sharedPreferences = appContext.getSharedPreferences("kp.notification.info.store", Context.MODE_PRIVATE)
        val spEditor = sharedPreferences.edit()
        spEditor.clear().apply()
    }

    override fun clearSecureMessageNotificationPreferences() {
        setSecureMessageNotificationSwitch(false)
    }

    override fun secureMessageNotificationEnabled(): Boolean {
        return appContext.getSharedPreferences("kp.secure.message.notification.info.store", Context.MODE_PRIVATE)
            .getBoolean("settings.secure.message.notification.switch", false)
    }

    override fun setSecureMessageNotificationSwitch(on: Boolean) {
        val prefs = appContext.getSharedPreferences("kp.secure.message.notification.info.store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("settings.secure.message.notification.switch", on)
        editor.apply()
    }

    /**
     * The channel name itself is the key, so any channel never set reads false.
     */
    override fun isChannelNotificationEnabled(channelName: String): Boolean {
        return appContext.getSharedPreferences("kp.notification.info.store", Context.MODE_PRIVATE).getBoolean(channelName, false)
    }

    override fun setChannelNotificationEnabled(channelName: String, on: Boolean) {
        val prefs = appContext.getSharedPreferences("kp.notification.info.store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(channelName, on)
        editor.apply()
    }

    /**
     * Both values go through one editor, so they reach storage together.
     */
    override fun setPharmacyReminderBannerDismissDateAndCount(dismissedDate: Long, dismissedCount: Int) {
        SharedPrefsHelper.getCommonSharedPrefs(appContext)
                .edit()
                .putLong("settings.landingscreen.pharmacy.notification.reminder.banner.date", dismissedDate)
                .putInt("settings.landingscreen.refill.reminder.banner.dismiss.count", dismissedCount)
                .apply()
    }

    /**
     * Returns 0 when no dismiss date has been saved.
     */
    override fun getPharmacyReminderBannerDismissDate(): Long {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getLong("settings.landingscreen.pharmacy.notification.reminder.banner.date", 0L)
    }

    override fun getPharmacyReminderBannerDismissCount(): Int {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getInt("settings.landingscreen.refill.reminder.banner.dismiss.count", 0)
    }

    override fun setRefillReminderBannerDismissed(dismissed: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.refill.reminder.banner.dismissed", dismissed)
        editor.apply()
    }

    /**
     * Kept as a string in the separate settings.log.setting.store file. It is "" when unset and is
     * left for callers to parse.
     */
    override fun getDebugCustomSessionTimeout(): String {
        val settingsContext = appContext.getSharedPreferences("settings.log.setting.store", Context.MODE_PRIVATE)
        return settingsContext.getString("USER_SESSION_TIMEOUT", "").orEmpty()
    }

    override fun setDebugCustomSessionTimeout(value: String) {
        val settingsContext = appContext.getSharedPreferences("settings.log.setting.store", Context.MODE_PRIVATE)
        val spEditor = settingsContext.edit()
        spEditor.putString("USER_SESSION_TIMEOUT", value)
        spEditor.apply()
    }

    override fun isTakeOverNotificationTurnedOn(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.notificationtakeoverscreen.turnedon", false)
    }

    override fun setTakeOverNotificationTurnedOn(switchOn: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.notificationtakeoverscreen.turnedon", switchOn)
        editor.apply()
    }

    /**
     * Stores whatever count it is given and never increments it itself. The getter defaults to 0.
     */
    override fun setTakeOverScreenClosedCount(count: Int) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putInt("settings.notification.takeover.screen.closed.count", count)
        editor.apply()
    }

    override fun getTakeOverScreenClosedCount(): Int {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getInt("settings.notification.takeover.screen.closed.count", 0)
    }

    override fun isOrderConfirmationBannerDismissed(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.order.confirmation.notification.banner.dismissed", false)
    }

    /**
     * isWhatNewScreenShown defaults to true. getAppInstallType writes false here when it detects
     * an update.
     */
    override fun setWhatNewScreenShown(status: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.app.whats.new.screen.shown", status)
        editor.apply()
    }

    override fun isWhatNewScreenShown(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.app.whats.new.screen.shown", true)
    }

    /**
     * A null argument writes nothing, so the earlier saved date stays in place.
     */
    override fun setDateForTakeOverScreen(mMilliSeconds: Long?) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        if (mMilliSeconds != null) {
            editor.putLong("settings.notificationtakeoverscreen.date", mMilliSeconds)
        }
        editor.apply()
    }

    /**
     * Returns 0 if no date has been saved.
     */
    override fun getNotificationTakeOverScreenDate(): Long {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getLong("settings.notificationtakeoverscreen.date", 0)
    }

    /**
     * Defaults to true, and changeDeviceOwnerToCurrentUser sets it back to true.
     */
    override fun isNotificationBadgeIconVisible(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.notification.badge.visibility", true)
    }

    override fun setNotificationBadgeIconVisibility(visibility: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.notification.badge.visibility", visibility)
        editor.apply()
    }

    /**
     * Saves the current version name whenever it reports APP_FIRST_INSTALL or APP_UPDATE, so a
     * repeat call finds the saved name equal to the current one, isNewerVersion returns false, and
     * the result is NONE.
     */
    override fun getAppInstallType(): AppInstallType {
        var type = AppInstallType.NONE

        try {
            val pm = appContext.packageManager
            // firstInstallTime and lastUpdateTime stay equal until the package is first updated.
            val installTime = pm.getPackageInfo(appContext.packageName, 0).firstInstallTime
            val updateTime = pm.getPackageInfo(appContext.packageName, 0).lastUpdateTime

            // The default string marks "no name saved". It is compared against the same literal
            // twice below, so all three must match.
            val curAppVersionNum = SharedPrefsHelper.getCommonSharedPrefs(appContext).getString("settings.push.app.version.name", "1.4E-45")
            if (installTime == updateTime && curAppVersionNum.equals("1.4E-45", ignoreCase = true)) {
                type = AppInstallType.APP_FIRST_INSTALL
                // Saving here moves every later call into the else branch.
                saveAppVersionName()
            } else {
                // Pattern "##.##" in US locale. The parsed numbers only gate the check below: a
                // name that does not start with a number throws ParseException and leaves NONE.
                val format = NumberFormat.getInstance(Locale.US)
                // NumberFormat.getInstance normally returns a DecimalFormat, and the type check
                // guards the pattern call.
                if (format is DecimalFormat) {
                    format.applyPattern("##.##")
                }
                // parse throws ParseException when the text does not start with a number. The
                // catch below then returns NONE without saving anything.
                val curAppVersionNumber: Float? = if (curAppVersionNum != null) format.parse(curAppVersionNum)?.toFloat() else null
                val newAppVersionName = appContext.getAppVersionNumber(logger)
                val newAppVersionNumber: Float? = format.parse(newAppVersionName)?.toFloat()

                // The first two parts are compared as whole numbers, and only a strictly greater
                // new version counts. For example, a saved "5.1" and a current "5.2" give
                // APP_UPDATE, as do "5.9" and "5.10". Equal or lower versions leave NONE.
                if (newAppVersionNumber != null && curAppVersionNumber != null &&
                        (curAppVersionNum.equals("1.4E-45", ignoreCase = true) ||
                        isNewerVersion(newAppVersionName, curAppVersionNum!!))) {
                    // The new name is saved and the what's-new flag is cleared, so the next call
                    // returns NONE and the what's-new screen counts as not yet shown.
                    type = AppInstallType.APP_UPDATE
                    saveAppVersionName()
                    setWhatNewScreenShown(false)
                }
            }
        } catch (nnfe: PackageManager.NameNotFoundException) {
            // A failed package lookup is logged and NONE is returned with nothing saved.
            logger.e("Commons:SettingsManager", nnfe.localizedMessage, nnfe)
        } catch (e: ParseException) {
            logger.e("Commons:SettingsManager", e.localizedMessage, e)
        }

        return type
    }

    /**
     * Compares only the first two dot-separated parts as integers and returns true only when the
     * new name is strictly greater.
     */
    private fun isNewerVersion(newName: String, curName: String): Boolean {
        // Each part keeps only its leading digits, so "2b" becomes 2, while a part with no leading
        // digit, such as "beta", becomes 0.
        val newParts = newName.split(".").take(2).map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val curParts = curName.split(".").take(2).map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        // Missing parts count as 0. For example, "6" against "5.9" gives [6] and [5,9], and the
        // first difference of 1 returns true. "5.2.1" against "5.2" returns false because the
        // third part is dropped.
        for (i in 0 until maxOf(newParts.size, curParts.size)) {
            val diff = newParts.getOrElse(i) { 0 } - curParts.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }

    /**
     * Landing and medication banners use separate keys. The medication key ends with a dot, and
     * its setters and getter must keep it exactly.
     */
    override fun isReminderToTakeBannerDismissed(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.landingscreen.reminder.to.take.banner.dismissed", false)
    }

    override fun isReminderToTakeBannerDismissedForMedication(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.medicationscreen.reminder.to.take.banner.dismissed.", false)
    }

    override fun setReminderToTakeBannerDismissedStatusForLanding(dismissed: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.landingscreen.reminder.to.take.banner.dismissed", dismissed)
        editor.apply()
    }

    override fun setReminderToTakeBannerDismissedStatusForMedication(dismissed: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.medicationscreen.reminder.to.take.banner.dismissed.", dismissed)
        editor.apply()
    }

    /**
     * The flag and the date are written in one edit, so they are stored together.
     */
    override fun setReminderToTakeBannerDismissedStatusAndDate(dismissed: Boolean, date: String) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.landingscreen.reminder.to.take.banner.dismissed", dismissed)
        editor.putString("settings.landingscreen.reminder.to.take.banner.date", date)
        editor.apply()
    }

    /**
     * Returns "" when no date has been stored.
     */
    override fun getRTTBannerDate(): String {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getString("settings.landingscreen.reminder.to.take.banner.date", "").orEmpty()
    }

    override fun setReminderToTakeBannerDismissedStatusAndDateForMedication(dismissed: Boolean, date: String) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.medicationscreen.reminder.to.take.banner.dismissed.", dismissed)
        editor.putString("settings.medicationscreen.reminder.to.take.banner.date", date)
        editor.apply()
    }

    override fun getRTTMedicationBannerDate(): String {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getString("settings.medicationscreen.reminder.to.take.banner.date", "").orEmpty()
    }

    /**
     * Defaults to true until setFirstLogin writes a value.
     */
    override fun isFirstLogin(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.first.login", true)
    }

    override fun setFirstLogin(isFirstLogin: Boolean) {
        val prefs = SharedPrefsHelper.getCommonSharedPrefs(appContext)
        val editor = prefs.edit()
        editor.remove("settings.first.login")
        editor.putBoolean("settings.first.login", isFirstLogin)
        editor.apply()
    }

    override fun isAppIntroSeen(): Boolean {
        return SharedPrefsHelper.getCommonSharedPrefs(appContext).getBoolean("settings.app.intro.seen", false)
    }

    override fun setAppIntroSeen(seen: Boolean) {
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putBoolean("settings.app.intro.seen", seen)
        editor.apply()
    }

    /**
     * Writes 0, so the next updateUserLoginRecords for this GUID yields CONSECUTIVE_LOGIN. If the
     * GUID held the owner mark (-1), that mark is replaced.
     */
    override fun resetLoginRecordCount(guid: String) {
        appContext.getSharedPreferences("kp.loggin.records", Context.MODE_PRIVATE).edit().putInt(guid, 0).apply()
    }

    /**
     * Makes the current user the device owner: keeps only their login record, marked with -1,
     * and resets the push notification dialog, the badge visibility and the notification event types.
     */
    override fun changeDeviceOwnerToCurrentUser() {
        // Uses the session's guId, while updateUserLoginRecords uses originalLoggedInUserGuid.
        val currentUserGuid = KpSessionManager.getInstance().guId
        val preferences = appContext.getSharedPreferences("kp.loggin.records", Context.MODE_PRIVATE)
        val editPref = preferences.edit()
        // The map is read before any edit, and the editor's changes stay invisible to it until
        // apply.
        val keys = preferences.all

        // Only GUIDs already in the file are visited. The current user is marked -1 only if they
        // already have a record, and every other record is removed.
        for ((key, _) in keys) {
            if (key == currentUserGuid) {
                editPref.putInt(currentUserGuid, -1)
            } else {
                editPref.remove(key)
            }
        }

        editPref.apply()

        // The push dialog, badge and event types are reset after the records, each through its own
        // applied edit.
        setPushNotificationConfirmDialogSeen(false)
        setNotificationBadgeIconVisibility(true)
        clearNotificationEventTypes()
    }

    /**
     * Checks and updates user login records and stores the resulting login type
     * in the session.
     */
    override fun updateUserLoginRecords() {
        // Stays NONE unless one of the cases below changes it.
        var resultType = UserLoginType.NONE
        val currentUserGuid = KpSessionManager.getInstance().originalLoggedInUserGuid

        // Thrown before any read or write, so the records are left untouched.
        if (StringUtil2.isKpNull(currentUserGuid)) {
            throw IllegalStateException("GUID was null but this should never happen!")
        }

        val preferences = appContext.getSharedPreferences("kp.loggin.records", Context.MODE_PRIVATE)
        val editPref = preferences.edit()

        // With no records on the device, the current user becomes the owner (-1) and the result
        // stays NONE.
        if (preferences.all == null || preferences.all.isEmpty()) { // No login records yet
            editPref.putInt(currentUserGuid, -1)
        } else {
            // A snapshot of the records before any edit, and it is used for the whole loop.
            val keys = preferences.all

            for ((guid, value) in keys) {
                if (StringUtil2.isKpNull(guid)) {
                    continue
                }

                // Values are read through toString().toInt(). This class writes only ints into
                // this file.
                val loginRecord = value.toString().toInt()
                // The owner's record is never counted or changed, even when the owner is the
                // current user, so an owner's login stays NONE.
                if (loginRecord == -1) { // The given account is the current device owner.
                    continue
                } else if (guid == currentUserGuid) { // The current user logged in again.
                    if (loginRecord == 0) {
                        resultType = UserLoginType.CONSECUTIVE_LOGIN
                    }

                    // The counter cycles 0, 1, 2, 0. For example, a read of 0 gives
                    // CONSECUTIVE_LOGIN and stores 1, then 1 gives NONE and stores 2, then 2 gives
                    // NONE and stores 0, so every third login is consecutive.
                    val newValue = (loginRecord + 1) % 3
                    editPref.putInt(currentUserGuid, newValue)
                } else { // Another account, not the current user.
                    // Every other non-owner account is reset to 1 whatever it held. That account's
                    // next two logins are NONE and the third is CONSECUTIVE_LOGIN.
                    editPref.putInt(guid, 1)
                }

            }

            // The current user has no login record yet.
            if (!preferences.contains(currentUserGuid)) {
                // contains reads the pre-edit state, so puts made in the loop cannot affect it.
                // Storing 1 makes this user's next login NONE.
                resultType = UserLoginType.FIRST_LOGIN
                editPref.putInt(currentUserGuid, 1)
            }
        }

        // One apply covers every record change. The result is then saved on the session even when
        // it is NONE.
        editPref.apply()
        KpSessionManager.getInstance().userLoginType = resultType
    }

    /**
     * Returns the last key holding -1 in the map's iteration order, or "" when no owner is
     * recorded.
     */
    override fun getDeviceOwnerGuid(): String {
        val preferences = appContext.getSharedPreferences("kp.loggin.records", Context.MODE_PRIVATE)
        val keys = preferences.all
        var guid = ""
        for ((key, value) in keys) {
            if (value.toString().toInt() == -1) {
                guid = key
            }
        }
        return guid
    }

    companion object {

        /**
         * The single store, read and written only inside the synchronized getInstance.
         */
        private var instance: AppSettingsStore? = null

        /* Keys for username settings that are migrated to encrypted prefs. */
        private val USER_NAME_KEYS = listOf(
            "user_name",
            "settings.fingerprint.user.name"
        )

        /**
         * Returns the single instance for the app process, creating it on the first call.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, logger: KaiserDeviceLog): AppSettingsStore {
            // Only the first call's context and logger are used, and later calls ignore their
            // arguments.
            var settingsStore = instance
            if (settingsStore == null) {
                val settingsManager = SettingsManagerImpl()
                settingsStore = settingsManager
                // Both fields are set before migrateEncryptedPrefs, which reads them. The instance
                // is published only after migration, so a caller waiting on the lock never gets a
                // half-set store.
                settingsManager.appContext = context.applicationContext
                settingsManager.logger = logger
                settingsManager.migrateEncryptedPrefs()
                instance = settingsStore
            }
            return settingsStore
        }
    }

    /**
     * Migrates each of the keys in [USER_NAME_KEYS] to encrypted prefs once,
     * then marks the migration as done.
     */
    private fun migrateEncryptedPrefs() {
        // Logs on every creation, even when the migration has already run.
        logger.d("Commons:SettingsManager", "migrateEncryptedPref)")

        val sharedPrefs = SharedPrefsHelper.getCommonSharedPrefs(appContext)

        // Set to true once the prefs have been migrated
        if (!sharedPrefs.getBoolean("settings.encrypt.5.2", false)) {

            // Each key is passed to SharedPrefsHelper.migrateToEncryptedSharedPref with the
            // context and logger.
            for (key in USER_NAME_KEYS) {
                SharedPrefsHelper.migrateToEncryptedSharedPref(key, appContext, logger)
            }

            val editor = sharedPrefs.edit()
            // The flag is written after every key has been passed on, so later creations,
            // including in a new process, skip the loop.
            editor.putBoolean("settings.encrypt.5.2", true)
            editor.apply()
        }
    }

    /**
     * Store App Version
     *
     */
    fun saveAppVersionName() {
        // Writes the current version name under the key getAppInstallType reads, so its next check
        // compares against this version.
        val editor = SharedPrefsHelper.getCommonSharedPrefs(appContext).edit()
        editor.putString("settings.push.app.version.name", appContext.getAppVersionNumber(logger))
        editor.apply()
    }
}
