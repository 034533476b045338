package org.kp.m.pharmacy.usecase;

import io.reactivex.z;

import java.util.List;

import kotlin.l;

import org.kp.app.navigation.NavigationDestination;
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories;
import org.kp.m.pharmacy.data.model.PharmacyProxy;
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState;
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder;

public interface PharmacyNotificationUseCase {

    z fetchPreferencesForProxy(PharmacyProxy proxyFlow, NotificationPreferenceType notificationType);

    String getProfilePhone();

    z fetchUserProfileData();

    z updateProfilePhone(String phoneNumber);

    List<PreferenceCategories> getNotificationPreferenceCategoriesList();

    z fetchManageNotificationChannelText(NotificationPreferenceType notificationType);

    z fetchPreferencesForOrderUpdatesNotification();

    z turnOnPharmacyNotifications(String currentToken);

    /**
     * Status is looked up per prescription and member, and the preference type is passed in rather
     * than fixed.
     */
    AutoRefillState getProxyRefillReminderStatus(String rxNumber,
                                                 String memberId,
                                                 NotificationPreferenceType notificationPreferencesForRxNudge);

    boolean shouldShowPharmacyNotificationBanner();

    boolean isReminderToTakeNotificationEnabled();

    /**
     * Month and year are passed as separate strings.
     */
    z fetchPrescriptionsForRefillReminder(boolean shouldFetchPrescriptionsForBadge, String month, String year);

    /**
     * isDeviceLevelNotificationEnabled is a boxed Boolean, so callers can pass null. The date
     * preference and the prescription list go in the same call.
     */
    z updateRefillReminderEnrollment(String datePref,
                                     Boolean isDeviceLevelNotificationEnabled,
                                     List<PrescriptionRefillReminder> prescriptionList);

    boolean isRefillReminderNotificationEnabled();

    boolean shouldShowRefillReminderBadgeOrBanner();

    boolean shouldRefillReminderModuleVisible();

    boolean isGetPreferenceAPISuccess();

    NavigationDestination getMemberServiceChatNavigation();

    boolean isLoggedInUserATeen();

    boolean isSessionTimedOut();

    boolean isRefillReminderNotificationEntitled();

    boolean isRemindersToTakeEntitled();

    boolean pharmacyNotificationsEnabledForPushOrSms();

    boolean isEligibleForTransferRx();

    void setPharmacyReminderDismissedDateAndCount();

    z fetchPreferencesForRefillReminderBanner();

    l getBannerDismissedStatusAndDate();

    l getBannerDismissedStatusAndDateForMedication();

    boolean showRemindersToTakeBannerForLanding();

    boolean showRemindersToTakeBannerForMedication();

    /**
     * Landing and medication banners have separate dismissal methods, so updating one leaves the
     * other's state to its own call.
     */
    void setReminderToTakeBannerDismissedStatusForLanding(boolean hasUserClickedOnCTA);

    void setReminderToTakeBannerDismissedStatusForMedication(boolean hasUserClickedOnCTA);

    /**
     * This landing variant takes the current date as a String, while the medication variant below
     * takes a long time value. The two are not interchangeable.
     */
    void setReminderToTakeBannerDismissedStatusAndDate(boolean hasUserClickedOnCTA, String currentDate);

    void setReminderToTakeBannerDismissedStatusAndDateForMedication(boolean hasUserClickedOnCTA, long currentTime);

    boolean isUserDeviceOwnerCheck();

    boolean checkDeviceOwnerAndNotTeenUser();

    boolean checkRTTEligibilityAndPreferenceListIsNotEmpty();

    boolean hasRefillsEntitlementForPharmacy();

    boolean hasActiveProxy();

    boolean isGetProfileAPISuccess();

    boolean isDeviceLevelNotificationEnabled();
}
