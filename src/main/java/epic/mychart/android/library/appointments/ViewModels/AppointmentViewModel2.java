/*
 * Turns one Appointment into display state for a list row: a date-time view model, several lazily
 * built text fields, and flags for highlighting, editing, video and availability. The constructor
 * first runs populate to fill the general fields, then applies provider or location naming
 * depending on whether the appointment is an admission. It then highlights external-organization
 * appointments and builds the accessibility summary. Text fields hold providers that are evaluated
 * against a Context only when a getter is called, and each getter returns null for a field left
 * unset. Clicks are forwarded to an optional Listener together with the appointment.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.DateTextViewModel;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.TimeZone;

/**
 * A view model for a single appointment.
 */
public class AppointmentViewModel2 implements AppointmentBannerListener {

    public interface Listener {
        void onItemSelected(AppointmentBannerListener listener, Appointment item);
        void onEditRequested(Appointment item);
    }

    @NonNull private final Appointment appointment;
    @Nullable private final Listener listener;

    @Nullable private DateTextViewModel dateTime;
    @Nullable private DisplayText nameText;
    @Nullable private DisplayText subtitleText;
    @Nullable private DisplayText detailText;
    @Nullable private DisplayText statusText;
    @Nullable private DisplayText timeText;
    @Nullable private DisplayText actionText;
    @Nullable private final DisplayText summaryText;
    private boolean isHighlighted = false;
    private boolean isEditable = false;
    private boolean isVirtual = false;
    private boolean isFollowUp = false;
    private boolean isAvailable = false;

    /**
     * The appointment must be assigned before populate runs, because populate reads
     * this.appointment for the status and time checks.
     */
    public AppointmentViewModel2(@NonNull Appointment appointment, @Nullable Listener listener) {
        this.appointment = appointment;
        this.listener = listener;

        populate(appointment);
        // The naming step runs after populate. For an admission with no provider but a location,
        // applyName overwrites the action text that populate set from the primary department info
        // with the location name.
        if (appointment.isAdmission()) {
            applyName(appointment);
        } else {
            applyNameOnly(appointment);
        }

        setHighlighted(appointment.isExternalOrganization());

        // The summary is the same future-section accessibility summary that the status text uses,
        // but it is always created, whatever shouldShowAppointmentDetails returns.
        summaryText = new DisplayText.StringTextSource(context -> getFutureSectionText(appointment, context));
    }

    private static String getFutureSectionText(Appointment appointment, Context context)
    {
        return AppointmentDisplayManager.getAccessibilitySummary(context, appointment, AppointmentDisplayManager.FutureAppointmentSection.FutureAppointmentsSection);
    }

    /**
     * The Context is not used; the text is the provider name or the department name, as
     * AppointmentDisplayManager picks it.
     */
    private static String getAppointmentDescription(Appointment appointment, Context context)
    {
        return AppointmentDisplayManager.getProviderOrDepartmentName(appointment);
    }

    private String getAppointmentSummary(Context context)
    {
        return AppointmentDisplayManager.getAccessibilitySummary(context, appointment, AppointmentDisplayManager.FutureAppointmentSection.FutureAppointmentsSection);
    }

    @Nullable
    public String getNameText(Context context)
    {
        return nameText == null ? null : nameText.getString(context);
    }

    private void applyName(@NonNull Appointment appointment) {
        if (appointment.getProvider() != null) {
            setSubtitleText(new DisplayText.LiteralText(appointment.getProvider().getName()));
        } else if (appointment.getLocation() != null) {
            setActionText(new DisplayText.LiteralText(appointment.getLocation().getName()));
        }
    }

    /**
     * Non-admissions only get a subtitle; their action text stays as populate set it.
     */
    private void applyNameOnly(@NonNull Appointment appointment) {
        if (appointment.getProvider() != null) {
            setSubtitleText(new DisplayText.LiteralText(appointment.getProvider().getName()));
        }
    }

