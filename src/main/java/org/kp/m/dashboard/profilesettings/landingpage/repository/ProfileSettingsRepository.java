/*
 * Declares operations that each take optional flags and return a list of SettingsUiModel, along
 * with an int badge count, a boolean data-sharing check and a String URL getter.
 */
package org.kp.m.dashboard.profilesettings.landingpage.repository;

import java.util.List;

import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel;

public interface ProfileSettingsRepository {
    List<SettingsUiModel> updateMemberServiceUnReadMessageItem(boolean isVisible);

    List<SettingsUiModel> updateNotificationsItem(boolean isAAFlagVisible, boolean isEnabled);
    List<SettingsUiModel> updateCurrentRegion();
    List<SettingsUiModel> updateFeedBackItem();
    int getProfileBadgeCount();
    /**
     * Unlike the other hide methods, this one takes an isEnabled flag.
     */
    List<SettingsUiModel> hideAreaOfCare(boolean isEnabled);
    List<SettingsUiModel> hideCareWhileTraveling();
    List<SettingsUiModel> hideAccountSecurity();
    List<SettingsUiModel> hidePaymentMethod();
    boolean isMyChartDataSharingEnabled();
    List<SettingsUiModel> getArrivalNotificationSwitch();
    List<SettingsUiModel> setBadgeStatusInAreaOfCare(boolean isEnabled);
    String getHippaUrl();
}
