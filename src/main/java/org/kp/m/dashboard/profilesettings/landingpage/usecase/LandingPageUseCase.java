/*
 * Declares the contract the profile settings landing page works through: a preferences fetch and
 * an ownership switch as Single results, member service chat state as Observable streams, badge
 * counts and flags, and methods that each return a List of SettingsUiModel after hiding or
 * updating rows, plus control of the arrival notification toggle.
 */
package org.kp.m.dashboard.profilesettings.landingpage.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel;

public interface LandingPageUseCase {

    /**
     * Single and Observable are raw in every signature except getMemberServiceUnReadMessageList,
     * so subscribers to the others receive Object values and must cast them.
     */
    Single fetchPreferences();

    Observable getMemberServiceSessionActiveObservable();

    Observable getMemberServiceUnReadMessageObservable();

    Observable getMemberServiceUnReadMessageCountObservable();

    int getProfileBadgeCount();

    List<SettingsUiModel> setBadgeStatusInAreaOfCare();

    void updateInstantMRNBadgeStatus();

    Single switchOwnerShip();

    void updateDeviceOwnerShipDeniedStatus();

    List<SettingsUiModel> hidePaymentMethods();

    List<SettingsUiModel> hideAreaOfCare(boolean probatusAdminEnabled);

    List<SettingsUiModel> hideAccountSecurity();

    List<SettingsUiModel> updateCurrentRegion();

    List<SettingsUiModel> updateNotificationsItem();

    List<SettingsUiModel> hideCareWhileTraveling();

    List<SettingsUiModel> updateFeedBackItem();

    String getHippaUrl();

    boolean areAllPermissionsNotGranted();

    boolean isMyChartDataSharingEnabled();

    Observable<? extends List<SettingsUiModel>> getMemberServiceUnReadMessageList();

    List<SettingsUiModel> getArrivalNotificationSwitch();

    void startObservingArrivalNotificationToggleValue();

    void endObservingArrivalNotificationToggleValue();

    void saveArrivalNotificationToggleStatus(boolean isToggleChecked);

    boolean isArrivalNotificationSetupNotCompleted();
}
