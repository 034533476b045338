/*
 * Supplies one shared PersonalPreferencesService and implements it by building, but not running,
 * an HTTP request that posts the changed preference items as JSON to the
 * Preferences/SavePersonalPreferences endpoint. getService creates the web service on its first
 * call and returns that same instance afterwards. The caller attaches listeners to the returned
 * request and runs it.
 */
package epic.mychart.android.library.personalize;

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

import java.util.List;

public class PersonalPreferencesFactory {

    /**
     * Set lazily by getService and null until its first call.
     */
    private static PersonalPreferencesService service;

    /**
     * Retrieves a service interface implementation to perform operations on Personal Preferences.
     *
     * @return An implementation of {@link PersonalPreferencesService}
     */
    public static PersonalPreferencesService getService() {
        if (service == null) {
            service = new PersonalPreferencesWebService();
        }
        return service;
    }

    /**
     * Basic web service implementation for managing Personal Preferences. Can be used by the service
     * factory ({@link PersonalPreferencesFactory#getService()})
     */
    public static class PersonalPreferencesWebService implements PersonalPreferencesService {

        /**
         * Private, so instances come only from getService in the enclosing factory.
         */
        private PersonalPreferencesWebService() { }

        @Override
        public WebServiceRequest buildSaveRequest(UserContext context, List<PersonalPreferenceItem> updatedPreferencesList) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();

            String webServiceUrl = null;
            // The signed-in user's own Interconnect URL is looked up only when the user context
            // and its user are present; otherwise webServiceUrl stays null.
            if (context != null && StringUtils2.isNullOrWhiteSpace(null) && context.getUser() != null) {
                webServiceUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            // A null or blank user URL falls back to the globally configured Interconnect URL.
            // "_2019" is appended directly to the base, so base X becomes the path
            // X_2019/Preferences/SavePersonalPreferences once the next line adds its segment.
            builder.encodedPath((StringUtils2.isNullOrWhiteSpace(webServiceUrl) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : webServiceUrl) + "_2019");
            builder.appendEncodedPath("Preferences/SavePersonalPreferences");
            request.setUrl(builder.build().toString());

            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            // The request body is written as JSON, and the reply is parsed into a
            // PersonalPreferencesResponse, whose success flag the saver checks.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, PersonalPreferencesResponse.class, context));

            // Gson writes each item's annotated fields into the body and skips transient ones, so
            // the wrapped session and the photo bitmap are not sent.
            request.addParameter("UpdatedPersonalPreferencesList", updatedPreferencesList);

            return request;
        }

    }
}
