/*
 * Holds the server's COVID status for one patient, filled by Gson from the key in each annotation
 * and Serializable so it can travel in fragment arguments. fetchCovidStatus builds the request
 * that yields it, and the view model then sets failedOrganizations from that request before
 * publishing it. Most getters return fields as received, but several normalize: the banner getters
 * fall back to NoBanner, the non-scored screening status to ScreenedError and the organization
 * name to an empty string. Date strings are kept raw and parsed on every getter call, and the dose
 * checks scan administeredVaccines each time.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.infectioncontrol.webservice.InfectionControlServices;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CovidStatus implements Serializable {

    @SerializedName("AdministeredVaccines")
    private List<VaccineAdministration> administeredVaccines;

    /**
     * Absent boolean and numeric keys leave fields at false or 0, since Gson only overwrites what
     * the response contains.
     */
    @SerializedName("CanReconcileDirectly")
    private boolean canReconcileDirectly;

    @SerializedName("CovidDisplayOptions")
    private CovidDisplayOptions covidDisplayOptions;

    @SerializedName("DaysToEmphasizeMostRecentResult")
    private int daysToEmphasizeMostRecentResult;

    @SerializedName("EmergencyPhoneNumber")
    private String emergencyPhoneNumber;

    /**
     * Has no SerializedName, so Gson can match it only by its field name; CovidStatusViewModel
     * fills it through setFailedOrganizations from the request.
     */
    private List<PEOrganizationInfo> failedOrganizations;

    @SerializedName("HasPendingPatientUpdate")
    private boolean hasPendingPatientUpdate;

    @SerializedName("HasVaccineSyncDisabledOrganizations")
    private boolean hasVaccineSyncDisabledOrganizations;

    @SerializedName("HasMoreResults")
    private boolean hasMoreResults;

    @SerializedName("TestingStatus")
    private DetectionStatus testingStatus;

    @SerializedName("HealthWalletLink")
    private ResourceLink healthWalletLink;

    /**
     * Kept as raw server strings; getLastDoseReceivedDate, getNextVaccineDueDate and getPatientDob
     * parse them through DateUtil on each call.
     */
    @SerializedName("LastDoseReceivedDate")
    private String lastDoseReceivedDate;

    @SerializedName("NextVaccineDueDate")
    private String nextVaccineDueDate;

    @SerializedName("NextVaccineIsBooster")
    private boolean nextVaccineIsBooster;

    @SerializedName("NonScoredScreeningStatus")
    private ScreeningDetailCategory nonScoredScreeningStatus;

    @SerializedName("OrganizationInfo")
    private PEOrganizationInfo organizationInfo;

    @SerializedName("PatientDOB")
    private String patientDob;

    @SerializedName("PatientDisplayName")
    private String patientDisplayName;

    @SerializedName("PreviousScreeningSubmissions")
    private List<ScreeningSubmission> previousScreeningSubmissions;

    @SerializedName("QueryInfo")
    private QueryInfo queryInfo;

    @SerializedName("QueryAndSyncInfo")
    private QueryAndSyncInfo queryAndSyncInfo;

    @SerializedName("ResourceLinks")
    private List<ResourceLink> resourceLinks;

    @SerializedName("ScreeningAnswerDateISO")
    private String screeningAnswerDateIso;

    @SerializedName("ScreeningAnswerHoursAgo")
    private int screeningAnswerHoursAgo;

    @SerializedName("ScreeningEpicHttp")
    private String screeningHttpLink;

    @SerializedName("ScreeningStatus")
    private ScreeningLevel screeningStatus;

    @SerializedName("ScreeningStatusDescription")
    private String screeningStatusDescription;

    @SerializedName("ShouldDeemphasizeMostRecentResult")
    private boolean shouldDeemphasizeMostRecentResult;

    @SerializedName("ShowVaccineGreenLight")
    private boolean showVaccineGreenLight;

    @SerializedName("SupportingTestResults")
    private List<TestResult> supportingTestResults;

    @SerializedName("TestResultHealthCardAvailable")
    private boolean testResultHealthCardAvailable;

    @SerializedName("VaccinationHealthCardAvailable")
    private boolean vaccinationHealthCardAvailable;

    @SerializedName("VaccineDosesAdministered")
    private int vaccineDosesAdministered;

    @SerializedName("VaccineDosesRequired")
    private int vaccineDosesRequired;

    @SerializedName("VaccineQuestionnaireEpicHttp")
    private String vaccineQuestionnaireUrl;

    @SerializedName("VaccineStatus")
    private CompletionStatus vaccineStatus;

    @SerializedName("VaccineStatusOrganizationInfo")
    private PEOrganizationInfo vaccineStatusOrganizationInfo;

    @SerializedName("VaccineSyncEnabledOrganizations")
    private List<UnreconciledVaccineOrganization> vaccineSyncEnabledOrganizations;

    @SerializedName("CanDownloadPDF")
    private boolean canDownloadPdf;

    @SerializedName("VaccinePdfInfo")
    private VaccinePdfInfo vaccinePdfInfo;

    @SerializedName("TestResultHealthCardBanner")
    private BannerType testResultHealthCardBanner;

    @SerializedName("IsPreloginEligible")
    private boolean preloginEligible;

    @SerializedName("VaccinationHealthCardBanner")
    private BannerType vaccinationHealthCardBanner;

    /**
     * The public no-argument constructor lets Gson create instances before writing fields
     * directly.
     */
    public CovidStatus() {
    }

    /**
     * Returns a request that has not run yet; the caller attaches complete and error listeners and
     * then calls run, as loadCovidStatus does.
     */
    public static HttpWebServiceRequest fetchCovidStatus(PatientContext pc) {
        // The platform string and both flags are fixed here, so every caller gets the same request
        // shape.
        return (HttpWebServiceRequest) InfectionControlServices.getInstance().getCovidStatus(pc, "Android", true, true);
    }

    public void setVaccinePdfInfo(VaccinePdfInfo info) {
        this.vaccinePdfInfo = info;
    }

    public void setQueryAndSyncInfo(QueryAndSyncInfo queryAndSyncInfo) {
        this.queryAndSyncInfo = queryAndSyncInfo;
    }

    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }

    /**
     * Called by the view model after a load; it replaces any list Gson set.
     */
    public void setFailedOrganizations(List<PEOrganizationInfo> failedOrganizations) {
        this.failedOrganizations = failedOrganizations;
    }

    public boolean isCanDownloadPdf() {
        return canDownloadPdf;
    }

    public BannerType getVaccinationHealthCardBanner() {
        // A missing banner reads as NoBanner, so callers can switch on the result without a null
        // check.
        return vaccinationHealthCardBanner == null ? BannerType.NoBanner : vaccinationHealthCardBanner;
    }

    public int getDosesAdministered() {
        return this.vaccineDosesAdministered;
    }

    /**
     * Whether the server lets this status be shown before login.
     */
    public boolean isPreloginEligible() {
        return preloginEligible;
    }

    /**
     * Fully vaccinated once the administered doses reach the required count.
     */
    public boolean isFullyVaccinated() {
        // Example: required 2 and administered 3 gives true; required 0 gives false even with 0
        // doses given, so an unset requirement never counts as complete.
        return vaccineDosesRequired > 0 && vaccineDosesAdministered >= vaccineDosesRequired;
    }

    public boolean hasScreenings() {
        // Null and empty lists both give false.
        return previousScreeningSubmissions != null && !previousScreeningSubmissions.isEmpty();
    }

    public VaccinePdfInfo getVaccinePdfInfo() {
        return vaccinePdfInfo;
    }


    /**
     * Returns the raw questionnaire link; unlike the screening link, it has no blank-check helper.
     */
    public String getQuestionnaireUrl() { return vaccineQuestionnaireUrl; }

    public CompletionStatus getVaccineStatus() {
        return vaccineStatus;
    }

    public PEOrganizationInfo getVaccineStatusOrganizationInfo() {
        return vaccineStatusOrganizationInfo;
    }

    public List<UnreconciledVaccineOrganization> getVaccineSyncEnabledOrganizations() {
        return vaccineSyncEnabledOrganizations;
    }

    public boolean hasMoreResults() { return hasMoreResults; }
    public boolean hasPendingPatientUpdate() {
        return hasPendingPatientUpdate;
    }

    /**
     * Returns true at the first dose whose server flag allows reconciliation; a null or empty list
     * gives false. Example: flags false, true, false return true at the second dose.
     */
    public boolean hasReconcilableDoses() {
        if (administeredVaccines != null && !administeredVaccines.isEmpty()) {
            for (VaccineAdministration administeredVaccine : administeredVaccines) {
                if (administeredVaccine.isCanBeReconciled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasScreeningHttpLink() {
        // A link of only whitespace counts as absent, as does null.
        return !StringUtils2.isNullOrWhiteSpace(getScreeningHttpLink());
    }

    /**
     * True as soon as any dose is not reconciled, so it is not the negation of
     * hasReconcilableDoses: two reconciled doses give false, and one reconciled plus one not gives
     * true.
     */
    public boolean hasUnreconciledDoses() {
        if (administeredVaccines != null && !administeredVaccines.isEmpty()) {
            for (VaccineAdministration administeredVaccine : administeredVaccines) {
                if (!administeredVaccine.isReconciled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasVaccineStatus() {
        return vaccineStatus != null;
    }

    public boolean hasVaccineSyncDisabledOrganizations() {
        return hasVaccineSyncDisabledOrganizations;
    }

    public boolean isNextVaccineIsBooster() {
        return nextVaccineIsBooster;
    }

    // counts doses that are both Health Wallet supported and reconciled
    public int countCompletedDoses() {
        int completedCount = 0;
        // A null or empty administeredVaccines gives 0. Example: three
        // doses, two reconciled, of which only one is wallet-supported, gives 1.
        if (administeredVaccines == null) {
            return completedCount;
        }
        for (VaccineAdministration dose : administeredVaccines) {
            if (dose.isHealthWalletSupported() && dose.isReconciled()) {
                completedCount++;
            }
        }
        return completedCount;
    }

    public boolean shouldDeemphasizeMostRecentResult() { return shouldDeemphasizeMostRecentResult; }

    public boolean isShowVaccineGreenLight() {
        return showVaccineGreenLight;
    }

    public boolean isTestResultHealthCardAvailable() {
        return testResultHealthCardAvailable;
    }

    public boolean isVaccinationHealthCardAvailable() {
        return vaccinationHealthCardAvailable;
    }

    public boolean canReconcileDirectly() { return canReconcileDirectly; }
    /**
     * List getters hand back the stored list itself, not a copy, so a caller's edits change this
     * status.
     */
    public List<VaccineAdministration> getAdministeredVaccines() { return administeredVaccines; }
    public CovidDisplayOptions getCovidDisplayOptions() { return covidDisplayOptions; }
    public int getDaysToEmphasizeMostRecentResult() { return daysToEmphasizeMostRecentResult; }
    public String getEmergencyPhoneNumber() { return emergencyPhoneNumber; }
    public List<PEOrganizationInfo> getFailedOrganizations() { return failedOrganizations; }
    public ResourceLink getHealthWalletLink() { return healthWalletLink; }
    /**
     * Returns whatever DateUtil parses from the raw string, which may be null as annotated;
     * nothing is cached, so each call parses again.
     */
    public @Nullable Date getLastDoseReceivedDate() { return DateUtil.getDateFromServerDateFormat(lastDoseReceivedDate); }
    public @Nullable Date getNextVaccineDueDate() { return DateUtil.getDateFromServerDateFormat(nextVaccineDueDate); }
    public @NonNull ScreeningDetailCategory getNonScoredScreeningStatus() {
        // A missing category reads as ScreenedError, matching ScreeningSubmission's getter.
        return (nonScoredScreeningStatus != null) ? nonScoredScreeningStatus : ScreeningDetailCategory.ScreenedError;
    }
    public PEOrganizationInfo getOrganizationInfo() { return organizationInfo; }
    public @NonNull String getOrganizationName() {
        // Returns an empty string when no organization info arrived, so callers need no null check
        // on the organization.
        if (organizationInfo == null) return "";
        return organizationInfo.getOrganizationName();
    }
    public @Nullable Date getPatientDob() { return DateUtil.getDateFromServerDateFormat(patientDob); }
    public String getPatientDisplayName() { return patientDisplayName; }
    public List<ScreeningSubmission> getPreviousScreeningSubmissions() { return previousScreeningSubmissions; }
    public QueryAndSyncInfo getQueryAndSyncInfo() { return queryAndSyncInfo; }
    public QueryInfo getQueryInfo() { return queryInfo; }
    public List<ResourceLink> getResourceLinks() { return resourceLinks; }
    public int getScreeningAnswerHoursAgo() { return screeningAnswerHoursAgo; }
    /**
     * Read by hasScreeningHttpLink, which treats blank values as absent.
     */
    public String getScreeningHttpLink() { return screeningHttpLink; }
    public ScreeningLevel getScreeningStatus() { return screeningStatus; }
    public String getScreeningStatusDescription() { return screeningStatusDescription; }
    public List<TestResult> getSupportingTestResults() { return supportingTestResults; }
    public BannerType getTestResultHealthCardBanner() {
        // Same NoBanner fallback as getVaccinationHealthCardBanner.
        return testResultHealthCardBanner == null ? BannerType.NoBanner : testResultHealthCardBanner;
    }
    public DetectionStatus getTestingStatus() { return testingStatus; }
}
