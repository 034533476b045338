/*
 * Supplies the InterconnectApi used for audit and feature-use logging through a static field,
 * which the first getApi call fills with DefaultInterconnectApi when nothing has been assigned.
 * The default implementation builds HTTP requests but does not send them. Both of its methods
 * follow the same steps. They pick the user's Interconnect URL or the configured one and add a
 * suffix and a fixed path. They then set the user agent, authorization, locale, device and website
 * headers, the JSON processors and the body parameters.
 */
package com.brivitra.patientengagement.core.utilities;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.UserContext;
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

public abstract class InterconnectApiProvider {
    /**
     * The field is public, so another implementation can be assigned directly; getApi fills it
     * only while it is still null.
     */
    public static InterconnectApi api;

    @SuppressWarnings("UnusedDeclaration")
    public static InterconnectApi getApi() {
        if (api == null) {
            api = new DefaultInterconnectApi(null);
        }

        return api;
    }

    public static class DefaultInterconnectApi implements InterconnectApi {
        /**
         * The tag is ignored; this overload only delegates to the no-argument constructor, and it
         * is the one getApi uses.
         */
        public DefaultInterconnectApi(ConstructorTag tag) {
            this();
        }

        public DefaultInterconnectApi() {
        }

        /**
         * Builds an Interconnect request that logs the given E1M audit entries.
         *
         * @param userContext the UserContext to get the user from
         * @param e1mLogs     the E1M logs
         * @return Created {@link WebServiceRequest}
         */
        @Override
        public WebServiceRequest logE1MAudits(UserContext userContext, List<AuditUtil.E1MEntry> e1mLogs) {
            String tempUrl;
            WebServiceRequest request = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();

            // Use the user's Interconnect URL, falling back to the configured one when there is none.
            tempUrl = null;
            if (userContext != null) {
                if (!StringUtils2.isNullOrWhiteSpace(null)) {
                    tempUrl = null;
                } else if (userContext.getUser() != null) {
                    tempUrl = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // The configured URL is used when there is no user context or user, and also when the
            // user's URL is blank.
            if (StringUtils2.isNullOrWhiteSpace(tempUrl)) {
                tempUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The builder has no scheme or authority, so the built string is the base text plus
            // suffix and path. A base B becomes B_2019/Utility/logSecureAudit, because
            // appendEncodedPath inserts the separating slash.
            uriBuilder.encodedPath(tempUrl + "_2019");

            uriBuilder.appendEncodedPath("Utility/logSecureAudit");

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The header steps read userContext, its user and its organization, so a request can
            // be completed only when all three are present.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The reply is parsed as JSON into E1MAuditResponse, which declares no fields.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, E1MAuditResponse.class, userContext));
            // The entries go into the request as one parameter named Logs.
            request.addParameter("Logs", e1mLogs);

            return request;
        }

        /**
         * Builds an Interconnect request that logs feature use.
         *
         * @param userContext the UserContext to get the user from
         * @return Created {@link WebServiceRequest}
         */
        @Override
        public WebServiceRequest logFeatureUse(UserContext userContext, int featureTrackingMetric, List<Object> summaryLevelsTargetsAndCounts) {
            String tempUrl;
            WebServiceRequest request = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();

            // Use the user's Interconnect URL, falling back to the configured one when there is none.
            tempUrl = null;
            if (userContext != null) {
                if (!StringUtils2.isNullOrWhiteSpace(null)) {
                    tempUrl = null;
                } else if (userContext.getUser() != null) {
                    tempUrl = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(tempUrl)) {
                tempUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // This uses the same layout as the audit request with a different suffix and path, so
            // a base B becomes B_2022/Utility/logFeatureUse.
            uriBuilder.encodedPath(tempUrl + "_2022");

            uriBuilder.appendEncodedPath("Utility/logFeatureUse");

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The reply is parsed as JSON into FeatureUseResponse, which declares no fields.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON,
                    FeatureUseResponse.class,
                    userContext));
            // The metric number and the summary list are sent as two separate named parameters.
            request.addParameter("FeatureTrackingMetric", featureTrackingMetric);
            request.addParameter("SummaryLevelsTargetsAndCounts", summaryLevelsTargetsAndCounts);

            return request;
        }
    }
}
