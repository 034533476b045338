/*
 * Turns one Appointment into the display state of a list row: texts, flags, buttons and an
 * optional arrival banner. The constructor does all the work. initVisitDetails fills date,
 * provider, status, button and visibility state. Admissions then go through applyLocationDetails
 * and all other appointments through applyDepartmentDetails, which fill the title, department,
 * detail and top-line texts. Many texts are stored as DisplayText lambdas that are resolved only
 * when a getter is called with a Context. Click and arrival callbacks are forwarded to the
 * optional AppointmentActionListener and do nothing when it is null.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AppointmentLocation;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.shared.ViewModels.DateTextViewModel;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.SessionUtil;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.Date;
import java.util.TimeZone;

/**
 * View model for a single appointment shown in the appointments list.
 */
@SuppressWarnings("WeakerAccess")
public class FutureAppointmentViewModel implements AppointmentBannerListener, ArrivalBannerViewModel.ArrivalActionListener {
    /**
     * Holds an ArrivalBannerViewModel or null; only applyDepartmentDetails sets it, so for
     * admissions it keeps its initial null.
     */
    @NonNull
    public final ObservableValue arrivalBannerObservable = new ObservableValue(null);

    @Nullable private DisplayText titleText;
    @Nullable private DisplayText dateText;
    @Nullable private DisplayText statusText;
    @Nullable private DisplayText providerText;
    @Nullable private DisplayText topLineText;
    @Nullable private DisplayText arrivalText;
    @Nullable private DisplayText primaryLabel;
    @Nullable private DisplayText detailText;
    @Nullable private DisplayText departmentText;

    /**
     * A DateTextViewModel in the appointment's own time zone, set only when
     * AppointmentDisplayManager.hasDisplayTime reports a time to show; otherwise null.
     */
    private @Nullable DateTextViewModel visitDateInfo;
    /**
     * Stays null unless applyLocationDetails finds at least one procedure, and
     * getProcedureCountText shows text only for more than one.
     */
    private @Nullable Integer procedureCount;

    /**
     * All flags start false and are set during construction; the two telemedicine flags stay false
     * for visits that are not telemedicine.
     */
    private boolean isCancelable = false;
    private boolean isExternalOrganization = false;
    private boolean showOnlineCheckInButton = false;
    private boolean isHidden = false;
    private boolean isTelemedicineVisible = false;
    private boolean isTelemedicineSelected = false;
    private boolean isDetailsVisible = false;
    private boolean isEnabled = false;

    @Nullable private DisplayText locationSecondaryText;
    @Nullable private ImageSource2 imageSource;
    @Nullable private IconTextButtonViewModel onlineCheckInButtonViewModel;
    @Nullable private IconTextButtonViewModel primaryButton;
    /**
     * Final and assigned last in the constructor, after both detail passes; it holds a lazily
     * built accessibility summary.
     */
    @Nullable private final DisplayText providerLabelSource;

    private final @Nullable AppointmentActionListener listener;
    /**
     * The appointment carried by every click handler that takes no argument; fixed for the life of
     * the view model.
     */
    private final @NonNull Appointment appointment;

    /**
     * Whether eCheckIn is Completed is passed into getEVisitStatus, so the same E-Visit can map to
     * a different string before and after check-in. UNDER_REVIEW, READ_MESSAGE and
     * DELETED_RESPONSE share the under-review string, and any status not listed falls to the
     * not-yet-submitted string. It is reached only through the E-Visit branch of initVisitDetails.
     */
    private static @NonNull String getEvisitStatus(@NonNull Appointment appointment, @NonNull Context context) {
        switch (appointment.getEVisit().getEVisitStatus(appointment.getECheckInStatus() == Appointment.ECheckInStatus.Completed)) {
            case NEW_MESSAGE:
                return context.getString(R.string.wp_futureappointment_evisit_status_new_message);
            case UNDER_REVIEW:
            case READ_MESSAGE:
            case DELETED_RESPONSE:
                return context.getString(R.string.wp_futureappointment_evisit_status_under_review);
            case SUBMITTED:
                return context.getString(R.string.wp_futureappointment_evisit_status_submitted);
            default:
                return context.getString(R.string.wp_futureappointment_evisit_status_not_yet_submitted);
        }
    }

