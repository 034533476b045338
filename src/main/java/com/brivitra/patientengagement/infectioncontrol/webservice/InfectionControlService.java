package com.brivitra.patientengagement.infectioncontrol.webservice;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.infectioncontrol.models.UnreconciledVaccineOrganization;
import com.brivitra.patientengagement.infectioncontrol.models.UriAction;
import com.brivitra.patientengagement.infectioncontrol.models.VaccineAdministration;

import java.util.List;

/**
 * Builds requests for the infection control web services. Every method only builds a request;
 * sending it and reading the reply happen elsewhere. In the default implementation the base URL
 * comes from the patient, then the user, then the global config. The path is
 * "{PatientIndex}/InfectionControl/" plus the service name listed on each method. The placeholder
 * is filled only for a PatientIndex patient. Each argument is sent under a parameter whose name
 * matches the Java parameter name, except AppLocale, which is sent as Platform. Renaming a
 * parameter therefore changes what the server receives. The reply is read as JSON into the type
 * named in each method's return note. The default implementation reads the context's user and
 * organization without null checks, so callers must pass a context where both are set. Boolean
 * flags are always sent, as true or false. String and list arguments are passed as given,
 * including null.
 */
public interface InfectionControlService {
    /**
     * Builds the request for the patient's covid status.
     * Web Service Path: UrlType=Interconnect, Service Case=InfectionControl, Service Name=GetCovidStatus
     * @param context The patient context for the request
     * @param AppLocale The client platform, sent as the Platform parameter
     * @param LoadExternal Whether external data should be loaded
     * @param ClientSupportsHtgSync Whether the client supports HTG sync
     * @return A web service request with a CovidStatus response
     */
    WebServiceRequest getCovidStatus(PatientContext context, String AppLocale, boolean LoadExternal, boolean ClientSupportsHtgSync);

    /**
     * Builds the request that updates the patient's covid display options.
     * Web Service Path: UrlType=Interconnect, Service Case=InfectionControl, Service Name=UpdateCovidDisplayOptions
     * @param context The patient context for the request
     * @param HideCovidQuickAccess Whether the card should be hidden in quick access
     * @return A web service request with a Void response
     */
    WebServiceRequest updateCovidDisplayOptions(PatientContext context, boolean HideCovidQuickAccess);

    /**
     * Builds the request for the covid pdf.
     * Web Service Path: UrlType=Interconnect, Service Case=InfectionControl, Service Name=GetCovidPDF
     * @param context The patient context for the request
     * @param IsExternal Whether the record is external
     * @param OrganizationID The organization ID of the record
     * @return A web service request with a VaccinePdfResponse response
     */
    WebServiceRequest getCovidPdf(PatientContext context, boolean IsExternal, String OrganizationID);

    /**
     * Builds the request that reconciles a covid vaccination.
     * Web Service Path: UrlType=Interconnect, Service Case=InfectionControl, Service Name=ReconcileCovidVaccination
     * @param context The patient context for the request
     * @param IsExternal Whether the record is external
     * @param OrganizationID The organization ID of the record
     * @param ReconciledVaccine The reconciled vaccine
     * @param ReloadCovidStatus Whether to reload CovidStatus
     * @param OldAdministeredVaccines List of administered vaccines
     * @return A web service request with a ReconciliationResult response
     */
    WebServiceRequest reconcileCovidVaccination(PatientContext context, boolean IsExternal, String OrganizationID, UriAction ReconciledVaccine, boolean ReloadCovidStatus, List<VaccineAdministration> OldAdministeredVaccines);

    /**
     * Builds the request for the covid wallet export.
     * Web Service Path: UrlType=Interconnect, Service Case=InfectionControl, Service Name=GetCovidWalletExport
     * @param context The patient context for the request
     * @param IsVaccineExternal Whether the vaccine record is external
     * @param VaccineOrganizationID The organization ID of the vaccine record
     * @param IsTestResultExternal Whether the test result is external
     * @param TestResultsOrganizationID The organization ID of the test results
     * @return A web service request with a HealthCardsResponse response
     */
    WebServiceRequest getCovidWalletExport(PatientContext context, boolean IsVaccineExternal, String VaccineOrganizationID, boolean IsTestResultExternal, String TestResultsOrganizationID);

    /**
     * Builds the request for the covid barcodes.
     * Web Service Path: UrlType=Interconnect, Service Case=InfectionControl, Service Name=GetCovidBarcode
     * @param context The patient context for the request
     * @param ShouldGenerateBarcodes Whether to generate barcodes
     * @param IsVaccineExternal Whether the vaccine record is external
     * @param VaccineOrganizationID The organization ID of the vaccine record
     * @param IsTestResultExternal Whether the test result is external
     * @param TestResultsOrganizationID The organization ID of the test results
     * @return A web service request with a VaccineBarcodes response
     */
    WebServiceRequest getCovidBarcode(PatientContext context, boolean ShouldGenerateBarcodes, boolean IsVaccineExternal, String VaccineOrganizationID, boolean IsTestResultExternal, String TestResultsOrganizationID);

    /**
     * Builds the request that queries and/or syncs external covid vaccines.
     * Web Service Path: UrlType=Interconnect, Service Case=InfectionControl, Service Name=QueryAndSyncExternalCovidVaccines
     * @param context The patient context for the request
     * @param DismissQueryBanner True if banner should be dismissed
     * @param UpdateShouldIncludeHtgSync True if the update should include HTG sync
     * @param UpdateShouldIncludeRegistryQuery True if the update should include the registry query
     * @param IsProcessKickOff True if this request kicks off the process
     * @param Organizations List of unreconciled vaccine organizations
     * @param HasVaccineSyncDisabledOrganizations True if at least one organization has vaccine sync disabled
     * @return A web service request with a QueryAndSyncResponse response
     */
    WebServiceRequest queryAndSyncExternalCovidVaccines(PatientContext context, boolean DismissQueryBanner, boolean UpdateShouldIncludeHtgSync, boolean UpdateShouldIncludeRegistryQuery, boolean IsProcessKickOff, List<UnreconciledVaccineOrganization> Organizations, boolean HasVaccineSyncDisabledOrganizations);

    /**
     * Builds the request that queries the immunization registry.
     * Web Service Path: UrlType=Interconnect, Service Case=InfectionControl, Service Name=QueryImmunizationRegistry
     * @param context The patient context for the request
     * @param DismissQueryBanner True if banner should be dismissed
     * @return A web service request with a QueryInfoResponse response
     */
    WebServiceRequest queryImmunizationRegistry(PatientContext context, boolean DismissQueryBanner);

}
