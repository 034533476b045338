/*
 * Declares the injection entry points of the application graph. Each inject overload fills the
 * dependency fields of one kind of app object: the application, activities, fragments, a messaging
 * service or a broadcast receiver. Java picks the overload from the argument's declared type at
 * compile time, so an object passed under a type not listed here has no matching method. Each
 * object must be injected before it reads its injected fields.
 */
package org.kp.m.di;

import org.kp.app.KaiserApplication;
import org.kp.m.appintro.view.AppIntroActivity;
import org.kp.m.dashboard.caregaps.view.CovidBoosterActivity;
import org.kp.m.dashboard.caregaps.view.InfluenzaDetailActivity;
import org.kp.m.dashboard.covidresource.view.CovidResourceListActivity;
import org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsDetailActivity;
import org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsListActivity;
import org.kp.m.dashboard.dynamiccaregaps.view.WaitTimeDetailActivity;
import org.kp.m.dashboard.getcareoption.view.GetCareBottomSheetFragment;
import org.kp.m.dashboard.notificationtakeover.view.NotificationTakeOverActivity;
import org.kp.m.dashboard.preventivecare.view.PreventiveCareListActivity;
import org.kp.m.dashboard.profilesettings.aboutkp.view.AboutAppActivity;
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity;
import org.kp.m.dashboard.view.DashboardActivity;
import org.kp.m.dashboard.view.HomeFragment;
import org.kp.m.fcm.KpFirebaseMessagingService;
import org.kp.m.fcm.view.PushNotificationReceiverActivity;
import org.kp.m.receiver.DeviceConfigurationChangedReceiver;
import org.kp.m.receiver.MainBroadcastReceiver;
import org.kp.m.splashscreen.view.SplashActivity;
import org.kp.m.virtualurgentcare.view.VirtualUrgentCareWebViewActivity;
import org.kp.m.vucproxypicker.view.VUCVideoVisitWebview;
import org.kp.m.vucproxypicker.view.VucProxyPickerActivity;

public interface AppComponent {

    void inject(KaiserApplication application);

    void inject(DashboardActivity dashboardActivity);

    void inject(PushNotificationReceiverActivity pushNotificationReceiverActivity);

    void inject(ProfileSettingsActivity profileSettingsActivity);

    /**
     * Fragments are listed alongside activities. A fragment needs its own call, because injecting
     * its host activity does not fill the fragment's fields.
     */
    void inject(GetCareBottomSheetFragment getCareBottomSheetFragment);

    void inject(HomeFragment homeFragment);

    void inject(VucProxyPickerActivity proxyPickerActivity);

    void inject(VUCVideoVisitWebview videoVisitWebview);

    void inject(VirtualUrgentCareWebViewActivity vucWebViewActivity);

    void inject(AppIntroActivity AppIntroActivity);

    /**
     * A messaging service is created by the system rather than by the graph, so it has to be
     * passed here to get its fields.
     */
    void inject(KpFirebaseMessagingService fcmMessage);

    void inject(AboutAppActivity aboutAppActivity);

    void inject(NotificationTakeOverActivity activity);

    /**
     * Receivers are also created outside the graph, so each receiver instance must be passed here
     * before it handles its broadcast.
     */
    void inject(DeviceConfigurationChangedReceiver deviceConfigurationChangedReceiver);

    void inject(SplashActivity splashActivity);

    void inject(PreventiveCareListActivity activity);

    void inject(DynamicCareGapsListActivity dynamicCareGapsListActivity);

    void inject(InfluenzaDetailActivity influenzaDetailActivity);

    void inject(CovidBoosterActivity covidBoosterActivity);

    void inject(CovidResourceListActivity covidResourceListActivity);

    void inject(WaitTimeDetailActivity waitTimeDetailActivity);

    void inject(MainBroadcastReceiver mainBroadcastReceiver);

    void inject(DynamicCareGapsDetailActivity dynamicCareGapsDetailActivity);
}
