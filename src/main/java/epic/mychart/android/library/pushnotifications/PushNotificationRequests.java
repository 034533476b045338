package epic.mychart.android.library.pushnotifications;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.UrlConfig;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

/**
 * Requests related to Push Notifications.
 */
public class PushNotificationRequests {

    private static PushNotificationRequestFactory factory;

    /**
     * Creates the default factory on first use and returns that instance afterwards.
     */
    public static PushNotificationRequestFactory getFactory() {
        if (factory == null) {
            factory = new DefaultRequestFactory();
        }

        return factory;
    }

    public static class DefaultRequestFactory implements PushNotificationRequestFactory {
        /**
         * Creates an {@link WebServiceRequest} for getting details from a push notification.
         *
         * @param userContext The userContext which tells us which organization and which user we are creating our host URL for.
         * @param pushNotificationIDServer The push notification ID server tells the server which notification we want details for.
         */
        @Override
        public WebServiceRequest createDetailsRequest(final UserContext userContext, final String pushNotificationIDServer) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String baseUrl = null;

            // The user's own Interconnect URL is preferred when a user is present.
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                baseUrl = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }

            // A null or blank URL falls back to the configured Interconnect URL.
            baseUrl = (StringUtils2.isNullOrWhiteSpace(baseUrl)) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : baseUrl;

            //The base url is modified slightly and set as an already encoded path.
            builder.encodedPath(baseUrl + "_2019");
            builder.appendEncodedPath("pushnotification/pushnotificationDetails");
            request.setUrl(builder.build().toString());

            //Adding headers
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The token, locale, device ID and website name headers all come from the user
            // context.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            //set content type
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));

            //set response format
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, PushNotificationResponse.class, userContext));

            //adding query parameters
            request.addParameter("PushNotificationID", pushNotificationIDServer);

            return request;
        }

        /**
         * Private, so only the enclosing class, through getFactory, creates instances.
         */
        private DefaultRequestFactory() {

        }
    }
}
