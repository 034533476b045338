package epic.mychart.android.library.appointments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance of {@link JavaScriptWebViewActivity} that shows the after visit summary, visit details or notes of an appointment in a web view.
 */
public class AppointmentAvsWebViewActivity extends JavaScriptWebViewActivity {

    /**
     * Creates and returns an Intent that opens the AvsWebViewActivity.
     * @param context A valid Application context.
     * @param csn A String holding a visit CSN.
     * @param orgInfo An OrganizationInfo object (Parcelable) holding the organization contextual information for the appointment.
     * @param isAdmission A boolean that indicates if the webView will represent an admission.
     * @param hasVisitSummary A boolean that indicates if the webView will represent a visit summary.
     * @param hasVisitDetails A boolean that indicates if the webView will represent visit details.
     * @param submode Mobile optimized page selection to use.
     * @return An Intent that can be used to open AppointmentAvsWebViewActivity.
     */
    public static Intent createAvsIntent(Context context, String csn, OrganizationInfo orgInfo, boolean isAdmission, boolean hasVisitSummary, boolean hasVisitDetails,
                                         @Nullable String submode) {
        // The CSN and organization are always set. The intent type decides which page
        // readIntentExtras loads.
        Intent intent = new Intent(context, AppointmentAvsWebViewActivity.class);
        intent.putExtra("epic.mychart.android.library.appointmentAVS$AppointmentCSN", csn);
        intent.putExtra("epic.mychart.android.library.appointmentAVS$AppointmentORG", orgInfo);
        // Admission takes precedence over the summary or details choice.
        if (isAdmission) {
            intent.setType("admissionsavs");
        } else if (AppointmentDisplayManager.shouldShowVisitSummary(hasVisitSummary, hasVisitDetails)) {
            intent.setType("avsvisitsummary");
        } else {
            intent.setType("avsvisitdetails");
        }
        // A blank submode is not passed on, so no submode parameter is sent.
        if (!StringUtils2.isNullOrWhiteSpace(submode)) {
            intent.putExtra("AppointmentAvsWebViewActivity.submode", submode);
        }
        return intent;
    }

    /**
     * Creates and returns an Intent that opens the AvsWebViewActivity for visit details.
     * @param context A valid Application context.
     * @param ref A String holding the visit reference ID.
     * @param orgInfo An OrganizationInfo object (Parcelable) holding the organization contextual information for the appointment.
     * @return An Intent that can be used to open AppointmentAvsWebViewActivity.
     */
    public static Intent createVisitDetailsIntent(Context context, String ref, OrganizationInfo orgInfo) {
        Intent intent = new Intent(context, AppointmentAvsWebViewActivity.class);
        // Visit details use a reference ID instead of a CSN. readIntentExtras reads it only for
        // the "dxrvisits" type.
        intent.putExtra("epic.mychart.android.library.appointmentAVS$AppointmentREF", ref);
        intent.putExtra("epic.mychart.android.library.appointmentAVS$AppointmentORG", orgInfo);
        intent.setType("dxrvisits");
        return intent;
    }

    /**
     * Creates and returns an Intent that opens the AvsWebViewActivity for notes.
     * @param context A valid Application context.
     * @param csn A String holding a visit CSN.
     * @param orgInfo An OrganizationInfo object (Parcelable) holding the organization contextual information for the appointment.
     * @param isAdmission A boolean that indicates if the webView will represent an admission.
     * @return An Intent that can be used to open AppointmentAvsWebViewActivity.
     */
    public static Intent createNotesIntent(Context context, String csn, OrganizationInfo orgInfo, boolean isAdmission) {
        Intent intent = new Intent(context, AppointmentAvsWebViewActivity.class);
        intent.putExtra("epic.mychart.android.library.appointmentAVS$AppointmentCSN", csn);
        intent.putExtra("epic.mychart.android.library.appointmentAVS$AppointmentORG", orgInfo);
        if (isAdmission) {
            intent.setType("admissionsnotes");
        } else {
            intent.setType("notes");
        }
        return intent;
    }

