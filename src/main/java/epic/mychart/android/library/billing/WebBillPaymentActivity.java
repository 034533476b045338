/*
 * Opens the copay payment page for one appointment, identified by the CSN that makeIntent puts in
 * the intent. readIntentExtras reads that CSN after the base setup. It then either loads the page
 * through single sign-on or shows a server error. When the page finishes its workflow,
 * onWorkflowComplete sets the result that the caller receives.
 */
package epic.mychart.android.library.billing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The web page on which the patient pays an appointment's copay. When the page reports its
 * workflow complete, the caller is told a payment was made (extra "CopayPaymentMade").
 */
public class WebBillPaymentActivity extends JavaScriptWebViewActivity {
    /**
     * The key carries the class's full name, so it is distinct to this activity.
     */
    private static final String EXTRA_CSN = "epic.mychart.android.library.billing.WebBillPaymentActivity#csn";

    public static Intent makeIntent(@NonNull Context context, @NonNull String csn) {
        return new Intent(context, WebBillPaymentActivity.class).putExtra(EXTRA_CSN, csn);
    }

    @Override
    public void readIntentExtras(@Nullable Intent intent) {
        super.readIntentExtras(intent);
        buttonType = 0;
        pageTitle = getString(R.string.wp_future_appointment_pay_copay_button_title);
        loadingContainer = findViewById(R.id.Loading_Container);

        String csn = intent == null ? null : intent.getStringExtra(EXTRA_CSN);
        // A missing intent, a missing extra, or an empty or whitespace-only CSN stops here with a
        // server error, and no page is loaded.
        if (StringUtils2.isNullOrWhiteSpace(csn)) {
            showServerError();
            return;
        }
        List<Parameter> parameters = new ArrayList<>();
        parameters.add(new Parameter("csn", csn));
        launchWithSso("copay", parameters, true, organizationInfo.isExternal(), organizationInfo.getOrganizationID());
    }

    @Override
    public void onWorkflowComplete(Uri uri) {
        super.onWorkflowComplete(uri);
        // Runs after the base handling, so the caller gets CopayPaymentMade as true each time the
        // workflow completes.
        setResultCode(true, new Intent().putExtra("CopayPaymentMade", true));
    }
}