    /**
     * For example, a regular visit gets the FULL date format, while an upcoming ED visit not yet
     * in progress gets the day-of-week and full-month format inside the expected-date string. Both
     * are formatted in the appointment's time zone, not the device's.
     */
    private static String getVisitDateText(Appointment appointment, Date appointmentDate, TimeZone appointmentTimeZone,
                                           Context context) {
        // Only upcoming ED appointments that are not in progress show the expected date.
        if (!appointment.isUpcomingED() || appointment.isInProgress()) {
            return DateUtil.formatDateInTimeZone(context, appointmentDate, DateUtil.DateFormatType.FULL,
                    appointmentTimeZone);
        }
        return context.getString(R.string.wp_ed_visit_expected_date, DateUtil.formatDateInTimeZone(context, appointmentDate, DateUtil.DateFormatType.DAY_IN_WEEK_AND_FULL_MONTH,
                appointmentTimeZone));
    }

    /**
     * Resolves to the accessibility summary for the upcoming-appointments section and backs
     * providerLabelSource.
     */
    private static String getSectionTitle(Appointment appointment, Context context) {
        return AppointmentDisplayManager.getAccessibilitySummary(context, appointment, AppointmentDisplayManager.FutureAppointmentSection.UpcomingAppointmentsSection);
    }

    private String buildTimeDetailText(Context context) {
        // Returns null when the time is still undecided and no surgery time exists, so
        // getDetailText then yields null for such admissions.
        return appointment.isTimeTbdWithoutSurgeryTime() ? null : AppointmentDisplayManager.getAppointmentTimeText(context, appointment);
    }

    private String buildDetailText(Context context) {
        // Unlike buildTimeDetailText, it never checks for an undecided time; it is used only on
        // the non-admission path for visits that are not upcoming ED.
        return AppointmentDisplayManager.getAppointmentTimeText(context, appointment);
    }

    private String buildArrivalText(Context context) {
        // Null unless hasArrivalTimeDifference is true, so getArrivalText can return null even
        // though arrivalText itself is always set.
        return AppointmentDisplayManager.hasArrivalTimeDifference(appointment) ? AppointmentDisplayManager.getExpectedTimeText(context, appointment) : null;
    }

    private String getEvisitStatusLabel(Appointment appointment, Context context) {
        return getEvisitStatus(appointment, context);
    }

    private String getAppointmentNameText(Appointment appointment, Context context) {
        return appointment.getAppointmentName();
    }

    /**
     * The department text and title are set only for in-person visits, while the address top line
     * is taken whenever a department exists. With no department, all three keep their earlier
     * values.
     */
    private void applyDepartmentDetails(@NonNull Appointment appointment) {
        if (ArrivalBannerViewModel.canShowBanner(appointment)) {
            ArrivalBannerViewModel arrivalBanner = new ArrivalBannerViewModel(appointment, this);
            arrivalBannerObservable.setValue(arrivalBanner);
        } else {
            arrivalBannerObservable.setValue(null);
        }

        // Upcoming ED visits get a null detail text; all others show the appointment time text,
        // resolved when read.
        if (!appointment.isUpcomingED()) {
            setDetailText(new DisplayText.StringTextSource(context -> buildDetailText(context)));
        } else {
            setDetailText(null);
        }

        Department department = appointment.getDepartment();
        if (department != null) {
            String departmentName = department.getName();
            if (AppointmentDisplayManager.isInPersonVisit(appointment)) {
                setDepartmentText(new DisplayText.LiteralText(departmentName));
                setTitleText(new DisplayText.LiteralText(AppointmentDisplayManager.getPrimaryDepartmentInfo(appointment)));
            }

            // Get address
            String addr = AppointmentDisplayManager.getSecondaryDepartmentInfo(appointment);
            // A blank or whitespace-only address leaves the top line null rather than showing an
            // empty line.
            if (!StringUtils2.isNullOrWhiteSpace(addr)) {
                topLineText = new DisplayText.LiteralText(addr);
            } else {
                topLineText = null;
            }
        }

        setExternalOrganization(appointment.isExternalOrganization());
    }