    /**
     * Creates and returns an Intent that opens the AvsWebViewActivity for notes.
     * @param context A valid Application context.
     * @param csn A String holding a visit CSN.
     * @param orgInfo An OrganizationInfo object (Parcelable) holding the organization contextual information for the appointment.
     * @param hideTabs A boolean that indicates if the notes view will hide the tabs.
     * @param isAdmission A boolean that indicates if the webView will represent an admission.
     * @return An Intent that can be used to open AppointmentAvsWebViewActivity.
     */
    public static Intent createAvsIntentHideTabs(Context context, String csn, OrganizationInfo orgInfo, boolean hideTabs, boolean isAdmission) {
        // The hide-tabs flag only matters for the notes types; other types ignore it.
        Intent intent = createNotesIntent(context, csn, orgInfo, isAdmission);
        intent.putExtra("epic.mychart.android.library.appointmentAVS$AppointmentHIDETABS", hideTabs);
        return intent;
    }

    @Override
    public void onFirstLoad() {
        setCacheMode2(WebSettings.LOAD_DEFAULT);
        setTitle(pageTitle);
    }

    @Override
    public void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        buttonType = 1;
        pageTitle = getResources().getString(R.string.wp_after_visit_summary);
        loadingContainer = findViewById(R.id.Loading_Container);

        // Extras are required; a launch without them throws instead of loading an empty page.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            throw new RuntimeException("AppointmentAvsWebViewActivity onIntentReceive did not receive any extras. This activity needs information to be passed in via intent extras - such as csn and org info.");
        }
        String avsCsn = bundle.getString("epic.mychart.android.library.appointmentAVS$AppointmentCSN");
        // organizationInfo is dereferenced below for every known type, so every intent must carry
        // it.
        organizationInfo = bundle.getParcelable("epic.mychart.android.library.appointmentAVS$AppointmentORG");
        String avsUrlType = intent.getType();
        List<Parameter> parameterList = new ArrayList<>();


        boolean hideTabs = bundle.getBoolean("epic.mychart.android.library.appointmentAVS$AppointmentHIDETABS", false);

        String submode;
        // Without a type nothing is launched. The submode is read only when a type is present.
        if (!StringUtils2.isNullOrWhiteSpace(avsUrlType)) {
            //Get submode for new avs.
            submode = bundle.getString("AppointmentAvsWebViewActivity.submode", null);
            if (!StringUtils2.isNullOrWhiteSpace(submode)) {
                parameterList.add(new Parameter("submode", submode));
            }
        } else {
            return;
        }
        // These types load through SSO with the organization's external flag and ID, so external
        // organizations load remotely.
        if (TextUtils.equals(avsUrlType, "avsvisitsummary") || TextUtils.equals(avsUrlType, "avsvisitdetails") || TextUtils.equals(avsUrlType, "admissionsavs")) {
            parameterList.add(new Parameter("csn", avsCsn));
            launchWithSso(avsUrlType, parameterList, true, organizationInfo.isExternal(), organizationInfo.getOrganizationID());
        } else if (TextUtils.equals(avsUrlType, "dxrvisits")) {
            // Visit details get their own title. It is set here, before launching, so onFirstLoad
            // shows it.
            pageTitle = getResources().getString(R.string.wp_visit_details);
            String avsRef = bundle.getString("epic.mychart.android.library.appointmentAVS$AppointmentREF");
            parameterList.add(new Parameter("dxoID", organizationInfo.getOrganizationID()));
            parameterList.add(new Parameter("refID", avsRef));
            launch2("dxrvisits", parameterList, true);
        } else if (TextUtils.equals(avsUrlType, "notes") || TextUtils.equals(avsUrlType, "admissionsnotes")) {
            parameterList.add(new Parameter("csn", avsCsn));
            if (hideTabs) {
                // "1" turns on hiding of the tabs. Any type not matched above launches nothing.
                parameterList.add(new Parameter("hidetabs", "1"));
            }
            launchWithSso(avsUrlType, parameterList, true, organizationInfo.isExternal(), organizationInfo.getOrganizationID());
        }
    }
}
