/*
 * Reminds the user about pending questionnaires and finds a launch intent through the
 * questionnaire component. The constructor keeps an encounter CSN from the alert info. When that
 * CSN is non-empty, getIntent first tries the inpatient questionnaires for that encounter and then
 * the patient's general questionnaires. If neither gives an intent, it shows a "not supported"
 * dialog and returns null.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.QuestionnaireComponent;
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPQuestionnaireRemindersAlert;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.webapp.WebLoginHelper;

public class QuestionnaireRemindersAlert extends BaseAlert implements IWPQuestionnaireRemindersAlert {

    /**
     * An empty or null value makes getIntent skip the inpatient path completely.
     */
    private final String nowEncounterCsn;

    public QuestionnaireRemindersAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
        nowEncounterCsn = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.NOW_ENCOUNTER_CSN);
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        int questionnaires = getCount();

        // Proxy wording adds the patient's nickname before the count. Both forms pass the count
        // twice, once to choose the plural and once to format it.
        if (ViewUtils.isProxyPatient(getPatient())) {
            return context.getResources().getQuantityString(R.plurals.wp_alert_questionnaire_pt,
                    questionnaires,
                    getPatient().getNickname(),
                    questionnaires);
        }

        return context.getResources().getQuantityString(R.plurals.wp_alert_questionnaire,
                questionnaires,
                questionnaires);
    }

    @Override
    public Intent getIntent(@NonNull Context context) {
        // This is null when no component is registered under Questionnaires; then both paths are
        // skipped and the dialog is shown.
        QuestionnaireComponent questionnaireComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Questionnaires, QuestionnaireComponent.class);
        ComponentAccessResult accessResult;
        Intent intent = null;

        if (questionnaireComponent != null) {
            // Check inpatient questionnaires first when applicable.
            if (!TextHelper.isEmpty(nowEncounterCsn)) {
                // The bedside context is keyed by server, user, patient and the CSN. A null
                // context, or any result other than ACCESS_ALLOWED, leaves intent null and falls
                // through to the patient path.
                BedsideContext bedsideContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), getPatient(), nowEncounterCsn);
                if (bedsideContext != null) {
                    accessResult = questionnaireComponent.hasAccessForInpatientQuestionnaires(bedsideContext);
                    if (accessResult == ComponentAccessResult.ACCESS_ALLOWED) {
                        intent = ComponentActivity.createIntent(context, questionnaireComponent.getInpatientQuestionnairesFragment(bedsideContext, context, ""));
                    }
                }
            }

            // If there is no inpatient questionnaire launch intent generated, check for patient questionnaire availability.
            if (intent == null) {
                // This path also runs when inpatient access was denied, so a denied inpatient
                // check still ends at the patient questionnaires.
                PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), getPatient());
                if (patientContext != null) {
                    accessResult = questionnaireComponent.hasAccessForPatientQuestionnaires(patientContext);
                    if (accessResult == ComponentAccessResult.ACCESS_ALLOWED) {
                        intent = ComponentActivity.createIntent(context, questionnaireComponent.getPatientQuestionnairesFragment(patientContext, context));
                    }
                }
            }
        }

        // This covers a missing component, missing contexts, or denied access on both paths, and
        // the dialog is a side effect of getIntent.
        if (intent == null) {
            //Show the "not supported" dialog if we were unable to launch a questionnaire or question list fragment and applicable component APIs don't exist.
            DialogHelper.showAlert(context, context.getString(R.string.wp_messagebody_unavailable_alert_title), context.getString(R.string.wp_deeplink_notsupported));
        }

        return intent;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return BaseFeatureType.QUESTIONNAIRES.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_questionnaires;
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    public boolean isProxyVisible() {
        // Proxy-visible only when mobile-optimized web is turned off.
        return !WebLoginHelper.isMobileOptimizedWebEnabled();
    }
}
