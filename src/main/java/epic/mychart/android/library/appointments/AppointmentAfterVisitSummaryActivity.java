/*
 * Shows a past appointment's after visit summary, choosing between an embedded PDF, a list of
 * PDFs, a PDF viewer activity or a web view. onCreate collects the appointment ID, CSN,
 * organization and submode from launch query parameters, then from saved state. When content is
 * missing, onContentUnavailable loads the appointment through AppointmentService, and its success
 * callback stores it and calls onContentAvailable. That method marks the summary viewed and picks
 * the display. The contentLoaded and dataLoaded flags feed isReloadNeeded and isDataPresent for
 * the base activity.
 */
package epic.mychart.android.library.appointments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.pdfviewer.PdfFragment;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.CryptoUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfScrollChangeListener;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.appointments.Models.AvsPdf;
import epic.mychart.android.library.appointments.Models.PastAppointment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.customviews.PdfViewerActivity;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.Parameter;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the after visit summary of a past appointment.
 */
public class AppointmentAfterVisitSummaryActivity extends TitledMyChartActivity implements PastAppointmentNotesFragment.OnPdfClickListener, IOnPdfScrollChangeListener {

    /**
     * Comes from the "dat" query parameter or from saved state, and is written into the loaded
     * appointment's raw date, so saveCustomState can save it back from getRawDate.
     */
    String appointmentId;
    /**
     * Comes only from the "csn" query parameter; with a null appointmentId, the activity can still
     * load by this value alone.
     */
    String encounterCsn;
    String h2gOrgId;
    String submode;
    /**
     * After onCreate this is not null, because it falls back to a default OrganizationInfo when
     * neither the parameters nor the saved state supply one.
     */
    OrganizationInfo organizationInfo;
    PastAppointment appointment;
    /**
     * Kept so that repeated onContentAvailable calls add the list fragment only once.
     */
    PastAppointmentNotesFragment summaryFragment;
    PdfFragment pdfFragment;
    View loadingView;
    TextView warningView;
    View rootView;
    /**
     * Set once a display has been chosen; isReloadNeeded then returns true.
     */
    boolean contentLoaded;
    /**
     * Set only by a successful service load; isDataPresent reports it.
     */
    boolean dataLoaded;

    /**
     * Returns a new intent to open AppointmentAfterVisitSummaryActivity, given the context, appointmentId and accountId.
     *
     * @param context The context to start the intent.
     * @param appointmentId The appointment identifier.
     * @param accountId The account index used for the access check, or null for the local user.
     * @return An intent for AppointmentAfterVisitSummaryActivity, or null if there is no context or the feature is not enabled.
     */
    public static Intent createIntent(final Context context, final String appointmentId, final Integer accountId) {
        // A null context yields null instead of an intent, so callers must handle null.
        if (context == null) {
            return null;
        }

        // A null accountId means the local user, so the feature check runs against that user's
        // access.
        int accIndexToUse = accountId == null ? SessionUtil.getLocalUserIndex() : accountId;
        // If past appointments are not enabled for that account's access, no intent is built.
        if (!BaseFeatureType.PAST_APPOINTMENT.isSecurityEnabled(SessionUtil.getPatientAccess(accIndexToUse))) {
            return null;
        }

        OrganizationInfo organizationInfo = new OrganizationInfo(false);

        Intent intent = new Intent(context, AppointmentAfterVisitSummaryActivity.class);
        intent.putExtra("epic.mychart.android.library.appointments$Appointment", appointmentId);
        intent.putExtra("epic.mychart.android.library.appointments$AppointmentOrg", organizationInfo);

        return intent;
    }

