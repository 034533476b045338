/*
 * Builds JSON login web service requests from a login request. performLogin picks the request body
 * type and endpoint path from the auth type, then hands both to the private login builder. The
 * builder attaches the user agent, JSON processors, a locale header and a website-name header, and
 * wraps the caller's complete listener. When a first attempt gets a redirect-to-home status, the
 * wrapper builds and runs one more login against the returned home URL with isRedirectedLogin set
 * to true. Instances come from a shared singleton created lazily by getApi.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateDeviceRequest;
import com.brivitra.patientengagement.authentication.login.models.AuthenticatePasswordRequest;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateRequest;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateTokenRequest;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;

/**
 * LoginWebServiceAPI is responsible for building web service requests for login related calls
 */
public class LoginWebServiceAPI {
    /**
     * Created on the first getApi call and returned by every later call.
     */
    private static LoginWebServiceAPI _instance;

    public static LoginWebServiceAPI getApi() {
        if (_instance == null) {
            _instance = new LoginWebServiceAPI();
        }

        return _instance;
    }

    /**
     * login sends request to MyChart to log the user in and redirects them if necessary
     * @param linkUrl web address of MyChart
     * @param body web service request's body
     * @param websiteName website name sent in the request header
     * @param completeListener listens for completion of the web service request
     * @param errorListener listens for errors that occur during the request
     * @return HttpWebServiceRequest object containing the request's relevant data
     */
    @NonNull
    private HttpWebServiceRequest login(@NonNull final String linkUrl, final AuthenticateRequest body, final String websiteName,
                                        final CompleteListener completeListener, final ErrorListener errorListener,
                                        final boolean isRedirectedLogin) {

        HttpWebServiceRequest request = new HttpWebServiceRequest(false);
        request.setUrl(linkUrl);
        // The body writes its own fields into the request, so the same body object can also fill
        // the follow-up request built when the server redirects.
        body.addParameters(request);
        request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
        // The body is serialized as JSON, and the reply is parsed into AuthenticateResponse, which
        // is the type the wrapped listener below receives.
        request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
        request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, AuthenticateResponse.class));
        // The locale header value is the command code of the application component's current
        // command locale, read each time a request is built.
        request.addHeader("X-Epic-Locale", ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class).getCommandLocale().getCommandCode());
        request.addHeader("X-Epic-WebsiteName", websiteName);
        // The caller's listener is wrapped rather than set directly, so a redirect can be followed
        // before the caller hears any result.
        request.setCompleteListener(new CompleteListener<AuthenticateResponse>() {
            @Override
            public void onWebServiceComplete(AuthenticateResponse response) {
                // The isRedirectedLogin guard limits following to one hop. The follow-up is built
                // with true, so if it also returns RedirectToHome, that response goes to the
                // caller instead of starting a third request.
                if (response.getStatus() == AuthenticateResponse.LoginStatus.RedirectToHome && !isRedirectedLogin){
                    // Builds and runs the follow-up login for response.getHomeUrl() with the same body,
                    // website name and listeners.
                    loginViaApi(LoginWebServiceAPI.this, response.getHomeUrl(), body, websiteName, completeListener, errorListener, true).run();
                }
                else{
                    // Any other status, and any redirect reported on the follow-up attempt,
                    // reaches the caller unchanged.
                    completeListener.onWebServiceComplete(response);
                }
            }
        }).setErrorListener(errorListener);

        // The request is returned without being run, so the caller must start it. The redirect
        // follow-up, by contrast, is run inside the listener.
        return request;
    }

    /**
     * Static entry point that forwards to the given instance's private builder. The redirect
     * handler uses it to build the follow-up request.
     */
    public static HttpWebServiceRequest loginViaApi(LoginWebServiceAPI webServiceAPI, String linkUrl, final AuthenticateRequest body,
                                                    final String websiteName, final CompleteListener completeListener,
                                                    final ErrorListener errorListener, final boolean isRedirectedLogin) {
        return webServiceAPI.login(linkUrl, body, websiteName, completeListener, errorListener, isRedirectedLogin);
    }

    /**
     * performLogin takes an IAuthenticationComponentAPI.LoginRequest object and uses the information to create the correct login
     * request
     * @param loginRequest IAuthenticationComponentAPI.LoginRequest object containing the request's data
     * @param completeListener listens for completion of the web service request
     * @param errorListener listens for errors that occur during the request
     * @return HttpWebServiceRequest object containing the request's relevant data
     */
    public HttpWebServiceRequest performLogin(final IAuthenticationComponentAPI.LoginRequest loginRequest, final CompleteListener completeListener,
                                              final ErrorListener errorListener)
    {
        // Device id, screen size and application id are read once here and passed to whichever
        // body type the switch picks.
        String deviceId = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class).getDeviceId();
        String url = loginRequest.getPhonebookEntry().getUrl();
        AuthenticateRequest authenticateRequest = null;

        String linkUrl = null;
        // Taken from the system resources, so the width and height are of the whole display, in
        // pixels.
        final int deviceScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        final int deviceScreenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        String applicationId = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
                ApplicationComponent.class).getApplicationId();
        // Each auth type appends its own suffix straight onto the phonebook URL, and only the
        // PASSWORD suffix starts with a slash. For example, a URL ending in /app gives
        // /app/authenticate for PASSWORD and /app_2015/auth/device/authenticate for DEVICE_TOKEN.
        switch (loginRequest.getAuthType()) {
            case PASSWORD:
                authenticateRequest = new AuthenticatePasswordRequest(
                        loginRequest.getUsername(),
                        loginRequest.getAuthValue(),
                        deviceId,
                        applicationId,
                        loginRequest.getPhonebookEntry().getWebsiteName(),
                        deviceScreenWidth,
                        deviceScreenHeight,
                        loginRequest.isAuthValueEncrypted());
                linkUrl = url + "/authenticate";
                break;

            case DEVICE_TOKEN:
                authenticateRequest = new AuthenticateDeviceRequest(
                        loginRequest.getUsername(),
                        loginRequest.getAuthValue(),
                        deviceId,
                        applicationId,
                        loginRequest.getPhonebookEntry().getWebsiteName(),
                        deviceScreenWidth,
                        deviceScreenHeight,
                        loginRequest.isAuthValueEncrypted());
                linkUrl = url + "_2015/auth/device/authenticate";
                break;

            // OAUTH_TOKEN and TOKEN both send an AuthenticateTokenRequest and differ only in the
            // endpoint.
            case OAUTH_TOKEN:
                authenticateRequest = new AuthenticateTokenRequest(
                        loginRequest.getUsername(),
                        loginRequest.getAuthValue(),
                        deviceId,
                        applicationId,
                        loginRequest.getPhonebookEntry().getWebsiteName(),
                        deviceScreenWidth,
                        deviceScreenHeight,
                        loginRequest.isAuthValueEncrypted());
                linkUrl = url + "_2021/oauthtoken/authenticate";
                break;

            case TOKEN:
                authenticateRequest = new AuthenticateTokenRequest(
                        loginRequest.getUsername(),
                        loginRequest.getAuthValue(),
                        deviceId,
                        applicationId,
                        loginRequest.getPhonebookEntry().getWebsiteName(),
                        deviceScreenWidth,
                        deviceScreenHeight,
                        loginRequest.isAuthValueEncrypted());
                // A null or blank username selects the 2021 token endpoint, and any other username
                // selects the 2016 one.
                linkUrl = StringUtils2.isNullOrWhiteSpace(loginRequest.getUsername()) ? (url + "_2021/token/authenticate") : (url + "_2016/token/authenticate");
                break;
        }

        // The first attempt is built with isRedirectedLogin false, so it may follow one redirect
        // to home.
        return login(linkUrl,authenticateRequest, loginRequest.getPhonebookEntry().getWebsiteName(), completeListener, errorListener, false);
    }
}
