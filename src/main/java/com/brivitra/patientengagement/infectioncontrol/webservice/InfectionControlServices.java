/*
 * Builds the HTTP web service requests for the infection control calls: covid status, display
 * options, the PDF, vaccine reconciliation, wallet export, barcodes, external vaccine sync and the
 * immunization registry query. getInstance creates the default implementation on first use and
 * keeps it in a shared static field, which callers may also set. Each of the eight methods follows
 * one sequence. It chooses a base URL from the patient, then the user, then global configuration,
 * and adds a fixed suffix and a path holding the patient index. It then fills in the user agent,
 * authorization and headers from the context, attaches JSON processors, adds the call's arguments
 * as named parameters and returns the request.
 */
package com.brivitra.patientengagement.infectioncontrol.webservice;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.UrlConfig;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.ReconciliationResult;
import com.brivitra.patientengagement.infectioncontrol.models.VaccineBarcodes;
import com.brivitra.patientengagement.infectioncontrol.models.VaccinePdfResponse;
import com.brivitra.patientengagement.infectioncontrol.models.HealthCardsResponse;
import com.brivitra.patientengagement.infectioncontrol.models.QueryAndSyncResponse;
import com.brivitra.patientengagement.infectioncontrol.models.UnreconciledVaccineOrganization;
import com.brivitra.patientengagement.infectioncontrol.models.QueryInfoResponse;
import com.brivitra.patientengagement.infectioncontrol.models.UriAction;
import com.brivitra.patientengagement.infectioncontrol.models.VaccineAdministration;

import java.util.List;

/**
 * Holds no instance state; it only groups the shared service field, its accessor and the default
 * implementation.
 */
public abstract class InfectionControlServices {
    /**
     * Public and mutable, so any caller may assign its own InfectionControlService; once it is
     * set, getInstance returns it instead of creating the default.
     */
    public static InfectionControlService instance;

    /**
     * Creates the default service when the field is null and otherwise returns whatever object is
     * stored, so every caller shares one instance until the field is reassigned.
     */
    public static InfectionControlService getInstance() {
        if (instance == null) {
            instance = new DefaultInfectionControlService();
        }
        return instance;
    }

    /**
     * Each method creates a new request on every call and reads only its arguments and global
     * singletons, so this object holds no state of its own.
     */
    public static class DefaultInfectionControlService implements InfectionControlService {

