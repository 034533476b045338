/*
 * Builds the display state for one appointment's action row and sends user taps back to a
 * listener. The constructor does the setup once. It wraps the time and title in text sources that
 * are resolved later, and asks the appointment service whether cancel, reschedule or both apply.
 * From that answer it picks the action button's label, icon and accessibility text, and it adds a
 * calendar button when the appointment has a display time. The tap handlers later ask the service
 * again and call the matching listener method. Each handler does nothing when the listener is
 * null.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * View model for an appointment's actions. Takes in display text objects for the title, description and time, as well
 * as the name and icon for the action and calendar buttons.  Has the logic to determine whether the appointment is cancel/reschedule eligible
 */
public class AppointmentActionViewModel
{
    /**
     * Filled in by the constructor with a source that formats the appointment time only when a
     * context is supplied.
     */
    @Nullable
    private DisplayText timeText;
    @Nullable
    private DisplayText descriptionText;
    @Nullable
    private DisplayText titleText;
    @Nullable
    private IconTextButtonViewModel actionButton;
    @Nullable
    private IconTextButtonViewModel calendarButton;
    @Nullable
    private DisplayText actionAccessibilityText;
    /**
     * Defaults to NONE, then the constructor overwrites it with the service's answer for this
     * appointment.
     */
    @NonNull
    private AppointmentService.CancelRescheduleAvailability cancelRescheduleAvailability = AppointmentService.CancelRescheduleAvailability.NONE;
    /**
     * The single appointment that every text source and every listener callback refers to. It is
     * set once in the constructor.
     */
    @NonNull
    private Appointment appointment;

    /**
     * Return descriptionText as a string
     */
    @Nullable
    public String getDescriptionText(Context context)
    {
        // The description is resolved through the given context on each call. The result is null
        // only when no description source was set.
        return descriptionText == null ? null : descriptionText.getString(context);
    }

    /**
     * Set the descriptionText
     */
    public void setDescriptionText(@Nullable DisplayText text)
    {
        descriptionText = text;
    }

    /**
     * Return timeText as a string
     */
    @Nullable
    public String getTimeText(Context context)
    {
        // Calls the deferred provider, which formats the appointment time at this moment with the
        // supplied context.
        return timeText == null ? null : timeText.getString(context);
    }

    /**
     * @return The text to be displayed in the accessibility message associated with the action button
     * Returns null if it was not set
     */
    @Nullable
    public String getActionAccessibilityText(Context context)
    {
        // Stays null when the availability is NONE, because the constructor sets it only in the
        // three button cases.
        return actionAccessibilityText == null ? null : actionAccessibilityText.getString(context);
    }

    /**
     * Set the timeText
     *
     * @param text DisplayText to display as text for the time
     */
    public void setTimeText(@Nullable DisplayText text)
    {
        timeText = text;
    }

    /**
     * Return calendarButton
     *
     */
    @Nullable
    public IconTextButtonViewModel getCalendarButton()
    {
        return calendarButton;
    }

    /**
     * Both the early arrival reason and the provider or department name must be neither null nor
     * whitespace. For example, a blank reason gives false even when the name is present. This
     * mirrors the check in addToCalendar.
     */
    public boolean canAddToCalendar(@NonNull Context context)
    {
        String earlyArrivalReason = appointment.getEarlyArrivalReason();
        String titleText = AppointmentDisplayManager.getProviderOrDepartmentName(appointment);
        return !StringUtils2.isNullOrWhiteSpace(earlyArrivalReason) && !StringUtils2.isNullOrWhiteSpace(titleText);
    }

    /**
     * Receives every tap callback. It may be null, and then the handlers return without acting.
     */
    @Nullable
    private AppointmentActionListener listener;

    /**
     * Return titleText as a string
     */
    @Nullable
    public String getTitleText(Context context)
    {
        // Produces the provider or department name through the deferred provider that the
        // constructor installs.
        return titleText == null ? null : titleText.getString(context);
    }

    /**
     * Set the cancelReschedule button
     */
    public void setActionButton(@Nullable IconTextButtonViewModel button)
    {
        this.actionButton = button;
    }

    /**
     * Return the cancelReschedule button
     */
    @Nullable
    public IconTextButtonViewModel getActionButton()
    {
        return actionButton;
    }

    /**
     * Set titleText
     *
     */
    public void setTitleText(@Nullable DisplayText text)
    {
        this.titleText = text;
    }

