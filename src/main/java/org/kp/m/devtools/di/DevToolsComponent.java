/*
 * Declares one inject overload per developer-tool activity, twelve in all;
 * DaggerDevToolsComponent.DevToolsComponentImpl implements each by forwarding to a method that
 * sets fields on that activity. Java picks the overload from the argument's static type, so an
 * activity passed as a plain supertype matches none of them and does not compile. A new screen
 * needs an overload here and a matching override in the implementation.
 */
package org.kp.m.devtools.di;

import org.kp.m.devtools.alltools.view.AllDevToolsActivity;
import org.kp.m.devtools.apilog.all.view.ApiLogActivity;
import org.kp.m.devtools.apilog.detail.view.ApiLogDetailsActivity;
import org.kp.m.devtools.appflow.view.AppFlowActivity;
import org.kp.m.devtools.crashlog.view.CrashLogActivity;
import org.kp.m.devtools.devicelog.view.DeviceLogActivity;
import org.kp.m.devtools.featureflagtoggle.view.FeatureFlagToggleActivity;
import org.kp.m.devtools.logs.view.LogsActivity;
import org.kp.m.devtools.notificationtakeoverdate.view.NotificationTakeOverDateActivity;
import org.kp.m.devtools.sessiontimeout.view.SessionTimeoutActivity;
import org.kp.m.devtools.wayfinding.view.WayfindingConfigActivity;
import org.kp.m.devtools.webtools.view.WebToolsActivity;

public interface DevToolsComponent {
    void inject(AllDevToolsActivity allDevToolsActivity);

    void inject(FeatureFlagToggleActivity featureFlagToggleActivity);

    void inject(ApiLogActivity apiLogActivity);

    void inject(SessionTimeoutActivity sessionTimeoutActivity);

    void inject(WebToolsActivity webToolsActivity);

    void inject(ApiLogDetailsActivity apiLogDetailsActivity);

    void inject(DeviceLogActivity deviceLogActivity);

    void inject(NotificationTakeOverDateActivity notificationTakeOverDateActivity);

    void inject(WayfindingConfigActivity wayfindingConfigActivity);

    void inject(LogsActivity logsActivity);

    void inject(AppFlowActivity appFlowActivity);

    void inject(CrashLogActivity crashLogActivity);
}
