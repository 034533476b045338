package epic.mychart.android.library.billing;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;

/**
 * Web view of the portal's financial assistance page for one patient (written from its caller, the
 * new financial-assistance letters alert); the page gives its own title.
 */
public class WebFinancialAssistanceActivity extends JavaScriptWebViewActivity {
    private static final String EXTRA_PATIENT_INDEX = "WebFinancialAssistanceActivity.patientIndex";

    public static Intent createIntent(Context context, int patientIndex) {
        Intent intent = new Intent(context, WebFinancialAssistanceActivity.class);
        intent.putExtra(EXTRA_PATIENT_INDEX, patientIndex);
        return intent;
    }

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        loadingContainer = findViewById(R.id.Loading_Container);
        launchForOrganization("FinancialAssistance", (List) null, true,
                extras.getIntExtra(EXTRA_PATIENT_INDEX, getOrganizationIndex()));
    }
}
