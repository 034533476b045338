/*
 * Contract for persisted app settings: device ownership, notification switches, banner dismissals,
 * dual choice messages, last viewed regions and push registration. Most entries are a read method
 * paired with a setter. Many flags also have a separate remove or clear method besides the setter.
 * Callers depend only on this interface, but getAppInstallType ties it to a type nested in
 * SettingsManagerImpl.
 */
package org.kp.m.commons;

public interface AppSettingsStore {
    void changeDeviceOwnerToCurrentUser();

    void clearChannelNotificationSettings();

    void clearEmailNotificationPreferences();

    void clearOldPushNotificationId();

    void clearPushNotificationPreferences();

    void clearSecureMessageNotificationPreferences();

    void clearTextNotificationPreferences();

    /**
     * The related members are isGMWHubClosed and removeGMWHubClosedFlag.
     */
    void closeGMWHub();

    boolean emailNotificationEnabled();

    /**
     * The return type is nested in SettingsManagerImpl, so this interface compiles only together
     * with that class.
     */
    SettingsManagerImpl.AppInstallType getAppInstallType();

    String getAppointmentData();

    String getCareRegionDetected();

    String getDebugCustomSessionTimeout();

    String getDeviceOwnerGuid();

    String getEnterPriseBookingAdobeExperienceConfiguration();

    boolean getGmwSurveyFlag();

    boolean getGmwTaskUpdated();

    /**
     * Badge state is looked up by a caller-chosen string key, and setInstantMRNBadgeStatus writes
     * under the same kind of key.
     */
    boolean getInstantMRNBadge(String key);

    String getLastViewedFindDoctorRegion();

    int getLastViewedRegionId();

    String getLastViewedRegionName();

    /**
     * Returned as a primitive long, while setDateForTakeOverScreen accepts a boxed Long that can
     * be null, a value this getter cannot return.
     */
    long getNotificationTakeOverScreenDate();

    int getPharmacyReminderBannerDismissCount();

    /**
     * Date and count are read separately, but setPharmacyReminderBannerDismissDateAndCount writes
     * them together.
     */
    long getPharmacyReminderBannerDismissDate();

    String getPushNotificationDeviceId();

    String getPushRegistrationId();

    String getRTTBannerDate();

    String getRTTMedicationBannerDate();

    String getRegisteredOwnerGuid();

    int getTakeOverScreenClosedCount();

    boolean hasFindDoctorDualChoiceBeenShown();

    boolean hasMapDualChoiceBeenShown();

    boolean hasPharmacyLocatorDualChoiceBeenShown();

    boolean hasSeenPushNotificationConfirmDialog();

    boolean isAppIntroSeen();

    boolean isAppointmentCenterDualChoiceMsgShown();

    /**
     * Channel switches are looked up by channel name. setChannelNotificationEnabled writes by the
     * same name, and clearChannelNotificationSettings is the bulk counterpart.
     */
    boolean isChannelNotificationEnabled(String channelName);

    boolean isCoverageCostsDualChoiceMessageDisplayed();

    boolean isDeviceOwner();

    boolean isFirstLogin();

    boolean isGMWHubClosed();

    boolean isMMRThreeTierChoiceMsgShown();

    boolean isNotificationBadgeIconVisible();

    boolean isOrderConfirmationBannerDismissed();

    boolean isPharmacyDualChoiceMsgShown();

    boolean isPushNotificationEnabled();

    boolean isReminderToTakeBannerDismissed();

    boolean isReminderToTakeBannerDismissedForMedication();

    boolean isTakeOverNotificationTurnedOn();

    boolean isUserNameRemembered();

    boolean isWhatNewScreenShown();

    boolean postcardNotificationEnabled();

    boolean preferenceApiStatus();

    void removeAppointmentCenterDualChoiceMsgShown();

    void removeFindDoctorDualChoiceMsgShown();

    void removeGMWHubClosedFlag();

