/*
 * Turns one Appointment into the text, buttons and expansion state shown for a visit row,
 * computing everything once in the constructor. Simple display pieces are stored as DisplayText
 * fields. The summary is a lazy source that reads those fields through the getters when resolved
 * with a Context, so setters called after construction change the summary too. Which summary
 * template is used depends on whether the provider and the department have non-blank names. The
 * notify methods check the appointment before calling the optional listener, and the notes and AVS
 * paths also mark the appointment viewed and collapse the row.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.ui.UnreadIndicatorView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.shared.ViewModels.DateTextViewModel;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.Date;

/**
 * AppointmentItemViewModel is a viewModel containing everything needed to display the content of an AppointmentItem.
 */
public class AppointmentItemViewModel implements AppointmentBannerListener {

    @Nullable
    private DisplayText titleItem;
    @Nullable
    private DisplayText subtitleItem;
    @Nullable
    private DisplayText dischargeItem;
    @Nullable
    private DisplayText providerItem;
    @Nullable
    private DisplayText summaryItem;
    @Nullable
    private DateTextViewModel dateInfo;
    @Nullable
    private IconTextButtonViewModel primaryButton;
    @Nullable
    private IconTextButtonViewModel secondaryButton;
    /**
     * Starts false, is then set from the unviewed-details check in the constructor, and is cleared
     * whenever notes or the AVS are opened.
     */
    @NonNull
    private final ObservableValue expanded = new ObservableValue<>(false);
    private boolean checkedIn = false;
    private boolean showPanelAction = false;
    /**
     * True only when the panel appointments feature is on and clinical information exists; it
     * decides whether the secondary button is created.
     */
    private boolean showVisitDetails = false;
    /**
     * Needs both the panel appointments feature and notes on the appointment; it decides whether
     * the notes primary button is created.
     */
    private boolean showNotes = false;
    @NonNull
    private Appointment appointment;
    @Nullable
    private Listener listener;

    /**
     * Chosen once in the constructor by which of provider and department are present, then
     * resolved lazily against the field values current at display time.
     */
    @Nullable
    private DisplayText summary;

    public interface Listener {
        void onVisitSelected(Appointment appointment);
        void onAppointmentChanged();

        void onNotesSelected(Appointment appointment);
        void onAvsSelected(Appointment appointment);
    }

    public AppointmentItemViewModel(@NonNull Appointment appointment, @Nullable Listener listener) {
        this.appointment = appointment;
        this.listener = listener;


        this.setTitleItem(appointment.getVisitTypeDisplay());
        this.setSubtitleItem(appointment.getStatusLabel());
        // Discharge text exists only for past admissions, and its source returns null when no
        // discharge date is set, so even an admission can render no discharge line.
        if (appointment.getVisitCategory() == Appointment.VisitCategory.PastAdmission) {
            this.setDischargeItem(new DisplayText.StringTextSource(c -> {
                return formatDischargeDate(appointment, c);
            }));
        } else {
            this.setDischargeItem((DisplayText)null);
        }

        Provider provider = appointment.getProvider();
        // A provider with a null or blank name still gets a provider item; the summary selection
        // below applies the stricter name check.
        if(provider != null){
            this.setProviderItem(new DisplayText.LiteralText(provider.getName()));
        }

        Department department = appointment.getDepartment();
        if (department != null) {
            this.setSummaryItem(new DisplayText.LiteralText(department.getName()));
        }
        this.setCheckedIn(appointment.isExternalOrganization());

        Date apptDate = appointment.getDate();
        if (apptDate != null) {
            // With no appointment date, dateInfo stays null.
            this.setDateInfo(new DateTextViewModel(apptDate, appointment.getAppointmentTimeZone()));
        }

        this.setExpanded(AppointmentDisplayManager.shouldShowUnviewedDetails(appointment));
        this.setShowPanelAction(AppointmentDisplayManager.hasClinicalInformation(appointment));

        boolean userHasAppointmentDetailFeature =
                SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.PANEL_APPOINTMENTS);

        // Visit details require both the feature flag and clinical information, and the secondary
        // button is built only in that case.
        this.setShowVisitDetails(userHasAppointmentDetailFeature && this.isShowPanelAction());
        if (this.isShowVisitDetails()) {
            // DXR appointments always get the view-details text; other appointments get the AVS
            // text when shouldShowVisitSummary accepts the clinical-info and notes-only flags.
            boolean hasAvs = (!appointment.isDxrAppointment()) && AppointmentDisplayManager.shouldShowVisitSummary(appointment.isClinicalInformationAvailable(), appointment.isNotesOnly());
            int stringId = hasAvs ? R.string.wp_past_appointment_avs_button_text : R.string.wp_past_appointment_view_visit_details_button;
            this.setSecondaryButton(new IconTextButtonViewModel(new DisplayText.FormattedResourceText(stringId), UnreadIndicatorView.UnreadIndicatorStyle.VISIT_AVS));
        }