    private void populate(@NonNull Appointment appointment) {
        // Telemedicine times are shown in the device's default time zone; other visits use the
        // appointment's own zone.
        TimeZone timezone = appointment.isTelemedicine() ? TimeZone.getDefault() : appointment.getAppointmentTimeZone();

        setDateTime(new DateTextViewModel(appointment.getDate(), timezone));
        setNameText(appointment.getVisitTypeDisplay());

        // For telemedicine, video-join availability sets the virtual flag and the editable flag is
        // its opposite, so a video visit that can be joined is not editable. E-visits and
        // telemedicine get no detail text; other visits show the department name when there is a
        // department.
        if (appointment.isTelemedicine()) {
            boolean isVirtual = AppointmentDisplayManager.isVideoJoinAvailable(appointment);
            setVirtual(isVirtual);
            setEditable(!isVirtual);
        } else if (!appointment.isEVisit()) {
            if (appointment.getDepartment() != null) {
                setDetailText(new DisplayText.LiteralText(appointment.getDepartment().getName()));
            }
        }

        setActionText(new DisplayText.LiteralText(AppointmentDisplayManager.getPrimaryDepartmentInfo(appointment)));

        if (AppointmentDisplayManager.shouldShowAppointmentDetails(this.appointment)) {
            setStatusText(new DisplayText.StringTextSource(context -> getAppointmentSummary(context)));
        } else {
            setStatusText((DisplayText) null);
        }

        // No time text is built when the time is still to be decided without a surgery time, or
        // for an upcoming ED visit.
        if (this.appointment.isTimeTbdWithoutSurgeryTime() || this.appointment.isUpcomingED()) {
            setTimeText(null);
        } else {
            setTimeText(new DisplayText.StringTextSource(context -> getAppointmentDescription(appointment, context)));
        }

        // disableNavigation is true only for upcoming admissions or labor-and-delivery visits that
        // have zero procedures; an upcoming admission with two procedures does not qualify.
        boolean isGenInpatient = appointment.getVisitCategory() == Appointment.VisitCategory.UpcomingAdmission;
        boolean isLaborAndDel = appointment.getVisitCategory() == Appointment.VisitCategory.UpcomingLD;
        boolean hasNoProcedures = appointment.getProcedureCount() == 0;
        boolean disableNavigation = (isGenInpatient || isLaborAndDel) && hasNoProcedures;

        // Available when the current account has the APPTDETAILS value, the appointment is from an
        // external organization, or disableNavigation is true. For example, an upcoming
        // labor-and-delivery visit with no procedures is available even without APPTDETAILS.
        setAvailable(SessionUtil.hasCurrentAccountValue("APPTDETAILS") || appointment.isExternalOrganization() || disableNavigation);
    }

    @Nullable
    public String getSubtitleText(Context context) {
        return this.subtitleText == null ? null : this.subtitleText.getString(context);
    }

    public void setTimeText(@Nullable DisplayText timeText) {
        this.timeText = timeText;
    }

    public void setNameText(@Nullable DisplayText nameText) {
        this.nameText = nameText;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setSubtitleText(@Nullable DisplayText subtitleText) {
        this.subtitleText = subtitleText;
    }

    @Nullable
    public String getTimeText(Context context) {
        return timeText == null ? null : timeText.getString(context);
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    @Nullable
    public DateTextViewModel getDateTime() {
        return dateTime;
    }

    public void setHighlighted(boolean highlighted) {
        isHighlighted = highlighted;
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    @Nullable
    public String getDetailText(Context context) {
        return detailText == null ? null : detailText.getString(context);
    }

    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * Stays false unless setFollowUp is called, since the constructor never sets it.
     */
    public boolean isFollowUp() {
        return isFollowUp;
    }

    @Nullable
    public String getStatusText(Context context) {
        return statusText == null ? null : statusText.getString(context);
    }

    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Nullable
    public DisplayText getSummaryText()
    {
        return summaryText;
    }

    @Nullable
    public String getActionText(Context context)
    {
        return actionText == null ? null : actionText.getString(context);
    }

    public void setActionText(@Nullable DisplayText actionText)
    {
        this.actionText = actionText;
    }

    public void setFollowUp(boolean isFollowUp)
    {
        this.isFollowUp = isFollowUp;
    }

    public boolean isAvailable()
    {
        return isAvailable;
    }

    public void setDateTime(@Nullable DateTextViewModel dateTime) {
        this.dateTime = dateTime;
    }

    public void setDetailText(@Nullable DisplayText detailText) {
        this.detailText = detailText;
    }

    public void setStatusText(@Nullable DisplayText statusText) {
        this.statusText = statusText;
    }

    public void onEditClicked() {
        if (listener == null) return;
        listener.onEditRequested(appointment);
    }

    /**
     * Passes this view model as the banner listener along with its appointment.
     */
    public void onItemClicked() {
        if (listener == null) return;
        listener.onItemSelected(this, appointment);
    }
}