    /**
     * The GMW task flag is set by setGmwTaskUpdated, which takes no argument, and is read by
     * getGmwTaskUpdated.
     */
    void removeGmwTaskUpdateFlag();

    void removeMMRThreeTierChoiceMsgShown();

    void removeMapDualChoiceMsgShown();

    void removeMessageCenterDualChoiceMsgShown();

    void removePharmacyDualChoiceMsgShown();

    void removePharmacyLocatorDualChoiceMsgShown();

    void removeSurveyFlag();

    /**
     * Takes the account guid explicitly, unlike updateUserLoginRecords, which takes no argument.
     */
    void resetLoginRecordCount(String guid);

    void saveCareRegionDetected(String value);

    void saveSystemClock();

    boolean secureMessageNotificationEnabled();

    void setAppIntroSeen(boolean seen);

    void setAppointmentCenterDualChoiceMsgShown(boolean isMsgShown);

    void setAppointmentData(String value);

    void setArrivalPermissionExperienceConfiguration(String value);

    void setChannelNotificationEnabled(String channelName, boolean on);

    void setCoverageCostsDualChoiceMessageDisplayState(boolean isDualChoiceMsgDisplayed);

    void setDateForTakeOverScreen(Long milliSeconds);

    void setDebugCustomSessionTimeout(String value);

    void setDeviceOwnerShipStatus(boolean status);

    void setEmailNotificationSwitch(boolean on);

    void setEnterPriseBookingAdobeExperienceConfiguration(String value);

    void setFirstLogin(boolean isFirstLogin);

    void setGmwSurveyFlag(boolean surveyFlag);

    void setGmwTaskUpdated();

    void setHasFindDoctorDualChoiceBeenShown(boolean hasBeenShown);

    void setHasMapDualChoiceBeenShown(boolean hasBeenShown);

    void setHasPharmacyLocatorDualChoiceBeenShown(boolean hasBeenShown);

    void setInstantMRNBadgeStatus(String key, boolean status);

    void setLastViewedFindDoctorRegion(String region);

    void setLastViewedRegionId(int regionId);

    void setLastViewedRegionName(String regionName);

    void setMMRThreeTierChoiceMsgShown(boolean hasBeenShown);

    void setNotificationBadgeIconVisibility(boolean visibility);

    void setPharmacyDualChoiceMsgShown(boolean isMsgShown);

    /**
     * Date and count are supplied in one call, and no setter here writes one without the other.
     */
    void setPharmacyReminderBannerDismissDateAndCount(long dismissedDate, int dismissedCount);

    void setPostcardNotificationSwitch(boolean on);

    /**
     * preferenceApiStatus reads back the value set here.
     */
    void setPreferenceApiStatus(boolean isKPPreferenceAPISuccessful);

    void setPushNotificationConfirmDialogSeen(boolean seen);

    void setPushNotificationDeviceId(String deviceId);

    void setPushNotificationSwitch(boolean on);

    void setPushRegistrationId(String regId);

    void setRefillReminderBannerDismissed(boolean dismissed);

    void setRegisteredOwnerGuid(String registeredOwnerGuid);

    /**
     * There are four reminder-to-take setters. This one and the medication variant below take a
     * dismissal flag plus a String date; the landing and medication flag-only variants take just
     * the boolean.
     */
    void setReminderToTakeBannerDismissedStatusAndDate(boolean dismissed, String date);

    void setReminderToTakeBannerDismissedStatusAndDateForMedication(boolean dismissed, String date);

    void setReminderToTakeBannerDismissedStatusForLanding(boolean dismissed);

    void setReminderToTakeBannerDismissedStatusForMedication(boolean dismissed);

    void setSecureMessageNotificationSwitch(boolean on);

    void setTakeOverNotificationTurnedOn(boolean switchOn);

    void setTakeOverScreenClosedCount(int count);

    void setTextNotificationSwitch(boolean on);

    void setWhatNewScreenShown(boolean status);

    boolean shouldUpdatePushNotificationToken();

    boolean textNotificationEnabled();

    void updateUserLoginRecords();
}