    /**
     * Admission pass. The location name goes to the secondary location text. Only when it is blank
     * and the visit is not telemedicine does the department name go to the department text. The
     * title uses the department name unless the visit mode is Video.
     */
    private void applyLocationDetails(@NonNull Appointment appointment) {
        AppointmentLocation location = appointment.getLocation();
        String locationName = (location == null) ? null : location.getName();
        Department department = appointment.getDepartment();
        String departmentName = (department == null) ? null : department.getName();

        // Built lazily from the Context at read time; it resolves to null while the time is
        // undecided and there is no surgery time.
        setDetailText(new DisplayText.StringTextSource(context -> buildTimeDetailText(context)));

        // Top-line text
        String nameText = AppointmentDisplayManager.getProviderOrDepartmentName(appointment);
        // Whitespace-only names count as missing and leave the top line null.
        if (!StringUtils2.isNullOrWhiteSpace(nameText)) {
            topLineText = new DisplayText.LiteralText(nameText);
        } else {
            topLineText = null;
        }

        // Location name, or the department name when there is no location and the visit is not telemedicine
        if (!StringUtils2.isNullOrWhiteSpace(locationName)) {
            setLocationSecondaryText(new DisplayText.LiteralText(locationName));
        } else if (!appointment.isTelemedicine() && !StringUtils2.isNullOrWhiteSpace(departmentName)) {
            setDepartmentText(new DisplayText.LiteralText(departmentName));
        }

        // Department display name as title
        if (!(appointment.getVisitMode() == Appointment.VisitMode.Video) && department != null) {
            setTitleText(new DisplayText.LiteralText(department.getName()));
        }

        // 1 Procedure or more than one procedure
        int numberOfProcedures = appointment.getProcedureCount();
        // Zero or negative counts leave procedureCount null. A count of 1 is stored, but
        // getProcedureCountText still returns null for it because it needs more than one.
        if (numberOfProcedures > 0) {
            setProcedureCount(numberOfProcedures);
        }

        setExternalOrganization(appointment.isExternalOrganization());
    }

