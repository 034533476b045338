/*
 * Shows the details of one past appointment, which arrives as a Parcelable fragment argument.
 * newInstance stores the argument, onCreateView finds the views and reads the appointment back,
 * and onViewCreated fills them in. The top area shows the visit type, provider, department, dates
 * and external organizations. The visit summary area then gets one of three contents: a
 * see-website message, clickable PDF rows, or one view per section type listed on the appointment.
 * The host context must implement OnPdfClickListener, and PDF clicks report the PDF's position to
 * it. Branded theme colors are applied wherever a theme exists for the current organization.
 */
package epic.mychart.android.library.appointments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AvsPdf;
import epic.mychart.android.library.appointments.Models.PastAppointment;
import epic.mychart.android.library.appointments.Models.Vitals;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.medications.Medication;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.TemperatureUtil;
import epic.mychart.android.library.utilities.ColorUtil;

import java.util.List;

/**
 * A fragment for displaying past appointment details
 */
public class PastAppointmentNotesFragment extends MyChartBaseFragment {

    /**
     * Bundle key used by newInstance to store the appointment and by onCreateView to read it back.
     */
    private static final String APPOINTMENT_KEY = "epic.mychart.android.library.appointments$appointment";

    private TextView visitTypeText;
    private TextView dateText;
    private TextView providerNameText;
    private TextView departmentNameText;
    private LinearLayout visitSummaryLayout;
    private NestedScrollView scrollView;
    private ImageView extIconView;
    private TextView extOrgText;
    /**
     * Stays null when the argument is missing; populateViews then hides the scroll view.
     */
    private PastAppointment appointment;
    /**
     * Set in onAttach and cleared in onDetach; the PDF row click handlers call it.
     */
    private PastAppointmentNotesFragment.OnPdfClickListener listener;

    /**
     * The interface that wraps the callback for selecting AVS Pdfs.
     */
    public interface OnPdfClickListener {
        /**
         * Callback method for when pdf items are selected.
         * @param position The position of the selected pdf item.
         */
        void onPdfClick(final int position);
    }

