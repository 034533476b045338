package epic.mychart.android.library.healthadvisories;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;

/**
 * Web view of the patient's health reminders (written from its caller, the health-reminders alert,
 * which opens it when neither the preventive-care nor the to-do screen is open to the patient): the
 * portal's health maintenance page ("healthmaint", the health reminders deep link's page) for the
 * alert's patient.
 */
public class HealthAdvisoriesActivity extends JavaScriptWebViewActivity {
    private static final String EXTRA_PATIENT_INDEX = "HealthAdvisoriesActivity.patientIndex";

    public static Intent createIntent(Context context, BaseAlert alert) {
        Intent intent = new Intent(context, HealthAdvisoriesActivity.class);
        intent.putExtra(EXTRA_PATIENT_INDEX, alert.getPatientIndexValue());
        return intent;
    }

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        pageTitle = BaseFeatureType.HEALTH_REMINDERS_LIST.getName(this);
        loadingContainer = findViewById(R.id.Loading_Container);
        launchForOrganization("HealthMaint", (List) null, true,
                extras.getIntExtra(EXTRA_PATIENT_INDEX, getOrganizationIndex()));
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        setTitle(pageTitle);
    }
}
