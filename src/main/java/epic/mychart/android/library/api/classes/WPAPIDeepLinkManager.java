package epic.mychart.android.library.api.classes;

import android.content.Context;

import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.google.firebase.messaging.RemoteMessage;

import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.listeners.IWPDeepLinkActionListener;
import epic.mychart.android.library.api.interfaces.listeners.IWPGetPushNotificationDetailsListener;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.pushnotifications.PushNotificationRequests;
import epic.mychart.android.library.pushnotifications.PushNotificationResponse;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * A class containing functionalities relating to deep links.
 */
@SuppressWarnings("unused")
public class WPAPIDeepLinkManager {
    /**
     * Execute the WPeDeepLink
     * @param context context that perform the deep linking
     * @param link IWPDeeplink object that is going to perform the deep linking
     * @return result of the deep link execution
     */
    public static WPAPIDeepLinkExecuteResult execute(Context context, IWPDeepLink link){
        // No DeepLinkOption flags are passed on this path.
        return DeepLinkHandler.executeWPDeepLink(context, link);
    }

    public static WPAPIDeepLinkExecuteResult execute(Context context, String url) {
        // URLs always run with the FromFeatureAndCodeModule option; the IWPDeepLink overload
        // passes no options.
        return DeepLinkHandler.executeUrlWithFlags(context, url, new HashSet<>(Arrays.asList(DeepLinkOption.FromFeatureAndCodeModule)));
    }

    /**
     * Execute the remote message
     * @param context Context that perform the deep linking
     * @param message RemoteMessage that is going to perform the deep linking
     * @return result of the deep link execution
     */
    public static WPAPIDeepLinkExecuteResult execute(Context context, RemoteMessage message) {
        return DeepLinkHandler.executePushMessage(context, message);
    }

    /**
     * Get the extracted params of the deep link
     *
     * @return Map that contains the deepLink parameters
     */
    @Deprecated
    public static Map<String, String> getDeepLinkInfo(){
        return DeepLinkHandler.getPendingUrlParams();
    }

    /**
     * Requests the details of a push notification from the server. Requires a fully authenticated user.
     *
     * @param notificationId ID of the notification.
     * @param callback  Callback to get the information of the push notification details.
     */
    @Deprecated
    public static void getPushNotificationDetails(String notificationId, final IWPGetPushNotificationDetailsListener callback){
        // A null or whitespace-only ID, or any status other than FULLY_AUTHENTICATED, fails
        // through the callback at once without sending a request.
        if (!StringUtils2.isNullOrWhiteSpace(notificationId) &&
                WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
            PushNotificationRequests.getFactory().createDetailsRequest(SessionUtil.getUserContext(), notificationId)
                    .setCompleteListener(new CompleteListener<PushNotificationResponse>() {
                        @Override
                        public void onWebServiceComplete(PushNotificationResponse response) {
                            // Only the parameters of the notification's action URL reach the
                            // callback, not the rest of the response.
                            Map<String, String> params = DeepLinkHandler.parseUrlParams(response.getPushNotification().getDeepLinkUrl());
                            callback.onGetPushNotificationDetails(params);
                        }
                    })
                    .setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException e) {
                            callback.onFailToGetPushNotificationDetails();
                        }
                    }).run();
        } else {
            callback.onFailToGetPushNotificationDetails();
        }
    }

    /**
     * Check whether there is any pending Deep Link
     * @return true if there is a deep link
     * false if not
     */
    @Deprecated
    public static boolean hasDeepLink() {
        return DeepLinkHandler.isPendingDeepLinkValid();
    }

    /**
     * Remove the listener that is used to receive some pre/post deeplinking events
     */
    public static void removeDeepLinkActionListener(){
        // The listener is a static field on DeepLinkHandler, so one listener is shared by all
        // callers.
        DeepLinkHandler.deepLinkActionListener = null;
    }

    /**
     * Set the IWPDeepLinkActionListener, could receive some pre/post deeplinking events
     * @param deepLinkActionListener The listener used for return some information
     */
    @SuppressWarnings("unused")
    public static void setDeepLinkActionListener(IWPDeepLinkActionListener deepLinkActionListener) {
        // Setting a listener replaces any previously set one.
        DeepLinkHandler.deepLinkActionListener = deepLinkActionListener;
    }

    /**
     * Executes the deep link url without a context.
     *
     * @param url The deep link url that should be processed
     */
    @Deprecated
    public static void setDeepLink(String url) {
        // This takes the same path as execute(Context, String), with the same option flags and a
        // null context.
        WPAPIDeepLinkManager.execute(null, url);
    }

}
