/*
 * Implements the questionnaire component: access checks, web-argument builders and fragment
 * factories for questionnaire pages. Each access check reads the organization and patient from the
 * given context and resolves in a fixed order: a missing organization or patient gives
 * NOT_AUTHENTICATED, failing security points gives MISSING_SECURITY, and otherwise the
 * MOBILE_OPTIMIZED_WEB feature decides between ACCESS_ALLOWED and MISSING_SERVER_UPDATE. The
 * fragment factories build MyChartWebArgs for a named server page and pair them with a
 * questionnaire handler. Only the start-questionnaire fragment gets the handler that broadcasts
 * refresh and completion on detach.
 */
package com.brivitra.patientengagement.questionnaires;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.QuestionnaireComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;

/**
 * An implementation of {@link QuestionnaireComponent}.
 */
public class QuestionnairesComponentAPI implements QuestionnaireComponent {

    /**
     * Checks one named security point. For example, a patient without the point gets
     * MISSING_SECURITY even when the organization supports the mobile web feature, because the
     * security test comes first.
     */
    public final ComponentAccessResult checkSecurityPointAccess(PatientContext patientContext, String securityPoint) {
        IPEOrganization org = patientContext.getOrganization();
        Patient2 patient = patientContext.getPatient();
        if (org == null || patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (!patient.hasSecurityPoint(securityPoint)) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else if (org.isFeatureAvailable(SupportedFeature.MOBILE_OPTIMIZED_WEB)) {
            return ComponentAccessResult.ACCESS_ALLOWED;
        } else {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
    }

    /**
     * Inpatients pass unless they hold the deny point and, once NEW_BDSD_QNR_SECURITY is
     * available, must also hold GENERALQUESTIONNAIRE. Outpatients need either the general or the
     * history point. Example: an inpatient holding no points passes this check when that feature
     * is off, but fails it when the feature is on.
     */
    public final ComponentAccessResult checkQuestionnaireAccess(PatientContext patientContext, boolean isInpatient) {
        IPEOrganization org = patientContext.getOrganization();
        Patient2 patient = patientContext.getPatient();
        if (org == null || patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // This starting value is always replaced by one of the two branches below.
        boolean hasSecurityPoint = true;
        if (isInpatient) {
            // This is a deny point, so holding it removes access; the result is negated.
            hasSecurityPoint = !patient.hasSecurityPoint("DENYBEDSIDEGENERALQUESTIONNAIRES");
            if (org.isFeatureAvailable(SupportedFeature.NEW_BDSD_QNR_SECURITY)) {
                hasSecurityPoint = hasSecurityPoint && patient.hasSecurityPoint("GENERALQUESTIONNAIRE");
            }
        } else {
            hasSecurityPoint = patient.hasSecurityPoint("GENERALQUESTIONNAIRE") || patient.hasSecurityPoint("HISTORYQUESTIONNAIRE");
        }

        if (!hasSecurityPoint) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else if (org.isFeatureAvailable(SupportedFeature.MOBILE_OPTIMIZED_WEB)) {
            return ComponentAccessResult.ACCESS_ALLOWED;
        } else {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
    }

    /**
     * The same context object fills both context arguments of the web args.
     */
    public final MyChartWebArgs createWebArgs(PatientContext patientContext, ArrayList<Parameter> parameters, String pageLink) {
        return new MyChartWebArgs(patientContext, patientContext, pageLink, parameters);
    }

    /**
     * Uses the organization's custom questionnaires string from the current session when present.
     * Falls back to the app's resource title when there is no session context or organization, or
     * when the custom string is null or whitespace.
     */
    public final String getQuestionnairesTitle(@NonNull Context context) {
        String title = "";
        if (SessionManager.get().getContext() != null &&
                SessionManager.get().getContext().getOrganization() != null) {
            title = SessionManager.get().getContext().getOrganization().getCustomString(context, IPEOrganization.OrganizationCustomString.QUESTIONNAIRES);
        }
        if (StringUtils2.isNullOrWhiteSpace(title)) {
            title = context.getResources().getString(R.string.wp_questionnaires_activity_title);
        }
        return title;
    }

    @Override
    public @Nullable Fragment getInpatientQuestionnairesFragment(@NonNull EncounterContext encounterContext, @NonNull Context context, @Nullable String groupId) {
        Encounter encounter = encounterContext.getEncounter();
        // With no encounter there is nothing to identify, so callers receive null instead of a
        // fragment.
        if (encounter == null) {
            return null;
        }
        ArrayList<Parameter> parameters = new ArrayList<>();
        // Parameter names are lowercased before sending, for example "nowencountercsn".
        parameters.add(new Parameter("NowEncounterCSN".toLowerCase(), encounter.getIdentifier()));
        parameters.add(new Parameter("NowEncounterUCI".toLowerCase(), encounter.getUniversalIdentifier()));
        MyChartWebArgs webArgs = new MyChartWebArgs(encounterContext, encounterContext, encounterContext, "Questionnaires", parameters);
        QuestionnairesWebViewFragmentManager q = new QuestionnairesWebViewFragmentManager();
        // Stores the encounter context in the handler's args, so the handler can restore it later
        // in onCreateView and onResume and use it for the tutorial, the badge and the title.
        q.saveEncounterContext(encounterContext);
        return MyChartWebViewFragment.newInstance(webArgs, q, groupId, MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
    }

    @Override
    public @Nullable Fragment getPatientQuestionnairesFragment(@NonNull PatientContext patientContext, @NonNull Context context) {
        // No extra parameters are passed. This handler has no stored encounter context, so its
        // encounter-only features stay off.
        MyChartWebArgs webArgs = new MyChartWebArgs(patientContext, patientContext, "Questionnaires", null);
        return MyChartWebViewFragment.newInstance(webArgs, new QuestionnairesWebViewFragmentManager(), getQuestionnairesTitle(context), MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
    }

    @Override
    public @Nullable Fragment getStartQuestionnaireFragment(@NonNull PatientContext patientContext, @NonNull Context context, @NonNull String epicHttp) {
        ArrayList<Parameter> parameters = new ArrayList<>();
        // The caller's value is passed through unchanged to the "handleepichttp" page.
        parameters.add(new Parameter("epichttp", epicHttp));
        MyChartWebArgs webArgs = new MyChartWebArgs(patientContext, patientContext, "handleepichttp", parameters);
        // The answer handler is used here, so detaching this fragment broadcasts a refresh and a
        // questionnaires-complete event.
        QuestionnairesWebViewFragmentManager manager = new QuestionnairesAnswerWebViewFragmentManager();
        return MyChartWebViewFragment.newInstance(webArgs, manager, getQuestionnairesTitle(context), MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
    }

    @Override
    public @Nullable MyChartWebArgs getWebArgsForGeneralQuestionnaire(@NonNull PatientContext patientContext, @NonNull ArrayList<Parameter> parameters) {
        return createWebArgs(patientContext, parameters, "questionnaire");
    }

    @Override
    public @Nullable MyChartWebArgs getWebArgsForHistoryQuestionnaire(@NonNull PatientContext patientContext, ArrayList<Parameter> parameters) {
        return createWebArgs(patientContext, parameters, "historyquestionnaire");
    }

    @Override
    public ComponentAccessResult hasAccessForGeneralQuestionnaire(@NonNull PatientContext patientContext) {
        return checkSecurityPointAccess(patientContext, "GENERALQUESTIONNAIRE");
    }

    @Override
    public ComponentAccessResult hasAccessForHistoryQuestionnaire(@NonNull PatientContext patientContext) {
        return checkSecurityPointAccess(patientContext, "HISTORYQUESTIONNAIRE");
    }

    @Override
    public ComponentAccessResult hasAccessForInpatientQuestionnaires(@NonNull EncounterContext encounterContext) {
        // The encounter context is passed as the patient context and checked by the inpatient
        // rules.
        return checkQuestionnaireAccess(encounterContext, true);

    }

    @Override
    public ComponentAccessResult hasAccessForPatientQuestionnaires(@NonNull PatientContext patientContext) {
        return checkQuestionnaireAccess(patientContext, false);
    }
}
