/*
 * Builds, but does not send, the HTTP request for the homepage menus endpoint. getApi lazily
 * creates one shared MenuWebServiceApiImpl and returns it on every later call. getMenus works out
 * the base URL, adds headers taken from the user context, attaches JSON processors that parse the
 * reply into GetMenusResponse, and adds the two parameters. The caller must attach listeners and
 * call run on the returned request.
 */
package com.brivitra.patientengagement.homepage.menu.webservice;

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

/**
 * Web service implementation for the menu web service category.
 */
public abstract class GeneratedMenuWebServiceAPI {
    private static IMenuWebServiceAPI _instance;

    /**
     * Get an instance of the API that this web service category represents.
     * @return Instance of the web service category API.
     */
    public static IMenuWebServiceAPI getApi() {
        // The first call creates the instance; later calls reuse it.
        if (_instance == null) {
            _instance = new MenuWebServiceApiImpl();
        }

        return _instance;
    }

    public static class MenuWebServiceApiImpl implements IMenuWebServiceAPI {
        public MenuWebServiceApiImpl() {
        }

        @Override
        public WebServiceRequest getMenus(UserContext userContext, int totalShortcutButtons, List<String> supportedApplications) {
            WebServiceRequest request = new HttpWebServiceRequest(true);

            Uri.Builder uriBuilder = new Uri.Builder();
            String baseUrl = null;
            // The per-user Interconnect URL is used only when both a user context and a user
            // exist; otherwise baseUrl stays null and the global setting is used below.
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(null) && userContext.getUser() != null) {
                baseUrl = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            // "_2019" is joined directly to the base string, with no slash, and appendEncodedPath
            // then adds "/homepage/getmenus". A base path B therefore gives
            // B_2019/homepage/getmenus.
            uriBuilder.encodedPath((StringUtils2.isNullOrWhiteSpace(baseUrl) ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect) : baseUrl) + "_2019");

            uriBuilder.appendEncodedPath("homepage/getmenus");
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The authorization value is a fixed scheme word, a space, and the user's token of
            // that token type.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            // The request body is written as JSON; the reply is parsed into GetMenusResponse
            // together with the user context.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetMenusResponse.class, userContext));

            // Both values are sent as named parameters, serialized by the JSON request processor
            // set above.
            request.addParameter("TotalShortcutButtons", totalShortcutButtons);
            request.addParameter("SupportedApplications", supportedApplications);

            return request;
        }
    }
}
