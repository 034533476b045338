package epic.mychart.android.library.medications;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;

/**
 * Web view of the patient's medications (written from its callers, the prescription alerts): the
 * portal's medication list ("medslist", the mode the medications component opens), or the page of
 * an action on them such as "medrefill", for the alert's patient.
 */
public class MedicationsActivity extends JavaScriptWebViewActivity {
    private static final String EXTRA_PATIENT_INDEX = "MedicationsActivity.patientIndex";
    static final String EXTRA_MODE = "MedicationsActivity.mode";

    public static Intent createIntent(Context context, BaseAlert alert) {
        return createIntentForAction(context, alert, "medslist");
    }

    public static Intent createIntentForAction(Context context, BaseAlert alert, String action) {
        Intent intent = new Intent(context, MedicationsActivity.class);
        intent.putExtra(EXTRA_PATIENT_INDEX, alert.getPatientIndexValue());
        intent.putExtra(EXTRA_MODE, action);
        return intent;
    }

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        pageTitle = BaseFeatureType.MEDICATIONS_LIST.getName(this);
        loadingContainer = findViewById(R.id.Loading_Container);
        String mode = extras.getStringExtra(EXTRA_MODE);
        launchForOrganization(mode != null ? mode : "medslist", (List) null, true,
                extras.getIntExtra(EXTRA_PATIENT_INDEX, getOrganizationIndex()));
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        setTitle(pageTitle);
    }
}
