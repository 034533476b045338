package epic.mychart.android.library.appointments.DisplayManagers;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AutoWaitListAppointment;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.OfferActionListener;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.appointments.Services.RespondToOfferResponse;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.util.Date;
import java.util.TimeZone;

/**
 * Static class for creating and displaying appointment related dialogs.
 */
public final class AppointmentDialogs {

    /**
     * Shows the respective dialog at the given index.
     * @param context
     * @param index
     */
    public static void showDialogByIndex(@NonNull final Context context, int index) {

        //call display manager to get the dialogInfo at given index and show that dialog
        AppointmentDisplayManager.createVideoTooEarlyAlert(context, index).show(context);
    }

    /**
     * Shows the prompt dialog.
     * @param context
     */
    public static void showPromptDialog(@NonNull final Context context) {

        //call display manager to get the dialogInfo and show that dialog
        AppointmentDisplayManager.createVideoInitFailedAlert(context).show(context);
    }

    /**
     * Shows the default dialog.
     * @param context
     */
    public static void showDefaultDialog(@NonNull final Context context) {

        //call display manager to get the dialogInfo and show that dialog
        AppointmentDisplayManager.createVideoConferenceFullAlert(context).show(context);
    }

    /**
     * shows the AlertDialog to decline a Wait List offer.
     * @param context the context for the decline wait list offer dialog
     * @param entry the wait list entry associated with the offer
     * @param actionListener the offer action listener
     */
    public static void showDeclineWaitListOfferDialog(@NonNull final Context context, @NonNull final WaitListEntry entry, @NonNull final OfferActionListener actionListener) {
        // A linked entry is described by its existing appointment, and a standalone entry by the
        // offered appointment. If neither can be found, no dialog is shown.
        final String title = context.getString(R.string.wp_appointment_wait_list_decline_offer_alert_title);
        final String message;
        TimeZone deptTimeZone;
        TimeZone currentTimeZone;
        String localizedTimeString;
        String localizedDateString;
        String timeZoneName;
        Date viewAppointmentTime;

        // Whether a linked appointment is present decides which message resource is used.
        AutoWaitListAppointment appointment = entry.getAppointment();
        if (appointment == null) {
            // standalone wait list
            final Offer offer = entry.getOffer();
            // A missing offer or offered appointment returns silently. No dialog appears and the
            // listener is never called.
            final AutoWaitListAppointment standaloneAppointment = offer == null ? null : offer.getAppointment();
            if (standaloneAppointment == null) {
                // We couldn't find a valid appointment
                return;
            }
            viewAppointmentTime = standaloneAppointment.getDate();
            currentTimeZone = standaloneAppointment.getTimeZone();

            // find department
            deptTimeZone = standaloneAppointment.getOrganizationTimeZone();
            // The department time zone is preferred. The appointment's current time zone is used
            // only when no department zone is known.
            if (deptTimeZone == null) {
                // We couldn't find a dept for this appointment but we do have a local currentTimezone
                // we can use to get the date/time strings.
                localizedDateString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.FULL, currentTimeZone);
                localizedTimeString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.TIME, currentTimeZone);
            }
            else {
                // Format using the departments timeZone.
                localizedDateString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.FULL, deptTimeZone);
                localizedTimeString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.TIME, deptTimeZone);

                // If this device's timeZone is different than the timeZone of this appointment, lets update the time string to include
                // abbreviated name of the timeZone at the departments location. Such as "5pm EST".
                if(!TimeZone.getDefault().equals(currentTimeZone)) {
                    // Get the timeZone name (such as "EST" or "PST") at the departments location
                    timeZoneName = AppointmentService.getTimeZoneName(deptTimeZone, viewAppointmentTime);
                    // make sure we has a valid tz name
                    if(!TextHelper.isEmpty(timeZoneName)) {
                        // The zone name is added only when the department zone is known and the
                        // device default zone differs from the appointment's current zone. It is
                        // combined with the time through the format string.
                        localizedTimeString = context.getString(R.string.wp_futureappointmenttime_timetimezone, localizedTimeString, timeZoneName);
                    }
                }
            }

            // create the message
            message = context.getString(R.string.wp_appointment_decline_standalone_wait_list_offer_message,
                    localizedDateString, localizedTimeString);
        } else {
            // Linked wait list
            // Get the date objects out of the appointment and format the date/time strings
            viewAppointmentTime = appointment.getDate();
            // Same formatting rules as the standalone branch, applied to the linked appointment.
            currentTimeZone = appointment.getTimeZone();

            // find department
            deptTimeZone = appointment.getOrganizationTimeZone();
            if (deptTimeZone == null) {
                // We couldn't find a dept for this appointment but we do have a local currentTimezone
                // we can use to get the date/time strings.
                localizedDateString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.FULL, currentTimeZone);
                localizedTimeString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.TIME, currentTimeZone);
            }
            else {
                // Format using the departments timeZone.
                localizedDateString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.FULL, deptTimeZone);
                localizedTimeString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.TIME, deptTimeZone);

                // If this device's timeZone is different than the timeZone of this appointment, lets update the time string to include
                // abbreviated name of the timeZone at the departments location. Such as "5pm EST".
                if(!TimeZone.getDefault().equals(currentTimeZone)) {
                    // Get the timeZone name (such as "EST" or "PST") at the departments location
                    timeZoneName = AppointmentService.getTimeZoneName(deptTimeZone, viewAppointmentTime);
                    // make sure we has a valid tz name
                    if(!TextHelper.isEmpty(timeZoneName)) {
                        localizedTimeString = context.getString(R.string.wp_futureappointmenttime_timetimezone, localizedTimeString, timeZoneName);
                    }
                }
            }
            // Create the message.
            message = context.getString(R.string.wp_appointment_wait_list_decline_offer_alert_message,
                    localizedDateString, localizedTimeString);
        }

        final String goBackActionTitle = context.getString(R.string.wp_appointment_wait_list_decline_offer_alert_action_title);
        final String scheduleActionTitle = context.getString(R.string.wp_generic_go_back);

        // A single listener serves both buttons. Only the positive button confirms, and the dialog
        // is dismissed either way.
        final DialogInterface.OnClickListener actionSelected = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    actionListener.onConfirmed();
                }
                dialog.dismiss();
            }
        };

        // The dialog is cancelable, so back or an outside tap closes it without calling
        // onConfirmed.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(goBackActionTitle, actionSelected)
                .setNegativeButton(scheduleActionTitle, actionSelected)
                .setCancelable(true);

        /* Display the AlertDialog */
        dialogBuilder.create().show();
    }

    /**
     * shows a dialog for the user with offer details and asks the user if he is fine to accept this offer.
     *
     * @param context the context for creating the alert dialog.
     * @param entry the wait list entry associated with the offer
     * @param actionListener the offer action listener
     */
    public static void showAcceptWaitListOfferDialog(@NonNull final Context context, @NonNull final WaitListEntry entry, @NonNull final OfferActionListener actionListener) {
        // With no offer, or no offered appointment, the method returns without showing anything.
        Offer offer = entry.getOffer();
        if (offer == null) {
            return;
        }

        String localizedDateString;
        String localizedTimeString;
        String timeZoneName;
        Date viewAppointmentTime;

        final String title = context.getString(R.string.wp_appointment_wait_list_accept_offer_alert_title);
        final String message;
        final String scheduleActionTitle = context.getString(R.string.wp_appointment_wait_list_accept_offer_schedule_alert_action_title);
        final String dontScheduleActionTitle = context.getString(R.string.wp_generic_go_back);

        AutoWaitListAppointment offerAppointment = offer.getAppointment();
        if (offerAppointment == null) {
            return;
        }
        // The offered appointment's date and time fill the first two arguments of both messages.
        viewAppointmentTime = offerAppointment.getDate();

        TimeZone currentTimeZone = offerAppointment.getTimeZone();
        // find department
        TimeZone deptTimeZone = offerAppointment.getOrganizationTimeZone();
        if (deptTimeZone == null) {
            // We couldn't find a dept for this appointment but we do have a local currentTimezone
            // we can use to get the date/time strings.
            localizedDateString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.FULL, currentTimeZone);
            localizedTimeString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.TIME, currentTimeZone);
        }
        else {
            // Format using the departments timeZone.
            localizedDateString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.FULL, deptTimeZone);
            localizedTimeString = DateUtil.formatDateInTimeZone(context, viewAppointmentTime, DateUtil.DateFormatType.TIME, deptTimeZone);

            // If this device's timeZone is different than the timeZone of this appointment, lets update the time string to include
            // abbreviated name of the timeZone at the departments location. Such as "5pm EST".
            if(!TimeZone.getDefault().equals(currentTimeZone)) {
                // Get the timeZone name (such as "EST" or "PST") at the departments location
                timeZoneName = AppointmentService.getTimeZoneName(deptTimeZone, viewAppointmentTime);
                // make sure we has a valid tz name
                if(!TextHelper.isEmpty(timeZoneName)) {
                    localizedTimeString = context.getString(R.string.wp_futureappointmenttime_timetimezone, localizedTimeString, timeZoneName);
                }
            }
        }
        String standaloneMessage;
        String linkedMessage;

        // A non-null linked appointment selects the linked message, which also shows that
        // appointment's own date and time.
        AutoWaitListAppointment standaloneAppointment = entry.getAppointment();

        if (standaloneAppointment == null) {
            // Standalone wait list
            standaloneMessage = context.getString(R.string.wp_appointment_accept_standalone_wait_list_offer_message,
                    localizedDateString, localizedTimeString);
            message = standaloneMessage;
        }
        else {
            // find department
            Date viewStandAloneAppointmentTime = standaloneAppointment.getDate();
            // The linked appointment is formatted with its own time zones, independent of the
            // offered appointment's.
            TimeZone standaloneCurrentTimeZone = standaloneAppointment.getTimeZone();
            TimeZone standaloneDeptTimeZone = standaloneAppointment.getOrganizationTimeZone();
            String standaloneDateString;
            String standaloneTimeString;

            if (standaloneDeptTimeZone == null) {
                // We couldn't find a person or appointment resource time zone but we do have a local currentTimezone
                // we can use to get the date/time strings.
                standaloneDateString = DateUtil.formatDateInTimeZone(context, viewStandAloneAppointmentTime, DateUtil.DateFormatType.FULL, standaloneCurrentTimeZone);
                standaloneTimeString = DateUtil.formatDateInTimeZone(context, viewStandAloneAppointmentTime, DateUtil.DateFormatType.TIME, standaloneCurrentTimeZone);
            }
            else {
                // Format using the departments timeZone.
                standaloneDateString = DateUtil.formatDateInTimeZone(context, viewStandAloneAppointmentTime, DateUtil.DateFormatType.FULL, standaloneDeptTimeZone);
                standaloneTimeString = DateUtil.formatDateInTimeZone(context, viewStandAloneAppointmentTime, DateUtil.DateFormatType.TIME, standaloneDeptTimeZone);

                // If this device's timeZone is different than the timeZone of this appointment, lets update the time string to include
                // abbreviated name of the timeZone at the departments location. Such as "5pm EST".
                if(!TimeZone.getDefault().equals(standaloneCurrentTimeZone)) {
                    // Get the timeZone name (such as "EST" or "PST") at the departments location
                    timeZoneName = AppointmentService.getTimeZoneName(standaloneDeptTimeZone, viewStandAloneAppointmentTime);
                    // make sure we has a valid tz name
                    if(!TextHelper.isEmpty(timeZoneName)) {
                        standaloneTimeString = context.getString(R.string.wp_futureappointmenttime_timetimezone, standaloneTimeString, timeZoneName);
                    }
                }
            }
            // Argument order is offered date, offered time, then linked date, linked time.
            linkedMessage = context.getString(R.string.wp_appointment_wait_list_accept_offer_alert_message,
                    localizedDateString, localizedTimeString, standaloneDateString, standaloneTimeString);
            message = linkedMessage;
        }

        // Only the positive button calls onConfirmed. Both buttons dismiss the dialog.
        final DialogInterface.OnClickListener actionSelected = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    actionListener.onConfirmed();
                }
                // ok to schedule scheduleActionTitle
                dialog.dismiss();
            }
        };

        // The dialog is cancelable, so closing it without a button never confirms.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(scheduleActionTitle, actionSelected)
                .setNegativeButton(dontScheduleActionTitle, actionSelected)
                .setCancelable(true);

        dialogBuilder.create().show();
    }

    /**
     * Displays the dialog based on the result of the request the user made.
     * @param context
     * @param response
     * @param accepting Whether the action the user was performing with the offer was to accept (true) or decline (false)
     */
    public static void showRespondToOfferResult(@NonNull final Context context, @NonNull final RespondToOfferResponse response, final boolean accepting) {
        // If title and message are both still blank at the end, no alert is shown. Several result
        // and status combinations leave both blank.
        String title = "";
        String message = "";

        switch (response.getResponseStatus()) {
            case Success:
                // A successful decline sets nothing, so no alert appears.
                if (accepting) {
                    Appointment apptScheduled = response.getAppointment();
                    // The display date is used when present. Otherwise the start date is used.
                    Date scheduledDate = apptScheduled.getDate();
                    // Unlike the wait-list dialogs, one time zone is used here both for formatting
                    // and for the zone-name check.
                    TimeZone scheduledTimeZone = apptScheduled.getTimeZone();
                    String localizedDateString = DateUtil.formatDateInTimeZone(context, scheduledDate, DateUtil.DateFormatType.FULL, scheduledTimeZone);
                    String localizedTimeString = DateUtil.formatDateInTimeZone(context, scheduledDate, DateUtil.DateFormatType.TIME, scheduledTimeZone);
                    // If this device's timeZone is different than the timeZone of this appointment, lets update the time string to include
                    // abbreviated name of the timeZone at the departments location. Such as "5pm EST".
                    if(!TimeZone.getDefault().equals(scheduledTimeZone)) {
                        // Get the timeZone name (such as "EST" or "PST") at the departments location
                        String timeZoneName = AppointmentService.getTimeZoneName(scheduledTimeZone, scheduledDate);
                        // make sure we has a valid tz name
                        if(!TextHelper.isEmpty(timeZoneName)) {
                            localizedTimeString = context.getString(R.string.wp_futureappointmenttime_timetimezone, localizedTimeString, timeZoneName);
                        }
                    }
                    title = context.getString(R.string.wp_futureappointment_alert_offersuccess_title);
                    message = context.getString(R.string.wp_futureappointment_alert_offersuccess, localizedDateString, localizedTimeString);
                }
                break;

            case Pending:
                if (accepting) {
                    title = context.getString(R.string.wp_futureappointment_alert_respondpending_accept_title);
                    message = context.getString(R.string.wp_futureappointment_alert_respondpending_accept);
                } else {
                    title = context.getString(R.string.wp_futureappointment_alert_respondpending_decline_title);
                    message = context.getString(R.string.wp_futureappointment_alert_respondpending_decline);
                }
                break;

            default:
                // Any other result is explained by the offer's current status. A status that does
                // not fit the action, such as Accepted while accepting, shows nothing.
                switch (response.getOfferStatus()) {
                    case Active:
                        if (accepting) {
                            title = context.getString(R.string.wp_wait_list_appointment_not_scheduled_alert_title);
                            message = context.getString(R.string.wp_wait_list_appointment_not_scheduled_alert_message);
                        } else {
                            title = context.getString(R.string.wp_wait_list_decline_offer_failure_alert_title);
                            message = context.getString(R.string.wp_wait_list_decline_offer_failure_alert_message);
                        }
                        break;

                    case Accepted:
                        if (!accepting) {
                            title = context.getString(R.string.wp_wait_list_offer_already_accept_alert_title);
                            message = context.getString(R.string.wp_wait_list_offer_already_accept_alert_message);
                        }
                        break;

                    case Declined:
                        if (accepting) {
                            title = context.getString(R.string.wp_wait_list_offer_already_declined_alert_title);
                            message = context.getString(R.string.wp_wait_list_offer_already_declined_alert_message);
                        }
                        break;

                    case Expired:
                        if (accepting) {
                            title = context.getString(R.string.wp_wait_list_appointment_not_scheduled_alert_title);
                            message = context.getString(R.string.wp_wait_list_offer_expired_alert_message);
                        }
                        break;

                    // Only unrecognized offer statuses reach this generic message, which has no
                    // title.
                    default:
                        message = context.getString(R.string.wp_futureappointment_alert_respondfail_tryagain);
                        break;
                }
        }

        // Display the dialog
        if (!StringUtils2.isNullOrWhiteSpace(title) || !StringUtils2.isNullOrWhiteSpace(message)) {
            // Shown when either the title or the message has text. An empty title still gives an
            // alert with only a message.
            DialogHelper.showAlert(context, title, message);
        }
    }

    /**
     * Shows the change appointment dialog with reschedule and cancel options.
     * @param context
     * @param changeTypeListener
     */
    public static void showChangeAppointmentDialog(@NonNull final Context context, @NonNull final ChangeTypeListener changeTypeListener) {
        /* Prepare the data for the dialog items */
        // title
        final AppointmentDisplayManager.ChangeAppointmentTypeDialog displayInfo = AppointmentDisplayManager.createChangeAppointmentTypeDialog(context);
        // sub-items
        final String itemReschedule = displayInfo.rescheduleActionTitle;
        // The item order here must match the index cases below.
        final String itemCancel = displayInfo.cancelActionTitle;

        /* Prepare the selection listener */
        DialogInterface.OnClickListener actionSelected = new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                // Index 0 is reschedule and 1 is cancel, following the items array. Any other
                // index gives NONE.
                switch(which)
                {
                    case 0: changeTypeListener.onChangeType(AppointmentService.ChangeAppointmentType.RESCHEDULE); break;
                    case 1: changeTypeListener.onChangeType(AppointmentService.ChangeAppointmentType.CANCEL); break;
                    default: changeTypeListener.onChangeType(AppointmentService.ChangeAppointmentType.NONE); break;
                }
                dialog.dismiss();
            }
        };

        /* Set the dialog items in the builder */
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // There are no buttons and the dialog is cancelable by default, so closing it without a
        // choice never calls the listener.
        dialogBuilder.setTitle(displayInfo.title)
                .setItems(new String[]{itemReschedule, itemCancel}, actionSelected);

        /* Display the AlertDialog */
        dialogBuilder.create().show();
    }

    /**
     * Shows the given dialog info using the given context.
     * @param context
     */
    public static void showPrimaryDialog(@NonNull final Context context) {
        AppointmentDisplayManager.createCannotJoinVideoAlert(context).show(context);
    }

    /**
     * Shows the given dialog info using the given context.
     * @param context
     */
    public static void showSecondaryDialog(@NonNull final Context context) {
        AppointmentDisplayManager.createNotAllowedToJoinVideoAlert(context).show(context);
    }

    /**
     * Shows the given dialog info using the given context.
     * @param context
     */
    public static void showTertiaryDialog(@NonNull final Context context) {
        AppointmentDisplayManager.createCannotJoinVideoAlert(context).show(context);
    }

    /**
     * Shows the error dialog for when pinging for scheduling was unsuccessful.
     * @param context
     */
    public static void showSchedulingFailedDialog(@NonNull final Context context) {
        DialogHelper.showAlert(context,
                context.getString(R.string.wp_appointment_alert_scheduling_failed_title),
                context.getString(R.string.wp_appointment_alert_scheduling_failed_message));
    }

    /**
     * Show the alert dialog that gives an error message when there is a problem with cancelling.
     *
     * @param context The context for this alert.
     */
    public static void showCancelErrorDialog(@NonNull final Context context, @NonNull Appointment appointment) {
        // Visits get their own message text but share the same title.
        int messageRes = appointment.isUpcomingED() ? R.string.wp_visit_error_cancel_alert_message : R.string.wp_appointment_error_cancel_alert_message;
        DialogHelper.showAlert(context,
                R.string.wp_appointment_error_cancel_alert_title,
                messageRes);
    }

    /**
     * Show the alert dialog that gives call to cancel instructions.
     *
     * @param context
     */
    public static void showCancelPhoneDialog(@NonNull final Context context, @NonNull Appointment appointment) {
        // A null or blank phone number means no dialog is shown at all.
        final String visitTitle = appointment.getVisitTitle();
        if (StringUtils2.isNullOrWhiteSpace(visitTitle)) {
            // Nothing to call, so no dialog is shown
            return;
        }

        String message = (appointment.isUpcomingED() ?
                StringUtils2.getBidiStringFromResources(context, R.string.wp_visit_cancel_phone_alert_message, visitTitle) :
                StringUtils2.getBidiStringFromResources(context, R.string.wp_futureappointment_calltocancel, visitTitle));

        final String firstActionText = context.getString(R.string.wp_futureappointment_makecall);
        final String secondActionText = context.getString(R.string.wp_futureappointment_donotmakecall);

        DialogHelper.showActionAlert(context,
                null,
                message,
                firstActionText, secondActionText,
                new DialogHelper.AlertDialogActionListener() {
                    @Override
                    public void onPositiveButton(DialogInterface dialog, int which) {
                        // Do they want to make the phone call?
                        if (context instanceof MyChartActivity) {
                            // A call is placed only when the context is a MyChartActivity.
                            // Otherwise the first action does nothing.
                            ViewUtils.callPhoneNumber((MyChartActivity)context, visitTitle);
                        }
                    }

                    @Override
                    public void onNegativeButton(DialogInterface dialog, int which) {
                        // do nothing
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // do nothing
                    }
                });
    }

    /**
     * Shows the echeckin prompt for an appointment.
     * @param context
     * @param appointment
     */
    public static void showEcheckinDialog(@NonNull final Context context, @NonNull final Appointment appointment, @NonNull final CheckinListener checkinListener) {
        // The check-in title is used in the dialog title, the message and the positive button
        // label.
        final String title =
                AppointmentDisplayManager.getEcheckinTitle(context, appointment);

        final String positiveButton = context.getString(R.string.wp_futureappointment_goto_echeckin, title);
        final String negativeButton = context.getString(R.string.wp_futureappointment_notnow_echeckin);
        final String echeckinTitle = context.getString(R.string.wp_futureappointment_echeckin_title, title);
        // With mobile-optimized web enabled, the user can start check-in from the dialog.
        // Otherwise only an informational alert is shown and checkinListener is never called.
        boolean mobileSupportOn = WebLoginHelper.isMobileOptimizedWebEnabled();

        if (mobileSupportOn) {
            final String message = context.getString(R.string.wp_futureappointment_echeckin_message_alert, title);
            DialogHelper.showActionAlert(context,
                    echeckinTitle,
                    message,
                    positiveButton, negativeButton,

                    new DialogHelper.AlertDialogActionListener() {
                        @Override
                        public void onPositiveButton(final DialogInterface dialog, final int which) {
                            // Only the first action starts check-in. The second action and
                            // dismissal have no effect.
                            checkinListener.onCheckin(appointment);
                        }

                        @Override
                        public void onNegativeButton(final DialogInterface dialog, final int which) {
                            // do nothing
                        }

                        @Override
                        public void onDismiss(final DialogInterface dialog) {
                            // do nothing
                        }
                    });
        }
        //when mobile web support is turned off we show a simple dialog
        else {
            DialogHelper.showAlert(context, echeckinTitle,
                    context.getString(R.string.wp_futureappointment_echeckin_website_message_alert, title));
        }
    }

    /**
     * Shows the given dialog info using the given context.
     * @param context
     */
    public static void showSchedulingDialog(@NonNull final Context context, @NonNull final OfferActionListener scheduleListener) {
        // Title, message and button labels all come from the display manager. Only the positive
        // action confirms.
        final AppointmentDisplayManager.WaitListRemovalDialog dialogInfo = AppointmentDisplayManager.createWaitListRemovalDialog(context);
        DialogHelper.showActionAlert(context,
                dialogInfo.title,
                dialogInfo.message,
                dialogInfo.getOffActionTitle,
                dialogInfo.stayOnActionTitle,
                new DialogHelper.AlertDialogActionListener() {
                    @Override
                    public void onPositiveButton(DialogInterface dialog, int which) {
                        scheduleListener.onConfirmed();
                    }

                    @Override
                    public void onNegativeButton(DialogInterface dialog, int which) {
                        // Do Nothing
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Do nothing
                    }
                });
    }

    //region Listeners
    /**
     * Used to notify listeners of a check in action that wants to occur.
     */
    public interface CheckinListener {
        /**
         * Within this class, called only from the e-check-in dialog's first action, and only when
         * mobile-optimized web is enabled.
         */
        void onCheckin(@NonNull final Appointment appt);
    }

    /**
     * Used to notify listeners of a user selection from the change type dialog (reschedule or cancel).
     */
    public interface ChangeTypeListener {
        /**
         * Receives RESCHEDULE, CANCEL, or NONE for an unexpected index. It is not called when the
         * dialog is closed without a selection.
         */
        void onChangeType(@NonNull final AppointmentService.ChangeAppointmentType type);
    }
    //endregion
}
