package com.brivitra.patientengagement.infectioncontrol.utilities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.CompletionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.TestResult;
import com.brivitra.patientengagement.infectioncontrol.views.BannerCardView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Publicly accessible static helper methods
 */
public abstract class InfectionControlHelper {
    /**
     * Fixed color ints, parsed once when the class loads.
     */
    public static final int alertColor = Color.parseColor("#D80000");
    public static final int successColor = Color.parseColor("#0F784A");

    /**
     * The categories of information which Infection Control can display.
     */
    public enum InfectionControlCategory {
        VACCINE,
        TEST_RESULT
    }

    /**
     * Only the first supporting test result counts. Its organization wins; otherwise the status's
     * own organization is used. Returns null when there are no supporting results, and the list
     * itself must be non-null.
     */
    public static PEOrganizationInfo getDisplayOrganization(CovidStatus covidStatus) {
        TestResult firstUsableTestResult = covidStatus.getSupportingTestResults().isEmpty() ? null : covidStatus.getSupportingTestResults().get(0);
        if (firstUsableTestResult == null) {
            return null;
        }
        if (firstUsableTestResult.getOrganizationInfo() != null){
            return firstUsableTestResult.getOrganizationInfo();
        } else{
            return covidStatus.getOrganizationInfo();
        }
    }

    /**
     * Build the device storage key for acting upon the prelogin covid onboarding
     *
     * @param patientId The user's ID
     * @param orgId     The organization ID
     * @return The device storage key
     */
    public static String buildActedUponKey(String patientId, String orgId){
        // Gives "CovidPreloginOnboardingActedUponKey#<orgId>#<patientId>", so the flag is kept per
        // user per organization. markOnboardingActedUpon and shouldShowPreloginCovid both pass the
        // user and organization identifiers, so the keys match.
        return "CovidPreloginOnboardingActedUponKey" + "#" + orgId + "#" + patientId;
    }

    /**
     * Show an information dialog for the given organization.
     *
     * @param context The context
     * @param organizationInfo The organization info
     */
    public static void showInformationDialog (@Nullable Context context, PEOrganizationInfo organizationInfo) {
        // A null context shows nothing.
        if (context == null) {
            return;
        }
        List<PEOrganizationInfo> organizationInfoList = new ArrayList<>();
        organizationInfoList.add(organizationInfo);
        String information = context.getResources().getString(R.string.wp_infection_control_information_from);

        DialogFragment h2GDataSourceFragment = H2GDataSourceFragment.newInstance(organizationInfoList, information, true, false);
        // Only a FragmentActivity can host the dialog. Any other context skips showing it without
        // error.
        FragmentManager fm = context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
        if (fm != null) {
            h2GDataSourceFragment.show(fm, "h2g_pop_up");
        }
    }

    /**
     * Get the organization info out of the CovidStatus, if any
     * @param covidStatus The status
     * @return The org, or null if there are no vaccines
     */
    public static PEOrganizationInfo getOrganizationIfAny(CovidStatus covidStatus) {
        // Null when no vaccines were administered, even if the status carries a vaccine
        // organization.
        return (covidStatus.getAdministeredVaccines().isEmpty()) ? null : covidStatus.getVaccineStatusOrganizationInfo();
    }

    /**
     * Styles the base warning banner view to display specified text and warning styling.
     *
     * @param context The context.
     * @param warningBannerView The BannerCardView to style.
     * @param title The title for the card view
     * @param subtitle The body text for the card view
     * @param theme The theme supplying the banner colors, if any
     */
    public static void setupWarningBanner(Context context, BannerCardView warningBannerView, String title, String subtitle, IPETheme theme) {

        Drawable warningIconDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.warning_banner_icon, null);
        warningBannerView.setContent(title, subtitle,  warningIconDrawable);
        warningBannerView.setupIconAx(context.getString(R.string.wp_infection_control_warning_banner_icon_accessibility_text));

        // colors
        if (theme != null) {
            // Without a theme, setColors is skipped and the banner keeps the colors it already
            // has.
            warningBannerView.setColors(theme.getBrandedColor(context, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR), context.getResources().getColor(R.color.wp_Black));
        }
        // Shown whether or not a theme was supplied.
        warningBannerView.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the prelogin onboarding popup as having been acted upon.
     *
     * @param myContext The PatientContext
     */
    public static void markOnboardingActedUpon(PatientContext myContext) {
        // Proxy contexts never write the flag, which matches shouldShowPreloginCovid returning
        // false for proxies.
        if (myContext.isPatientProxy()){
            return;
        }
        IMyChartRefComponentAPI componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IPEOrganization org = myContext.getOrganization();
        Person person = myContext.getUser();
        if (componentAPI != null  && org != null && person!= null) {
            // "1" is only a marker, because shouldShowPreloginCovid treats any non-blank stored
            // value as acted upon. A missing API, organization or user skips the write.
            componentAPI.setDeviceStoredString("1", buildActedUponKey(person.getIdentifier(), org.getIdentifier()), false);
        }
    }