        this.setShowNotes(userHasAppointmentDetailFeature && AppointmentDisplayManager.hasNotes(appointment));
        if (this.showsNotes()) {
            this.setPrimaryButton(new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_past_appointment_notes_button_text), UnreadIndicatorView.UnreadIndicatorStyle.VISIT_NOTE));
        }



        // A provider or department counts only when it is non-null and its name is non-blank;
        // these two flags pick one of the four summary templates below.
        boolean hasProvider = provider != null && !StringUtils2.isNullOrWhiteSpace(provider.getName());
        boolean hasDepartment = department != null && !StringUtils2.isNullOrWhiteSpace(department.getName());
        /*
         * Date of this appointment/admission
         */
        DisplayText visitDate = new DisplayText.StringTextSource(c -> {
            // Formats the appointment date when the summary is rendered, not now.
            return formatVisitDate(appointment, c);
        });

        /*
         * Title joined with the subtitle
         */
        DisplayText departmentDate = new DisplayText.StringTextSource(c -> {
            // Resolves to the title and status label joined by getCombinedText, for example
            // "Office Visit" and "Completed" give "Office Visit Completed".
            return this.buildSummary(c);
        });

        // Every branch passes the same two sources, and the lambdas capture this, so provider and
        // department text are read from the fields at render time.
        if (hasProvider && !hasDepartment) {
            // Provider only
            summary = new DisplayText.StringTextSource(c -> {
                return this.formatSummaryLine(departmentDate, visitDate, c);
            });
        } else if (!hasProvider && hasDepartment) {
            // Department only
            summary = new DisplayText.StringTextSource(c -> {
                return this.formatDepartmentSummary(departmentDate, visitDate, c);
            });
        } else if (hasProvider && hasDepartment) {
            // Provider and department
            summary = new DisplayText.StringTextSource(c -> {
                return this.formatProviderDepartmentSummary(departmentDate, visitDate, c);
            });
        } else {
            // Neither provider nor department
            summary = new DisplayText.StringTextSource(c -> {
                // This template needs only the status and the date, so it reads no instance
                // fields.
                return AppointmentItemViewModel.formatBriefSummary(departmentDate, visitDate, c);
            });
        }
    }

    /**
     * Notifies the listener that the visit was selected.
     * If the appointment is not an external organization appointment, this method will return without notifying the listener.
     */
    public void notifyVisitSelected() {
        // Selection is forwarded only for external organization appointments; all others are
        // ignored.
        if (!appointment.isExternalOrganization()) {
            return;
        }

        if (listener != null) {
            listener.onVisitSelected(appointment);
        }
    }

    /**
     * Notifies the listener that the user wants to view past appointment notes.
     * If the appointment has no notes available, this method will return without notifying the listener.
     */
    public void notifyNotesSelected() {
        if (!AppointmentDisplayManager.hasNotes(appointment)) {
            return;
        }

        // The change callback fires only for an unviewed appointment and runs before the flag is
        // cleared and before onNotesSelected, so opening the notes again reports no change.
        if (appointment.isNotViewed()) {
            if (listener != null) {
                listener.onAppointmentChanged();
            }
        }

        // Clearing the flag and collapsing the row happen even when no listener is set.
        appointment.setIsNotViewed(false);
        this.setExpanded(false);

        if (listener != null) {
            listener.onNotesSelected(appointment);
        }
    }

    /**
     * Notifies the listener that the user wants to view the After-Visit Summary (AVS).
     * If the appointment has no clinical information available, this method will return without notifying the listener.
     */
    public void notifyAvsSelected() {
        if (!AppointmentDisplayManager.hasClinicalInformation(appointment)) {
            return;
        }

        // Follows the same order as notifyNotesSelected but is gated on clinical information
        // instead of notes.
        if (appointment.isNotViewed()) {
            if (listener != null) {
                listener.onAppointmentChanged();
            }
        }

        appointment.setIsNotViewed(false);
        this.setExpanded(false);

        if (listener != null) {
            listener.onAvsSelected(appointment);
        }
    }

    /*
     * Handle putting together the helper summary text lines
     */

    // Builds a summary line for when neither the provider nor the department is available
    private static String formatBriefSummary (DisplayText statusText, DisplayText dateText, Context context) {
        // Arguments are the combined title and status text, then the date, and the resource
        // placeholders must follow that order.
        return context.getString(R.string.wp_appointments_acc_appointment_cell_summary_brief,
                statusText.getString(context),
                dateText.getString(context));
    }

    // Builds a summary line for when both the provider and department are available
    private String formatProviderDepartmentSummary(DisplayText statusText, DisplayText dateText, Context context) {
        // Argument order is status, provider name, department name, then date; the resource
        // placeholders must match it.
        return context.getString(R.string.wp_appointments_acc_appointment_cell_summary_provider_and_department,
                statusText.getString(context),
                getProviderText(context),
                getSummaryText(context),
                dateText.getString(context));
    }

    // Builds a summary line for when only the department is available
    private String formatDepartmentSummary(DisplayText statusText, DisplayText dateText, Context context) {
        // Argument order is status, department name, then date.
        return context.getString(R.string.wp_appointments_acc_appointment_cell_summary_department,
                statusText.getString(context),
                getSummaryText(context),
                dateText.getString(context));
    }

    // Builds a summary line for when only the provider is available
    private String formatSummaryLine(DisplayText statusText, DisplayText dateText, Context context) {
        // Argument order is status, provider name, then date.
        return context.getString(R.string.wp_appointments_acc_appointment_cell_summary,
                statusText.getString(context),
                getProviderText(context),
                dateText.getString(context)
        );
    }

    // Builds the summary text, joining the title and subtitle if needed
    private String buildSummary (Context context) {
        return this.getCombinedText(context);
    }

    private static String formatVisitDate(Appointment appointment, Context c) {
        Date date = appointment.getDate();
        // Uses the FULL date format in the appointment's own time zone rather than the device's.
        return DateUtil.formatDateInTimeZone(c, date, DateUtil.DateFormatType.FULL, appointment.getAppointmentTimeZone());
    }

    private static String formatDischargeDate(Appointment appointment, Context c) {
        Date date = appointment.getDischargeDate();
        if (date == null) {
            return null;
        } else {
            // Uses the LONG date format in the appointment's time zone, and the result is inserted
            // into the discharged-date resource string.
            String dischargeDateString = DateUtil.formatDateInTimeZone(c, date, DateUtil.DateFormatType.LONG, appointment.getAppointmentTimeZone());
            return c.getString(R.string.wp_appointment_discharged_date_string, dischargeDateString);
        }
    }

    /*
     * Text getters
     */
    public DisplayText getSummary () {
        // Every constructor branch assigns this, so it is non-null after construction.
        return summary;
    }

    @Nullable
    public String getTitleText(Context c) {
        // Each text getter resolves its DisplayText with the given Context and returns null when
        // the item was never set.
        return titleItem == null ? null : titleItem.getString(c);
    }

    @Nullable
    public String getSubtitleText(Context c) {
        return subtitleItem == null ? null : subtitleItem.getString(c);
    }

    @Nullable
    public String getCombinedText (Context c) {
        // A subtitle of "  " yields just the title, such as "Office Visit", while "Completed"
        // yields "Office Visit Completed". The subtitle source is resolved twice here.
        return StringUtils2.isNullOrWhiteSpace(getSubtitleText(c)) ? getTitleText(c) :
                getTitleText(c) + " " + getSubtitleText(c);
    }

    @Nullable
    public String getDischargeText(Context c) {
        return dischargeItem == null ? null : dischargeItem.getString(c);
    }

    @Nullable
    public String getProviderText(Context c) {
        return providerItem == null ? null : providerItem.getString(c);
    }

    @Nullable
    public String getSummaryText(Context c) {
        return summaryItem == null ? null : summaryItem.getString(c);
    }

    /*
     * Getters
     */

    @Nullable
    public DateTextViewModel getDateInfo() {
        return dateInfo;
    }

    @NonNull
    public ObservableValue getExpanded() {
        return expanded;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public boolean showsNotes() {
        return showNotes;
    }

    @Nullable
    public IconTextButtonViewModel getPrimaryButton() {
        return primaryButton;
    }

    @Nullable
    public IconTextButtonViewModel getSecondaryButton() {
        return secondaryButton;
    }

    /*
     * Setters
     */

    public void setTitleItem(@Nullable DisplayText titleItem) {
        // Replacing the title or subtitle after construction also changes the combined text that
        // the summary reads.
        this.titleItem = titleItem;
    }

    public void setSubtitleItem(@Nullable DisplayText subtitleItem) {
        this.subtitleItem = subtitleItem;
    }

    public void setDischargeItem(@Nullable DisplayText dischargeItem) {
        this.dischargeItem = dischargeItem;
    }

    public void setProviderItem(@Nullable DisplayText providerItem) {
        this.providerItem = providerItem;
    }

    /**
     * Provider and summary items are read by the summary templates at render time, so changes here
     * show up in the summary.
     */
    public void setSummaryItem(@Nullable DisplayText summaryItem) { this.summaryItem = summaryItem; }

    public void setDateInfo(@Nullable DateTextViewModel dateInfo) {
        this.dateInfo = dateInfo;
    }

    public void setExpanded(boolean expanded) {
        // Writes into the existing ObservableValue instead of replacing it, so anything holding
        // the getExpanded result sees the change.
        this.expanded.setValue(expanded);
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setShowNotes(boolean showNotes) {
        this.showNotes = showNotes;
    }

    public void setPrimaryButton(@Nullable IconTextButtonViewModel primaryButton) {
        this.primaryButton = primaryButton;
    }

    public boolean isShowPanelAction() {
        return showPanelAction;
    }

    public void setShowPanelAction(boolean showPanelAction) {
        this.showPanelAction = showPanelAction;
    }

    public boolean isShowVisitDetails() {
        return showVisitDetails;
    }

    public void setShowVisitDetails(boolean showVisitDetails) {
        this.showVisitDetails = showVisitDetails;
    }

    public void setSecondaryButton(@Nullable IconTextButtonViewModel secondaryButton) {
        this.secondaryButton = secondaryButton;
    }
}
