/*
 * Static helpers that each assign one dependency straight into a field of a given EvisitsActivity,
 * so the activity's fields are filled by these calls rather than by its own code. Each call
 * overwrites whatever the field held before, and nothing here checks for null.
 */
package org.kp.m.appts.mobileweb.aem;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class EvisitsActivityInjector {

    public static void injectMAnalyticsManager(EvisitsActivity receiver, AnalyticsManager2 mAnalyticsManager) {
        // The analytics manager is kept in the field named analytics.
        receiver.analytics = mAnalyticsManager;
    }

    public static void injectMEntitlementsManager(EvisitsActivity receiver, EntitlementRepository mEntitlementsManager) {
        receiver.entitlementRepository = mEntitlementsManager;
    }

    public static void injectMKaiserDeviceLog(EvisitsActivity receiver, KaiserDeviceLog mKaiserDeviceLog) {
        receiver.kaiserDeviceLog = mKaiserDeviceLog;
    }

    public static void injectMKillSwitch(EvisitsActivity receiver, KillSwitch mKillSwitch) {
        // Stored in killSwitchManager, under a different name than the parameter.
        receiver.killSwitchManager = mKillSwitch;
    }

    public static void injectMKpSessionManager(EvisitsActivity receiver, SessionManager mKpSessionManager) {
        // The session manager lands in the field named webViewHelper, not in a field named after
        // the parameter.
        receiver.webViewHelper = mKpSessionManager;
    }

    public static void injectMLocalAemContentPreferenceRepo(EvisitsActivity receiver,
                                                            LocalAemContentPreferenceRepo mLocalAemContentPreferenceRepo) {
        receiver.aemContent = mLocalAemContentPreferenceRepo;
    }

    public static void injectMMemberServicesChatUnreadChangeNotifier(EvisitsActivity receiver,
                                                                     MemberChatProvider mMemberServicesChatUnreadChangeNotifier) {
        // The chat provider passed in as the unread-change notifier is stored in
        // memberChatProvider.
        receiver.memberChatProvider = mMemberServicesChatUnreadChangeNotifier;
    }

    /**
     * The Navigator is stored in navigator.
     */
    public static void injectMNavigator(EvisitsActivity receiver, Navigator mNavigator) {
        receiver.navigator = mNavigator;
    }

}