    public static boolean canViewLabDetails(PatientContext myContext) {
        // A null context or a null patient means no access.
        if (myContext == null || myContext.getPatient() == null) {
            return false;
        }
        // Passes when there is no organization, when the organization lacks COVID_TEST_RESULTS, or
        // when the patient holds COVIDTESTRESULTS. That security point matters only while the
        // feature is on.
        boolean supportsTestResultLabs = myContext.getOrganization() == null || !myContext.getOrganization().isFeatureAvailable(SupportedFeature.COVID_TEST_RESULTS) || myContext.getPatient().hasSecurityPoint("COVIDTESTRESULTS");

        // LABDETAILS is required in every case.
        return myContext.getPatient().hasSecurityPoint("LABDETAILS") && supportsTestResultLabs;
    }

    /**
     * Whether WP should attempt to show any covid data.
     * @return TRUE if WP may attempt to show some covid data, FALSE otherwise.
     */
    public static boolean canViewCovidData(CovidStatus covidStatus, PatientContext myContext) {
        // Either category is enough. It uses the same checks as getAvailableCategories, so it is
        // true exactly when that set would be non-empty.
        return canViewVaccines(covidStatus, myContext) || canViewTestResults(covidStatus, myContext);
    }

    /**
     * Returns true if the prelogin onboarding popup will show.
     *
     * @return If the prelogin onboarding popup will show
     */
    public static boolean shouldShowPreloginCovid(@NonNull PatientContext patientContext, @NonNull CovidStatus status) {
        // Every gate below must pass. Any missing component, organization or user returns false
        // rather than throwing.
        if (patientContext.isPatientProxy()){
            return false;
        }

        IAuthenticationComponentAPI authComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        IMyChartRefComponentAPI componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IPEOrganization org = patientContext.getOrganization();
        Person person = patientContext.getUser();
        if (authComponentAPI == null || componentAPI == null || org == null || person==null) {
            return false;
        }

        // Long as they support it
        if (!org.isFeatureAvailable(SupportedFeature.PRELOGIN_COVID_STATUS)) {
            return false;
        }

        // Check if we're in a secondary login context
        if (componentAPI.isSecondaryLoginEnabledForOtherUser()) {
            return false;
        }

        if (!status.isPreloginEligible()){
            return false;
        }

        // Only Completed qualifies; InProgress does not.
        if (status.getVaccineStatus() != CompletionStatus.Completed){
            return false;
        }
        // Check whether the user has already manually acted upon this prelogin status
        String actedUponKey = InfectionControlHelper.buildActedUponKey(person.getIdentifier(), org.getIdentifier());
        // Any non-blank stored value for this user and organization suppresses the popup.
        // markOnboardingActedUpon stores that value.
        if (!StringUtils2.isNullOrWhiteSpace(componentAPI.getDeviceStoredString(actedUponKey, false))){
            return false;
        }

        // Check if prelogin access token information exists
        return !authComponentAPI.hasRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, null);
    }

    /**
     * Returns the categories of covid data that can be shown for the patient.
     *
     * @param covidStatus The covidStatus object to check against
     * @return The categories that can be shown.
     */
    public static HashSet<InfectionControlCategory> getAvailableCategories(CovidStatus covidStatus, PatientContext myContext) {
        // Returns an empty set when neither check passes.
        HashSet<InfectionControlCategory> set = new HashSet<>();
        if (canViewVaccines(covidStatus, myContext)) {
            set.add(InfectionControlCategory.VACCINE);
        }
        if (canViewTestResults(covidStatus, myContext)) {
            set.add(InfectionControlCategory.TEST_RESULT);
        }
        return set;
    }

    public static boolean canViewCovidPdf(CovidStatus covidStatus, PatientContext context) {
        // Requires both the status allowing download and the organization's COVID_PDF feature. A
        // null organization gives false.
        if (!covidStatus.isCanDownloadPdf()) {
            return false;
        }
        IPEOrganization organization = context.getOrganization();
        return organization != null && organization.isFeatureAvailable(SupportedFeature.COVID_PDF);
    }

    /**
     * Decides if the given results should be shown, or not, in consideration of various visibility configurations.
     *
     * @param myContext The PatientContext
     */
    public static boolean canViewVaccines(CovidStatus covidStatus, PatientContext myContext) {
        // Null context or patient gives false. covidStatus must be non-null, or the next call
        // throws.
        if (myContext == null || myContext.getPatient() == null) {
            return false;
        }
        boolean hasImmunizationsSP = myContext.getPatient().hasSecurityPoint("IMMUNIZATIONS");
        return (covidStatus.isVaccinationHealthCardAvailable() && hasImmunizationsSP);
    }

    /**
     * Decides if the given results should be shown, or not, in consideration of various visibility configurations.
     *
     * @param myContext The PatientContext
     */
    public static boolean canViewTestResults(CovidStatus covidStatus, PatientContext myContext) {
        // covidStatus is read first, so it must be non-null. canViewLabDetails handles a null
        // context.
        return (covidStatus.isTestResultHealthCardAvailable() && canViewLabDetails(myContext));
    }
}
