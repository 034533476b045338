/*
 * Static setters that copy each dependency onto the matching public field of a
 * MainBroadcastReceiver instance, one method per injected field and none for appComponent. They
 * keep no state and do no checks, so a null argument leaves the field null and a later call
 * overwrites an earlier value.
 */
package org.kp.m.receiver;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dashboard.usecase.DashboardFeatureFlags;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.mobile.session.SessionFacade;

/**
 * Abstract and made only of static methods, so it is used without instances. Method names map to
 * fields as they stand; for example, injectMLoginWrapper sets loginWrapper and
 * injectMemberServicesChatUnreadChangeNotifier sets memberChatUnreadChangeNotifier.
 */
public abstract class MainBroadcastReceiverInjector {
    public static void injectMLoginWrapper(MainBroadcastReceiver instance, SessionFacade loginWrapper) {
        instance.loginWrapper = loginWrapper;
    }

    public static void injectMSessionManager(MainBroadcastReceiver instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectMKpSessionManager(MainBroadcastReceiver instance, SessionManager kpSessionManager) {
        instance.kpSessionManager = kpSessionManager;
    }

    public static void injectMemberServicesChatUnreadChangeNotifier(MainBroadcastReceiver instance, MemberChatProvider memberChatUnreadChangeNotifier) {
        instance.memberChatUnreadChangeNotifier = memberChatUnreadChangeNotifier;
    }

    public static void injectMFeatureAccessManager(MainBroadcastReceiver instance, AccessLevelProvider featureAccessManager) {
        instance.featureAccessManager = featureAccessManager;
    }

    public static void injectMBuildConfiguration(MainBroadcastReceiver instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    public static void injectMKillSwitchAndEntitlementUseCase(MainBroadcastReceiver instance, DashboardFeatureFlags killSwitchAndEntitlementUseCase) {
        instance.killSwitchAndEntitlementUseCase = killSwitchAndEntitlementUseCase;
    }
}
