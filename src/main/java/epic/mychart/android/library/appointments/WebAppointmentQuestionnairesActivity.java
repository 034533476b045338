/*
 * Opens the appointment questionnaire page in a JavaScript web view. buildQuestionnairesIntent
 * stores the csn and organization as extras keyed by the class name plus a suffix.
 * readIntentExtras reads them back through literal keys, which must stay equal to those built
 * names, picks a query name from session features and account values, and launches through SSO.
 * Back presses step back inside the page while it has history. Workflow callbacks set a result
 * before handing over to the superclass.
 */
package epic.mychart.android.library.appointments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.List;

public class WebAppointmentQuestionnairesActivity extends JavaScriptWebViewActivity {
    /**
     * Returns null when context is null or csn is null or whitespace, so callers must check the
     * result before starting the activity.
     */
    public static Intent buildQuestionnairesIntent(Context context, String csn, OrganizationInfo organizationInfo) {
        if (context == null || StringUtils2.isNullOrWhiteSpace(csn)) {
            return null;
        }

        Intent intent = new Intent(context, WebAppointmentQuestionnairesActivity.class);
        intent.putExtra(WebAppointmentQuestionnairesActivity.class.getName() + "#apptcsnkey", csn);
        intent.putExtra(WebAppointmentQuestionnairesActivity.class.getName() + "#apptorgkey", organizationInfo);

        return intent;
    }

    @Override
    public void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);

        buttonType = 2;
        pageTitle = BaseFeatureType.QUESTIONNAIRES.getName(this);
        loadingContainer = findViewById(R.id.Loading_Container);
        // The literal key equals the class name plus "#apptorgkey", so moving or renaming the
        // class breaks the lookup. A missing organization becomes a default OrganizationInfo, so
        // isExternal and getOrganizationID below never run on null.
        organizationInfo = intent.getParcelableExtra("epic.mychart.android.library.appointments.WebAppointmentQuestionnairesActivity#apptorgkey");
        if (organizationInfo == null) {
            organizationInfo = new OrganizationInfo();
        }

        String csn = intent.getStringExtra("epic.mychart.android.library.appointments.WebAppointmentQuestionnairesActivity#apptcsnkey");
        if (StringUtils2.isNullOrWhiteSpace(csn)) {
            showServerError();
            return;
        }

        List<Parameter> parameters = new ArrayList<>();
        parameters.add(new Parameter("csn", csn));

        // The default query is used for external organizations and whenever MO_DIRECT_URL is
        // absent. Otherwise the GENERALQUESTIONNAIRE account value for the patient at
        // getOrganizationIndex chooses "apptquestionnaire" when present and "appthistques" when
        // not.
        String query2018 = "AppointmentQuestionnaires";
        if (SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.MO_DIRECT_URL) && !organizationInfo.isExternal()) {
            if (SessionUtil.hasAccountValue("GENERALQUESTIONNAIRE", SessionUtil.getPatientAccess(getOrganizationIndex()))) {
                query2018 = "apptquestionnaire";
            }
            else {
                query2018 = "appthistques";
            }
        }

        launchWithSso(query2018, parameters, true, organizationInfo.isExternal(), organizationInfo.getOrganizationID());
    }

    @Override
    public void logoutFromWorkflow() {
        // Going back within the page resets backHandled to false so a later back press is
        // processed again. Only when there is no history does the workflow log out.
        if (webView.canGoBack()) {
            webView.goBack();
            backHandled.set(false);
        } else {
            logout2();
        }
    }

    @Override
    public void goBackOrExit() {
        checkPopup();
    }

    @Override
    public void onFirstLoad() {
        setCacheMode2(-1);
        setTitle(pageTitle);
    }

    @Override
    public void onWorkflowCompleteAndClose(Uri resultUri) {
        // The result is set ahead of the superclass handling so the caller receives RESULT_OK.
        setResult(RESULT_OK, new Intent());
        super.onWorkflowCompleteAndClose(resultUri);
    }

    @Override
    public void handleWorkflowParam(String url) {
        // The result is recorded before the superclass processes the workflow URL.
        finishWithResult(true);
        super.handleWorkflowParam(url);
    }
}
