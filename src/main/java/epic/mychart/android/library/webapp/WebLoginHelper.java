package epic.mychart.android.library.webapp;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.mychartweb.CookieAllowList;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebHeaders;
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class containing all the methods necessary for logging into the web component from the mobile application.
 */
public final class WebLoginHelper
{
    /**
     * A callback object to handle handling a {@link epic.mychart.android.library.webapp.WebLoginHelper.WebLoginResult} after it is asynchronously created.
     */
    public interface UrlCreationCallback
    {
        /**
         * Called after a WebLoginResult is asynchronously created
         *
         * @param result The created WebLoginResult
         */
        void onUrlCreated(WebLoginResult result);

        /**
         * Called if URL creation fails for any reason
         *
         * @param error The error that is thrown if URL creation fails
         */
        void onUrlCreationFailed(ServiceError error);
    }

    /**
     * The result of URL creation, containing all necessary information to navigate via URL.
     */
    public interface WebLoginResult
    {
        /**
         * Gets all allowed hosts that could be navigated to as a result of this login.
         *
         * @return A list of all allowed hosts that could be navigated to as a result of this login.
         */
        List<String> getAllowedHosts();

        /**
         * Gets the URL to navigate to.
         *
         * @return The URL to navigate to.
         */
        String getMyChartUrl();

        /**
         * Gets a String representation of SSO post data for navigating to the aforementioned URL. The form of this
         * String should match any necessary POST data format.
         *
         * @return A String representation of SSO post data for navigating to the aforementioned URL.
         */
        String getUriEncodedSsoPostData();

        /**
         * Gets whether these credentials require the webpage to be navigated to via POST (rather than GET).
         *
         * @return Whether these credentials require the webpage to be navigated to via POST (rather than GET).
         */
        boolean isSsoPost();
    }

    /**
     * A callback object to handle handling a login token after it is asynchronously fetched.
     */
    public interface LoginTokenCallback
    {
        /**
         * Called after a login token response is returned, containing an XML login token.
         *
         * @param loginTokenXml The login token
         * @param isExternal The external flag the token was requested with
         */
        void onLoginTokenReceived(String loginTokenXml, boolean isExternal);

        /**
         * Called if the server is not able to return a login token
         *
         * @param serviceError The error that is thrown if URL creation fails.
         */
        void onLoginTokenFailed(ServiceError serviceError);
    }

    /**
     * Adds a domain to the cookie allow list.
     * @param domain A URL domain.
     */
    public static void allowCookie(@NonNull String domain)
    {
        CookieAllowList.getInstance().addCookieToAllowList(domain);
    }

    /**
     * Returns the fields that will be included with any HTTP request.
     * @return The fields that will be included with any HTTP request.
     */
    public static Map<String,String> getHttpHeaderFields()
    {
        return MyChartWebHeaders.getInstance().getAllHttpHeaderFields();
    }

    /**
     * Removes a domain from the cookie allow list.
     * @param domainToDisallow A domain or subdomain which is currently allowed.
     */
    public static void disallowCookie(String domainToDisallow)
    {
        CookieAllowList.getInstance().removeCookieFromAllowList(domainToDisallow);
    }

    /**
     * Determines if mobile optimized web is available for the current user.
     *
     * @return Whether mobile optimized web is available for the current user.
     */
    public static boolean isMobileOptimizedWebEnabled()
    {
        // Relies on the session's 2015 feature list.
        return SessionUtil.hasFeature2015(AuthenticateResponse.Available2015Features.MobileOptimizedWeb);
    }

    /**
     * Removes all domains from the allow list.
     */
    public static void clearAllowedCookies()
    {
        CookieAllowList.getInstance().clearAllCookiesFromAllowList();
    }

    /**
     * Checks whether an HTTP header field is allowed.
     * @param fieldName The field name to check, e.g. "Referer".
     * @return Whether the field is allowed.
     */
    public static boolean isHttpHeaderFieldAllowed(String fieldName)
    {
        return MyChartWebHeaders.getInstance().isHttpHeaderFieldAllowed(fieldName);
    }

    /**
     * Returns the cookies currently in the allow list.
     */
    public static Set<String> getAllowedCookies()
    {
        return CookieAllowList.getInstance().getCookiesInAllowList();
    }

