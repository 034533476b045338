/*
 * Holds the login feature module as a lazily created singleton, which needs no SQLite tables,
 * views or scripts. The latest push notification details sit in a static NotificationsData:
 * setNotificationData writes it, getNotificationData reads it and cleanupCache clears it. When
 * kill-switch data arrives, the base handling runs first and then the PAPERLESS_PROMPT flag is
 * recorded.
 */
package org.kp.m.login;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.session.usecase.NotificationsData;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class LoginModule extends BaseFeatureModule {
    public static LoginModule instance;
    /**
     * Static, so every LoginModule shares it. It stays null until setNotificationData runs, and
     * becomes null again after cleanupCache.
     */
    public static NotificationsData notificationData;

    public static LoginModule getInstance() {
        LoginModule loginModule;
        synchronized (LoginModule.class) {
            // Checked inside the class lock, so two threads making the first call at the same time
            // still end up with one instance.
            if (instance == null) {
                instance = new LoginModule();
            }
            loginModule = instance;
        }
        return loginModule;
    }

    @Override
    public String getModuleName() {
        return "Log_in";
    }

    @Override
    public String[] getTableNames() {
        return null;
    }

    @Override
    public String[] getViewNames() {
        return null;
    }

    @Override
    public List<String> getCreateTableScripts() {
        return null;
    }

    @Override
    public boolean requiresSQLiteTables() {
        return false;
    }

    @Override
    public void cleanupCache(Context context) {
        notificationData = null;
    }

    public NotificationsData getNotificationData() {
        return notificationData;
    }

    public void setNotificationData(PushNotificationInfo2 pushNotificationInfo2, Serializable notificationPayload, String deviceNotificationType, String deviceNotificationSubtype, Boolean triggeredWhileAppInForeground, @Nullable PushNotificationType pushNotificationType) {
        // Each call replaces the earlier data. A null triggeredWhileAppInForeground throws
        // NullPointerException at booleanValue, while pushNotificationType may be null.
        notificationData = new NotificationsData(pushNotificationInfo2, notificationPayload, deviceNotificationType, deviceNotificationSubtype, triggeredWhileAppInForeground.booleanValue(), pushNotificationType);
    }

    @Override
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> killSwitchData) {
        super.onKillSwitchTaskFinished(killSwitchData);
        // Looks up PAPERLESS_PROMPT in the received map and stores the result on the shared
        // KillSwitch instance.
        KillSwitch.INSTANCE.setFeatureEnabled("PAPERLESS_PROMPT", KillSwitch.isFeaturedEnabled("PAPERLESS_PROMPT", killSwitchData, KaiserLogComponentProvider.getKaiserDeviceLog()));
    }
}