    /**
     * Set calendarButton
     *
     */
    public void setCalendarButton(@Nullable IconTextButtonViewModel button)
    {
        this.calendarButton = button;
    }

    /**
     * Set the Cancel/Reschedule eligibility availability of this object.
     *
     */
    public void setCancelRescheduleAvailability(@NonNull AppointmentService.CancelRescheduleAvailability availability)
    {
        this.cancelRescheduleAvailability = availability;
    }

    /**
     * Handles logic for the appointment action button.
     *
     * @param appointment: An appointment object containing information about the appointment
     */
    public AppointmentActionViewModel(@NonNull Appointment appointment, @Nullable AppointmentActionListener listener)
    {
        // The fields must be assigned first, because the anonymous providers and the switch below
        // read the appointment.
        this.appointment = appointment;
        this.listener = listener;

        // The time string is built inside the provider, so nothing is formatted until getTimeText
        // supplies a context.
        setTimeText(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider()
        {
            @Override
            public String provideString(@NonNull Context context)
            {
                return AppointmentDisplayManager.getAppointmentTimeText(context, appointment);
            }
        }));

        setTitleText(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider()
        {
            @Nullable
            @Override
            public String provideString(@NonNull Context context)
            {
                return AppointmentDisplayManager.getProviderOrDepartmentName(appointment);
            }
        }));

        // Unlike time and title, the duration source comes ready-made from the display manager.
        setDescriptionText(AppointmentDisplayManager.getDurationText(appointment));

        // Configure cancel/reschedule button
        AppointmentService.CancelRescheduleAvailability availability = AppointmentService.getCancelRescheduleAvailability(appointment);
        // The availability is stored here, and the same value drives the button choice below.
        setCancelRescheduleAvailability(availability);

        // NONE has no case here, so the action button and its accessibility text stay null and
        // getActionButton returns null.
        switch (availability)
        {
            case CANCEL_RESCHEDULE:
                DisplayText.FormattedResourceText cancelRescheduleTitle =
                        new DisplayText.FormattedResourceText(R.string.wp_future_appointment_change_appointment_button_title_cancel_reschedule);
                setActionButton(new IconTextButtonViewModel(cancelRescheduleTitle, R.drawable.wp_icon_change_appointment));
                actionAccessibilityText = new DisplayText.FormattedResourceText(R.string.wp_appointment_acc_cancel_reschedule_appointment_button);
                break;
            case RESCHEDULE:
                DisplayText.FormattedResourceText rescheduleTitle =
                        new DisplayText.FormattedResourceText(R.string.wp_future_appointment_change_appointment_button_title_reschedule);
                setActionButton(new IconTextButtonViewModel(rescheduleTitle, R.drawable.wp_icon_change_appointment));
                actionAccessibilityText = new DisplayText.FormattedResourceText(R.string.wp_appointment_acc_reschedule_appointment_button);
                break;
            case CANCEL:
                // Grouped appointments count their components, so the plural strings get the right
                // quantity. For example, three components give 3, and a single appointment gives
                // 1. The value is captured in a local so the anonymous providers can read it.
                int numAppointments = appointment.hasComponentAppointments() ? appointment.getComponentAppointments().size() : 1;
                DisplayText.StringTextSource cancelTitleText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider()
                {
                    @Override
                    public String provideString(@NonNull Context context)
                    {
                        // Branch order matters: the isUpcomingED check wins over the e-visit
                        // check, and only when both are false does the plural appointment title
                        // apply.
                        if (appointment != null && appointment.isUpcomingED())
                        {
                            return context.getResources().getString(R.string.wp_future_visit_change_visit_button_title_cancel);
                        }
                        else if (appointment != null && appointment.isEVisit())
                        {
                            // The e-visit title is inserted from the configurable custom string,
                            // not from a fixed resource.
                            return context.getResources().getString(R.string.wp_future_appointment_change_appointment_button_title_cancel_evisit,
                                                                    CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE));
                        }
                        return context.getResources().getQuantityString(R.plurals.wp_future_appointment_change_appointment_button_title_cancel, numAppointments);
                    }
                });

                setActionButton(new IconTextButtonViewModel(cancelTitleText, R.drawable.wp_icon_cancel));
                actionAccessibilityText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider()
                {
                    @Override
                    public String provideString(@NonNull Context context)
                    {
                        // The accessibility text has only the isUpcomingED variant, so e-visits
                        // get the plural appointment wording here.
                        if (appointment != null && appointment.isUpcomingED())
                        {
                            return context.getResources().getString(R.string.wp_visit_acc_cancel_visit_button);
                        }
                        return context.getResources().getQuantityString(R.plurals.wp_appointment_acc_cancel_appointment_button, numAppointments);
                    }
                });
                break;
        }

        // Configure Add to Calendar button
        if (AppointmentDisplayManager.hasDisplayTime(appointment))
        {
            DisplayText.FormattedResourceText addToCalendarTitle =
                    new DisplayText.FormattedResourceText(R.string.wp_appointments_add_to_calendar_alert_action_title);
            setCalendarButton(new IconTextButtonViewModel(addToCalendarTitle, R.drawable.wp_icon_add_to_cal));
        }
    }

    /**
     * Notifies the listener that the appointment was tapped.
     */
    public void handleAppointmentTap()
    {
        // A missing listener makes the tap a no-op.
        if (listener == null)    { return; }

        listener.onAppointmentTapped(appointment);
    }

    /**
     * Delegates action button taps to the listener, based on the cancel/reschedule availability of the appointment.
     */
    public void handleActionButtonTap()
    {
        // Availability is computed again from the service at tap time, not read from the stored
        // field. The button's behavior therefore follows the service's current answer.
        switch (AppointmentService.getCancelRescheduleAvailability(appointment))
        {
            case CANCEL_RESCHEDULE:
                if (listener != null)
                {
                    listener.showCancelReschedule(appointment);
                }
                break;
            case CANCEL:
                // The cancel path goes through cancelAppointment, which chooses direct, request,
                // call or help from the cancellation type.
                cancelAppointment();
                break;
            case RESCHEDULE:
                if (listener != null)
                {
                    listener.reschedule(appointment);
                }
                break;
            // NONE and any other value ignore the tap.
            default:
                break;
        }
    }

    /**
     * Passes the early arrival reason and the title text to the listener, if both are present.
     */
    public void addToCalendar(Context context)
    {
        // Returns before doing any lookups when there is nobody to notify.
        if (listener == null)    { return; }

        String earlyArrivalReason = appointment.getEarlyArrivalReason();
        // Uses the title source, which yields the same provider or department name that
        // canAddToCalendar checks.
        String titleText = getTitleText(context);
        // The listener is called only when both strings have content, so its non-null parameters
        // hold. Otherwise the tap is silently dropped.
        if (!StringUtils2.isNullOrWhiteSpace(earlyArrivalReason) && !StringUtils2.isNullOrWhiteSpace(titleText))
        {
            listener.addToCalendar(earlyArrivalReason, titleText);
        }
    }

    private void cancelAppointment()
    {
        //If the listener is null; it shouldn't do anything
        if (listener == null)    { return; }

        // The cancellation type is looked up only after the listener check, and only when
        // availability was CANCEL.
        final AppointmentService.AppointmentCancellationType cancellationType = AppointmentService.getCancellationType(appointment);

        switch (cancellationType)
        {
            case DIRECT:
                listener.cancelDirect(appointment);
                break;
            case REQUEST:
                listener.requestCancellation(appointment);
                break;
            case CALL:
                // A CALL type with a blank visit title falls back to the cancel help screen
                // instead of starting a call.
                if (StringUtils2.isNullOrWhiteSpace(appointment.getVisitTitle()))
                {
                    listener.showCancelHelp(appointment);
                }
                else
                {
                    listener.callToCancel(appointment);
                }
                break;
            // NONE also shows help. It is the last case, so no break is needed.
            case NONE:
                listener.showCancelHelp(appointment);
        }
    }
    /**
     * Callbacks the host screen implements. Each method receives the appointment or the calendar
     * strings chosen by the view model.
     */
    public interface AppointmentActionListener{
        void cancelDirect(@NonNull Appointment appointment);
        void requestCancellation(@NonNull Appointment appointment);
        void showCancelHelp(@NonNull Appointment appointment);
        void reschedule(@NonNull Appointment appointment);
        void showCancelReschedule(@NonNull Appointment appointment);
        void callToCancel(@NonNull Appointment appointment);
        void addToCalendar(@NonNull String reason, @NonNull String title);
        void onAppointmentTapped(@NonNull Appointment appointment);
    }
}
