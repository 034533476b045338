/*
 * Turns app-wide broadcasts into navigation and session actions. onReceive first injects
 * dependencies, then reads the "delegate" and "event" string extras and walks one if/else chain,
 * so at most one branch runs per broadcast. Most branches point the received intent at a module's
 * launch activity and start it in a new task. Chat routing, dashboard opening, front-door login,
 * logout cleanup, proxy-list notification and the sign-out warning notification live in helper
 * methods. Logout runs clearUserSessionData, recordLogoutEvent and routeToFrontDoorLogin in that
 * order, and the helpers need the injected session, login and chat fields set first.
 */
package org.kp.m.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.core.app.NotificationCompat;
import androidx.work.WorkManager;

import java.io.Serializable;
import java.util.HashMap;

import org.kp.app.AppComponentProvider;
import org.kp.app.IntentFactory;
import org.kp.app.R;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.presentation.activity.ChooseProxyActivity;
import org.kp.m.appts.presentation.activity.epic.EpicNewAppointmentActivity_CreateAppointment;
import org.kp.m.appts.scheduleappointment.view.ScheduleAppointmentWebViewActivity;
import org.kp.m.billpay.BillPayModule;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.m.commons.service.WorkSchedulerKt;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.contactus.ContactUsModule;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState;
import org.kp.m.coverageandcosts.CoverageAndCostsModule;
import org.kp.m.dashboard.usecase.DashboardFeatureFlags;
import org.kp.m.dashboard.view.DashboardActivity;
import org.kp.m.di.AppComponent;
import org.kp.m.dmc.DmcModule;
import org.kp.m.fcm.view.PushNotificationReceiverActivity;
import org.kp.m.finddoctor.FindDoctorModule;
import org.kp.m.getadvice.GetAdviceModule;
import org.kp.m.locator.LocatorManager;
import org.kp.m.login.pemdashboard.view.PEMDashboardActivity;
import org.kp.m.login.presentation.activity.CareAwayActivity;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberserviceschat.chat.view.ChatActivity;
import org.kp.m.memberserviceschat.chatproxypicker.view.ChatProxyPickerActivity;
import org.kp.m.memberserviceschat.clicktochat.view.ClickToChatActivity;
import org.kp.m.memberserviceschat.connect.view.ConnectActivity;
import org.kp.app.navigation.ChatRoutingMapper;
import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.MemberChatRouting;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.rxtransfer.RxTransferIntentFactory;
import org.kp.mobile.session.SessionFacade;
import org.kp.m.settings.mydocuments.view.MyDocumentsActivity;
import org.kp.m.splashscreen.view.SplashActivity;
import org.kp.m.widget.ShimmerLayout;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Handles broadcasts across all modules.
 */
public class MainBroadcastReceiver extends BroadcastReceiver {

    /**
     * Each of the seven injected fields starting here is set by a matching
     * MainBroadcastReceiverInjector method and stays null until injection has run.
     */
    public BuildConfiguration buildConfiguration;

    public DashboardFeatureFlags killSwitchAndEntitlementUseCase;

    public AccessLevelProvider featureAccessManager;

    public SessionFacade loginWrapper;

    public SessionManager kpSessionManager;

    public MemberChatProvider memberChatUnreadChangeNotifier;

    public UserSessionManager sessionManager;

    /**
     * Acts as the injected-once flag: while it is null, injectDependencies fetches the component
     * and injects this receiver.
     */
    public AppComponent appComponent = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first, because the logout, login, chat and proxy branches dereference injected
        // fields such as sessionManager, loginWrapper and memberChatUnreadChangeNotifier.
        injectDependencies(context);
        // Either extra may be missing and then reads as null; equalsIgnoreCase on a literal
        // returns false for null, so a broadcast that matches nothing does nothing. The event
        // checks sit in the middle of the chain: a logout or proxy-list event is handled only when
        // the delegate matches none of the earlier values, and it wins over APPOINTMENTS,
        // APPOINTMENTS_SCHEDULE and the later delegates.
        String delegate = intent.getStringExtra("delegate");
        String event = intent.getStringExtra("event");

