/*
 * Drives the eCheckin section of an appointment: a title, a detail line and either an action
 * button or a completed state, held by the FutureDetailItemViewModel superclass. update routes by
 * appointment kind: composite appointments go to bindAppointment, eVisits to bindEVisit and the
 * rest to bindAppointmentState. Every bind method stores the appointment, calls reset and then
 * updateState, and returns early when eCheckin is not eligible. Otherwise it sets lazily resolved
 * text and calls showButton, which either marks the action complete or restores the button state
 * and installs a button. notifyListener later uses the stored appointment to choose which
 * navigation callback to fire.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.todo.models.EVisit;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import com.brivitra.patientengagement.core.utilities.CollectionUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for managing the appointments items for eCheckin.
 * <p>
 * <p> It sets the title, detail and button of the section based on the eCheckin status of an
 * appointment, its component appointments or its eVisit.
 */
public class EcheckinDetailViewModel extends FutureDetailItemViewModel implements ActionStateHandler {

    /**
     * Which of these methods runs is decided by notifyListener from the stored appointment's kind
     * and status.
     */
    public interface EcheckinNavigationListener {
        void onStartCheckin(@NonNull Appointment component);

        void onViewDetails(@NonNull Appointment appt);

        void onOpenEVisit(@NonNull Appointment eVisitAppt);

        void onViewCompleted(@NonNull Appointment appt);
    }

    /**
     * showButton maps each value to a button label and icon. COMPLETE is the exception: it shows
     * no button and switches the view to its completed state instead.
     */
    public enum EcheckinButtonStatus {
        /**
         * Indicates to the user that the option to {@code beginEcheckin} is available.
         */
        BEGIN,

        /**
         * Indicates to the user that the option to {@code continue} with the eCheckin process is available.
         */
        IN_PROGRESS,

        /**
         * Indicates to the user that some additional steps need to be completed in order to continue the eCheckin process.
         */
        ADDITIONAL_STEPS,

        /**
         * Indicates to the user that the eCheckin process has been completed.
         */
        COMPLETE,

        /**
         * Indicates that, for an eVisit appointment, there is a new message.
         */
        NEW_EVISIT_MESSAGE,

        /**
         * Indicates that, for an eVisit appointment, there is more the user needs to do.
         */
        IN_PROGRESS_EVISIT
    }

    /**
     * Set only through setListener; while it is null, notifyListener does nothing.
     */
    @Nullable private EcheckinNavigationListener listener = null;
    /**
     * The appointment bound last. When a composite has exactly one eligible component, this ends
     * up holding that component instead of the composite.
     */
    @Nullable private Appointment appointment;

    /**
     * This object is not configured with a listener upon object creation.
     *
     * @param listenerTarget A target that is anticipated to be an implementation of {@link EcheckinNavigationListener}.
     */
    @Override
    public void setListener(@Nullable Object listenerTarget) {
        // Null or a target that does not implement the interface is ignored, keeping the current
        // listener.
        if (listenerTarget instanceof EcheckinNavigationListener) {
            listener = (EcheckinNavigationListener) listenerTarget;
        }
    }

