package epic.mychart.android.library.pushnotifications;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * Factory that allows you to create requests to perform actions with push notifications.
 */
public interface PushNotificationRequestFactory {
    /**
     * Creates an {@link WebServiceRequest} for getting details from a push notification.
     *
     * @param context The userContext which tells us which organization and which user we are creating our host URL for.
     * @param pushNotificationIDServer The push notification ID server tells the server which notification we want details for.
     */
    WebServiceRequest createDetailsRequest(UserContext context, String pushNotificationIDServer);
}
