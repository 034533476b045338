package epic.mychart.android.library.api.interfaces.listeners;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Receives the details of a push notification.
 */
public interface IWPGetPushNotificationDetailsListener
{
    /**
     * @param details the parameters of the notification's action URL
     */
    void onGetPushNotificationDetails(@Nullable Map<String, String> details);

    void onFailToGetPushNotificationDetails();
}
