/*
 * Shows the appointment details page that follows check-in, with a confirmation flag.
 * buildPostCheckInIntent stores the csn and organization as extras, and readIntentExtras reads
 * them back through literal keys equal to the built ones. When no csn is present, readIntentExtras
 * shows a toast and finishes instead of loading. Back presses always call logout2, and a workflow
 * parameter finishes with a result without reaching the superclass.
 */
package epic.mychart.android.library.appointments;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.List;

public class WebPostCheckInOnlineActivity extends JavaScriptWebViewActivity {
    /**
     * Returns null for a null context or a null or whitespace csn, so callers must check the
     * result.
     */
    public static Intent buildPostCheckInIntent(Context context, String csn, OrganizationInfo organizationInfo) {
        if (context == null || StringUtils2.isNullOrWhiteSpace(csn)) {
            return null;
        }

        Intent intent = new Intent(context, WebPostCheckInOnlineActivity.class);
        intent.putExtra(WebPostCheckInOnlineActivity.class.getName() + "#apptcsnkey", csn);
        intent.putExtra(WebPostCheckInOnlineActivity.class.getName() + "#apptorgkey", organizationInfo);

        return intent;
    }

    @Override
    public void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);

        buttonType = 0;
        pageTitle = getString(R.string.wp_futureappointment_additionalstep_title);
        loadingContainer = findViewById(R.id.Loading_Container);

        String csn = intent.getStringExtra("epic.mychart.android.library.appointments.WebPostCheckInOnlineActivity#apptcsnkey");
        // A missing organization becomes a default non-external one, so the launch below never
        // uses null.
        organizationInfo = intent.getParcelableExtra("epic.mychart.android.library.appointments.WebPostCheckInOnlineActivity#apptorgkey");
        if (organizationInfo == null) {
            organizationInfo = new OrganizationInfo(false);
        }

        if (StringUtils2.isNullOrWhiteSpace(csn)) {
            // Unlike the other check-in screens, a missing csn shows a short toast and closes the
            // activity instead of showing a server error page.
            Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        List<Parameter> parameters = new ArrayList<>();
        parameters.add(new Parameter("csn", csn));
        // eCheckInConfirm=1 is sent with the csn to the "ApptDetails" page.
        parameters.add(new Parameter("eCheckInConfirm", "1"));
        launchWithSso("ApptDetails", parameters, true, organizationInfo.isExternal(), organizationInfo.getOrganizationID());
    }

    @Override
    public void onFirstLoad() {
        setCacheMode2(-1);
        setTitle(pageTitle);
    }

    @Override
    public boolean shouldBlockBack() {
        // Always consumes the back press by logging out of the workflow.
        super.logout2();
        return true;
    }

    @Override
    public void handleWorkflowParam(String url) {
        // Only records the result; the superclass handler is not called.
        finishWithResult(true);
    }
}
