/*
 * Decides which test-results screen to show for a patient or an encounter, and builds it. Each
 * access check returns a ComponentAccessResult. A missing context, patient or organization gives
 * NOT_AUTHENTICATED; otherwise failed checks give MISSING_SERVER_UPDATE for server features and
 * MISSING_SECURITY for patient security points. hasAccessForInpatientTestResults tests its deny
 * point before its feature; the others test features first. The fragment getters use these results
 * to choose between a web view fragment, built from MyChartWebArgs with a
 * TestResultsWebViewExtension, and the native TestResultsFragment. They return null when context
 * is missing or access is denied.
 */
package com.brivitra.patientengagement.testresults;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.TestResultsComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.testresults.fragments.TestResultsFragment;

import java.util.ArrayList;
import java.util.List;

public class TestResultsComponentAPI implements TestResultsComponent {

    /**
     * Order decides the result. For example, a patient with LABS but without NEWTESTRESULTDETAILS
     * gets MISSING_SECURITY when the organization has MO_TEST_RESULTS, but MISSING_SERVER_UPDATE
     * when it does not.
     */
    public ComponentAccessResult hasAccessForMOTestResults(PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null ||
                patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MO_TEST_RESULTS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        if (!patientContext.getPatient().hasSecurityPoint("LABS") || !patientContext.getPatient().hasSecurityPoint("NEWTESTRESULTDETAILS")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Both server features are needed. DENYBEDSIDERESULTS blocks access even when the other three
     * security points are present.
     */
    public ComponentAccessResult hasAccessForMOInpatientTestResults(EncounterContext encounterContext) {
        if (encounterContext == null || encounterContext.getPatient() == null ||
                encounterContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (!encounterContext.getOrganization().isFeatureAvailable(SupportedFeature.BDSD_MO_TEST_RESULTS) ||
                !encounterContext.getOrganization().isFeatureAvailable(SupportedFeature.MO_TEST_RESULTS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        if (encounterContext.getPatient().hasSecurityPoint("DENYBEDSIDERESULTS") ||
                !encounterContext.getPatient().hasSecurityPoint("LABS") ||
                !encounterContext.getPatient().hasSecurityPoint("NEWTESTRESULTDETAILS") ||
                !encounterContext.getPatient().hasSecurityPoint("BEDSIDEMOTESTRESULTS")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public boolean shouldUseMOTestResultDetails(@Nullable PatientContext patientContext, @Nullable String orderId) {
        if (hasAccessForMOTestResults(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return false;
        }
        // contains is case-sensitive, so "EORGID" does not count as an id in a URL.
        boolean idInURL = orderId != null && (orderId.contains("h2g_org_id") || orderId.contains("eorgid"));

        return !idInURL || !StringUtils2.isNullOrWhiteSpace(Uri.parse(orderId).getQueryParameter("pageMode"));
    }

    @Override
    public String getMOTestResultModeQSP() {
        // Query-string parameter names handed to callers.
        return "pageMode";
    }

    @Override
    public String getMOTestResultEOrderIDQSP() {
        return "eorderid";
    }

    @Override
    public String getMOTestResultOrgIdQSP() {
        return "eorgid";
    }

    @Override
    public Bundle getMOTestDetailsBundle(PatientContext patientContext, Context context, String orderId, List<Parameter> queryParams){
        //normalizing the case of the order id query param name
        List<Parameter> qsList = new ArrayList<>();
        // Every parameter is copied with its value kept. Only a name equal to "orderid", ignoring
        // case, is rewritten to lower case; for example, "OrderID" becomes "orderid".
        for(Parameter qs :queryParams){
            qsList.add(new Parameter(qs.getName().equalsIgnoreCase(MYC_TST_LANDING_PAGE_TEST_ORDER_ID_QS) ? MYC_TST_LANDING_PAGE_TEST_ORDER_ID_QS :qs.getName(), qs.getValue()));
        }

        MyChartWebArgs webArgs = new MyChartWebArgs(patientContext, patientContext, "testresults/details", qsList);

        Bundle args = new Bundle();
        // Keys are written as literal strings, so they must match what MyChartWebViewFragment
        // reads.
        args.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", webArgs);
        args.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        args.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true);
        // The order id doubles as the title of the details screen.
        args.putString("MyChartWebViewFragment.KEY_TITLE", orderId);

        return args;
    }

    @Override
    public Fragment getTestResultsFragment(EncounterContext encounterContext, String title) {
        // No access check here; any encounter with a patient gets the native fragment.
        if (encounterContext != null && encounterContext.getPatient() != null) {
            return TestResultsFragment.newInstance(encounterContext, title);
        }
        return null;
    }

    @Override
    public Fragment getTestResultsFragment(PatientContext patientContext, String orderId) {
        if (patientContext == null) {
            return null;
        }
        // With MO access the web landing page is used, with orderId passed as its title. Otherwise
        // the native fragment receives the order id.
        if (hasAccessForMOTestResults(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
            return createPatientTestResultsWebFragment(patientContext, orderId);
        } else {
            return TestResultsFragment.newInstance(patientContext, orderId);
        }
    }

    public MyChartWebViewFragment createEncounterTestResultsWebFragment(EncounterContext encounterContext, String title) {
        List<Parameter> queryParams = new ArrayList<>();
        // Builds the landing page through the handleepichttp route with one epichttp parameter,
        // the same route as createPatientTestResultsWebFragment but with encounter context.
        queryParams.add(new Parameter("epichttp", "epichttp://app/test-results"));
        MyChartWebArgs webArgs = new MyChartWebArgs(encounterContext, encounterContext, encounterContext, "handleepichttp", queryParams);
        return MyChartWebViewFragment.newInstance(webArgs, new TestResultsWebViewExtension(), title, MyChartWebViewFragment.ButtonStyle.CLOSE, true);
    }

    @Override
    public Fragment getTestResultDetailsFragment(PatientContext patientContext, String title, String orderId) {
        // Returns null unless MO access is allowed; there is no native fallback for details.
        if (patientContext != null && hasAccessForMOTestResults(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
            return createTestResultDetailsWebFragment(patientContext, title, orderId);
        } else {
            return null;
        }
    }

    @Override
    public ComponentAccessResult hasAccessForInpatientTestResults(@Nullable PatientContext patientContext) {
        // The deny point is checked before the TEST_RESULTS feature, so a denied patient gets
        // MISSING_SECURITY even on an organization without the feature.
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (patientContext.getPatient().hasSecurityPoint("DENYBEDSIDERESULTS")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.TEST_RESULTS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @Override
    public Fragment getInpatientTestResultsFragment(EncounterContext encounterContext, String title) {
        if (encounterContext != null && encounterContext.getPatient() != null) {
            // Falls back to the native fragment whenever any inpatient MO check fails.
            if (hasAccessForMOInpatientTestResults(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED) {
                return createEncounterTestResultsWebFragment(encounterContext, title);
            } else {
                return TestResultsFragment.newInstance(encounterContext, title);
            }
        }
        return null;
    }

    @Override
    public ComponentAccessResult hasAccessForOutpatientTestResults(@Nullable PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        // Only LABS is required; no server feature is checked.
        if (!patientContext.getPatient().hasSecurityPoint("LABS")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    public MyChartWebViewFragment createTestResultDetailsWebFragment(PatientContext patientContext, String title, String orderId) {
        // A null or whitespace-only order id, such as "  ", opens the landing page with the given
        // title instead of a details page.
        if (StringUtils2.isNullOrWhiteSpace(orderId)) {
            //create the test landing page web fragment if no order id is present
            return createPatientTestResultsWebFragment(patientContext, title);
        }

        //create the test result details web fragment if there is an order id
        List<Parameter> queryParams = new ArrayList<>();
        queryParams.add(new Parameter(MYC_TST_LANDING_PAGE_TEST_ORDER_ID_QS, orderId));
        MyChartWebArgs webArgs = new MyChartWebArgs(patientContext, patientContext, "testresults/details", queryParams);
        return MyChartWebViewFragment.newInstance(webArgs, new TestResultsWebViewExtension(), title, MyChartWebViewFragment.ButtonStyle.CLOSE, true);
    }

    public MyChartWebViewFragment createPatientTestResultsWebFragment(PatientContext patientContext, String title) {
        List<Parameter> queryParams = new ArrayList<>();
        queryParams.add(new Parameter("epichttp", "epichttp://app/test-results"));
        MyChartWebArgs webArgs = new MyChartWebArgs(patientContext, patientContext, "handleepichttp", queryParams);
        return MyChartWebViewFragment.newInstance(webArgs, new TestResultsWebViewExtension(), title, MyChartWebViewFragment.ButtonStyle.CLOSE, true);
    }

    /**
     * The lower-case name of the order id parameter that getMOTestDetailsBundle normalizes to and
     * createTestResultDetailsWebFragment sends.
     */
    protected static final String MYC_TST_LANDING_PAGE_TEST_ORDER_ID_QS = "orderid";
}