    /**
     * Instantiates a new AVS note fragment with the correct visit appointment data.
     * @param visit The visit information to display.
     * @return A new instance of the AVS notes fragment.
     */
    public static PastAppointmentNotesFragment newInstance(Appointment visit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(APPOINTMENT_KEY, visit);
        PastAppointmentNotesFragment fragment = new PastAppointmentNotesFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host contract is checked at attach time, so a host without the callback fails at
        // once instead of on the first PDF click.
        if (context instanceof OnPdfClickListener) {
            listener = (PastAppointmentNotesFragment.OnPdfClickListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " +
                    OnPdfClickListener.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_apt_avs_notes_fragment, container, false);
        scrollView = view.findViewById(R.id.wp_PastAppointment_Parent);
        visitTypeText = view.findViewById(R.id.wp_PastAppointment_VisitType);
        dateText = view.findViewById(R.id.wp_PastAppointment_Date);
        providerNameText = view.findViewById(R.id.wp_PastAppointment_ProviderName);
        departmentNameText = view.findViewById(R.id.wp_PastAppointment_DepartmentName);
        visitSummaryLayout = view.findViewById(R.id.wp_PastAppointment_VisitSummary);
        extIconView = view.findViewById(R.id.wp_PastAppointment_ExtIcon);
        extOrgText = view.findViewById(R.id.wp_PastAppointment_ExtOrg);

        Bundle bundle = getArguments();
        // With no arguments or no appointment key, appointment stays null.
        if (bundle != null && bundle.containsKey(APPOINTMENT_KEY)) {
            appointment = bundle.getParcelable(APPOINTMENT_KEY);
        }

        // Set the background colors if we've got a theme!
        IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
        if (currentTheme != null) {
            // Both the root view and the scroll view get the branded background.
            view.setBackgroundColor(currentTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            scrollView.setBackgroundColor(currentTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Filling in runs here because it needs the view fields and the appointment set in
        // onCreateView.
        populateViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    private boolean hasVisitSummary(@NonNull PastAppointment appointment) {
        // PDFs take priority: any PDF means a summary exists, even for admissions. Example: an
        // admission with one PDF returns true, while an admission with no PDFs returns false.
        List<AvsPdf> pdfs = appointment.getAvsPdfs();
        if (pdfs != null && appointment.getAvsPdfs().size() > 0) {
            return true;
        }

        // With no PDFs, an unavailable summary, an upcoming surgery or an admission means no
        // summary. Every other appointment counts as having one.
        if (appointment.isVisitSummaryUnavailable() ||
                appointment.isUpcomingSurgery() ||
                appointment.isAdmission()) {
            return false;
        }

        return true;
    }

    /**
     * Creates a text view and adds it to a parent layout with a message telling the user there is
     * no AVS information for them.
     * @param parent The layout that this view is added to.
     */
    private void addSeeWebsiteItem(ViewGroup parent) {
        Activity activity = getActivity();
        // A detached fragment has no activity, so nothing is added.
        if (activity == null) { return; }
        LayoutInflater inflater = activity.getLayoutInflater();
        TextView text = (TextView)inflater.inflate(R.layout.wp_apt_past_detail_item, parent, false);
        text.setText(R.string.wp_pastappointment_seewebsite);
        parent.addView(text);
    }

    private void addTextSection(LayoutInflater inflater, ViewGroup parent, String header, String text) {
        // Makes a section with a header and one text row, with no icon and no click handling.
        addClickableSection(inflater, parent, header, text, null, null);
    }

    private void addClickableSection(final LayoutInflater inflater, final ViewGroup parent,
                                 final String header, final String text,
                                 final @Nullable Drawable image,
                                 @Nullable final View.OnClickListener listener) {
        LinearLayout holder = addSectionHeader(inflater, parent, header, image);
        // Passing null clears click handling on the row container.
        holder.setOnClickListener(listener);
        // The text must not be null, because addDetailRow reads its length.
        addDetailRow(inflater, holder, text);
    }

    private void addDetailRow(LayoutInflater inflater,  LinearLayout listHolder, String text) {
        TextView itemView = (TextView)inflater.inflate(R.layout.wp_apt_past_detail_item,
                listHolder, false);
        // Empty text shows the no-data string in the vital-label color instead of a blank row.
        if (text.length() > 0) {
            itemView.setText(text);
        } else { // No data to show for this row.
            itemView.setText(R.string.wp_pastappointment_nodata);
            itemView.setTextColor(ColorUtil.getColor(getResources(),
                    R.color.wp_PastAppointments_VitalLabelsTextColor));
        }

        listHolder.addView(itemView);
    }

    private LinearLayout addSectionHeader(LayoutInflater inflater, ViewGroup parent, String header,
                                          @Nullable Drawable img) {
        //Add the section header
        View view = inflater.inflate(R.layout.wp_apt_past_appointment_section, parent, false);
        TextView headerText = view.findViewById(R.id.PastAppointment_SectionHeader);
        if (header != null) {
            headerText.setText(header);
        } else {
            headerText.setVisibility(View.GONE);
        }
        ImageView iconView = view.findViewById(R.id.wp_item_image);
        if (img != null) {
            iconView.setImageDrawable(img);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Set the header color.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            headerText.setTextColor(theme.getBrandedColor(getContext(),
                    IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        parent.addView(view);
        return view.findViewById(R.id.wp_appointment_detail_item_container);
    }

    private void addVitalsSection(LayoutInflater inflater, ViewGroup parent) {
        Vitals vitals = appointment.getVitals();

        // With a parent and no attach flag, inflate attaches the layout and returns the parent
        // itself. The lookups below therefore search the whole parent for the vitals ids.
        View vitalLayout = inflater.inflate(R.layout.wp_apt_pastappointment_vitals, parent);
        TextView vitalsHeader = vitalLayout.findViewById(R.id.wp_appointment_past_vitals_header);
        // The plural form of the header follows the number of vital readings.
        vitalsHeader.setText(getResources().getQuantityString(R.plurals.wp_pastappointment_vitals,
                vitals.getReadingCount()));

        TextView noVitalsData = vitalLayout.findViewById(R.id.PastAppointment_VitalsNoData);
        View vitalsData = vitalLayout.findViewById(R.id.PastAppointment_Vitals);
        TextView bpText = vitalLayout.findViewById(R.id.PastAppointment_BPText);
        TextView pulseText = vitalLayout.findViewById(R.id.PastAppointment_PulseText);
        TextView temperatureText = vitalLayout.findViewById(R.id.PastAppointment_TempText);
        TextView respirationText = vitalLayout.findViewById(R.id.PastAppointment_RespirationText);
        TextView heightText = vitalLayout.findViewById(R.id.PastAppointment_HeightText);
        TextView weightText = vitalLayout.findViewById(R.id.PastAppointment_WeightText);

        if (vitals.hasReadings()) { // Only show vitals if there are values available
            noVitalsData.setVisibility(View.GONE);
            vitalsData.setVisibility(View.VISIBLE);
            // Each reading that is null or whitespace shows a no-reading placeholder. The
            // temperature is formatted before that check.
            bpText.setText(getVitalOrPlaceholder(vitals.getBloodPressure()));
            pulseText.setText(getVitalOrPlaceholder(vitals.getPulse()));
            temperatureText.setText(getVitalOrPlaceholder(TemperatureUtil.format(vitals.getTemperature())));
            respirationText.setText(getVitalOrPlaceholder(vitals.getRespiration()));
            heightText.setText(getVitalOrPlaceholder(vitals.getHeight()));
            weightText.setText(getVitalOrPlaceholder(vitals.getWeight()));
        } else {
            // Here the no-data text is only recolored; its visibility is not changed in this
            // method.
            vitalsData.setVisibility(View.GONE);
            noVitalsData.setTextColor(ColorUtil.getColor(getResources(),
                    R.color.wp_PastAppointments_VitalLabelsTextColor));
        }

        // Set the background colors if we've got a theme!
        IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
        if (currentTheme != null) {
            // Background color
            vitalsData.setBackgroundColor(currentTheme
                    .getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));

            // Header and header text color.
            vitalsHeader.setTextColor(currentTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }

    private String getVitalOrPlaceholder(String vitalReading) {
        // Relies on a non-null context, which populateViews has already checked before any section
        // is built.
        return StringUtils2.isNullOrWhiteSpace(vitalReading) ?
                getContext().getString(R.string.wp_pastappointment_vital_noreading) :
                vitalReading;
    }

    private void addMedicationsSection(LayoutInflater inflater, ViewGroup parent,  String header,
                                       List<Medication> items) {
        // The whole medications section is skipped unless the local user's account has the
        // MEDSREVIEW value.
        if (!SessionUtil.hasAccountValue("MEDSREVIEW",
                SessionUtil.getLocalUserIndex())) { return; }

        if (hasDuplicateMedications(items)) { //Create duplicate medication section and return
            // Duplicates use their own layout, with a title and a warning subtitle, instead of
            // addSectionHeader.
            View duplicateView = inflater.inflate(R.layout.wp_apt_past_medications, parent, false);

            TextView duplicateMedTitle =
                    duplicateView.findViewById(R.id.PastAppointment_MedicationsHeader);
            duplicateMedTitle.setText(header);

            parent.addView(duplicateView);
            TextView duplicateMedSubtitle =
                    duplicateView.findViewById(R.id.wp_pastappointment_warningsholder);
            duplicateMedSubtitle.setText(R.string.wp_pastappointment_duplicatemedswarning);
            LinearLayout listHolder =
                    duplicateView.findViewById(R.id.wp_appointment_meds_item_container);
            for (int i = 0; i < items.size(); i++) {
                //Add separator if this not first TextView
                if (i != 0) {
                    // The separator is inflated against parent only for its layout params and is
                    // not attached there. It goes into listHolder between rows.
                    listHolder.addView(inflater.inflate(R.layout.wp_thin_separator, parent, false));
                }

                //Determine if it is a medication warning or a regular text item
                Medication currentMedication = items.get(i);
                String medInfo = currentMedication.toString();
                // A duplicate with non-empty text gets the warning layout. A duplicate with empty
                // text, and every non-duplicate, goes through addDetailRow, so empty text shows
                // the no-data string.
                if (currentMedication.isDuplicate() && medInfo.length() > 0) {
                    View warningItem = inflater.inflate(R.layout.wp_apt_past_detail_item_warning,
                            listHolder, false);
                    TextView warningItemText =
                            warningItem.findViewById(R.id.wp_PastAppointment_Section_Item_Warning_Text);
                    warningItemText.setText(medInfo);
                    listHolder.addView(warningItem);
                } else {
                    addDetailRow(inflater, listHolder, medInfo);
                }
            }

            //Set text color
            IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
            if (currentTheme != null) {
                duplicateMedTitle.setTextColor(currentTheme
                        .getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            }

            // Returning here keeps the plain list section from being added as well.
            return;
        }

        addListSection(inflater, parent, header, items);
    }

    /**
     * Checks for duplicate medications in the list.
     * @param medications The list of medications.
     * @return Returns true if there is at least one duplicate medication.
     */
    private boolean hasDuplicateMedications(List<Medication> medications) {
        // Stops at the first duplicate. An empty list gives false, so it falls through to the
        // plain list section.
        boolean hasDuplicateMeds = false;
        for (Medication med : medications) {
            if (med.isDuplicate()) {
                hasDuplicateMeds = true;
                break;
            }
        }

        return hasDuplicateMeds;
    }

    private void addListSection(LayoutInflater inflater, ViewGroup parent,
                                String header, List<?> items) {
        LinearLayout listHolder = addSectionHeader(inflater, parent, header, null);
        // Each item is shown through toString. A separator is added for every index after the
        // first, even when that item's text is blank and its row is skipped. Example: ["A", " ",
        // "B"] gives A, separator, separator, B.
        int count = items.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (i != 0) {  // Create a separator for anything beyond the first item
                    listHolder.addView(inflater
                            .inflate(R.layout.wp_thin_separator, parent, false));
                }
                String currentItem = items.get(i).toString();
                if (!StringUtils2.isNullOrWhiteSpace(currentItem)) {
                    addDetailRow(inflater, listHolder, currentItem);
                }
            }
        } else {
            // An empty list still shows the header with a single no-data row.
            addDetailRow(inflater, listHolder, "");
        }
    }

    private void populateViews() {
        Context context = getContext();
        // A missing appointment or a detached fragment hides the whole content instead of showing
        // empty fields.
        if (appointment == null || context == null) {
            scrollView.setVisibility(View.GONE);
            return;
        } else {
            scrollView.setVisibility(View.VISIBLE);
        }
        //Handle visit type
        String visitTypeName = appointment.isAdmission() ?
                appointment.getAdmissionVisitType().getDisplayName(context) :
                appointment.getVisitType().getDisplayName(context);
        // Admissions show the display name of the admission visit type; other visits show their
        // regular visit type.
        ViewUtils.setText(visitTypeText, visitTypeName);

        //Provider
        Provider provider = appointment.getProvider();
        // Stays empty when there is no provider.
        String providerName = "";
        if (provider != null) {
            providerName = provider.getName();
        }
        ViewUtils.setText(providerNameText, providerName);

        //Department
        String departmentName = "";
        // An admission takes its department from the appointment. Other visits use the provider's
        // department, or stay empty without a provider.
        if (appointment.isAdmission()) {
            departmentName = appointment.getDepartmentName();
        } else if (provider != null) {
            departmentName = provider.getDepartmentName();
        }
        ViewUtils.setText(departmentNameText, departmentName);

        //Date
        String dateString = "";
        // For admissions, the admission line and the discharge line are each added only when that
        // date exists. The newline goes in only if text is already there, so a discharge date
        // alone has no leading blank line.
        if (appointment.isAdmission()) {
            if (appointment.getAdmissionDate() != null) {
                dateString += context.getString(R.string.wp_appointment_admission_date_string,
                        DateUtil.formatDate(context, appointment.getAdmissionDate(), DateUtil.DateFormatType.LONG));
            }
            if (appointment.getDischargeDate() != null) {
                if (!StringUtils2.isNullOrWhiteSpace(dateString)) {
                    dateString += "\n";
                }

                dateString += context.getString(R.string.wp_appointment_discharged_date_string,
                        DateUtil.formatDate(context, appointment.getDischargeDate(), DateUtil.DateFormatType.LONG));
            }
        } else {
            // A date-only visit gets the long date format. Otherwise the medium date-and-time
            // format is used.
            dateString = DateUtil.formatDate(context, appointment.getDate(), appointment.isDateOnly() ? DateUtil.DateFormatType.LONG : DateUtil.DateFormatType.MEDIUM_DATE_AND_TIME);
        }
        ViewUtils.setText(dateText, dateString);

        // External organization handling
        if (!SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED) ||
                !appointment.getOrganizationInfo().isExternal()) {
            // The icon and organization text are hidden when the H2G_ENABLED feature is off or the
            // organization is not external.
            extIconView.setVisibility(View.GONE);
            extOrgText.setVisibility(View.GONE);
        } else {
            List<OrganizationInfo> orgInfoList = appointment.getOrganizations();
            // A null organization list leaves both views as the layout defines them.
            if (orgInfoList != null) {
                extIconView.setVisibility(View.VISIBLE);
                extOrgText.setVisibility(View.VISIBLE);
                StringBuilder orgNameHolder = new StringBuilder();
                // Names are joined with newlines and no trailing one. For example, two
                // organizations give "A\nB".
                for (int i = 0; i < orgInfoList.size(); i++) {
                    orgNameHolder.append(orgInfoList.get(i).getOrganizationName());
                    if (i != orgInfoList.size()-1) {
                        orgNameHolder.append("\n");
                    }
                }
                extOrgText.setText(orgNameHolder.toString());
                CommunityUtil.loadOrganizationIcon(getContext(), appointment.getOrganizationInfo(), extIconView);
            }
        }

        // Set the header color.
        IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
        if (currentTheme != null) {
            // Only the visit type and provider name take the branded header color.
            visitTypeText.setTextColor(currentTheme
                    .getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            providerNameText.setTextColor(currentTheme
                    .getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        // Handle the AVS Sections
        if (!hasVisitSummary(appointment)) {
            // hasVisitSummary already returns true when PDFs exist. That is why the PDF check
            // comes second, and section views are built only when there are no PDFs.
            addSeeWebsiteItem(visitSummaryLayout);
        } else if (appointment.getAvsPdfs() != null && appointment.getAvsPdfs().size() > 0) {
            addAvsPdfs();
        } else {
            addVisitSections();
        }
    }

    /**
     * Adds visit summary sections (ex: medications) for each visit section.
     */
    private void addVisitSections() {
        Activity activity = getActivity();
        // A detached fragment adds no sections.
        if (activity == null) { return; }
        LayoutInflater inflater = activity.getLayoutInflater();

        //Add only the sections listed for this appointment
        for (PastAppointment.SectionType nextSection : appointment.getSectionTypes()) {
            // Only the section types listed on the appointment are added, in the order
            // getSectionTypes returns them.
            switch (nextSection) {
                case ReasonForVisit:
                    // Each list header's plural form follows its item count.
                    int reasonCount = appointment.getReasonsForVisit().size();
                    String reasonsHeader = getResources()
                            .getQuantityString(R.plurals.wp_pastappointment_reasons, reasonCount);
                    addListSection(inflater, visitSummaryLayout, reasonsHeader,
                                    appointment.getReasonsForVisit());
                    break;
                case Diagnosis:
                    int diagnosisCount = appointment.getDiagnoses().size();
                    String diagnosisHeader = getResources()
                            .getQuantityString(R.plurals.wp_pastappointment_diagnosis,
                                    diagnosisCount);
                    addListSection(inflater, visitSummaryLayout, diagnosisHeader,
                                    appointment.getDiagnoses());
                    break;
                case Medications:
                    int medicationCount = appointment.getMedications().size();
                    String medicationsHeader = getResources()
                            .getQuantityString(R.plurals.wp_pastappointment_medications,
                                    medicationCount);
                    addMedicationsSection(inflater, visitSummaryLayout, medicationsHeader,
                            appointment.getMedications());
                    break;
                case FollowUp:
                    // Text sections always show a header and one row, and empty text shows the
                    // no-data string.
                    String followHeader = getString(R.string.wp_pastappointment_followupinstructions);
                    addTextSection(inflater, visitSummaryLayout, followHeader,
                            appointment.getFollowUpInstructions());
                    break;
                case PatientInstructions:
                    String instructHeader =
                                    getString(R.string.wp_pastappointment_patientinstructions);
                    addTextSection(inflater, visitSummaryLayout, instructHeader,
                            appointment.getPatientInstructions());
                    break;
                case Vitals:
                    addVitalsSection(inflater, visitSummaryLayout);
                    break;
                // Any other section type adds nothing.
                default:
                    break;
            }
        }
    }

    /**
     * Adds the Avs Pdf links to the current screen. When pdf links are clicked the main activity is
     * notified.
     */
    private void addAvsPdfs() {
        Activity activity = getActivity();
        if (activity == null) { return; }
        // One drawable is tinted once and shared by every PDF row's icon.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.wp_icon_statements);
        UiHelpers.colorifyDrawable(getContext(), drawable);
        LayoutInflater inflater = activity.getLayoutInflater();
        List<AvsPdf> pdfs = appointment.getAvsPdfs();
        for (int i = 0; i < pdfs.size(); i++) {
            AvsPdf pdf = pdfs.get(i);
            Drawable img = drawable;
            // A final copy of the index is captured, so each row reports its own position in the
            // getAvsPdfs order.
            final int pdfIndex = i;
            addClickableSection(inflater, visitSummaryLayout, null, pdf.toString(), img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is null after onDetach, so this relies on the fragment still
                    // being attached when clicked.
                    listener.onPdfClick(pdfIndex);
                }
            });
        }
    }
}
