/*
 * Turns the caller's arguments into a ready, unsent request by filling in shared values and
 * handing off to the web API from MyChartWebApiFactory. Both builders add a view-version and a
 * language parameter and take the website name from the user context's organization. They then
 * choose the encounter, patient or user-only variant, in that order of precedence. A login-token
 * request also carries a SAML token when one exists, plus an access code and organization details;
 * the session variant reuses the URL request and only changes how the reply is parsed.
 */
package com.brivitra.patientengagement.core.mychartweb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;

import java.util.ArrayList;
import java.util.List;

public abstract class MyChartWebRequests {

    public static WebServiceRequest createLoginToken(MyChartWebArgs args) {


        // Default login with no organization info and both access flags off, so access is "2",
        // IsExternal is false and OrgID is empty.
        return createLoginTokenForOrganization(args, null, false, false);
    }



    public static WebServiceRequest createLoginTokenForOrganization(final MyChartWebArgs args, final PEOrganizationInfo peOrganizationInfo, boolean access4, final boolean isAccess7) {

        MyChartWebApi api = MyChartWebApiFactory.getApi();

        List<Parameter> parameters = args.getParameters();
        // A null parameter list is replaced with a new one so the additions below have a list to
        // go into.
        if (parameters == null)
        {
            parameters = new ArrayList<>();
        }


        // MyChart view version reported to the server
        String myChartMoViewVersion = "10.7.2";
        if (StringUtils2.isNullOrWhiteSpace(myChartMoViewVersion)) {
            myChartMoViewVersion = "1";
        } else {
            myChartMoViewVersion = "10.7.2";
        }
        parameters.add(new Parameter("GenericMOViewVersion", myChartMoViewVersion));

        // The SAML token is sent only when the authentication component is registered and returns
        // a non-null token.
        IAuthenticationComponentAPI authComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        if (authComponentAPI != null && authComponentAPI.getSamlToken() != null) {
            parameters.add(new Parameter("samltoken", authComponentAPI.getSamlToken()));
        }

        User2 user = args.getUserContext().getUser();
        // A context with no user yields null instead of a request, so callers must check the
        // result.
        if (user == null) {
            return null;
        }

        String lang = user.getCommandLocaleString();
        parameters.add(new Parameter("lang", lang));

        String access;

        // access4 takes precedence over isAccess7: (true, true) gives "4", (false, true) gives "7"
        // and (false, false) gives "2".
        if(access4){
            access = "4";
        }else {
            access = isAccess7 ? "7" : "2";
        }

        IPEOrganization organization = args.getUserContext().getOrganization();
        // A missing organization gives an empty website name rather than null.
        String websiteName = organization != null ? organization.getWebsiteName() : "";

        boolean isExternal = false;
        String orgID = "";
        // Without organization info the request is marked as not external and carries an empty org
        // ID.
        if (peOrganizationInfo != null) {
            isExternal = peOrganizationInfo.isExternal();
            orgID = peOrganizationInfo.getOrganizationID();
        }

        // An encounter context wins over a patient context; with neither, the user-only (NPP)
        // builder is used.
        if (args.getEncounterContext() != null) {
            return api.getLoginTokenForEncounter(args.getEncounterContext(), args.getMode(), parameters, access, websiteName, isExternal, orgID);
        } else if (args.getPatientContext() != null) {
            return api.getLoginTokenForPatient(args.getPatientContext(), args.getMode(), parameters, access, websiteName, isExternal, orgID);
        } else { // Patient context is null (NPP)
            return api.getLoginTokenForNPP(args.getUserContext(), args.getMode(), parameters, access, websiteName, isExternal, orgID);
        }
    }

    /**
     * Same preparation as the login token but without the SAML token, access flags or organization
     * details; access is sent as "2".
     */
    @Nullable
    public static WebServiceRequest requestMyChartUrl(@NonNull MyChartWebArgs myChartWebArgs) {
        MyChartWebApi api = MyChartWebApiFactory.getApi();

        IPEOrganization organization = myChartWebArgs.getUserContext().getOrganization();
        String websiteName = organization != null ? organization.getWebsiteName() : "";
        List<Parameter> parameters = myChartWebArgs.getParameters();
        if (parameters == null)
        {
            parameters = new ArrayList<>();
        }
        // MyChart view version reported to the server
        String myChartMoViewVersion = "10.7.2";
        if (StringUtils2.isNullOrWhiteSpace(myChartMoViewVersion)) {
            myChartMoViewVersion = "1";
        } else {
            myChartMoViewVersion = "10.7.2";
        }
        parameters.add(new Parameter("GenericMOViewVersion", myChartMoViewVersion));

        User2 user = myChartWebArgs.getUserContext().getUser();
        if (user == null) {
            return null; // No user to build the request for
        }

        String lang = user.getCommandLocaleString();
        parameters.add(new Parameter("lang", lang));

        if (myChartWebArgs.getEncounterContext() != null) {
            return api.requestMyChartUrlForEncounter(myChartWebArgs.getEncounterContext(), myChartWebArgs.getMode(), websiteName, "2", parameters );
        }
        else if(myChartWebArgs.getPatientContext() != null){
            return api.requestMyChartUrlForPatient(myChartWebArgs.getPatientContext(), myChartWebArgs.getMode(), websiteName, "2", parameters );
        }
        else {// Patient context is null (NPP)
            return api.requestMyChartUrlForUser(myChartWebArgs.getUserContext(), myChartWebArgs.getMode(), websiteName, "2", parameters);
        }
    }

    /**
     * Requests the URL of a page of the background web session; the reply may carry form data to post to it.
     */
    @Nullable
    public static WebServiceRequest requestMyChartSessionUrl(@NonNull MyChartWebArgs myChartWebArgs) {
        // Builds the plain URL request first and then replaces its response processor, so the
        // reply is parsed into MyChartSessionRedirectInfo instead of MyChartRedirectInfo; a null
        // from requestMyChartUrl is returned unchanged.
        WebServiceRequest request = requestMyChartUrl(myChartWebArgs);
        if (request != null) {
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, MyChartSessionRedirectInfo.class,
                    myChartWebArgs.getUserContext()));
        }
        return request;
    }
}
