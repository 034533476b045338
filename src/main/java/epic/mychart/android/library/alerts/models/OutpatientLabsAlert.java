/*
 * Builds the new-lab-results alert, taking a lab name, a formatted date and a lab ID from the
 * alert info. The display text uses the name and date only when both are present, and otherwise
 * falls back to count-only strings. getIntent tries a single result's detail screen first, then
 * the test results component for this patient. As a last resort it shows a "not supported" dialog
 * and returns null, so calling it has a visible side effect.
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
import com.brivitra.patientengagement.core.component.TestResultsComponent;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertDateFormatter;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.api.alerts.IWPOutpatientLabsAlert;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.testresults.TestResultDetailActivity;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

public class OutpatientLabsAlert extends BaseAlert implements IWPOutpatientLabsAlert {

    private String labName;
    private AlertDateFormatter labDate;
    private String labId;

    public OutpatientLabsAlert(@NonNull Context context, @NonNull DummyAlert dummyAlert) {
        super(dummyAlert);

        labName = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.NAME);
        // If this is null, getDisplayString treats the date as missing data and uses the fallback
        // strings.
        labDate = AlertDateFormatter.create(context, dummyAlert, true);

        /*
         * The key may hold several parts separated by "^".
         * The first part is the lab ID.
         */
        String key = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.KEY);
        // For example, "A1^B2" splits into ["A1","B2"] and labId becomes "A1". The length check
        // matters because Java's split drops trailing empty strings, so a key made only of
        // separators, such as "^^", gives an empty array and labId stays null. "^B2" gives an
        // empty first part, so labId becomes "".
        if (!TextHelper.isEmpty(key)) {
            String[] parts = key.split("\\^");
            if (parts.length > 0) {
                labId = parts[0];
            }
        }
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        int unviewedLabs = getCount();
        // A name that is only whitespace counts as missing, as does a null date. Either one drops
        // both details, for own and proxy wording alike.
        if (StringUtils2.isNullOrWhiteSpace(getLabName()) || getLabDate() == null) {
            //Since we don't have all our information, we "fail back" to our older alert strings.
            if (ViewUtils.isProxyPatient(getPatient())) {
                return context.getResources().getQuantityString(R.plurals.wp_alert_labs_pt_2010,
                        unviewedLabs,
                        getPatient().getNickname(),
                        unviewedLabs);
            } else {
                // Non-proxy mode
                return context.getResources().getQuantityString(R.plurals.wp_alert_labs_2010,
                        unviewedLabs,
                        unviewedLabs);
            }
        } else if (ViewUtils.isProxyPatient(getPatient())) {
            // Show patient name in proxy mode
            return context.getResources().getQuantityString(R.plurals.wp_alert_labs_pt,
                    unviewedLabs,
                    getPatient().getNickname(),
                    getLabName(),
                    getLabDate(),
                    unviewedLabs);
        } else {
            // Show all details in regular, non-proxy mode
            return context.getResources().getQuantityString(R.plurals.wp_alert_labs,
                    unviewedLabs,
                    getLabName(),
                    getLabDate(),
                    unviewedLabs);
        }
    }

    @Override public Intent getIntent(@NonNull Context context) {
        Intent intent = null;

        // A single result opens its detail screen.
        if (getCount() == 1) {
            // The detail intent uses the patient index and labId, and labId may be null when the
            // key was empty or held only separators.
            intent = TestResultDetailActivity.createIntent(context, getPatientIndexValue(), getLabId());
        }

        // Fall back to the test results component if there is more than one result or no detail intent is available.
        if (intent == null) {
            // This is reached when the count is not 1 or the detail intent came back null. Three
            // things must all hold: a component is registered, a session context exists for
            // server, user and patient, and access is ACCESS_ALLOWED. If any one fails, intent
            // stays null.
            TestResultsComponent testResultsListComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.TestResults, TestResultsComponent.class);
            if (testResultsListComponent != null) {
                PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), getPatient());
                if (patientContext != null) {
                    ComponentAccessResult accessResult = testResultsListComponent.hasAccessForOutpatientTestResults(patientContext);
                    if (accessResult == ComponentAccessResult.ACCESS_ALLOWED) {
                        // The fragment is built from the patient context and the test-results
                        // feature's name for this context.
                        intent = ComponentActivity.createIntent(context, testResultsListComponent.getTestResultsFragment(patientContext, BaseFeatureType.TEST_RESULTS_LIST.getName(context)));
                    }
                }
            }

            // The dialog is shown inside getIntent, so the caller gets both the dialog and a null
            // return.
            if (intent == null) {
                // Show a dialog if no intent could be created.
                DialogHelper.showAlert(context, context.getString(R.string.wp_messagebody_unavailable_alert_title), context.getString(R.string.wp_deeplink_notsupported));
            }
        }

        return intent;
    }

    @Nullable
    @Override public Bitmap getBitmap() {
        return BaseFeatureType.TEST_RESULTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_testresults;
    }

    @Override
    public boolean isNavigable() {
        return false;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Nullable
    @Override
    public IWPFormattedDate getLabDate() {
        return labDate;
    }

    @Nullable
    @Override
    public String getLabId() {
        return labId;
    }

    @Nullable
    @Override
    public String getLabName() {
        return labName;
    }

    @Override
    public boolean isProxyVisible() {
        return false;
    }
}
