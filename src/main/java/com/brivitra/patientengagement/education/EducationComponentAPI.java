/*
 * Decides whether a patient may reach education content and builds the fragments or fragment
 * arguments that show it. The access checks read the context's patient and organization, combining
 * organization feature flags with the patient's security points. The title methods pick a web view
 * when MO education is available and fall back to the native titles list otherwise. Web views are
 * assembled from web args naming a page plus a list of Parameter pairs, and inpatient behaviour is
 * chosen by whether the context is an EncounterContext.
 */
package com.brivitra.patientengagement.education;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.EducationComponent;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.education.titles.EducationTitlesFragment;
import com.brivitra.patientengagement.education.views.EducationWebViewFragmentManager;

import java.util.ArrayList;
import java.util.List;

public class EducationComponentAPI implements EducationComponent {

    /**
     * Checks whether or not the user should have access to the current Education fragment.
     * @param patientContext    The context for whose education is being retrieved.
     * @param isInpatient       Flag for inpatient/outpatient
     * @return                  An {@link ComponentAccessResult} defining whether or not access should be granted.
     */
    public final ComponentAccessResult checkAccess(PatientContext patientContext, boolean isInpatient) {
        // patientContext must be non-null. The security checks run before the feature check, so a
        // patient missing a security point gets MISSING_SECURITY even when EDUCATION is off.
        Patient2 patient = patientContext.getPatient();
        IPEOrganization organization = patientContext.getOrganization();

        if(patient == null || organization == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else {
            // Inpatient without MO_EDUCATION_IP is the one case that needs no EDUCATIONLIST, and
            // access is refused there only when DENYBEDSIDEEDUCATION is present. For example, an
            // outpatient lacking EDUCATIONLIST gets MISSING_SECURITY. An inpatient at an
            // organization without MO_EDUCATION_IP and without DENYBEDSIDEEDUCATION goes on to the
            // EDUCATION check.
            if(isInpatient && !organization.isFeatureAvailable(SupportedFeature.MO_EDUCATION_IP)) {
                if(patient.hasSecurityPoint("DENYBEDSIDEEDUCATION")) {
                    return ComponentAccessResult.MISSING_SECURITY;
                }
            }
            else if(!patient.hasSecurityPoint("EDUCATIONLIST")) {
                return ComponentAccessResult.MISSING_SECURITY;
            }
        }

        if(organization.isFeatureAvailable(SupportedFeature.EDUCATION)) {
            return ComponentAccessResult.ACCESS_ALLOWED;
        } else {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
    }

    /**
     * Checks whether or not MO Education is available.
     * @return True if MO Education is available, false otherwise.
     */
    public final boolean isMoEducationAvailable(PatientContext patientContext){
        // For a plain PatientContext only the organization's MO_EDUCATION flag matters. An
        // EncounterContext instead needs the MO_EDUCATION_IP flag and a patient with
        // BEDSIDEMOEDUCATION. A missing organization, or a missing patient in the encounter case,
        // gives false.
        IPEOrganization organization = patientContext.getOrganization();
        if(organization == null){
            return false;
        }
        else if(patientContext instanceof EncounterContext) {

            Patient2 patient = patientContext.getPatient();
            if(patient == null){
                return false;
            }

            return organization.isFeatureAvailable(SupportedFeature.MO_EDUCATION_IP) &
                    patient.hasSecurityPoint("BEDSIDEMOEDUCATION");
        }

        return organization.isFeatureAvailable(SupportedFeature.MO_EDUCATION);
    }

    @Override
    public Fragment getInpatientEducationTitlesFragment(EncounterContext encounterContext, String ltkId, Boolean inBackStack) {

        // inBackStack is unboxed, so it must not be null. True gives the web view no button, and
        // false gives it a close button.
        if (isMoEducationAvailable(encounterContext)) {
            return getEducationWebViewFragment(encounterContext, inBackStack ? MyChartWebViewFragment.ButtonStyle.NONE : MyChartWebViewFragment.ButtonStyle.CLOSE);
        }
        // When MO education is unavailable, the native titles list for the given ltkId is shown
        // instead.
        return EducationTitlesFragment.newInstance(encounterContext, ltkId);
    }

    @Override
    public Fragment getOutpatientEducationTitlesFragment(PatientContext patientContext, String ltkId) {
        if (isMoEducationAvailable(patientContext)) {
            return getEducationWebViewFragment(patientContext, MyChartWebViewFragment.ButtonStyle.CLOSE);
        }
        return EducationTitlesFragment.newInstance(patientContext, ltkId);
    }

    @Override
    public MyChartWebViewFragment getEducationFragment(@Nullable PatientContext patientContext,
                                                       @NonNull String educationItemId,
                                                       @NonNull String linkedTopicKeyId,
                                                       @NonNull String linkedTopicKeyInstant,
                                                       @NonNull String title,
                                                       boolean fromAfterVisitSummary,
                                                       @NonNull MyChartWebViewFragment.ButtonStyle buttonStyle,
                                                       @NonNull String iedKey) {

        // The null check inside hasAccessForEducationActivity keeps the later patientContext calls
        // from failing when the context is null. Any result other than ACCESS_ALLOWED yields a
        // null fragment.
        if(hasAccessForEducationActivity(patientContext) != ComponentAccessResult.ACCESS_ALLOWED){
            return null;
        }

        // iedID
        ArrayList<Parameter> paramList = new ArrayList<>();
        // The three ids are always sent to the patienteducation page, while iedKey is added only
        // when the organization has EMMI_EDUCATION.
        paramList.add(new Parameter("iedID", educationItemId));

        // ltkID
        paramList.add(new Parameter("ltkID", linkedTopicKeyId));

        // ltkInstant
        paramList.add(new Parameter("ltkInstant", linkedTopicKeyInstant));

        // iedKey
        IPEOrganization organization = patientContext.getOrganization();
        if(organization != null && organization.isFeatureAvailable(SupportedFeature.EMMI_EDUCATION)){
            paramList.add(new Parameter("iedKey", iedKey));
        }


        MyChartWebArgs webArgs = new MyChartWebArgs(patientContext, patientContext,
                "patienteducation",
                paramList);

        // The fragment manager receives the after-visit-summary flag, the title, and the topic key
        // id and instant alongside the web args.
        return MyChartWebViewFragment.newInstance(
                webArgs,
                new EducationWebViewFragmentManager(fromAfterVisitSummary, title, patientContext, linkedTopicKeyId, linkedTopicKeyInstant),
                title,
                buttonStyle);
    }

    /**
     * Requires only a context that has both a patient and an organization. Unlike the other access
     * checks, it consults no feature flag or security point.
     */
    public ComponentAccessResult hasAccessForEducationActivity(@Nullable PatientContext patientContext) {
        ComponentAccessResult result = ComponentAccessResult.NOT_AUTHENTICATED;
        if(patientContext != null
                && patientContext.getPatient() != null
                && patientContext.getOrganization() != null) {
            result = ComponentAccessResult.ACCESS_ALLOWED;
        }

        return result;
    }

    @Override
    public ComponentAccessResult hasAccessForInpatientEducation(EncounterContext encounterContext) {
        return checkAccess(encounterContext, true);
    }

    @Override
    public ComponentAccessResult hasAccessForOutpatientEducation(PatientContext patientContext) {
        return checkAccess(patientContext, false);
    }

    public MyChartWebViewFragment getEducationWebViewFragment(@NonNull PatientContext patientContext,
                                                              @Nullable MyChartWebViewFragment.ButtonStyle buttonStyle) {

        EducationWebViewFragmentManager fragmentManager = new EducationWebViewFragmentManager(patientContext);
        List<Parameter> parameterList = new ArrayList<>();
        boolean isCurrentContextInpatient = patientContext instanceof EncounterContext;
        MyChartWebArgs webArgs;
        // Inpatient encounters send their encounter identifier twice, as NowEncounterCSN and as
        // visitFilter, plus the universal identifier. Outpatient contexts send no parameters.
        if (isCurrentContextInpatient) {
            EncounterContext csnContext = (EncounterContext)patientContext;
            parameterList.add(new Parameter("NowEncounterCSN", csnContext.getEncounter().getIdentifier()));
            parameterList.add(new Parameter("NowEncounterUCI", csnContext.getEncounter().getUniversalIdentifier()));
            parameterList.add(new Parameter("visitFilter", csnContext.getEncounter().getIdentifier()));
            webArgs = new MyChartWebArgs(csnContext, csnContext, csnContext, "education", parameterList, new PEOrganizationInfo());
        }
        else {
            webArgs = new MyChartWebArgs(patientContext, patientContext, "education", parameterList, new PEOrganizationInfo());
        }
        // A null title is passed, and a null button style falls back to CLOSE.
        MyChartWebViewFragment frag = MyChartWebViewFragment.newInstance(webArgs, fragmentManager, null,
                (buttonStyle == null ? MyChartWebViewFragment.ButtonStyle.CLOSE : buttonStyle));
        // The context is also stored in the fragment's arguments, under a key that depends on
        // inpatient versus outpatient. If newInstance left no arguments, a new Bundle is created
        // and attached, so the key is present either way.
        Bundle unusedBundle = frag.getArguments();
        if (unusedBundle != null) {
            if (isCurrentContextInpatient) {
                unusedBundle.putParcelable("KEY_ENCOUNTER_CONTEXT", patientContext);
            }
            else {
                unusedBundle.putParcelable("KEY_PATIENT_CONTEXT", patientContext);
            }
        }
        else {
            unusedBundle = new Bundle();
            if (isCurrentContextInpatient) {
                unusedBundle.putParcelable("KEY_ENCOUNTER_CONTEXT", patientContext);
            }
            else {
                unusedBundle.putParcelable("KEY_PATIENT_CONTEXT", patientContext);
            }
            frag.setArguments(unusedBundle);
        }
        return frag;
    }

    @Override
    public Bundle getFragmentArgumentsForEducationTOC(PatientContext patientContext, String ltkId) {
        // Builds the arguments by hand for a table-of-contents web view. It stores web args for
        // the educationtableofcontents page with the title id, a fixed Education title, and the
        // CLOSE style as its int value, each under a string key.
        ArrayList<Parameter> parameterList = new ArrayList<>();

        parameterList.add(new Parameter("titleId", ltkId));

        MyChartWebArgs webArgs = new MyChartWebArgs(patientContext, patientContext,
                "educationtableofcontents",
                parameterList);
        Bundle unusedBundle = new Bundle();
        unusedBundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", webArgs);
        unusedBundle.putString("MyChartWebViewFragment.KEY_TITLE", "Education");
        unusedBundle.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        return unusedBundle;
    }

    @Override
    public ComponentAccessResult hasAccessForEducationPointActivity(@Nullable PatientContext patientContext) {
        // Unlike checkAccess, the EDUCATION feature is checked before the PATIENTHANDOUTS security
        // point. An organization without the feature therefore reports MISSING_SERVER_UPDATE even
        // for a patient lacking the point.
        ComponentAccessResult result = ComponentAccessResult.ACCESS_ALLOWED;

        if(patientContext == null){
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        Patient2 patient = patientContext.getPatient();
        IPEOrganization organization = patientContext.getOrganization();
        if(patient == null || organization == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else if(!organization.isFeatureAvailable(SupportedFeature.EDUCATION)){
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        else if(!patient.hasSecurityPoint("PATIENTHANDOUTS")){
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return result;
    }
}