    /**
     * The shared pass, run for every appointment before the admission or department pass. The
     * order of its steps matters because later steps overwrite earlier ones, as the E-Visit date
     * text does.
     */
    private void initVisitDetails(@NonNull Appointment appointment) {
        // Setting date in new visit date view model
        Date appointmentDate = appointment.getDate();
        Appointment.VisitCategory visitCategory =  appointment.getVisitCategory();
        boolean shouldShow = AppointmentDisplayManager.hasDisplayTime(appointment);
        // Without a display time, both the structured date and the date text are cleared, though
        // an E-Visit still gets its status text below.
        if (!shouldShow) {
            setVisitDateInfo(null);
            setDateText(null);
        } else {
            TimeZone timeZone = appointment.getAppointmentTimeZone();
            setVisitDateInfo(new DateTextViewModel(appointmentDate, timeZone));
            setDateText(new DisplayText.StringTextSource(context -> getVisitDateText(appointment, appointmentDate, timeZone, context)));
        }

        // Handling E-Visit status text
        if (appointment.isEVisit()) {
            // Replaces any date text set above, so E-Visits show their status label instead of a
            // date.
            setDateText(new DisplayText.StringTextSource(context -> getEvisitStatusLabel(appointment, context)));
        }

        // Provider name, and provider image when one can be shown
        Provider provider = appointment.getProvider();
        if (provider != null) {
            String providerName = provider.getName();
            // The provider is passed as its own image source. When ProviderImageView.canDisplay
            // rejects it, the image is null while the name is still shown. With no provider, both
            // stay null.
            Provider imageProvider = ProviderImageView.canDisplay(provider) ? provider : null;
            setProviderText(new DisplayText.LiteralText(providerName));
            setImageSource(imageProvider);
        }

        // Arrival text
        setArrivalText(new DisplayText.StringTextSource(context -> buildArrivalText(context)));

        //Setting appointment status
        statusText = AppointmentDisplayManager.getDurationText(appointment);

        // Primary label
        setPrimaryLabel(appointment.getVisitTypeDisplay());

        // Handle cancel button
        if (AppointmentService.isCancellable(appointment) && !appointment.isInProgress()) {
            // Both conditions must hold, so an in-progress appointment is never cancelable even
            // when the service allows it; when not cancelable, primaryButton stays null.
            setIsCancelable(true);
            setPrimaryButton(new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointments_cancel_appointment_button_title),
                    R.drawable.wp_icon_cancel));
        } else {
            setIsCancelable(false);
        }

        // Handle Checkin button
        boolean isEligibleForECheckIn;
        // Appointments with component appointments use only the components' eligibility.
        // Otherwise, for example, a single appointment with check-in available but status
        // Completed is not eligible.
        if (appointment.hasComponentAppointments()) {
            isEligibleForECheckIn = AppointmentDisplayManager.hasEligibleComponentEcheckin(appointment);
        } else {
            boolean isCheckInAvailable = AppointmentDisplayManager.isEcheckinAvailable(appointment);
            boolean isECheckinNotCompleted = appointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed;
            isEligibleForECheckIn = isCheckInAvailable && isECheckinNotCompleted;
        }
        setOnlineCheckInVisible(isEligibleForECheckIn);

        if (isEligibleForECheckIn) {
            IconTextButtonViewModel viewModel = new IconTextButtonViewModel();
            // The button text is the appointment name, resolved when read.
            viewModel.setText(new DisplayText.StringTextSource(context -> getAppointmentNameText(appointment, context)));

            // E-Visits get the questionnaire icon; all other eligible appointments get the online
            // check-in icon.
            if (appointment.isEVisit()) {
                viewModel.setIconResId(R.drawable.wp_icon_questionnaire);
            } else {
                viewModel.setIconResId(R.drawable.wp_icon_check_in_online);
            }
            setOnlineCheckInButtonViewModel(viewModel);
        }

        // Handle join video visit button
        boolean isTelemedicineVisit = appointment.isTelemedicine();
        if (isTelemedicineVisit) {
            // For telemedicine visits the two flags are always opposite: a video that is not ready
            // gives selected true and visible false.
            boolean shouldHideTelemedicineButton = !AppointmentDisplayManager.isVideoReady(appointment);
            setTelemedicineSelected(shouldHideTelemedicineButton);
            setTelemedicineVisible(!shouldHideTelemedicineButton);
        }

        // Canceled appointments still get a row but are flagged hidden.
        setHidden(appointment.isCanceled());

        // Upcoming admissions and upcoming LD visits without procedures also show details
        boolean upcomingAdt = visitCategory == Appointment.VisitCategory.UpcomingAdmission;
        boolean disableProcedureDetails = upcomingAdt || visitCategory == Appointment.VisitCategory.UpcomingLD;
        // For example, an UpcomingLD visit with 0 procedures shows details, while the same visit
        // with 2 procedures shows them only if the account value or external-organization
        // condition holds.
        boolean noProcedures = disableProcedureDetails && appointment.getProcedureCount() == 0;
        // "APPTDETAILS" is read from the current session account once, at construction; the stored
        // flag does not follow later changes.
        setDetailsVisible(SessionUtil.hasCurrentAccountValue("APPTDETAILS")
                || appointment.isExternalOrganization()
                || noProcedures);

        // Disabled if there is no E-Visit information.
        setEnabled(appointment.isEVisit());
    }

    /**
     * A check-in request is reported as onAppointmentChanged and a self-arrival request as
     * onCancelClick, both with the appointment passed in rather than the stored one.
     */
    @Override
    public void onCheckInRequested(@NonNull Appointment appointment) {
        if (listener == null)
            return;

        this.listener.onAppointmentChanged(appointment);
    }

    @Override
    public void onSelfArrivalRequested(@NonNull Appointment appointment) {
        if (listener == null)
            return;

        this.listener.onCancelClick(appointment);
    }

    /**
     * Handles the work behind a cancel click. Retrieve the cancellation type to be used by the
     * cancel request used for the action listener.
     */
    public void onCancelRequested() {
        if (this.listener == null)
            return;

        // The cancellation type is looked up at click time, not cached at construction.
        AppointmentService.AppointmentCancellationType type = AppointmentService.getCancellationType(appointment);
        listener.cancelAppointment(appointment, type);
    }

    /**
     * These handlers without arguments always pass the stored appointment.
     */
    public void onDetailsClick() {
        if (this.listener == null)
            return;

        listener.onDetailsClick(appointment);
    }

    public void onActionClick() {
        if (this.listener == null)
            return;

        listener.onActionClick(appointment);
    }

    public void onCancelClick() {
        if (this.listener == null)
            return;

        this.listener.onCancelClick(appointment);
    }

    /**
     * Each text getter resolves its DisplayText against the given Context on every call, so lazy
     * texts are rebuilt each time; an unset field yields null.
     */
    public @Nullable String getProviderText(Context context) {
        return this.providerText == null ? null : this.providerText.getString(context);
    }

    public @Nullable String getTopLineText(Context context) {
        return this.topLineText == null ? null : this.topLineText.getString(context);
    }

    public @Nullable String getArrivalText(Context context) {
        return this.arrivalText == null ? null : this.arrivalText.getString(context);
    }

    public @Nullable String getDetailText(Context context) {
        return this.detailText == null ? null : this.detailText.getString(context);
    }

    public @Nullable String getDepartmentText(Context context) {
        return this.departmentText == null ? null : this.departmentText.getString(context);
    }

    /**
     * @return true if arrival is ready, the appointment is eligible for arrival or has coordinates,
     * and the appointment matches a monitored region
     */
    public boolean isArrivalAvailable(Context context) {
        // If arrival is not ready, the method returns before any appointment check. For example,
        // an appointment that is not arrival eligible but has coordinates passes the next test and
        // then still needs a monitored-region match.
        if (!LocationUtil.isArrivalReady(context)) {
            return false;
        } else {
            boolean eligible = LocationUtil.isArrivalEligible(appointment);
            boolean hasCoordinates = LocationUtil.hasCoordinates(appointment);

            return (eligible || hasCoordinates) &&
                    LocationUtil.isArrivalMatchingMonitored(appointment, context);
        }
    }

    public @Nullable ImageSource2 getImageSource() {
        return this.imageSource;
    }

    public @Nullable String getTitleText(Context context) {
        return this.titleText == null ? null : this.titleText.getString(context);
    }

    public @Nullable String getStatusText(Context context) {
        return this.statusText == null ? null : this.statusText.getString(context);
    }

    public @Nullable String getDateText(Context context) {
        return this.dateText == null ? null : this.dateText.getString(context);
    }

    public @Nullable DisplayText getProviderLabelSource() {
        return this.providerLabelSource;
    }

    public @Nullable DateTextViewModel getVisitDateInfo() {
        return this.visitDateInfo;
    }

    public @Nullable String getPrimaryLabel(Context context) {
        return this.primaryLabel == null ? null : this.primaryLabel.getString(context);
    }

    public @Nullable String getLocationSecondaryText(Context context) {
        return this.locationSecondaryText == null ? null : this.locationSecondaryText.getString(context);
    }

    public @Nullable String getProcedureCountText(Context context) {
        // For example, a count of 3 returns the plural string formatted with 3, while a count of 1
        // or null returns null.
        if (this.procedureCount != null && this.procedureCount > 1) {
            return context.getResources().getQuantityString(R.plurals.wp_appointment_number_upcoming_procedures, this.procedureCount, this.procedureCount);
        }
        return null;
    }

    public @Nullable IconTextButtonViewModel getPrimaryButton() {
        return this.primaryButton;
    }

    public @Nullable IconTextButtonViewModel getOnlineCheckInButtonViewModel() {
        return this.onlineCheckInButtonViewModel;
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public boolean isTelemedicineSelected() {
        return this.isTelemedicineSelected;
    }

    /**
     * Reports the telemedicine-visible flag, which is true only for telemedicine visits whose
     * video is ready.
     */
    public boolean isVideoVisible() {
        return this.isTelemedicineVisible;
    }

    public boolean isCancelable() {
        return this.isCancelable;
    }

    public boolean isOnlineCheckInVisible() {
        return this.showOnlineCheckInButton;
    }

    public boolean isExternalOrganization() {
        return this.isExternalOrganization;
    }

    public boolean isDetailsVisible() {
        return this.isDetailsVisible;
    }

    /**
     * Mirrors whether the appointment is an E-Visit, as set at the end of initVisitDetails.
     */
    public boolean isPrimaryEnabled() {
        return this.isEnabled;
    }

    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    public void setOnlineCheckInVisible(boolean showOnlineCheckInButton) {
        this.showOnlineCheckInButton = showOnlineCheckInButton;
    }

    public void setExternalOrganization(boolean isExternalOrganization) {
        this.isExternalOrganization = isExternalOrganization;
    }

    public void setTelemedicineVisible(boolean telemedicineVisible) {
        this.isTelemedicineVisible = telemedicineVisible;
    }

    public void setTelemedicineSelected(boolean telemedicineSelected) {
        this.isTelemedicineSelected = telemedicineSelected;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setDetailText(@Nullable DisplayText detailText) {
        this.detailText = detailText;
    }

    public void setDepartmentText(@Nullable DisplayText departmentText) {
        this.departmentText = departmentText;
    }

    public void setProviderText(@Nullable DisplayText providerText) {
        this.providerText = providerText;
    }

    public void setTitleText(@Nullable DisplayText titleText) {
        this.titleText = titleText;
    }


    public void setDateText(@Nullable DisplayText dateText) {
        this.dateText = dateText;
    }

    public void setImageSource(@Nullable ImageSource2 imageSource) {
        this.imageSource = imageSource;
    }

    public void setVisitDateInfo(@Nullable DateTextViewModel visitDateInfo) {
        this.visitDateInfo = visitDateInfo;
    }

    public void setArrivalText(@Nullable DisplayText arrivalText) {
        this.arrivalText = arrivalText;
    }

    public void setPrimaryLabel(@Nullable DisplayText primaryLabel) {
        this.primaryLabel = primaryLabel;
    }

    public void setLocationSecondaryText(@Nullable DisplayText locationSecondaryText) {
        this.locationSecondaryText = locationSecondaryText;
    }

    public void setProcedureCount(@Nullable Integer procedureCount) {
        this.procedureCount = procedureCount;
    }

    public void setPrimaryButton(@Nullable IconTextButtonViewModel primaryButton) {
        this.primaryButton = primaryButton;
    }

    public void setOnlineCheckInButtonViewModel(@Nullable IconTextButtonViewModel onlineCheckInButtonViewModel) {
        this.onlineCheckInButtonViewModel = onlineCheckInButtonViewModel;
    }

    public void setDetailsVisible(boolean isDetailsVisible) {
        this.isDetailsVisible = isDetailsVisible;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    /**
     * AppointmentListViewModel2 implements this and forwards each event to its own delegate.
     */
    public interface AppointmentActionListener {
        void onDetailsClick(@NonNull Appointment appointment);

        void onActionClick(@NonNull Appointment appointment);

        void cancelAppointment(@NonNull Appointment appointment, @NonNull AppointmentService.AppointmentCancellationType cancelType);

        void onCancelClick(@NonNull Appointment appointment);

        void onAppointmentChanged(@NonNull Appointment appointment);
    }

    /**
     * @param appointment the appointment to base the ViewModel off of.
     */
    public FutureAppointmentViewModel(@NonNull Appointment appointment, @Nullable FutureAppointmentViewModel.AppointmentActionListener listener) {
        this.appointment = appointment;
        this.listener = listener;

        // initVisitDetails runs first for every appointment. The second pass only sets title,
        // location, department, detail, top-line, procedure, external-organization and banner
        // state, none of which the first pass touches.
        initVisitDetails(appointment);

        // Admissions take the location pass and so never get an arrival banner; all other
        // appointments take the department pass.
        if (appointment.isAdmission()){
            applyLocationDetails(appointment);
        } else {
            applyDepartmentDetails(appointment);
        }
        // The final field is assigned here, and its lambda calls getSectionTitle only when the
        // label is read.
        this.providerLabelSource = new DisplayText.StringTextSource(context -> getSectionTitle(appointment, context));
    }
}