        /**
         * Requests the patient's covid status, parsed as CovidStatus. It is the only method using
         * the _2020 suffix, and its AppLocale argument is sent under the parameter name Platform,
         * not AppLocale.
         */
        @Override
        public WebServiceRequest getCovidStatus(PatientContext context, String AppLocale, boolean LoadExternal, boolean ClientSupportsHtgSync) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            String baseUrl;
            Uri.Builder uriBuilder = new Uri.Builder();
            // Starting from null means a null context skips both lookups below and falls through
            // to the configured URL.
            baseUrl = null;
            if (context != null) {
                // The patient's URL wins. The user's URL is tried only when the patient gave null
                // or whitespace, so an all-space patient URL counts as absent.
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // If the context doesn't have a PatientUrl OR User url, use base url
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                // UrlConfig is a global setting, so every request built without a patient or user
                // URL targets the same configured base.
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // The suffix is joined directly onto the base text with no separator: a base of B
            // becomes the path B_2020.
            uriBuilder.encodedPath(baseUrl + "_2020");

            String pathEnding = "{PatientIndex}/InfectionControl/GetCovidStatus";
            // If the patient is not a PatientIndex, the literal placeholder {PatientIndex} stays
            // in the path unchanged.
            if (context != null && context.getPatient() instanceof PatientIndex) {
                // getPatientIndex() + "" turns the index into its string form before it replaces
                // the placeholder.
                pathEnding = pathEnding.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            // appendEncodedPath adds a slash when the path does not already end with one, so base
            // B with patient index 7 gives B_2020/7/InfectionControl/GetCovidStatus.
            uriBuilder.appendEncodedPath(pathEnding);

            // No scheme or authority is set on the builder, so the resulting string is just the
            // base URL text followed by the appended path.
            request.setUrl(uriBuilder.build().toString());
            // The user agent comes from a global singleton, not from the context, so it is the
            // same for every patient.
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The authorization value is a fixed scheme word, one space, then the user's token.
            // From this line on, context, its user and its organization are read without null
            // checks, so all three must be non-null when the method is called.
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            // Locale and device ID come from the user and the website name from the organization;
            // every method sets these same three headers.
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            // The request processor is chosen by format alone, so the same JSON processor
            // serializes every method's parameters.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response processor gets the target class and the context; changing CovidStatus
            // here changes the type the reply is parsed into.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, CovidStatus.class, context));
            request.addParameter("Platform", AppLocale);
            request.addParameter("LoadExternal", LoadExternal);
            request.addParameter("ClientSupportsHtgSync", ClientSupportsHtgSync);
            return request;
        }

        /**
         * Sends only HideCovidQuickAccess, and its response processor targets Void rather than a
         * model class.
         */
        @Override
        public WebServiceRequest updateCovidDisplayOptions(PatientContext context, boolean HideCovidQuickAccess) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            String baseUrl;
            Uri.Builder uriBuilder = new Uri.Builder();
            baseUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // If the context doesn't have a PatientUrl OR User url, use base url
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // Uses _2021, as do all methods except getCovidStatus (_2020) and
            // queryAndSyncExternalCovidVaccines (_2022); a different suffix sends the call to a
            // different base path.
            uriBuilder.encodedPath(baseUrl + "_2021");

            String pathEnding = "{PatientIndex}/InfectionControl/UpdateCovidDisplayOptions";
            // This is the same substitution as in getCovidStatus; with patient index 7 the path
            // ends 7/InfectionControl/UpdateCovidDisplayOptions.
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathEnding = pathEnding.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            uriBuilder.appendEncodedPath(pathEnding);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, Void.class, context));
            // The flag is the request's only parameter.
            request.addParameter("HideCovidQuickAccess", HideCovidQuickAccess);
            return request;
        }

        /**
         * Asks for the covid PDF, parsed as VaccinePdfResponse; IsExternal and OrganizationID are
         * passed through as given.
         */
        @Override
        public WebServiceRequest getCovidPdf(PatientContext context, boolean IsExternal, String OrganizationID) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            String baseUrl;
            Uri.Builder uriBuilder = new Uri.Builder();
            baseUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // If the context doesn't have a PatientUrl OR User url, use base url
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(baseUrl + "_2021");

            // The path spells the service GetCovidPDF with an uppercase PDF, unlike the method
            // name getCovidPdf.
            String pathEnding = "{PatientIndex}/InfectionControl/GetCovidPDF";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathEnding = pathEnding.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            uriBuilder.appendEncodedPath(pathEnding);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, VaccinePdfResponse.class, context));
            request.addParameter("IsExternal", IsExternal);
            request.addParameter("OrganizationID", OrganizationID);
            return request;
        }

        /**
         * Reconciles one vaccination and returns a ReconciliationResult. It sends five parameters,
         * two of them objects: a UriAction and a list of VaccineAdministration. Their JSON form
         * depends on how the request processor serializes those types.
         */
        @Override
        public WebServiceRequest reconcileCovidVaccination(PatientContext context, boolean IsExternal, String OrganizationID, UriAction ReconciledVaccine, boolean ReloadCovidStatus, List<VaccineAdministration> OldAdministeredVaccines) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            String baseUrl;
            Uri.Builder uriBuilder = new Uri.Builder();
            baseUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // If the context doesn't have a PatientUrl OR User url, use base url
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(baseUrl + "_2021");

            String pathEnding = "{PatientIndex}/InfectionControl/ReconcileCovidVaccination";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathEnding = pathEnding.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            uriBuilder.appendEncodedPath(pathEnding);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ReconciliationResult.class, context));
            // IsExternal and OrganizationID come first, in the same order as in getCovidPdf,
            // followed by the vaccine, the reload flag and the old administrations.
            request.addParameter("IsExternal", IsExternal);
            request.addParameter("OrganizationID", OrganizationID);
            request.addParameter("ReconciledVaccine", ReconciledVaccine);
            request.addParameter("ReloadCovidStatus", ReloadCovidStatus);
            // This method hands the list to addParameter unchanged; an empty or null list is
            // passed the same way.
            request.addParameter("OldAdministeredVaccines", OldAdministeredVaccines);
            return request;
        }

        /**
         * Requests the wallet export, parsed as HealthCardsResponse. Vaccine and test result
         * sources are chosen separately, each by an external flag plus an organization ID, so the
         * two may come from different organizations.
         */
        @Override
        public WebServiceRequest getCovidWalletExport(PatientContext context, boolean IsVaccineExternal, String VaccineOrganizationID, boolean IsTestResultExternal, String TestResultsOrganizationID) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            String baseUrl;
            Uri.Builder uriBuilder = new Uri.Builder();
            baseUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // If the context doesn't have a PatientUrl OR User url, use base url
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(baseUrl + "_2021");

            String pathEnding = "{PatientIndex}/InfectionControl/GetCovidWalletExport";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathEnding = pathEnding.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            uriBuilder.appendEncodedPath(pathEnding);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, HealthCardsResponse.class, context));
            // Parameters are added in pairs, vaccine first and test result second; each ID string
            // is passed as given, null included.
            request.addParameter("IsVaccineExternal", IsVaccineExternal);
            request.addParameter("VaccineOrganizationID", VaccineOrganizationID);
            request.addParameter("IsTestResultExternal", IsTestResultExternal);
            request.addParameter("TestResultsOrganizationID", TestResultsOrganizationID);
            return request;
        }

        /**
         * Sends the same four source parameters as getCovidWalletExport, preceded by
         * ShouldGenerateBarcodes, with the reply parsed as VaccineBarcodes.
         */
        @Override
        public WebServiceRequest getCovidBarcode(PatientContext context, boolean ShouldGenerateBarcodes, boolean IsVaccineExternal, String VaccineOrganizationID, boolean IsTestResultExternal, String TestResultsOrganizationID) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            String baseUrl;
            Uri.Builder uriBuilder = new Uri.Builder();
            baseUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // If the context doesn't have a PatientUrl OR User url, use base url
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(baseUrl + "_2021");

            // The path ends in the singular GetCovidBarcode, while the reply type is
            // VaccineBarcodes.
            String pathEnding = "{PatientIndex}/InfectionControl/GetCovidBarcode";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathEnding = pathEnding.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            uriBuilder.appendEncodedPath(pathEnding);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, VaccineBarcodes.class, context));
            // ShouldGenerateBarcodes is added first and is independent of the source flags that
            // follow.
            request.addParameter("ShouldGenerateBarcodes", ShouldGenerateBarcodes);
            request.addParameter("IsVaccineExternal", IsVaccineExternal);
            request.addParameter("VaccineOrganizationID", VaccineOrganizationID);
            request.addParameter("IsTestResultExternal", IsTestResultExternal);
            request.addParameter("TestResultsOrganizationID", TestResultsOrganizationID);
            return request;
        }

        /**
         * Requests the external vaccine query and sync, parsed as QueryAndSyncResponse. It sends
         * the most parameters of any method, six, and it alone uses the _2022 suffix.
         */
        @Override
        public WebServiceRequest queryAndSyncExternalCovidVaccines(PatientContext context, boolean DismissQueryBanner, boolean UpdateShouldIncludeHtgSync, boolean UpdateShouldIncludeRegistryQuery, boolean IsProcessKickOff, List<UnreconciledVaccineOrganization> Organizations, boolean HasVaccineSyncDisabledOrganizations) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            String baseUrl;
            Uri.Builder uriBuilder = new Uri.Builder();
            baseUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // If the context doesn't have a PatientUrl OR User url, use base url
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // With base B and patient index 7, this method's URL is
            // B_2022/7/InfectionControl/QueryAndSyncExternalCovidVaccines.
            uriBuilder.encodedPath(baseUrl + "_2022");

            String pathEnding = "{PatientIndex}/InfectionControl/QueryAndSyncExternalCovidVaccines";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathEnding = pathEnding.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            uriBuilder.appendEncodedPath(pathEnding);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, QueryAndSyncResponse.class, context));
            // DismissQueryBanner has the same name here as in queryImmunizationRegistry, so both
            // calls carry it under one parameter key.
            request.addParameter("DismissQueryBanner", DismissQueryBanner);
            request.addParameter("UpdateShouldIncludeHtgSync", UpdateShouldIncludeHtgSync);
            request.addParameter("UpdateShouldIncludeRegistryQuery", UpdateShouldIncludeRegistryQuery);
            // IsProcessKickOff and the two UpdateShouldInclude flags are independent booleans;
            // this method checks no combination of them.
            request.addParameter("IsProcessKickOff", IsProcessKickOff);
            // Organizations uses the same model type that VaccineSyncOrganizationRow displays, and
            // the list is handed to addParameter unchanged.
            request.addParameter("Organizations", Organizations);
            // HasVaccineSyncDisabledOrganizations is a separate argument and is not computed from
            // Organizations here, so the caller must keep the two consistent.
            request.addParameter("HasVaccineSyncDisabledOrganizations", HasVaccineSyncDisabledOrganizations);
            return request;
        }

        /**
         * Queries the immunization registry with a single DismissQueryBanner parameter and parses
         * the reply as QueryInfoResponse. It uses the _2021 suffix, unlike
         * queryAndSyncExternalCovidVaccines.
         */
        @Override
        public WebServiceRequest queryImmunizationRegistry(PatientContext context, boolean DismissQueryBanner) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            String baseUrl;
            Uri.Builder uriBuilder = new Uri.Builder();
            baseUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // If the context doesn't have a PatientUrl OR User url, use base url
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(baseUrl + "_2021");

            String pathEnding = "{PatientIndex}/InfectionControl/QueryImmunizationRegistry";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathEnding = pathEnding.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            uriBuilder.appendEncodedPath(pathEnding);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, QueryInfoResponse.class, context));
            // This is the only parameter; with base B and patient index 7 the URL is
            // B_2021/7/InfectionControl/QueryImmunizationRegistry.
            request.addParameter("DismissQueryBanner", DismissQueryBanner);
            return request;
        }

    }

}
