/*
 * Opens the check-in workflow for an appointment in a JavaScript web view and keeps the rest of
 * the app informed. Callers either build an Intent with buildCheckInIntent, or build a DeepLink
 * with buildCheckInRequest whose query values arrive as a "queryparameters" list. readIntentExtras
 * accepts both forms, derives the title, the organization and whether the csn is encrypted, then
 * launches "Echeckin" either through SSO or for a specific patient index. patientIndex is shared
 * state: it changes getOrganizationIndex, the launch path and whether an arrival-status broadcast
 * is sent on finish. Back presses ask the page's JavaScript first, and teardown invalidates alerts
 * and broadcasts refresh requests.
 */
package epic.mychart.android.library.appointments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.List;

public class WebCheckInOnlineActivity extends JavaScriptWebViewActivity {

    /**
     * Null unless the "patientIndex" query parameter is present. Integer.parseInt throws
     * NumberFormatException on a non-numeric value.
     */
    private Integer patientIndex;

    /**
     * isInpatient and isEVisit are stored as Boolean extras that may be null; readIntentExtras
     * reads null as false through Boolean.TRUE.equals. The encryption flag is written only when
     * true, as the string "1".
     */
    @NonNull
    public static Intent buildCheckInIntent(@NonNull Context context, @NonNull String csn, @Nullable OrganizationInfo organizationInfo,
                                            @Nullable Boolean isInpatient, @Nullable Boolean isCsnEncrypted, @Nullable Boolean isEVisit) {
        Intent intent = new Intent(context, WebCheckInOnlineActivity.class);
        intent.putExtra(WebCheckInOnlineActivity.class.getName() + "#apptcsnkey", csn);
        intent.putExtra(WebCheckInOnlineActivity.class.getName() + "#apptorgkey", organizationInfo);
        intent.putExtra("isInpatient", isInpatient);
        intent.putExtra("isEVisit", isEVisit);

        if (isCsnEncrypted != null && isCsnEncrypted) {
            intent.putExtra("IsEncrypted", "1");
        }

        return intent;
    }

    public static DeepLink createCheckInRequest(@NonNull Appointment appointment) {
        // Always marks the csn as not encrypted; an admission maps to the isInpatient flag.
        return buildCheckInRequest(appointment.getCsn(), appointment.getOrganizationInfo(), appointment.isAdmission(), false, appointment.isEVisit());
    }

    public static DeepLink buildCheckInRequest(String csn, OrganizationInfo organizationInfo, boolean isAdmission, boolean isCsnEncrypted,
                                               boolean isEVisit) {
        // The flags travel as "true" or "false" strings, which match the Boolean.parseBoolean
        // calls in the parameter branch of readIntentExtras.
        WPAPIActivityIdentifier.EcheckIn apiActivityIdentifier = new WPAPIActivityIdentifier.EcheckIn(csn, isCsnEncrypted);

        DeepLink deepLink = new DeepLink(apiActivityIdentifier.deepLinkUrl())
                .addQueryParam("isInpatient", String.valueOf(isAdmission))
                .addQueryParam("isEVisit", String.valueOf(isEVisit));
        deepLink.setExternalOrgInfo(organizationInfo);

        return deepLink;
    }

