/*
 * Static setters that fill FindDoctorBaseActivity's injected fields, each by one plain assignment
 * with no checks, so a null argument leaves that field null and a second call replaces the earlier
 * value. Most targets are named after the role, not the type: TargetManager goes to
 * analyticsManager, SessionManager to userManager, EntitlementRepository to entitlementsManager
 * and KillSwitch to killSwitchManager. Subclass injectors in this package write the same inherited
 * deviceLog field.
 */
package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.analytics.TargetManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class FindDoctorBaseActivityMembersInjector {
    public static void injectMNavigator(FindDoctorBaseActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectMTargetManager(FindDoctorBaseActivity instance, TargetManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectMSessionManager(FindDoctorBaseActivity instance, SessionManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectMEntitlementsManager(FindDoctorBaseActivity instance, EntitlementRepository entitlementRepository) {
        instance.entitlementsManager = entitlementRepository;
    }

    public static void injectMKillSwitch(FindDoctorBaseActivity instance, KillSwitch killSwitch) {
        instance.killSwitchManager = killSwitch;
    }

    public static void injectMKaiserDeviceLog(FindDoctorBaseActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.deviceLog = kaiserDeviceLog;
    }
}
