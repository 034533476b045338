/*
 * Supplies the one shared TwoFactorRequestFactory and its default implementation, which turns each
 * two-factor call into a fully configured HTTP request object without sending it. Every builder
 * runs the same steps in order. It picks an Interconnect base URL, either the user's own or the
 * app-wide default, then appends a year suffix and an endpoint path. It sets the user agent, the
 * authorization token and three headers taken from the UserContext, attaches JSON request and
 * response processors, and adds that call's parameters. The response processor fixes the model
 * class the reply is parsed into, so each request yields a typed result. getFactory creates the
 * default lazily unless the public field has already been given another implementation.
 */
package com.brivitra.patientengagement.authentication;

import android.net.Uri;

import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.AuthenticateTwoFactorCodeResponse;
import com.brivitra.patientengagement.authentication.models.DeliverTwoFactorCodeResponse;
import com.brivitra.patientengagement.authentication.models.GetRestrictedAccessTokenResponse;
import com.brivitra.patientengagement.authentication.models.RemoveRestrictedAccessTokensResponse;
import com.brivitra.patientengagement.authentication.models.TrustedDevice;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.authentication.models.UpdateTwoFactorOptInStatusResponse;
import com.brivitra.patientengagement.authentication.models.VerifyTwoFactorContactInfoResponse;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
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

/**
 * Only holds static members; being abstract, it cannot be created with new.
 */
public abstract class TwoFactorRequestProvider {

    /**
     * Each of the nine builders repeats the same URL, header and processor setup inline, so a
     * change to that shared setup has to be made in every method.
     */
    public static class DefaultTwoFactorRequestFactory implements TwoFactorRequestFactory {
        @Override
        public WebServiceRequest buildLegacySendCodeRequest(UserContext userContext, String destination, String appID, String deviceID, boolean resendCode) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            // The per-user Interconnect URL is read only when the context and its user both exist
            // and the blank-check guard holds; otherwise the variable stays null.
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            // A null or blank per-user URL falls back to the app-wide Interconnect URL from
            // UrlConfig, so a base is chosen either way.
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            // The year suffix is joined straight onto the base with no separator. For example,
            // base "X" gives "X_2015", and the path appended below makes
            // "X_2015/auth/twofactor/sendcode".
            String apiVersionUrl = interconnectUrlPostfix + "_2015";
            builder.encodedPath(apiVersionUrl);
            builder.appendEncodedPath("auth/twofactor/sendcode");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // From here on, userContext, its user and its organization are dereferenced without
            // checks. The caller must pass a context whose user and organization are set, or a
            // NullPointerException is thrown.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            // The three custom headers carry the user's command locale, the user's device ID and
            // the organization's website name, in that order.
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            // Parameters are serialized as JSON, and the reply is parsed into
            // DeliverTwoFactorCodeResponse, with the context handed to the response processor.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeliverTwoFactorCodeResponse.class, userContext));
            request.addParameter("Destination", destination);
            request.addParameter("AppID", appID);
            request.addParameter("DeviceID", deviceID);
            // ResendCode is added as a boolean value, not as text.
            request.addParameter("ResendCode", resendCode);
            return request;
        }