    @Override
    public void readIntentExtras(@Nullable Intent intent) {
        super.readIntentExtras(intent);

        String organizationId = null;
        String isCsnEncryptedValue = null;
        boolean isCsnEncrypted = false;
        String orgName = null;
        boolean isInpatient = false;
        boolean isEVisit = false;
        String csn = null;
        OrganizationInfo extraOrganizationInfo = null;

        // The "queryparameters" list is read when present, otherwise the extras written by
        // buildCheckInIntent. Without a CSN the server error is shown.
        if (intent != null && intent.hasExtra("queryparameters")) {
            ArrayList<Parameter> parameters = intent.getParcelableArrayListExtra("queryparameters");
            // Names are matched ignoring case, and a later duplicate overwrites an earlier one.
            // Boolean.parseBoolean accepts only "true", ignoring case, so a value of "1" yields
            // false.
            for (Parameter parameter : parameters) {
                String name = parameter.getName();

                if ("csn".equalsIgnoreCase(name)) {
                    csn = parameter.getValue();
                    // A CSN is treated as encrypted unless stated otherwise
                    isCsnEncrypted = true;
                }

                if ("isCsnEncrypted".equalsIgnoreCase(name)) {
                    isCsnEncryptedValue = parameter.getValue();
                }

                if ("h2g_org_id".equalsIgnoreCase(name)) {
                    organizationId = parameter.getValue();
                }

                if ("remoteOrgName".equalsIgnoreCase(name)) {
                    orgName = parameter.getValue();
                }

                if ("isEVisit".equalsIgnoreCase(name)) {
                    isEVisit = Boolean.parseBoolean(parameter.getValue());
                }

                if ("isInpatient".equalsIgnoreCase(name)) {
                    isInpatient = Boolean.parseBoolean(parameter.getValue());
                }

                if ("patientIndex".equalsIgnoreCase(name)) {
                    patientIndex = Integer.parseInt(parameter.getValue());
                }
            }

            // An explicit isCsnEncrypted value overrides the default set by the csn, whatever its
            // position in the list. For example, csn followed by isCsnEncrypted=false ends as
            // false.
            if (isCsnEncryptedValue != null) {
                isCsnEncrypted = Boolean.parseBoolean(isCsnEncryptedValue);
            }
        } else if (intent != null) {
            String extraKeyPrefix = WebCheckInOnlineActivity.class.getName();
            csn = intent.getStringExtra(extraKeyPrefix + "#apptcsnkey");
            isCsnEncrypted = "1".equals(intent.getStringExtra("IsEncrypted"));
            isInpatient = Boolean.TRUE.equals(intent.getSerializableExtra("isInpatient"));
            isEVisit = Boolean.TRUE.equals(intent.getSerializableExtra("isEVisit"));
            extraOrganizationInfo = intent.getParcelableExtra(extraKeyPrefix + "#apptorgkey");
        }

        buttonType = 2;
        // Title precedence: an eVisit wins over inpatient, which wins over the plain check-in
        // title.
        if (isEVisit) {
            pageTitle = CustomStrings.getString(this, CustomStrings.StringType.EVISIT_TITLE);

        } else if (isInpatient) {
            pageTitle = CustomStrings.getString(this, CustomStrings.StringType.ECHECKIN_FOR_INPATIENT);

        } else {
            pageTitle = CustomStrings.getString(this, CustomStrings.StringType.ECHECKIN);
        }

        loadingContainer = findViewById(R.id.Loading_Container);
        // Organization precedence: the extra from buildCheckInIntent first; then a default
        // non-external organization when no h2g_org_id was given; otherwise an external
        // organization built from the id and the name, which may be null.
        if (extraOrganizationInfo != null) {
            organizationInfo = extraOrganizationInfo;
        } else if (organizationId == null) {
            organizationInfo = new OrganizationInfo(false);
        } else {
            organizationInfo = new OrganizationInfo(organizationId, orgName, true);
        }

        // Title and organization are assigned before this check, so they are in place even on the
        // error path.
        if (StringUtils2.isNullOrWhiteSpace(csn)) {
            showServerError();
            return;
        }

        List<Parameter> parameters = new ArrayList<>();
        parameters.add(new Parameter("csn", csn));
        parameters.add(new Parameter("isStandaloneSupported", "1"));

        if (isCsnEncrypted) {
            parameters.add(new Parameter("IsEncrypted", "1"));
        }

        // Without a patient index the launch uses SSO with the organization's external flag and
        // ID. With one, the header switches to that patient's access and the launch targets that
        // index instead of organizationInfo.
        if (patientIndex == null) {
            launchWithSso("Echeckin", parameters, true, organizationInfo.isExternal(), organizationInfo.getOrganizationID());
        } else {
            updateHeader(SessionUtil.getPatientAccess(patientIndex));
            launchForOrganization("Echeckin", parameters, true, patientIndex);
        }
    }

    /**
     * Checks if the given {@code value} evaluates to {@code true}.
     * An empty string evaluates to {@code false}.
     * A {@code string} that is one of {@code "false"}, {@code "0"}, {@code "null"} and {@code ""} evaluates
     * to {@code false}.
     * On the other hand, values such as {@code "true"} or any other filled string of characters evaluates to {@code true}.
     *
     * @param value the value to check.
     *
     * @return whether the value evaluates to {@code true} or not.
     */
    private boolean isTruthyValue(@Nullable String value) {
        // evaluateJavascript hands back the script result JSON-encoded, so the script below yields
        // "true" or "false" and only "true" passes this check.
        return value != null && !value.equals("false") && !value.equals("0") && !value.equals("null") && !value.equals("");
    }

