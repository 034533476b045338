package org.kp.m.dashboard.profilesettings.landingpage.usecase;

import io.reactivex.s;
import io.reactivex.z;

import java.util.List;

import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel;

public interface LandingPageUseCase {

    /**
     * Return types are raw, so callers must cast what is emitted themselves, and a wrong cast only
     * fails at runtime.
     */
    z fetchPreferences();

    s getMemberServiceSessionActiveObservable();

    s getMemberServiceUnReadMessageObservable();

    s getMemberServiceUnReadMessageCountObservable();

    int getProfileBadgeCount();

    List<SettingsUiModel> setBadgeStatusInAreaOfCare();

    void updateInstantMRNBadgeStatus();

    z switchOwnerShip();

    void updateDeviceOwnerShipDeniedStatus();

    List<SettingsUiModel> hidePaymentMethods();

    /**
     * The flag is passed in by the caller rather than read by the implementation, so each call can
     * decide the outcome.
     */
    List<SettingsUiModel> hideAreaOfCare(boolean probatusAdminEnabled);

    List<SettingsUiModel> hideAccountSecurity();

    List<SettingsUiModel> updateCurrentRegion();

    List<SettingsUiModel> updateNotificationsItem();

    List<SettingsUiModel> hideCareWhileTraveling();

    List<SettingsUiModel> updateFeedBackItem();

    String getHippaUrl();

    boolean areAllPermissionsNotGranted();

    boolean isMyChartDataSharingEnabled();

    s getMemberServiceUnReadMessageList();

    List<SettingsUiModel> getArrivalNotificationSwitch();

    void startObservingArrivalNotificationToggleValue();

    void endObservingArrivalNotificationToggleValue();

    void saveArrivalNotificationToggleStatus(boolean isToggleChecked);

    boolean isArrivalNotificationSetupNotCompleted();
}