    @Override
    public void onPdfClick(int index) {
        // The index is the position reported by PastAppointmentNotesFragment, so it addresses the
        // same AVS PDF list that the fragment was built from.
        AvsPdf pdf = appointment.getAvsPdfs().get(index);

        // External organizations always get an empty access note; only local PDFs carry theirs.
        String accessNote = organizationInfo.isExternal() ? "" : pdf.getAccessNote();
        // With server support for PDF download, the full viewer activity opens with title, note
        // and warning header; otherwise a bare PdfFragment is hosted in a ComponentActivity.
        startActivity(SessionUtil.getServer().isFeatureAvailable(SupportedFeature.ENCOUNTER_SUMMARY_PDF_DOWNLOAD) ?
                PdfViewerActivity.createIntent(this, pdf.getBytes(), pdf.getTitle(), true, true, accessNote,
                        CustomStrings.getString(this, CustomStrings.StringType.AVS_PDF_WARNING_HEADER)) :
                ComponentActivity.createIntent(this, PdfFragment.newInstance(this, pdf.getBytes(), null, true)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_apt_avs_activity;
    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {
        appointmentId = savedInstanceState.getString("epic.mychart.android.library.appointments$Appointment");
        organizationInfo = savedInstanceState.getParcelable("epic.mychart.android.library.appointments$AppointmentOrg");
    }

    @Override
    public void saveCustomState(Bundle savedInstanceState) {
        if (appointment != null) {
            // The raw date holds the requested appointment ID after a load, so this saves the same
            // value that restoreCustomState and onCreate read back.
            savedInstanceState.putString("epic.mychart.android.library.appointments$Appointment", appointment.getRawDate());
            savedInstanceState.putParcelable("epic.mychart.android.library.appointments$AppointmentOrg", appointment.getOrganizationInfo());
        } else if (getIntent() != null) { //else fall back to the original intent extras.
            savedInstanceState.putString("epic.mychart.android.library.appointments$Appointment", getIntent().getStringExtra("epic.mychart.android.library.appointments$Appointment"));
            savedInstanceState.putParcelable("epic.mychart.android.library.appointments$AppointmentOrg", getIntent().getParcelableExtra("epic.mychart.android.library.appointments$AppointmentOrg"));
        }
    }

    @Override
    public boolean shouldHandleResult(Object resultData) {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Read the appointment ID, CSN and org ID from the launch parameters.
        Intent intent = getIntent();
        String remoteOrgName = null;
        // Query parameter names are matched without regard to case, and any other names are
        // ignored.
        if (intent != null && getIntent().hasExtra("queryparameters")) {
            for (Parameter parameter : getIntent().<Parameter>getParcelableArrayListExtra("queryparameters")) {
                String name = parameter.getName();
                if ("csn".equalsIgnoreCase(name)) {
                    encounterCsn = parameter.getValue();
                } else if ("dat".equalsIgnoreCase(name)) {
                    appointmentId = parameter.getValue();
                } else if ("h2g_org_id".equalsIgnoreCase(name)) {
                    h2gOrgId = parameter.getValue();
                } else if ("remoteOrgName".equalsIgnoreCase(name)) {
                    remoteOrgName = parameter.getValue();
                } else if ("submode".equalsIgnoreCase(name)) {
                    submode = parameter.getValue();
                }
            }
        }

        // An h2g organization ID from the launch makes the organization external, using
        // remoteOrgName when that was also supplied.
        if (h2gOrgId != null) {
            organizationInfo = new OrganizationInfo(h2gOrgId, remoteOrgName, true);
        }

        // Saved state only fills values that the launch parameters left null, so parameters win
        // over a restored bundle.
        if (savedInstanceState != null) {
            if (appointmentId == null) {
                appointmentId = savedInstanceState.getString("epic.mychart.android.library.appointments$Appointment");
            }

            if (organizationInfo == null) {
                organizationInfo = savedInstanceState.getParcelable("epic.mychart.android.library.appointments$AppointmentOrg");
            }
        }

        if (organizationInfo == null) {
            organizationInfo = new OrganizationInfo();
        }

        // Loading needs at least one of the two identifiers, since onContentUnavailable returns
        // early when both are null.
        if (appointmentId == null && encounterCsn == null) {
            //If we couldn't load details from the bundle, finish because we have no details required for content load.
            finish();
        }

        // After a recreation the fragment manager can restore a fragment into the content
        // container while the pdfFragment and summaryFragment fields start as null; removing it
        // keeps onContentAvailable from stacking a second fragment on top.
        removeContentFragment();
    }

    @Override
    public void onFirstLoad() {
        setTitle(getResources().getString(R.string.wp_after_visit_summary));

        rootView = findViewById(R.id.wp_root);
        loadingView = findViewById(R.id.wp_appointment_loading);
        warningView = findViewById(R.id.wp_avs_warning_message);

        //Update us with the appropriate theme.
        IPETheme currentOrganizationTheme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme, the layout's own colors stay in place.
        if (currentOrganizationTheme != null) {
            rootView.setBackgroundColor(currentOrganizationTheme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
            warningView.setBackgroundColor(currentOrganizationTheme.getBrandedColor(this, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        }
    }

    /**
     * Removes the content fragment from the view.
     */
    private void removeContentFragment() {
        // Only the single fragment currently in the content container is removed.
        Fragment pdfFragment = getSupportFragmentManager().findFragmentById(R.id.avs_pdf_content);
        if (pdfFragment != null) {
            // A fragment transaction is skipped on a destroyed activity.
            if (!isDestroyed()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(pdfFragment);
                transaction.commit();
                // Runs the removal at once so that later adds in the same container do not race
                // with it.
                getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    private void markAvsViewed() {
        // The local viewed-set is kept only when the server lacks the recent encounter alert
        // feature; the alert invalidation below runs in both cases.
        if (!SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.RECENT_ENCOUNTER_ALERT)) {
            //Mark the avs (and appointment) as viewed.
            String avsViewedForOrgAndAccountKey = CryptoUtils.encrypt(SessionUtil.getServer().getOrgId() + "-" + SessionUtil.getAccountId() + "-" + SessionUtil.getCurrentPatientAccess().getAccountId() + "-AVS_Alert_Viewed", CryptoUtils.EMPTY_BYTES);

            Set<String> avsViewedApptSet = PrefsStore.getStringSet(avsViewedForOrgAndAccountKey);

            //Edit a copy of the stored set.
            Set<String> duplicateSetToEdit = new HashSet<>(avsViewedApptSet);
            String appointmentValueToSave = appointment.getRawDate();

            //For an external organization the organization ID is saved along with the appointment ID.
            if (organizationInfo != null && organizationInfo.isExternal()) {
                // For example, a raw date value of 123 with organization ID ORG1 is saved as
                // 123-ORG1, which keeps equal IDs from different organizations apart.
                appointmentValueToSave = appointmentValueToSave + "-" + organizationInfo.getOrganizationID();
            }
            duplicateSetToEdit.add(appointmentValueToSave);
            // Adding to a set means viewing the same summary twice stores one entry.
            PrefsStore.putStringSet(avsViewedForOrgAndAccountKey, duplicateSetToEdit);
        }
        //and invalidate the alerts...
        AlertManager.getInstance().invalidate(this, SessionUtil.getCurrentPatientAccess());
    }

    /**
     * Static entry point used from the service callback, which passes the outer activity
     * explicitly.
     */
    public static void showDetailsUnavailable(AppointmentAfterVisitSummaryActivity current, OrganizationInfo organizationInfo, boolean shouldFinish) {
        current.showDetailsNotAvailableAlert(organizationInfo, shouldFinish);
    }

    @Override
    public void onContentAvailable() {
        // Does nothing until an appointment has been loaded; onContentUnavailable supplies it.
        if (appointment != null) {
            markAvsViewed();
            loadingView.setVisibility(View.GONE);

            boolean moHappyEnabled = SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.MO_HAPPYTOGETHER);
            // A PDF counts only when the list is non-empty and clinical information is available.
            boolean hasPdf = appointment.getAvsPdfs() != null && appointment.getAvsPdfs().size() > 0 && appointment.isClinicalInformationAvailable();
            // The web view AVS is used only when there is no usable PDF, the appointment has one
            // and the MO_HAPPYTOGETHER feature is on.
            boolean loadPdfFragment = !hasPdf && appointment.hasMoAvs() && moHappyEnabled;

            // The notes submode takes priority over every PDF case, but only with MO_HAPPYTOGETHER
            // on.
            if (submode != null && submode.equals("notes") && moHappyEnabled) {
                //launch in webView
                Intent notesIntent = AppointmentAvsWebViewActivity.createAvsIntentHideTabs(this, appointment.getCsn(), organizationInfo, !loadPdfFragment, appointment.isAdmission());
                // On a null intent the method returns before contentLoaded is set, so the activity
                // stays open.
                if (notesIntent == null) {
                    return;
                }

                startActivity(notesIntent);
                finish();
            } else if (hasPdf) {
                // One PDF is shown directly; two or more go to the list fragment, which calls
                // onPdfClick on selection.
                if (appointment.getAvsPdfs().size() == 1) {
                    AvsPdf pdf = appointment.getAvsPdfs().get(0);

                    String accessNote = organizationInfo.isExternal() ? "" : pdf.getAccessNote();
                    // Here the feature check is the 2022 authenticate feature, unlike the server
                    // feature check in onPdfClick.
                    if (SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.ENCOUNTER_SUMMARY_PDF_DOWNLOAD)) {
                        startActivity(PdfViewerActivity.createIntent(this, pdf.getBytes(), pdf.getTitle(), true, true, accessNote,
                                CustomStrings.getString(this, CustomStrings.StringType.AVS_PDF_WARNING_HEADER)));
                        // The viewer activity replaces this one, so closing it returns to the
                        // caller rather than an empty screen.
                        finish();
                    } else {
                        //If we're not already showing a pdf - load it now.
                        if (pdfFragment == null && !isDestroyed()) {
                            pdfFragment = PdfFragment.newInstance(this, appointment.getAvsPdfs().get(0).getBytes(), null, true);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.avs_pdf_content, pdfFragment);
                            // The service callback may arrive after the state has been saved; this
                            // commit then proceeds instead of throwing.
                            transaction.commitAllowingStateLoss();
                            getSupportFragmentManager().executePendingTransactions();
                        }
                        warningView.setText(CustomStrings.getString(this, CustomStrings.StringType.AVS_PDF_WARNING_HEADER));
                        warningView.setVisibility(View.VISIBLE);
                        setTitle(appointment.getAvsPdfs().get(0).getTitle());
                        rootView.setBackgroundColor(Color.TRANSPARENT); // Clear background so PDF view can show through.
                    }
                } else {
                    if (summaryFragment == null && !isDestroyed()) {
                        // load the PDFs into the multi PDF fragment.
                        summaryFragment = PastAppointmentNotesFragment.newInstance(appointment);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.avs_pdf_content, summaryFragment);
                        transaction.commitAllowingStateLoss();
                        getSupportFragmentManager().executePendingTransactions();
                    }
                }
            } else if (loadPdfFragment) {
                // The web view chooses admission, visit summary or visit details from these flags
                // and receives the submode.
                startActivity(AppointmentAvsWebViewActivity.createAvsIntent(this, appointment.getCsn(), organizationInfo, appointment.isAdmission(), appointment.isClinicalInformationAvailable(), appointment.isNotesOnly(), submode));
                finish();
            } else {
                // With no PDF and no web view AVS, the list fragment is still shown for whatever
                // the appointment holds.
                if (summaryFragment == null && !isDestroyed()) {
                    // load the pdfs into the multi PDF fragment.
                    summaryFragment = PastAppointmentNotesFragment.newInstance(appointment);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.avs_pdf_content, summaryFragment);
                    transaction.commitAllowingStateLoss();
                    getSupportFragmentManager().executePendingTransactions();
                }
            }
            // Set for every display branch except the notes branch returning on a null intent.
            contentLoaded = true;
        }
    }

    @Override
    public void onContentUnavailable() {
        // Captured so the callback writes the ID that was requested, even if the field changes
        // before it answers.
        final String requestedAppointmentId = appointmentId;
        //Able to do nothing if we don't have any appointment ID.
        if (requestedAppointmentId == null && encounterCsn == null) {
            return;
        }

        AppointmentService.loadPastAppointmentDetails(requestedAppointmentId, encounterCsn, organizationInfo, h2gOrgId, new AppointmentService.PastAppointmentListener() {
                    @Override
                    public void onSuccess(PastAppointment result) {
                        //If we have an external organization - but we couldn't create an external connection, display an appropriate alert.
                        if (organizationInfo != null && organizationInfo.isExternal() && StringUtils2.isNullOrWhiteSpace(result.getCsn()) && StringUtils2.isNullOrWhiteSpace(result.getRawDate())) {
                            showDetailsUnavailable(AppointmentAfterVisitSummaryActivity.this, organizationInfo, true);
                            return;
                        }
                        if (!StringUtils2.isNullOrWhiteSpace(requestedAppointmentId)) {
                            // Forces the raw date to the requested ID so that saveCustomState and
                            // markAvsViewed use the same identifier.
                            result.setRawDate(requestedAppointmentId);
                        }

                        // The appointment was opened as an after visit summary, so the flag is set
                        // whatever the service returned.
                        result.setHasAvs(true);
                        appointment = result;

                        // A known organization overrides the appointment's own; otherwise the
                        // appointment's value is adopted.
                        if (organizationInfo != null) {
                            result.setOrganizationInfo(organizationInfo);
                        } else {
                            organizationInfo = result.getOrganizationInfo();
                        }

                        //If organizationInfo is still null - create a dummy to avoid errors and future null checks.
                        if (organizationInfo == null) {
                            organizationInfo = new OrganizationInfo();
                        }

                        dataLoaded = true;
                        // Called directly, so display starts as soon as the data arrives.
                        onContentAvailable();
                    }

                    @Override
                    public void onError(ServiceError result) {
                        // Any service error shows the alert and finishes the activity.
                        showDetailsUnavailable(AppointmentAfterVisitSummaryActivity.this, organizationInfo, true);
                    }
                }
        );
    }

    @Override
    public boolean isReloadNeeded() {
        return contentLoaded;
    }

    @Override
    public boolean isDataPresent() {
        return dataLoaded;
    }

    private void showDetailsNotAvailableAlert(OrganizationInfo organizationInfo, boolean shouldFinish) {
        // A patient at local user index 0 sees first-person text; any other user sees the proxy
        // text, which names the current patient's nickname.
        if (SessionUtil.getUser().isPatient() && SessionUtil.getLocalUserIndex() == 0 /* not proxy */) {
            // The organization name is inserted only when it is not blank; otherwise the generic
            // message is used.
            if (organizationInfo != null && !StringUtils2.isNullOrWhiteSpace(organizationInfo.getOrganizationName())) {
                showDialog(getBaseContext().getString(R.string.wp_alert_message_appt_details_not_available_org, organizationInfo.getOrganizationName()),
                        getBaseContext().getString(R.string.wp_alert_title_details_not_available), shouldFinish, false);
            } else {
                showErrorDialog(R.string.wp_alert_message_appt_details_not_available, R.string.wp_alert_title_details_not_available, shouldFinish, Boolean.FALSE);
            }
        } else {
            if (organizationInfo != null && !StringUtils2.isNullOrWhiteSpace(organizationInfo.getOrganizationName())) {
                showDialog(getBaseContext().getString(R.string.wp_alert_message_appt_details_not_available_org_proxy, organizationInfo.getOrganizationName(), SessionUtil.getCurrentPatientAccess().getNickname()),
                        getBaseContext().getString(R.string.wp_alert_title_details_not_available), shouldFinish, false);
            } else {
                showDialog(getBaseContext().getString(R.string.wp_alert_message_appt_details_not_available_proxy),
                        getBaseContext().getString(R.string.wp_alert_title_details_not_available), shouldFinish, false);
            }
        }
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Only the first positive scroll collapses the app bar; isTitleOverridden then blocks
        // further collapses.
        if (appBarLayout != null && toolbar != null && scrollY > 0 && !isTitleOverridden) {
            isTitleOverridden = true;
            appBarLayout.setExpanded(false,true);
        }
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }
}