        // These five delegates share one destination, and openDashboard passes the whole intent,
        // extras included, to the dashboard.
        if ("DASHBOARD".equalsIgnoreCase(delegate) ||
                "MESSAGES".equalsIgnoreCase(delegate) ||
                "GCN_FUNNEL".equalsIgnoreCase(delegate) ||
                "MMR".equalsIgnoreCase(delegate) ||
                "TEST_RESULT".equalsIgnoreCase(delegate)) {

            openDashboard(context, intent);
        } else if ("CHAT_WITH_A_DOCTOR".equalsIgnoreCase(delegate) ||
                "CHAT_WITH_PHARMACY".equalsIgnoreCase(delegate)) {
            // Click to chat experience
            routeChatWithKp(context, intent);


        } else if ("LOGIN".equalsIgnoreCase(delegate)) {
            routeToFrontDoorLogin(context, intent);
        } else if ("org.kp.m.commons.app.update".equalsIgnoreCase(delegate)) {
            // Unlike most branches, this starts a new intent from IntentFactory, so none of the
            // broadcast's extras are passed on.
            Intent i = IntentFactory.buildIntentForAppUpdate(context);
            context.startActivity(i);
        } else if ("LOCATOR".equalsIgnoreCase(delegate)) {
            // Most module branches follow this pattern. The received intent keeps its extras,
            // setClass points it at the module's launch activity, and FLAG_ACTIVITY_NEW_TASK is
            // added because starting an activity from a non-activity context requires it. setFlags
            // replaces any flags the broadcast carried, while the branches that use addFlags keep
            // them.
            intent.setClass(context, LocatorManager.getInstance().getLaunchActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("CONTACT_US".equalsIgnoreCase(delegate)) {
            intent.setClass(context, ContactUsModule.getInstance().getLaunchActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("MY_DOCUMENTS".equalsIgnoreCase(delegate)) {
            intent.setClass(context, MyDocumentsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("E_VISITS".equalsIgnoreCase(delegate)) {
            intent.setClass(context, ChooseProxyActivity.class);
            // ChooseProxyActivity gets these two extras on top of whatever the broadcast carried.
            intent.putExtra("kp.intent.is.appointment.type", "apptevisit");
            intent.putExtra("IS_FROM_GET_CARE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } else if ("FIND_DOCTOR".equalsIgnoreCase(delegate)) {
            intent.setClass(context, FindDoctorModule.getInstance().getLaunchActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("DMC".equalsIgnoreCase(delegate)) {
            intent.setClass(context, DmcModule.instance.getLaunchActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("PHARMACY".equalsIgnoreCase(delegate)) {
            intent.setClass(context, PharmacyModule.getInstance().getLaunchActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("BILL_PAY".equalsIgnoreCase(delegate)) {
            intent.setClass(context, BillPayModule.getInstance(KaiserLogComponentProvider.getKaiserDeviceLog()).getLaunchActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("GET_ADVICE".equalsIgnoreCase(delegate)) {
            intent.setClass(context, GetAdviceModule.getInstance().getLaunchActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("LINK_DOCTOR".equalsIgnoreCase(delegate)) {
            intent.setClass(context, FindDoctorModule.getInstance().getLinkActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if ("COVERAGE_COST".equalsIgnoreCase(delegate)) {
            intent.setClass(context, CoverageAndCostsModule.INSTANCE.getLaunchActivity());
            // Only FLAG_ACTIVITY_NEW_TASK is set, without CLEAR_TOP, so activities above an
            // existing instance are not cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("org.kp.m.session.logout".equalsIgnoreCase(event)) {
            // A missing reason code reads as 0, which takes the full logout path below; only the
            // value 1 takes the lighter path.
            int reasonCode = intent.getIntExtra("org.kp.m.session.logout.reasoncode", 0);
            // Module caches are cleaned here and, on both paths, again inside
            // clearUserSessionData.
            for (BaseFeatureModule featureModule : KpSessionManager.getInstance().getAppModules()) {
                featureModule.cleanupCache(context);
            }
            WorkSchedulerKt.cancelScheduledWorker(context.getApplicationContext());

            // Runs before the session is reset below, while KpSessionManager still holds the user
            // being logged out.
            AnalyticsManager.INSTANCE.syncVisitorIDLogout(KpSessionManager.getInstance().getUser());

            // Example: reason code 0 or 2 marks the session ACTIVE_NOT_LOGGED_IN, clears data,
            // records the logout event and routes to front-door login. Reason code 1 only clears
            // session data, with no navigation, analytics event or state change.
            if (reasonCode != 1) {
                sessionManager.setUserActivitySessionStateChange(UserActivitySessionState.ACTIVE_NOT_LOGGED_IN);
                logoutAndRedirect(context, intent);

            } else {
                clearUserSessionData(context);
            }
        } else if ("org.kp.m.session.task.proxylist.finished".equalsIgnoreCase(event)) {
            notifyProxyListTaskFinished();
        } else if ("APPOINTMENTS".equalsIgnoreCase(delegate)) {
            intent.setClass(context, AppointmentsModule.getInstance(KaiserLogComponentProvider.getKaiserDeviceLog()).getLaunchActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } else if ("APPOINTMENTS_SCHEDULE".equalsIgnoreCase(delegate)) {

            Class<?> destinationClass = EpicNewAppointmentActivity_CreateAppointment.class;
            // Users whose region equals "MRN" get the web view scheduler and every other region
            // gets the native flow. The three boolean extras are added on both paths.
            if (KpSessionManager.getInstance().getUser().getRegion().equals("MRN")) {
                destinationClass = ScheduleAppointmentWebViewActivity.class;
            }
            intent.setClass(context, destinationClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("kp.intent.generic.action.close_choose_proxy_after_action", true);
            intent.putExtra("kp.intent.generic.appts.action.quicklaunch", true);
            intent.putExtra("kp.intent.extra.navigating.from.dashboard", true);
            context.startActivity(intent);

        } else if ("PHARMACY_RX_TRANSFER".equalsIgnoreCase(delegate)) {
            // The launcher intent is built from the context and the eligibility flag alone, which
            // defaults to false when the extra is absent, so the broadcast's other extras are not
            // forwarded.
            context.startActivity(RxTransferIntentFactory.INSTANCE.getRxTransferLauncherActivity(context, intent.getBooleanExtra("kp.intent.extra.rx.transfer.eligibility", false)));
        } else if ("PEM".equalsIgnoreCase(delegate)) {
            intent.setClass(context, PEMDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isAfterLogin", true);
            context.startActivity(intent);
        } else if ("SIGNOUT_WARNING_ALERT".equalsIgnoreCase(delegate)) {
            showSignOutWarningNotification(context);
        } else if ("CAFH".equalsIgnoreCase(delegate)) {
            intent.setClass(context, CareAwayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isAfterLogin", true);
            context.startActivity(intent);
        }
    }


    /**
     * Runs its work once per receiver instance. The first call fetches the app component from the
     * application context and injects this receiver; later calls return at once.
     */
    public final void injectDependencies(Context context) {
        if (appComponent == null) {
            appComponent = AppComponentProvider.getAppComponent(context.getApplicationContext());
            appComponent.inject(this);
        }
    }


    /**
     * Clears per-user state: both session managers, cookies, analytics default attributes, the
     * shimmer cache, the WebView cache and each registered module's cache. System.gc only requests
     * a collection.
     */
    public final void clearUserSessionData(Context context) {

        // Cancelling by tag stops every queued or running work request that carries this tag, not
        // just one.
        WorkManager.getInstance(context).cancelAllWorkByTag("org.kp.m.memberserviceschat.service.REFRESH_MEMBER_CHAT_WORKER_TAG");

        sessionManager.resetSession();
        KpSessionManager.getInstance().resetSession();
        KpSessionManager.getInstance().clearCookies();

        AnalyticsManager.INSTANCE.resetDefaultAttributes();

        ShimmerLayout.clear();
        // A temporary WebView is created only to reach clearCache. Passing true also deletes
        // disk-cached files, and the WebView cache belongs to the whole app.
        new WebView(context).clearCache(true);

        for (BaseFeatureModule featureModule : KpSessionManager.getInstance().getAppModules()) {
            featureModule.cleanupCache(context);
        }
        System.gc();
    }

    /**
     * Sends an analytics event "User logged out" with user_login "0" and user_loginStatus "logged
     * out". It is called from logoutAndRedirect and, for reason code 1, from
     * routeToFrontDoorLogin.
     */
    public final void recordLogoutEvent() {
        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("user_login", "0");
        loginParams.put("user_loginStatus", "logged out");
        AnalyticsManager.INSTANCE.recordEvent("User logged out", loginParams);
    }

    /**
     * The entry type comes from the delegate for pharmacy and otherwise from the
     * "kp.intent.extra.cwd.entrypoint" extra. ChatRoutingMapper turns it into a routing value.
     * memberChatUnreadChangeNotifier combines that value with the relationship extra and
     * hasActiveProxies to pick a destination. Each non-null destination maps to one activity, and
     * ClickToChatActivity takes any other kind.
     */
    public final void routeChatWithKp(Context context, Intent intent) {
        String llContent = intent.getStringExtra("kp.intent.intercept.url");
        String relationShipType = intent.getStringExtra("kp.intent.generic.mmr.item.relationship");
        ChatWithKPEntryTypes chatWithKPEntryType;

        if ("CHAT_WITH_PHARMACY".equalsIgnoreCase(intent.getStringExtra("delegate"))) {
            chatWithKPEntryType = ChatWithKPEntryTypes.Pharmacy;
        } else {
            // The cast requires the stored value to be a ChatWithKPEntryTypes; an absent key
            // yields null, which the next check handles.
            chatWithKPEntryType = (ChatWithKPEntryTypes) intent.getExtras().get("kp.intent.extra.cwd.entrypoint");
        }

        // Example: a CHAT_WITH_A_DOCTOR broadcast without the entry-point extra is routed as
        // NotDefined.
        if (chatWithKPEntryType == null) {
            // Default case when entry point is not passed
            chatWithKPEntryType = ChatWithKPEntryTypes.NotDefined;
        }

        // EntryPoint has been fetched, determine the Chat routing based on that
        MemberChatRouting memberChatRouting = ChatRoutingMapper.getChaWithKpRoute(chatWithKPEntryType);

        NavigationDestination navigationDestination = memberChatUnreadChangeNotifier.getNavigationKey(memberChatRouting, chatWithKPEntryType, relationShipType, hasActiveProxies());

        // Returning here skips the three routing extras, so the dashboard gets the intent as
        // broadcast.
        if (navigationDestination == null) {
            // Fallback case or invalid entry point where you cannot determine routing
            openDashboard(context, intent);
            return;
        } else if (navigationDestination instanceof NavigationDestination.ChatRoute.Chat) {
            intent.setClass(context, ChatActivity.class);

        } else if (navigationDestination instanceof NavigationDestination.ChatRoute.QuestionaryPage) {
            intent.setClass(context, ConnectActivity.class);
        } else if (navigationDestination instanceof NavigationDestination.ChatRoute.ChatProxyPicker) {
            intent.setClass(context, ChatProxyPickerActivity.class);
        } else {
            intent.setClass(context, ClickToChatActivity.class);
        }

        // The entry type, routing and relationship id go to whichever chat activity was chosen;
        // relationShipType is null when its extra was absent.
        intent.putExtra("ENTRY_POINT_KEY_EXTRA", chatWithKPEntryType);
        intent.putExtra("ROUTING_KEY_EXTRA", memberChatRouting);
        intent.putExtra("REL_ID_KEY_EXTRA", relationShipType);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Returns true when the active proxy list without the user's own entry has at least one item.
     * A user with only their own record gets false.
     */
    public final Boolean hasActiveProxies() {
        return !kpSessionManager.getUserSession().getActiveProxyListWithoutSelf().isEmpty();
    }


    /**
     * Adds FLAG_ACTIVITY_SINGLE_TOP only when the intent carries push notification info or an
     * intercept URL, so a running dashboard receives the intent through onNewIntent instead of
     * being recreated. Example: a push-notification tap gets SINGLE_TOP, NEW_TASK, CLEAR_TOP and
     * FROM_BACKGROUND, while a plain DASHBOARD broadcast gets only the last three.
     */
    public final void openDashboard(Context context, Intent intent) {
        String llContent = intent.getStringExtra("kp.intent.intercept.url");
        Serializable pushNotificationInfo = intent.getSerializableExtra("kp.intent.extra.push.notification.info");
        int flags;
        if (pushNotificationInfo != null || llContent != null) {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_FROM_BACKGROUND;
        } else {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_FROM_BACKGROUND;
        }
        intent.setFlags(flags);
        intent.setClass(context, DashboardActivity.class);
        context.startActivity(intent);

    }

    /**
     * If the front door is not initialised, the splash screen starts with this intent and the
     * stored logout intent is cleared. Otherwise the reason code, -1 when absent, goes to
     * showFrontDoorLogin, with the logout event recorded first when the code is 1. From
     * logoutAndRedirect the code is never 1, so the event is not recorded twice.
     */
    public final void routeToFrontDoorLogin(Context context, Intent intent) {
        if (loginWrapper.isFrontDoorNotInitialised()) {
            intent.setClass(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_FROM_BACKGROUND);
            context.startActivity(intent);
            // Clearing the intent
            kpSessionManager.setLogoutIntent(null);
        } else {
            int reasonCode = intent.getIntExtra("org.kp.m.session.logout.reasoncode", -1);
            if (reasonCode == 1) {
                recordLogoutEvent();
            }
            loginWrapper.showFrontDoorLogin(context, reasonCode);
        }
    }

    /**
     * Full logout sequence for a reason code other than 1: clear state first, then record
     * analytics, then navigate.
     */
    public final void logoutAndRedirect(Context context, Intent intent) {
        clearUserSessionData(context);
        recordLogoutEvent();
        routeToFrontDoorLogin(context, intent);
    }

    /**
     * Passes the sorted proxy list to each non-null registered module, reading the list again from
     * KpSessionManager for every module.
     */
    public final void notifyProxyListTaskFinished() {
        for (BaseFeatureModule featureModule : KpSessionManager.getInstance().getAppModules()) {
            if (featureModule == null) {
                continue;
            }
            featureModule.onProxyListTaskFinished(KpSessionManager.getInstance().getUserSession().getKpProxyList().getSortedProxyList());
        }
    }

    /**
     * Builds a high-priority, auto-cancelling notification whose tap opens
     * PushNotificationReceiverActivity with SIGN_OUT_WARNING info. The channel is created on each
     * call, and an existing channel with the same id is not duplicated. The fixed notification id
     * 50 lets a newer warning replace one still shown.
     */
    public final void showSignOutWarningNotification(Context context) {
        // Prepare intent which is triggered if the
        // notification is selected
        Intent intent = new Intent(context, PushNotificationReceiverActivity.class);
        intent.putExtra("PushNotificationMessage", new PushNotificationInfoImpl(PushNotificationType.SIGN_OUT_WARNING));
        // FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_MUTABLE lets its intent
        // be filled in later.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "pushhandler_channel_id")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(context.getString(R.string.sign_out_warning_notification_title))
                .setContentText(context.getString(R.string.sign_out_warning_notification_description))
                .setSmallIcon(org.kp.m.commons.R.drawable.kp_logo)
                .setContentIntent(pIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel("pushhandler_channel_id", "SignOutAlertNotificationChannel", NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(50, b.build());
    }


}