    /**
     * Binds eCheckin detail items for composite appointments.
     *
     * @param appointment The appointment to populate this viewModel with.
     */
    public void bindAppointment(@NonNull final Appointment appointment) {
        this.appointment = appointment;
        // reset clears title and detail and shows LOADING. updateState then switches to
        // DISPLAYING_BUTTON, since actionComplete was just cleared, and clears the loading flag
        // that restoreState reads later.
        reset();

        updateState();

        // An ineligible composite returns with an empty title and detail.
        if (!isEcheckinEnabled(appointment)) {
            return;
        }

        // Only eligible components count toward the total shown to the user.
        final List<Appointment> eligibleElements = CollectionUtil.filter(appointment.getComponentAppointments(), new CollectionUtil.Predicate<Appointment>() {
            @Override
            public boolean apply(Appointment element) {
                return AppointmentDisplayManager.isEcheckinEligible(element);
            }
        });

        // No eligible components leaves the section blank, just as an ineligible appointment does.
        if (eligibleElements == null || eligibleElements.size() <= 0) {
            return;
        }

        if (eligibleElements.size() == 1) {
            final Appointment component = eligibleElements.get(0);
            // bindAppointmentState stores the component as this.appointment, so later taps go to
            // the component, not the composite.
            bindAppointmentState(component);
            return;
        }

        // These flags are raised only by completed components and are read only when every
        // eligible component is done.
        int totalCompleted = 0;
        boolean areAdditionalStepsRequired = false;
        boolean needsBarcodeScan = false;

        // Walks the components and counts those whose status is Completed; the count is then
        // compared with the eligible total.
        for (Appointment component : appointment.getComponentAppointments()) {
            if (component.getECheckInStatus() == Appointment.ECheckInStatus.Completed) {
                ++totalCompleted;

                if (component.areAdditionalStepsRequired()) {
                    areAdditionalStepsRequired = true;
                }

                if (AppointmentDisplayManager.hasBarcodeValue(component)) {
                    needsBarcodeScan = true;
                }
            }
        }

        //check if the number of completed elements is less than the total number of eligible
        // elements.
        if (totalCompleted < eligibleElements.size()) {

            //Set the title to the display name of the appointment.
            setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                public String provideString(@NonNull Context context) {
                    // Text providers run when the view resolves the text with a context, not at
                    // bind time.
                    return AppointmentDisplayManager.getEcheckinTitle(context, appointment);
                }
            }));

            //Set the details that informs the number of eligible elements and the total number of
            // element that has been completed.
            final int finalTotalCompleted = totalCompleted;
            // Example: 3 eligible components with 1 completed formats the string with the title,
            // "1" and "3", and picks IN_PROGRESS; with 0 completed it picks BEGIN. The count is
            // copied into a final local so the anonymous class can capture it.
            setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                public String provideString(@NonNull Context context) {
                    return context.getString(R.string.wp_appointment_echeckin_composite_number_completed_title,
                            AppointmentDisplayManager.getEcheckinTitle(context, appointment),
                            Integer.toString(finalTotalCompleted),
                            Integer.toString(eligibleElements.size()));
                }
            }));

            //Update the button according to whether the number of completed elements is 0 or not.
            if (totalCompleted == 0) {
                showButton(EcheckinButtonStatus.BEGIN);
            } else {
                showButton(EcheckinButtonStatus.IN_PROGRESS);
            }

        } else { // all elements has been completed for this particular composite appointment
            //Set the title to completed only if all elements has been completed.
            setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                public String provideString(@NonNull Context context) {
                    // Reached when the completed count is at least the eligible count, for example
                    // 2 of 2.
                    return AppointmentDisplayManager.getEcheckinCompleteHeader(context, appointment);
                }
            }));

            // Additional steps take priority over the barcode message, and they replace the
            // COMPLETE state with an ADDITIONAL_STEPS button.
            if (areAdditionalStepsRequired) { //a completed element has additional steps required
                setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_additional_steps_required_message));
                showButton(EcheckinButtonStatus.ADDITIONAL_STEPS);
            } else {
                //if barcode scan is required, set appropriate string
                if (needsBarcodeScan) {
                    // Any completed component with a barcode value selects this message for the
                    // whole composite.
                    setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_complete_scan_barcode_message));
                } else {
                    setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                        @Override
                        public String provideString(@NonNull Context context) {
                            return AppointmentDisplayManager.getEcheckinDetails(context, appointment);
                        }
                    }));
                }
                // COMPLETE installs no button; it sets ACTION_COMPLETE and records that the action
                // is done.
                showButton(EcheckinButtonStatus.COMPLETE);
            }
        }
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem event) {
        // Order matters: an appointment with components is treated as a composite before its
        // eVisit flag is checked.
        if (event.appointment.hasComponentAppointments()) {
            bindAppointment(event.appointment);
        } else if (event.appointment.isEVisit()) {
            bindEVisit(event.appointment);
        } else {
            bindAppointmentState(event.appointment);
        }
    }

    /**
     * A simpler binding that uses the visit type display as the title and sets no detail.
     */
    public void updateStatus(@NonNull Appointment appointment) {
        this.appointment = appointment;

        reset();

        updateState();

        if (!isEcheckinEnabled(appointment)) {
            return;
        }

        setTitle(appointment.getVisitTypeDisplay());
        // Only these three statuses choose a button; any other status leaves the state at
        // DISPLAYING_BUTTON from updateState.
        switch (appointment.getECheckInStatus()) {
            case Completed:
                showButton(EcheckinButtonStatus.COMPLETE);
                break;
            case NotStarted:
                showButton(EcheckinButtonStatus.BEGIN);
                break;
            case InProgress:
                showButton(EcheckinButtonStatus.IN_PROGRESS);
                break;
        }
    }

    /**
     * This is a helper method that sets the button with its label and drawable, or completes
     * the action.
     *
     * @param status A particular status to match for showing the appropriate button text and
     *               drawable.
     */
    private void showButton(@NonNull EcheckinButtonStatus status) {
        // Every case except COMPLETE calls restoreState before setting the button. Each shown
        // caller has already run updateState, which cleared the loading flag, so restoreState
        // yields DISPLAYING_BUTTON.
        switch (status) {
            case COMPLETE: {
                completeAction();
                break;
            }
            case BEGIN: {
                // BEGIN and IN_PROGRESS share the online check-in icon and differ only in their
                // label.
                restoreState();

                final DisplayText checkinStartButtonText = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_start_echeckin_button_title);
                IconTextButtonViewModel button = new IconTextButtonViewModel(checkinStartButtonText, R.drawable.wp_icon_check_in_online);

                setButton(button);
                break;
            }
            case IN_PROGRESS: {
                restoreState();

                final DisplayText checkinContinueButtonText = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_continue_button_title);
                IconTextButtonViewModel button = new IconTextButtonViewModel(checkinContinueButtonText, R.drawable.wp_icon_check_in_online);

                setButton(button);
                break;
            }
            case ADDITIONAL_STEPS: {
                restoreState();

                // Uses the more-info icon rather than the check-in icon to mark the extra steps.
                final DisplayText checkinInProgressButtonText = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_additional_steps_required_button_title);
                IconTextButtonViewModel button = new IconTextButtonViewModel(checkinInProgressButtonText, R.drawable.wp_icon_more_info);
                setButton(button);
                break;
            }

            case NEW_EVISIT_MESSAGE: {
                restoreState();

                final DisplayText eVisitButtonText = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_evisit_new_message_button_title);
                IconTextButtonViewModel button = new IconTextButtonViewModel(eVisitButtonText, R.drawable.wp_inbox_messages);
                setButton(button);
                break;
            }

            case IN_PROGRESS_EVISIT:
                restoreState();

                // Reuses the eCheckin continue label but pairs it with the questionnaire icon.
                final DisplayText checkinMobileButtonText = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_continue_button_title);
                IconTextButtonViewModel button = new IconTextButtonViewModel(checkinMobileButtonText, R.drawable.wp_icon_questionnaire);
                setButton(button);
                break;
        }
    }

    /**
     * Checks if checkin is available.
     *
     * @param event The event that may contain the eCheckin information or its components which
     *              holds this information.
     * @return Whether or not eCheckin is available for {@code event}.
     */
    public static boolean isEcheckinAvailable(@NonNull AppointmentFlagsItem event) {
            // Availability is decided by the event's appointment alone.
            return isEcheckinEnabled(event.appointment);
    }

    public static boolean isEcheckinEnabled(@NonNull Appointment appointment) {
        // Both the composite and the component checks rely on this single eligibility rule.
        return AppointmentDisplayManager.isEcheckinEligible(appointment);
    }

    public void bindEVisit(@NonNull Appointment appointment) {
        this.appointment = appointment;

        reset();

        updateState();

        if (!isEcheckinEnabled(appointment)) {
            return;
        }
        // -1 marks "no plain resource detail"; only the branches that assign a resource make it
        // positive.
        int detail = -1;
        int title;

        // The visit status depends on whether the appointment's eCheckin status is Completed,
        // which is passed as the flag.
        final EVisit visit = appointment.getEVisit();

        CustomStrings.StringType simpleStringType = null;

        switch (visit.getEVisitStatus(appointment.getECheckInStatus() == Appointment.ECheckInStatus.Completed)) {
            case READ_MESSAGE:
                detail = R.string.wp_appointment_evisit_has_read_response;
                title = R.string.wp_appointment_evisit_under_review_section_title;
                showButton(EcheckinButtonStatus.NEW_EVISIT_MESSAGE);
                break;
            case UNDER_REVIEW:
                title = R.string.wp_appointment_evisit_under_review_section_title;
                // These branches leave the detail to a custom string looked up later by
                // simpleStringType instead of a plain resource.
                simpleStringType = CustomStrings.StringType.EVISIT_UNDER_REVIEW_MESSAGE;
                showButton(EcheckinButtonStatus.COMPLETE);
                break;
            case SUBMITTED:
                title = R.string.wp_appointment_evisit_submitted_section_title;
                simpleStringType = CustomStrings.StringType.EVISIT_SUBMITTED_MESSAGE;
                showButton(EcheckinButtonStatus.COMPLETE);
                break;
            case NEW_MESSAGE:
                title = R.string.wp_appointment_new_evisit_message_section_title;
                detail = R.string.wp_appointment_new_evisit_message;
                showButton(EcheckinButtonStatus.NEW_EVISIT_MESSAGE);
                break;
            case DELETED_RESPONSE:
                detail = R.string.wp_appointment_evisit_has_deleted_response;
                title = R.string.wp_appointment_evisit_under_review_section_title;
                showButton(EcheckinButtonStatus.COMPLETE);
                break;
            case NOT_YET_SUBMITTED:
            // NOT_YET_SUBMITTED and every unlisted status share this branch, so title is always
            // assigned before use.
            default:
                title = R.string.wp_appointment_evisit_not_yet_submitted_section_title;
                simpleStringType = CustomStrings.StringType.EVISIT_INSTRUCTION_MESSAGE;
                showButton(EcheckinButtonStatus.IN_PROGRESS_EVISIT);
                break;
        }

        // A custom string type takes priority over a resource detail; no branch sets both.
        if (simpleStringType != null) {
            // check to see if we have a custom string
            final CustomStrings.StringType finalSimpleStringType = simpleStringType;
            setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                public String provideString(@NonNull Context context) {
                    // create a pretty brand name for the message if we can
                    String brandedName;
                    // The session brand name is used when it is non-empty; otherwise the app name
                    // resource is used.
                    if (!TextHelper.isEmpty(SessionUtil.getBrandName())) {
                        brandedName = SessionUtil.getBrandName();
                    } else {
                        brandedName = context.getString(R.string.app_name);
                    }

                    // Custom strings can contain these two placeholders, which are filled with the
                    // eVisit title and the brand name.
                    Map<String, String> stringReplacements = new HashMap<String, String>();

                    stringReplacements.put("eVisitName", CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE));
                    stringReplacements.put("myChartBrandName", brandedName);

                    String retrievedString = CustomStrings.getString(context, finalSimpleStringType, stringReplacements);

                    // A null or whitespace custom string falls back to a built-in message chosen
                    // by the status, which is recomputed at the time the text is resolved.
                    if (StringUtils2.isNullOrWhiteSpace(retrievedString)) {
                        //If there is no custom string, return the default

                        switch (visit.getEVisitStatus(appointment.getECheckInStatus() == Appointment.ECheckInStatus.Completed)) {
                            case UNDER_REVIEW:
                                retrievedString = context.getString(R.string.wp_appointment_evisit_is_under_review, CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE), brandedName);
                                break;
                            case SUBMITTED:
                                retrievedString = context.getString(R.string.wp_appointment_evisit_is_submitted, brandedName);
                                break;
                            case NOT_YET_SUBMITTED:
                                retrievedString = context.getString(R.string.wp_appointment_evisit_is_not_yet_submitted, CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE), brandedName);
                                break;
                            default:
                                // Any other status, including an unlisted one that came through
                                // the outer default, gives an empty detail.
                                retrievedString = "";
                                break;
                        }
                    }
                    return retrievedString;
                }
            }));
        } else if(detail > 0) {
            // Reached for READ_MESSAGE, NEW_MESSAGE and DELETED_RESPONSE. Each resource is
            // formatted with the eVisit title.
            final int finalDetail = detail;
            setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                public String provideString(@NonNull Context context) {
                    return context.getString(finalDetail, CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE));
                }
            }));
        }

        final int finalTitle = title;
        setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override
            public String provideString(@NonNull Context context) {
                // Each title resource is formatted with the custom eVisit title.
                return context.getString(finalTitle, CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE));
            }
        }));
    }



    /**
     * Binds non-composite appointment state.
     *
     * @param appointment The appointment to bind to determine the state of the appointment.
     */
    public void bindAppointmentState(@NonNull final Appointment appointment) {
        // Used for plain appointments and for the single eligible component of a composite.
        this.appointment = appointment;

        reset();

        updateState();

        if (!isEcheckinEnabled(appointment)) {
            return;
        }

        Appointment.ECheckInStatus status = appointment.getECheckInStatus();

        // Becomes true only for a completed appointment that needs extra steps; that one case gets
        // a button instead of the completed state.
        boolean areAdditionalStepsRequired = false;
        switch (status) {
            case Completed:
                setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                    @Override
                    public String provideString(@NonNull Context context) {
                        return AppointmentDisplayManager.getEcheckinCompleteHeader(context, appointment);
                    }
                }));
                // As in the composite path, additional steps take priority over the barcode
                // message and the default details.
                if (appointment.areAdditionalStepsRequired()) {
                    setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_additional_steps_required_message));
                    areAdditionalStepsRequired = true;
                }
                else {
                    if (AppointmentDisplayManager.hasBarcodeValue(appointment)) {
                        setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_complete_scan_barcode_message));
                    }
                    else {
                        setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                            @Override
                            public String provideString(@NonNull Context context) {
                                return AppointmentDisplayManager.getEcheckinDetails(context, appointment);
                            }
                        }));
                    }
                }

                if (areAdditionalStepsRequired) {
                    showButton(EcheckinButtonStatus.ADDITIONAL_STEPS);
                }
                else {
                    showButton(EcheckinButtonStatus.COMPLETE);
                }
                break;
            case NotStarted: {
                setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                    @Override
                    public String provideString(@NonNull Context context) {
                        return AppointmentDisplayManager.getEcheckinTitle(context, appointment);
                    }
                }));

                // Both checks read this.appointment, which equals the parameter after the
                // assignment above.
                if (this.appointment.isUpcomingED() && this.appointment.isInProgress()) {
                    setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_eregistration_not_started_details_message));
                }
                else {
                    setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_not_started_details_message));
                }

                // Builds the same button as showButton(BEGIN) but sets it directly. The state is
                // already DISPLAYING_BUTTON from updateState, so no restoreState is needed.
                final DisplayText checkinStartButtonText = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_start_echeckin_button_title);
                IconTextButtonViewModel button = new IconTextButtonViewModel(checkinStartButtonText, R.drawable.wp_icon_check_in_online);
                setButton(button);
                break;
            }
            case InProgress: {
                setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                    @Override
                    public String provideString(@NonNull Context context) {
                        return AppointmentDisplayManager.getEcheckinTitle(context, appointment);
                    }
                }));

                // The eRegistration wording is chosen under the same two conditions as in the
                // NotStarted case.
                if (this.appointment.isUpcomingED() && this.appointment.isInProgress()) {
                    setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                        @Override
                        public String provideString(@NonNull Context context) {
                            return context.getString(R.string.wp_future_appointment_eregistration_in_progress_details_message,
                                    AppointmentDisplayManager.getEcheckinTitle(context, appointment));
                        }
                    }));
                }
                else {
                    setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                        @Override
                        public String provideString(@NonNull Context context) {
                            return context.getString(R.string.wp_future_appointment_echeckin_in_progress_details_message,
                                    AppointmentDisplayManager.getEcheckinTitle(context, appointment));
                        }
                    }));
                }

                // Any status outside these three leaves the title, the detail and the button
                // choice unset after reset.
                showButton(EcheckinButtonStatus.IN_PROGRESS);
                break;
            }
        }
    }

    /**
     * A helper method to notify the listener associated to the EcheckinDetailViewModel.
     */
    public void notifyListener() {
        // Callbacks are chosen in order of precedence: a composite starts check-in, an eVisit with
        // any response opens the eVisit, a completed appointment shows the completed view, and
        // anything else shows details.
        if (appointment != null && listener != null) {
            if (appointment.hasComponentAppointments()) {
                listener.onStartCheckin(appointment);
            } else if (appointment.isEVisit() && appointment.getEVisit().hasAnyResponse()) {
                listener.onOpenEVisit(appointment);
            } else if (appointment.getECheckInStatus() == Appointment.ECheckInStatus.Completed) {
                listener.onViewCompleted(appointment);
            } else {
                listener.onViewDetails(appointment);
            }
        }
    }
}
