/*
 * Routes a navigation request either to an in-app feature module or to the dashboard.
 * isInAppNavigation decides by notification type. navigate then asks ModuleResolverFactory for a
 * resolver, asks the resolver for a module and calls loadModule. Out-of-app requests are instead
 * sent as a dashboard broadcast that carries the notification's relId and type.
 */
package org.kp.m.commons;

import android.content.Context;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.pushnotifications.PushNotificationInfo;
import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.app.navigation.NavigationRequest;
import org.kp.app.navigation.NavigationType;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class NavigationController {

    /**
     * Checking that the navigation ordered is in app feature or not
     */

    public static boolean isInAppNavigation(SessionManager sessionManager, AppSettingsStore appsettingsStore,
                                            NavigationRequest navigationRequest, boolean isChatBlocked) {
        // Only NOTIFICATION requests can be routed out of app; every other type stays in app. For
        // notifications the data must be a PushNotificationInfo2, or the cast throws.
        NavigationType type = navigationRequest.getType();
        boolean inApp = true;

        if (type == NavigationType.NOTIFICATION) {
            PushNotificationInfo2 data = (PushNotificationInfo2) navigationRequest.getData();
            if (data.getType() == PushNotificationType.QUESTIONNAIRE) {
                // A questionnaire stays in app only when this user is the device owner and the
                // registered owner GUID equals the original logged-in GUID; otherwise it goes out
                // of app.
                inApp = DeviceOwnerUtils.isUserDeviceOwner(sessionManager, appsettingsStore) &&
                        appsettingsStore.getRegisteredOwnerGuid().equals(sessionManager.getOriginalLoggedInUserGuid());
            } else if (data.getType() == PushNotificationType.CHAT_WITH_KP) {
                // Chat stays in app unless the caller reports it as blocked.
                inApp = !isChatBlocked;
            } else if (data.getType() == PushNotificationType.PAP) {
                // PAP and flu outreach notifications always leave the app; any notification type
                // not tested here stays in app.
                inApp = false;
            } else if (data.getType() == PushNotificationType.FLU_OUTREACH_RX) {
                inApp = false;
            }
        }
        return inApp;
    }

    public static void navigate(Context context, SessionManager sessionManager, AppSettingsStore appsettingsStore,
                                NavigationRequest navigationRequest, boolean isChatBlocked,
                                KaiserDeviceLog deviceLog, AppFlow appFlow) {
        // A null request is logged and ignored.
        if (navigationRequest == null) {
            deviceLog.w("Commons:NavigationController", "navigation data is null");
            return;
        }
        /**
         * Checking that the navigation ordered is in app feature or not
         */
        if (isInAppNavigation(sessionManager, appsettingsStore, navigationRequest, isChatBlocked)) {
            ModuleResolver moduleResolver = ModuleResolverFactory.getInstance().getResolver(navigationRequest);
            // A null resolver or module ends navigation here without a log; the factory has
            // already logged unknown data types.
            if (moduleResolver != null) {
                FeatureModule featureModule = moduleResolver.getModule(context, navigationRequest);
                if (featureModule != null) {
                    featureModule.loadModule(context, navigationRequest, appFlow);
                }
            }
        } else {
            PushNotificationInfo pushNotificationInfoObj = null;
            // Only PushNotificationInfoImpl data is converted; for any other data the dashboard
            // intent gets null notification info.
            if (navigationRequest.getData() instanceof PushNotificationInfoImpl) {
                PushNotificationInfoImpl notificationInfo = (PushNotificationInfoImpl) navigationRequest.getData();
                // A missing relId is replaced, so the new object never holds null.
                String pushRelId = notificationInfo.getRelId() == null ? "" : notificationInfo.getRelId();

                pushNotificationInfoObj = new PushNotificationInfo(pushRelId, NavigationType.NOTIFICATION,
                        notificationInfo.getType());
            }
            //send broadcast for out of app feature
            context.sendBroadcast(
                    IntentFactory
                            .buildIntentForDashboard(false, pushNotificationInfoObj));
        }
    }

}
