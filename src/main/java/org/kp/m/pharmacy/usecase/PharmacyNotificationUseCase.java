/*
 * Contract for pharmacy notification settings: it fetches and updates notification preferences and
 * the profile phone, manages refill-reminder enrollment, and tracks reminders-to-take banner
 * dismissal for the landing and medication screens. Every Single here wraps a DataResult, while
 * the many boolean methods answer eligibility, entitlement and device checks directly, with no
 * Single.
 */
package org.kp.m.pharmacy.usecase;

import io.reactivex.Single;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse;
import org.kp.mobile.core.DataResult;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories;
import org.kp.m.pharmacy.data.model.PharmacyProxy;
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState;
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder;

public interface PharmacyNotificationUseCase {

    /**
     * The wildcard DataResult leaves the payload type to the implementation, so callers must check
     * it before use.
     */
    Single<DataResult<?>> fetchPreferencesForProxy(PharmacyProxy proxyFlow, NotificationPreferenceType notificationType);

    String getProfilePhone();

    Single<DataResult<GetProfileResponse>> fetchUserProfileData();

    Single<DataResult<GetProfileResponse>> updateProfilePhone(String phoneNumber);

    List<PreferenceCategories> getNotificationPreferenceCategoriesList();

    /**
     * Yields a Kotlin Pair of two strings for the given notification type, inside a DataResult.
     */
    Single<DataResult<Pair<String, String>>> fetchManageNotificationChannelText(NotificationPreferenceType notificationType);

    Single<DataResult<GetPreferenceResponse>> fetchPreferencesForOrderUpdatesNotification();

    Single<DataResult<Unit>> turnOnPharmacyNotifications(String currentToken);

    /**
     * Returns an AutoRefillState for one prescription and member under the given preference type
     * directly, not through a Single.
     */
    AutoRefillState getProxyRefillReminderStatus(String rxNumber,
                                                 String memberId,
                                                 NotificationPreferenceType notificationPreferencesForRxNudge);

    boolean shouldShowPharmacyNotificationBanner();

    boolean isReminderToTakeNotificationEnabled();

    /**
     * Takes a badge flag and the month and year as strings; the wildcard result again leaves its
     * payload type open.
     */
    Single<DataResult<?>> fetchPrescriptionsForRefillReminder(boolean shouldFetchPrescriptionsForBadge, String month, String year);

    /**
     * The device-level flag is a boxed Boolean, unlike the primitive booleans elsewhere here, so
     * null is a legal argument.
     */
    Single<DataResult<Unit>> updateRefillReminderEnrollment(String datePref,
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

    Single<DataResult<?>> fetchPreferencesForRefillReminderBanner();

    /**
     * Returns a Kotlin Pair of a dismissed flag and a date string; the next method gives the same
     * pair for the medication screen.
     */
    Pair<Boolean, String> getBannerDismissedStatusAndDate();

    Pair<Boolean, String> getBannerDismissedStatusAndDateForMedication();

    boolean showRemindersToTakeBannerForLanding();

    boolean showRemindersToTakeBannerForMedication();

    void setReminderToTakeBannerDismissedStatusForLanding(boolean hasUserClickedOnCTA);

    void setReminderToTakeBannerDismissedStatusForMedication(boolean hasUserClickedOnCTA);

    /**
     * The landing setter takes the current date as a String, while the medication setter below
     * takes a long time value, so callers supply time in different forms for the two screens.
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