    @Override
    public void logoutFromWorkflow() {

        // WebView methods such as evaluateJavascript must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Check for back button logic to exist.
                String checkForBackButtonHandlerJavaScript = "(function(){if(window.EpicPx" +
                        " && window.EpicPx.MobileIntegration" +
                        " && window.EpicPx.MobileIntegration.onMobileBack) { return true } return false})();";

                webView.evaluateJavascript(checkForBackButtonHandlerJavaScript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (isTruthyValue(value)) {
                            // Let the page handle the back button
                            String callBackJavascript = "javascript:(function(){window.EpicPx.MobileIntegration.onMobileBack()})()";
                            evaluateScript(callBackJavascript);
                        }
                        else {
                            // The back button is not available, let android handle the back event.
                            logout2();
                        }
                    }
                });
            }
        });
    }

    @Override
    public String getCancelWorkflowCheckScript() {
        // Evaluates to 1 if any visible '.button.cancelworkflow' element has a display other than
        // none, and to 0 otherwise, including when the script throws.
        final String cancelScript = "(function(){try{var n=0;$('.button.cancelworkflow').filter(':visible').each(function(){if($(this).css('display')!=='none'){n=1;return;}});return n;}catch(err){return 0;}})()";
        return cancelScript;
    }

    @Override
    public int getOrganizationIndex() {
        // The patient index from the query parameters takes priority over the inherited index,
        // here and in onDestroy.
        return patientIndex != null
                ? patientIndex
                : super.getOrganizationIndex();
    }

    @Override
    public String getContinueLaterCheckScript() {
        // Appends a JavaScript OR clause, so a nonzero count of 'echeckincomplete' elements makes
        // the combined expression truthy even when the base check is falsy.
        return super.getContinueLaterCheckScript() + "||document.getElementsByClassName('echeckincomplete').length";
    }

    @Override
    public void updateBackEnabled() {
        // Intentionally does nothing.
    }

    @Override
    public void onFirstLoad() {
        setCacheMode2(-1);
        setTitle(pageTitle);
    }

    @Override
    public boolean shouldBlockBack() {
        // Before the page has loaded, back simply finishes the activity. After that, only the
        // first press until backHandled is reset sets stepBackRequested and runs checkPopup, and
        // later presses are ignored. Returning true in every path means default back handling
        // never runs.
        if (!webPageLoaded) {
            finish();
            return true;
        }

        if (!backHandled.getAndSet(true)) {
            stepBackRequested = true;
            checkPopup();
        }

        return true;
    }

    @Override
    public boolean allowPopUpInterruptions() {
        return false;
    }

    @Override
    public void handleWorkflowParam(String url) {
        Uri uri = Uri.parse(url);
        // Only the exact value "1" counts as an eVisit; "true" is read as false here, unlike the
        // Boolean.parseBoolean reading in readIntentExtras.
        String raw = uri.getQueryParameter("isEVisit");
        boolean isEvisit = false;
        if (raw != null) {
            isEvisit = raw.equals("1") ? true : false;
        }

        if (isEvisit) {
            String csn = uri.getQueryParameter("csn");
            // For an eVisit the future appointment screen opens for the returned csn and the
            // activity closes without calling the superclass handler.
            startActivity(FutureAppointmentFragment.createIntent(this, csn, true, null, null, null));
            finishWithResult(true);
            onCloseRequested();
        } else {
            finishWithResult(true);
            super.handleWorkflowParam(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and uses the patient index when one was set.
        int organizationIndex = getOrganizationIndex();
        AlertManager.getInstance().invalidate(this, SessionUtil.getPatientAccess(organizationIndex));

        // Ask the appointment list to refresh its future appointments.
        Intent refreshIntent = new Intent("epic.mychart.android.library.AppointmentListFragment.Broadcast_Refresh_Future_Appointments");
        LocalBroadcastManager.getInstance(this).sendBroadcast(refreshIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded by isFinishing so the broadcasts fire only when the activity is leaving, not on
        // an ordinary pause.
        if (isFinishing()) {
            // Sets the location manager to not busy.
            AppointmentLocationManager.setBusy(false);

            // A patient index is set: announce that the appointment arrival status may have changed.
            if (patientIndex != null) {
                Intent refreshAppointmentListIntent = new Intent("APPOINTMENT_ARRIVAL_STATUS_CHANGED");
                LocalBroadcastManager.getInstance(this).sendBroadcast(refreshAppointmentListIntent);
            }

            // Ask the web view fragments to refresh.
            Intent refreshLandingPageIntent = new Intent("MyChartWebViewFragmentManager.ACTION_REFRESH");
            LocalBroadcastManager.getInstance(this).sendBroadcast(refreshLandingPageIntent);
        }
    }
}
