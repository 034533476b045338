/*
 * Models an inpatient lab-results alert tied to an encounter. The constructor reads the lab name,
 * a formatted date, the encounter identifier, the encounter alert count and a lab id from the
 * alert's info. When the count is one, getIntent opens a single result's detail screen. Otherwise
 * it asks the registered test-results component for a list fragment, preferring the encounter
 * context over the outpatient one. If no intent can be built on that path, it shows an unavailable
 * dialog and returns null. The display text needs both a lab name and a date and is empty without
 * them.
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
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertDateFormatter;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.api.alerts.IWPInpatientLabsAlert;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.testresults.TestResultDetailActivity;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

public class InpatientLabsAlert extends BaseAlert implements IWPInpatientLabsAlert {
    /**
     * Created with a third argument of true to AlertDateFormatter.create; getDisplayString only
     * uses the formatted text when this is non-null.
     */
    private AlertDateFormatter labDate;
    private String labName;
    /**
     * Set to the first caret-separated segment of the KEY info value; stays null when KEY is
     * empty.
     */
    private String labId;
    /**
     * Used to look up the encounter-scoped context in getIntent and exposed as the encounter
     * identifier.
     */
    private final String encounterCsn;
    private final int encounterAlertCount;

    /***
     * Constructor for a BaseAlert.
     *
     * @param dummyAlert The DummyAlert representing the data from which this object is created.
     */
    public InpatientLabsAlert(@NonNull Context ctx, @NonNull DummyAlert dummyAlert) {
        super(dummyAlert);

        this.labName = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.NAME);
        labDate = AlertDateFormatter.create(ctx, dummyAlert, true);
        this.encounterCsn = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.NOW_ENCOUNTER_CSN);
        // Falls back to 0 when the info value is missing or does not parse as an int.
        encounterAlertCount = TextHelper.parseIntOrDefault(dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.NUMBER_OF_ENCOUNTER_ALERTS), 0);
        String key = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.KEY);
        if (!TextHelper.isEmpty(key)) {
             // split takes a regular expression, so the caret is escaped. A key such as "A1^B2"
             // gives the id "A1", and a key with no caret is used whole. A key made only of carets
             // yields an empty array, which the length check guards, leaving labId null.
             String[] splitKeys = key.split("\\^");
             if (splitKeys.length > 0) {
                 this.labId = splitKeys[0];
             }
        }
    }

    @Override
    public Intent getIntent(@NonNull Context ctx) {
        Intent intent = null;
        // A single result goes straight to its detail screen with the encounter context. This
        // returns before the null check below, so the dialog can only appear on the multi-result
        // path.
        if (getCount() == 1) {
            BedsideContext encounterContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), getPatient(), encounterCsn);
            return TestResultDetailActivity.createIntentWithEncounter(ctx, getPatientIndexValue(), getLabId(), encounterContext);
        } else {
            TestResultsComponent testResultsComponentImpl = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.TestResults, TestResultsComponent.class);

            if (testResultsComponentImpl != null) {
                BedsideContext encounterContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), getPatient(), encounterCsn);
                // Both contexts are fetched up front. The encounter context is tried first, and
                // the outpatient context is used only if inpatient results are not allowed.
                PatientContext outpatientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), getPatient());

                if (testResultsComponentImpl.hasAccessForInpatientTestResults(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED) {
                    intent = ComponentActivity.createIntent(ctx, testResultsComponentImpl.getTestResultsFragment(encounterContext,
                            BaseFeatureType.TEST_RESULTS_LIST.getName(ctx)));
                } else if (testResultsComponentImpl.hasAccessForOutpatientTestResults(outpatientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
                    intent = ComponentActivity.createIntent(ctx, testResultsComponentImpl.getTestResultsFragment(outpatientContext,
                            BaseFeatureType.TEST_RESULTS_LIST.getName(ctx)));
                }
            }
        }
        // Reached when no test-results component is registered or neither access check allowed
        // access. The user sees an unavailable message and the caller receives null.
        if (intent == null) {
            DialogHelper.showAlert(ctx, ctx.getString(R.string.wp_messagebody_unavailable_alert_title), ctx.getString(R.string.wp_deeplink_notsupported));
        }
        return intent;
    }

    @Override
    @Nullable
    public Bitmap getBitmap() {
        return BaseFeatureType.TEST_RESULTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_testresults;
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
    @NonNull
    public String getDisplayString(@NonNull Context ctx) {
        int count = getCount();
        // Both a lab name and a date are required, otherwise the text is empty. The count is the
        // plural quantity and also the last format argument, after the name and date.
        if (!TextHelper.isEmpty(getLabName()) &&
                getLabDate() != null) {
            if (ViewUtils.shouldShowPatientName(getPatient())) {
                return ctx.getResources().getQuantityString(R.plurals.wp_alert_inpatientlabs_pt, count, getPatient().getNickname(), getLabName(), getLabDate(), count);
            } else {
                return ctx.getResources().getQuantityString(R.plurals.wp_alert_inpatientlabs, count, getLabName(), getLabDate(), count);
            }
        }
        return "";
    }

    /**
     * Gets the number of Now alerts that should appear for this encounter.
     * @return The number of Now alerts that should appear for this encounter.
     */
    @Override
    public int getEncounterAlertCount()
    {
        return encounterAlertCount;
    }

    /**
     * Gets the identifier for this encounter to be used for Now Alerts.
     * @return The identifier for this encounter to be used for Now Alerts.
     */
    @Override
    public String getEncounterCSN()
    {
        return encounterCsn;
    }

    /**
     * Gets the date of the most recent test result in the group for this alert.
     *
     * @return The date of the most recent test result in the group for this alert.
     */
    @Override
    @Nullable
    public IWPFormattedDate getLabDate() {
        return labDate;
    }

    @Override
    @Nullable
    public String getLabId() {
        return labId;
    }

    /**
     * Gets the name of the lab group this alert is about (may be null).
     *
     * @return The name of the lab group that this alert is about (may be null).
     */
    @Override
    @Nullable
    public String getLabName() {
        return labName;
    }

    @Override
    public boolean isProxyVisible() {
        return false;
    }
}
