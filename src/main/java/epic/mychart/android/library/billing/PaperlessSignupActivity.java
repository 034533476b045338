package epic.mychart.android.library.billing;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;

/**
 * Web view of the portal's paperless billing sign-up (written from its caller, the paperless sign-up
 * alert), for the alert's patient; the page gives its own title.
 */
public class PaperlessSignupActivity extends JavaScriptWebViewActivity {
    private static final String EXTRA_PATIENT_INDEX = "PaperlessSignupActivity.patientIndex";

    public static Intent getStartIntent(Context context, BaseAlert alert) {
        Intent intent = new Intent(context, PaperlessSignupActivity.class);
        intent.putExtra(EXTRA_PATIENT_INDEX, alert.getPatientIndexValue());
        return intent;
    }

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        loadingContainer = findViewById(R.id.Loading_Container);
        launchForOrganization("Paperless", (List) null, true,
                extras.getIntExtra(EXTRA_PATIENT_INDEX, getOrganizationIndex()));
    }
}