    /**
     * Removes an HTTP header field by a given case-insensitive name.
     * @param fieldName The header field to remove by name, e.g. "Referer".
     */
    public static void removeHttpHeaderField(String fieldName)
    {
        MyChartWebHeaders.getInstance().removeHttpHeaderField(fieldName);
    }

    /**
     * Whether mobile optimized web is enabled and with the proper feature flag if doing certain jumps for 2018+ .
     * @param isJump True if doing a two stage jump. False otherwise.
     * @return If mobile optimized web is enabled appropriately.
     */
    public static boolean isMobileOptimizedJumpEnabled(boolean isJump)
    {
        // A two-stage jump requires both the 2018 NPP_MOBILE_OPTIMIZED_JUMP feature and the 2015
        // MobileOptimizedWeb feature. A non-jump needs only the latter.
        if (isJump) {
            return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.NPP_MOBILE_OPTIMIZED_JUMP) && isMobileOptimizedWebEnabled();
        } else {
            return isMobileOptimizedWebEnabled();
        }
    }

    /**
     * Makes an asynchronous request to get a token that can be used to login to any MyChart web site.
     *
     * @param mode           Identifies what kind of page to redirect to once you have logged in.
     * @param parameters     Additional parameters that will be included in the redirect URL, or null.
     * @param includeLocale  If true, the locale will be included as a mode-independent parameter, which has the effect of setting the user's language
     *                       for the MyChart Web site.
     * @param userIndex      The userIndex for which to authenticate.
     * @param loginTokenCallback A callback object for providing the calling method a loginTokenXml String after the asynchronous call has returned.
     * @return               The AsyncTask on which the result can be subscribed to, or null if the call could not be made.
     * @throws IOException   If the XML request generated by this method contains invalid characters.
     */
    public static AsyncTask requestLoginToken(String mode, List<Parameter> parameters, boolean includeLocale, int userIndex, LoginTokenCallback loginTokenCallback) throws IOException
    {
        // Runs without an activity.
        return requestLoginTokenForActivity(null, mode, parameters, includeLocale, userIndex, loginTokenCallback);
    }

    /**
     * Makes an asynchronous request to get a token that can be used to login to any MyChart web site.
     *
     * @param activity       The activity, if one is available, that is requesting the token.
     * @param mode           Identifies what kind of page to redirect to once you have logged in.
     * @param parameters     Additional parameters that will be included in the redirect URL, or null.
     * @param includeLocale  If true, the locale will be included as a mode-independent parameter, which has the effect of setting the user's language
     *                       for the MyChart Web site.
     * @param userIndex      The userIndex for which to authenticate.
     * @param loginTokenCallback A callback object for providing the calling method a loginTokenXml String after the asynchronous call has returned.
     * @return               The AsyncTask on which the result can be subscribed to, or null if the call could not be made.
     * @throws IOException   If the XML request generated by this method contains invalid characters.
     */
    private static AsyncTask requestLoginTokenForActivity(MyChartActivity activity, String mode, List<Parameter> parameters, boolean includeLocale, int userIndex, LoginTokenCallback loginTokenCallback) throws IOException
    {
        // Always requests a non-external token with an empty OrgID.
        return startLoginTokenTask(activity, mode, parameters, includeLocale, userIndex, loginTokenCallback, false, "");
    }

    /**
     * Returns null without contacting the server when mode is null or requests are not currently
     * allowed. The callback may be null, and the result is then discarded. isExternal is passed
     * back unchanged to onLoginTokenReceived.
     */
    public static AsyncTask startLoginTokenTask(MyChartActivity activity, String mode, List<Parameter> parameters, boolean includeLocale, int userIndex, LoginTokenCallback loginTokenCallback, final boolean isExternal, String orgId) throws IOException
    {
        if ((mode == null || !ViewUtils.isRequestAllowed()))
        {
            // A mode is required and requests must be allowed
            return null;
        }

        // Final copy so the anonymous ResponseCallback can capture it.
        final LoginTokenCallback callback = loginTokenCallback;
        CustomAsyncTask<String> taskToGetLoginToken = new CustomAsyncTask<>(activity, new ResponseCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                if (null != callback)
                {
                    callback.onLoginTokenReceived(result, isExternal);
                }
            }

            @Override
            public void onError(ServiceError serviceError)
            {
                if (null != callback)
                {
                    callback.onLoginTokenFailed(serviceError);
                }
            }

        });

        // An invalid patient index falls back to the local user's index, which may itself be -1.
        if (!SessionUtil.isValidPatientIndex(userIndex)){
            userIndex = SessionUtil.getLocalUserIndex();
        }

        // The comparison is case-sensitive. "localeawaremainpage" sends access "7" and every other
        // mode sends "2".
        String access = mode.equals("localeawaremainpage") ? "7" : "2";
        String auditAction;

        // Only an index of -1 with mobile optimized web enabled uses the 2018 service and the NPP
        // audit action. Every other case uses the 2015 service.
        if (userIndex == -1 && isMobileOptimizedWebEnabled()){
            // No patient index: use the 2018 service
            taskToGetLoginToken.setNamespace(CustomAsyncTask.Namespace.MyChart_2018_Service);
            auditAction = "GetMyChartLoginTokenForNpp";
        } else {
            taskToGetLoginToken.setNamespace(CustomAsyncTask.Namespace.MyChart_2015_Service);
            auditAction = "GetMyChartLoginToken";
        }

        // The request body is the same for either service. Only the namespace and audit action
        // differ.
        String xml = buildLoginTokenRequest(mode, parameters, includeLocale, access, isExternal, orgId);
        taskToGetLoginToken.execute(auditAction, xml, userIndex);
        return taskToGetLoginToken;
    }

    /**
     * Builds an XML request to get a token that can be used to log into any MyChart web site.
     *
     * @param mode          Identifies what kind of page to redirect to once you have logged in.
     * @param parameters    Additional parameters that will be included in the redirect URL, or null.
     * @param includeLocale If true, the locale will be included as a mode-independent parameter, which has the effect of setting the user's language
     *                      for the MyChart Web site.
     * @param webAccess     The access type for web navigation (7 for localeawaremainpage, 2 otherwise)
     * @return The generated request XML
     * @throws IOException If the XML request generated by this method contains invalid characters.
     */
    private static String buildLoginTokenRequest(String mode, List<Parameter> parameters, boolean includeLocale, String webAccess, boolean isExternal, String orgId) throws IOException
    {
        // The XML always uses the 2015 namespace, even when the task was pointed at the 2018
        // service.
        XmlRequestBuilder request = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2015_Service);
        request.startDocument(); // Header
        request.startElement("GetMyChartLoginTokenRequest"); // Get login token request body
        request.addElement("Mode", mode);

        request.startElement("Parameters");
        // A null or empty list still produces an empty Parameters element.
        if (parameters != null && parameters.size() != 0)
        {
            for (Parameter p : parameters)
            {
                request.startElement("Parameter");
                request.addElement("Name", p.getName());
                request.addElement("Value", p.getValue());
                request.endElement("Parameter");
            }
        }

        // "lang" is appended after the caller's parameters. A caller-supplied "lang" is not
        // removed, so both would be sent.
        if (includeLocale)
        {
            request.startElement("Parameter");
            request.addElement("Name", "lang");
            request.addElement("Value", LocaleUtil.getDisplayLocale().getCommandCode());
            request.endElement("Parameter");
        }
        request.endElement("Parameters");

        request.addElement("Access", webAccess);

        request.addElement("WebsiteName", SessionUtil.getWebsiteName());
        request.addElement("IsExternal", Boolean.toString(isExternal));
        // Callers going through requestLoginToken send "" here.
        request.addElement("OrgID", orgId);
        request.endElement("GetMyChartLoginTokenRequest"); // End get login token request body
        request.endDocument(); // end header
        return request.toString();
    }

    /**
     * Requests a login token and creates the web login URL from it.
     * @param packageContext The activity context that is requesting the webpage.
     * @param mode The mode to load a specific page.
     * @param additionalParameters Value sent as the "mode" parameter, if present.
     * @param parameters Any additional parameters to include with the URL.
     * @param userIndex The user index to determine which user to open the web page for.
     * @param callback A callback object for calling the callback method after the results are received.
     */
    public static void launchWebPage(final Context packageContext, final String mode, final String additionalParameters, final Map<String, String> parameters, final int userIndex, final UrlCreationCallback callback)
    {
        // Any "mode" entry goes first, followed by the map entries in the map's own iteration
        // order.
        List<Parameter> paramsList = new ArrayList<>();

        if (!StringUtils2.isNullOrWhiteSpace(additionalParameters))
        {
            paramsList.add(new Parameter("mode", additionalParameters));
        }

        // parameters must not be null. Pass an empty map when there are none.
        for (String key : parameters.keySet())
        {
            paramsList.add(new Parameter(key, parameters.get(key)));
        }

        final List<Parameter> finalParams = paramsList;
        // Without the jump token lock, the failure is reported synchronously and no session
        // preparation or request happens.
        if (!WebSessionManager.hasJumpTokenLock())
        {
            ServiceError error = new ServiceError(new Exception("Failed to have jump token lock"));
            callback.onUrlCreationFailed(error);
            return;
        }

        // The session is prepared before the completion callback is registered and preparation is
        // started.
        WebSessionHelper.prepareForWebSession(packageContext, userIndex);
        // The token request runs inside this callback, so the token is requested only after
        // WebSessionManager finishes preparing.
        jumpTokenCallback = new WebSessionManager.SessionCompleteCallback()
        {
            @Override
            public void onComplete(boolean success)
            {
                if (!success)
                {
                    callback.onUrlCreationFailed(new ServiceError(new Exception("Failed to prepare web session")));
                    return;
                }
                try
                {
                    // The locale is always included, so the web site uses the app's current
                    // language.
                    WebLoginHelper.requestLoginToken(mode, finalParams, true, userIndex, new LoginTokenCallback()
                    {
                        @Override
                        public void onLoginTokenReceived(String loginTokenXml, boolean isExternal)
                        {
                            // Parses from the GetMyChartLoginTokenResponse root element and hands
                            // the parsed response to the caller as its WebLoginResult.
                            GetLoginTokenResponse response = XmlParser.parseResponse(loginTokenXml, "GetMyChartLoginTokenResponse", GetLoginTokenResponse.class);
                            callback.onUrlCreated(response);
                        }

                        @Override
                        public void onLoginTokenFailed(ServiceError serviceError)
                        {
                            callback.onUrlCreationFailed(serviceError);
                        }
                    });
                }
                catch (IOException ex)
                {
                    // An IOException from building the request XML is reported through the same
                    // failure callback as a server error.
                    ServiceError serviceError = new ServiceError();
                    serviceError.setException(ex);
                    callback.onUrlCreationFailed(serviceError);
                }
            }
        };

        WebSessionManager.prepareForWebViewLaunch(jumpTokenCallback);
    }

    /**
     * Static, so the pending callback stays referenced until WebSessionManager calls it. Each
     * launch overwrites it.
     */
    private static WebSessionManager.SessionCompleteCallback jumpTokenCallback;
    /**
     * Requests a login token in custom mode and creates the web login URL from it.
     * @param packageContext The activity context that is requesting the webpage.
     * @param mode The value sent as the "mode" parameter.
     * @param parameters Any additional parameters to include with the URL.
     * @param callback A callback object for calling the callback method after the results are received.
     */
    public static void launchCustomModeWebPage(final Context packageContext, final String mode, final Map<String, String> parameters, final UrlCreationCallback callback)
    {
        // Sends "custommode" as the mode and the given mode as the "mode" parameter, for the local
        // user.
        launchWebPage(packageContext, "custommode", mode, parameters, SessionUtil.getLocalUserIndex(), callback);
    }

    /**
     * Adds an HTTP header field.
     * @param fieldName the key for the http header field. Must be case insensitive
     * @param fieldValue the value for the http header field
     * @return true if the field is successfully added, and false if the field is not allowed.
     */
    public static boolean addHttpHeaderField(String fieldName, String fieldValue)
    {
        // Returns false when MyChartWebHeaders does not allow fieldName.
        return MyChartWebHeaders.getInstance().setHttpHeaderField(fieldName, fieldValue);
    }

    /**
     * Removes HTTP header fields.
     */
    public static void removeAllHttpHeaderFields()
    {
        MyChartWebHeaders.getInstance().removeAllHttpHeaderFields();
    }
}