        @Override
        public WebServiceRequest buildUpdateOptInStatusRequest(UserContext userContext) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            // The 2019 suffix is shared by every builder here that targets a
            // TwoFactorAuthentication path.
            String apiVersionUrl = interconnectUrlPostfix + "_2019";
            builder.encodedPath(apiVersionUrl);
            builder.appendEncodedPath("TwoFactorAuthentication/UpdateOptInStatus");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, UpdateTwoFactorOptInStatusResponse.class, userContext));
            return request;
        }

        @Override
        public WebServiceRequest buildRestrictedAccessTokenRequest(UserContext userContext, String deviceName, int tokenType, String appID) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            String apiVersionUrl = interconnectUrlPostfix + "_2020";
            builder.encodedPath(apiVersionUrl);
            builder.appendEncodedPath("auth/getRestrictedAccessToken");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetRestrictedAccessTokenResponse.class, userContext));
            request.addParameter("DeviceName", deviceName);
            request.addParameter("TokenType", tokenType);
            // The key is spelled AppId here but AppID in the send-code builders. Keep each
            // spelling as written.
            request.addParameter("AppId", appID);
            return request;
        }

        @Override
        public WebServiceRequest buildVerifyContactInfoRequest(UserContext userContext, String email, String phoneNumber, String password, boolean isEnrollingIntoTwoFactor) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            String apiVersionUrl = interconnectUrlPostfix + "_2019";
            builder.encodedPath(apiVersionUrl);
            builder.appendEncodedPath("TwoFactorAuthentication/VerifyContactInfo");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, VerifyTwoFactorContactInfoResponse.class, userContext));
            request.addParameter("Email", email);
            request.addParameter("Phone", phoneNumber);
            // The password goes into the JSON body alongside the email and phone number, so this
            // request carries the credential in its payload.
            request.addParameter("Password", password);
            request.addParameter("IsForEnrollment", isEnrollingIntoTwoFactor);
            return request;
        }

        @Override
        public WebServiceRequest buildSendCodeRequest(UserContext userContext, String deliveryOption, String appID, boolean resendCode, TwoFactorWorkflow workflow) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            String apiVersionUrl = interconnectUrlPostfix + "_2019";
            builder.encodedPath(apiVersionUrl);
            builder.appendEncodedPath("TwoFactorAuthentication/SendCode");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeliverTwoFactorCodeResponse.class, userContext));
            // The delivery option goes out under the same Destination key that the legacy builder
            // uses for its destination argument.
            request.addParameter("Destination", deliveryOption);
            request.addParameter("AppID", appID);
            request.addParameter("ResendCode", resendCode);
            // The workflow enum is added as a parameter object, and its wire form is left to the
            // JSON request processor.
            request.addParameter("Workflow", workflow);
            return request;
        }

        @Override
        public WebServiceRequest buildRemoveRestrictedAccessTokensRequest(UserContext userContext, String deviceId, List<String> accessTokenValues, int tokenType) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            String apiVersionUrl = interconnectUrlPostfix + "_2020";
            builder.encodedPath(apiVersionUrl);
            // The endpoint starts as a template whose first segment is a placeholder, filled by
            // one of the two replace calls that follow.
            String tokenRemovalEndpoint = "{PatientIndex}/auth/removeRestrictedAccessTokens";
            // A real index is used only when the context is a PatientContext whose patient
            // implements PatientIndex. For example, index 3 gives
            // "3/auth/removeRestrictedAccessTokens".
            if (userContext != null && userContext instanceof PatientContext) {
                PatientContext patientContext = (PatientContext) userContext;
                if (patientContext.getPatient() instanceof PatientIndex) {
                    int patientIndex = ((PatientIndex) patientContext.getPatient()).getPatientIndex();
                    // Once this replacement runs no placeholder is left, so the -1 replacement
                    // below changes nothing.
                    tokenRemovalEndpoint = tokenRemovalEndpoint.replace("{PatientIndex}", patientIndex + "");
                }
            }
            // Without a known patient the placeholder falls back to -1
            tokenRemovalEndpoint = tokenRemovalEndpoint.replace("{PatientIndex}", "-1");
            // appendEncodedPath adds the segments without re-encoding them, so the full path reads
            // like "X_2020/3/auth/removeRestrictedAccessTokens".
            builder.appendEncodedPath(tokenRemovalEndpoint);

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, RemoveRestrictedAccessTokensResponse.class, userContext));
            request.addParameter("DeviceId", deviceId);
            // The whole token list is passed as one parameter, leaving its JSON form to the
            // request processor.
            request.addParameter("Tokens", accessTokenValues);
            request.addParameter("TokenType", tokenType);
            return request;
        }

        @Override
        public WebServiceRequest buildValidateCodeRequest(UserContext userContext, String token, boolean shouldCookiesBeRecorded, TrustedDevice trustedDevice) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            String apiVersionUrl = interconnectUrlPostfix + "_2015";
            builder.encodedPath(apiVersionUrl);
            builder.appendEncodedPath("auth/twofactor/validatecode");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, AuthenticateTwoFactorCodeResponse.class, userContext));
            request.addParameter("Code", token);
            request.addParameter("TrustThisDevice", shouldCookiesBeRecorded);
            // The device object is handed to the JSON request processor as it is, with no null
            // check here.
            request.addParameter("Device", trustedDevice);
            return request;
        }

        @Override
        public WebServiceRequest buildReauthenticationValidateCodeRequest(UserContext userContext, String token, boolean shouldCookiesBeRecorded, TrustedDevice trustedDevice, boolean isForReauthentication) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            String apiVersionUrl = interconnectUrlPostfix + "_2019";
            builder.encodedPath(apiVersionUrl);
            builder.appendEncodedPath("TwoFactorAuthentication/ValidateCode");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, AuthenticateTwoFactorCodeResponse.class, userContext));
            request.addParameter("Code", token);
            request.addParameter("TrustThisDevice", shouldCookiesBeRecorded);
            request.addParameter("Device", trustedDevice);
            // This flag is the only parameter key that differs from the 2015 validate request.
            request.addParameter("IsForReauthentication", isForReauthentication);
            return request;
        }

        @Override
        public WebServiceRequest buildTwoFactorInfoRequest(UserContext userContext, boolean reloadDuringWorkflow) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String interconnectUrlPostfix = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                interconnectUrlPostfix = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            interconnectUrlPostfix = StringUtils2.isNullOrWhiteSpace(interconnectUrlPostfix) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : interconnectUrlPostfix;
            String apiVersionUrl = interconnectUrlPostfix + "_2019";
            builder.encodedPath(apiVersionUrl);
            builder.appendEncodedPath("TwoFactorAuthentication/GetInfo");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TwoFactorInformation.class, userContext));
            // The reload flag is the single parameter this request carries.
            request.addParameter("ReloadDuringWorkflow", reloadDuringWorkflow);
            return request;
        }
    }

    /**
     * Public and assignable. An implementation stored here before the first getFactory call is
     * returned in place of the default. Setting it back to null makes the next getFactory call
     * create a new default.
     */
    public static TwoFactorRequestFactory factory;

    /**
     * On the first call with an empty field it creates DefaultTwoFactorRequestFactory and stores
     * it. Later calls return that same stored instance.
     */
    public static TwoFactorRequestFactory getFactory() {
        if (factory == null) {
            factory = new DefaultTwoFactorRequestFactory();
        }
        return factory;
    }
}
