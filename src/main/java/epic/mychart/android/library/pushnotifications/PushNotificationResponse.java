package epic.mychart.android.library.pushnotifications;

import com.google.gson.annotations.SerializedName;

/**
 * Class representing a getDetails response that has been returned by the server
 */
public class PushNotificationResponse {

    /**
     * Gson fills this field from the JSON key "PushNotification".
     */
    @SerializedName("PushNotification")
    private PushNotification pushNotification;

    public PushNotificationResponse(final PushNotification pushNotification) {
        this.pushNotification = pushNotification;
    }

    /**
     * A no-argument constructor, which Gson uses when deserializing.
     */
    public PushNotificationResponse() {
    }

    public PushNotification getPushNotification() {
        return this.pushNotification;
    }

}
