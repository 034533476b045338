/*
 * Converts Appointment, Offer and wait-list model state, together with session feature checks,
 * into the strings, styled text, booleans and small alert or dialog holders that appointment
 * screens display. Every method is static, and the class keeps no state of its own. Session flags
 * come from SessionUtil, and createJustScheduledAlert reads the shared application context. Time
 * text is built in layers: getTimeAndTimeZone picks a label by appointment kind, getTimeDisplay
 * joins it with a zone name, and getExpectedTimeText wraps it in the wording for the visit type.
 * Eligibility checks such as isEcheckinEligible, shouldShowDuration and isVideoJoinAvailable feed
 * higher-level predicates, and getAccessibilitySummary combines most of these pieces into one
 * spoken label.
 */
package epic.mychart.android.library.appointments.DisplayManagers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import com.brivitra.patientengagement.todo.models.EVisit;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AutoWaitListAppointment;
import epic.mychart.android.library.appointments.Models.ECheckInStep;
import epic.mychart.android.library.appointments.Models.JustScheduledDetails;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.appointments.Models.RespondingMyChartUser;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.AlertInfo2;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.telemedicine.TelemedicineUtil;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.util.Date;
import java.util.TimeZone;

/**
 * Display-related helpers for appointments.
 */
public final class AppointmentDisplayManager {
    /**
     * Arrival (or join) time text, or null when there is no separate arrival time to show.
     */
    @Nullable
    public static String getAppointmentTimeText(@NonNull final Context context, @NonNull final Appointment appt) {
        // No separate arrival time to show
        if (!hasArrivalTimeDifference(appt)) {
            return null;
        }

        // The arrival time is formatted in the appointment's own time zone. The 24-hour pattern is
        // used when the device is set to a 24-hour clock, otherwise the 12-hour TIME pattern.
        Date appointmentArrivalTime = appt.getArrivalDateTime();
        TimeZone appointmentTimeZone = appt.getAppointmentTimeZone();
        String appointmentArrivalTimeString = DateUtil.formatDateInTimeZone(context, appointmentArrivalTime, DateFormat.is24HourFormat(context) ? DateUtil.DateFormatType.TIME_24 : DateUtil.DateFormatType.TIME, appointmentTimeZone);

        // The check compares the device default zone with the department zone, but the name
        // appended is that of the appointment zone at the arrival instant. A null or empty name
        // leaves the bare time.
        if (!TimeZone.getDefault().equals(appt.getDepartmentTimeZone())) { // if there's a time zone difference
            String timeZoneName = AppointmentService.getTimeZoneName(appointmentTimeZone, appointmentArrivalTime);
            if (!TextHelper.isEmpty(timeZoneName)) {
                appointmentArrivalTimeString = context.getString(R.string.wp_futureappointmenttime_timetimezone, appointmentArrivalTimeString, timeZoneName);
            }
        }
        // Video-mode visits get the join-time wording and every other mode gets the arrival-time
        // wording. Both wrap the formatted time, with the zone suffix when one was added.
        return context.getString((appt.getVisitMode() == Appointment.VisitMode.Video) ? R.string.wp_futureappointment_jointime : R.string.wp_futureappointment_arrivaltime, appointmentArrivalTimeString);
    }

    /**
     * Appointment details header for ECheckin
     */
    @NonNull
    public static String getEcheckinCompleteHeader(@NonNull final Context context, @NonNull final Appointment appt) {
        //Get Customized Strings
        String echeckin = CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN_COMPLETE);

        //Special Case eVisit
        if (appt.isEVisit()) {
            // An eVisit takes its header from the eVisit section title, so the custom completion
            // string fetched above is ignored for it.
            return getEvisitSectionTitle(context, appt);
        }
        //Special Case for Emergency Department appointments
        if (appt.isUpcomingED() && appt.isInProgress()) {
            // An in-progress ED visit replaces the custom completion text with the
            // self-registration string, wrapped in the generic completion header format.
            echeckin = CustomStrings.getString(context, CustomStrings.StringType.ED_SELF_REGISTRATION);
            return context.getString(R.string.wp_future_appointment_echeckin_complete_detail_header, echeckin);
        }

        // A non-blank custom completion string is used verbatim. Only a null or whitespace-only
        // value falls through to the header built from the plain eCheckIn string.
        if (!StringUtils2.isNullOrWhiteSpace(echeckin)) {
            return echeckin;
        }

        return context.getString(R.string.wp_future_appointment_echeckin_complete_detail_header, CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN));
    }

    /**
     * Picks the label for the check-in action by appointment kind. The checks run eVisit, then
     * admission, then in-progress ED, so an appointment matching several gets the first title that
     * applies. Anything else gets the plain eCheckIn string.
     */
    @NonNull
    public static String getEcheckinTitle(@NonNull final Context context, @NonNull final Appointment appt) {
        if (appt.isEVisit()) {
            return CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE);
        }
        if (appt.isAdmission()) {
            return CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN_FOR_INPATIENT);
        }
        if (appt.isUpcomingED() && appt.isInProgress()) {
            return CustomStrings.getString(context, CustomStrings.StringType.ED_SELF_REGISTRATION);
        }
        return CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN);
    }

    /**
     * True only when there is at least one check-in step and no step has the disabling status. A
     * null or empty step list counts as unavailable, and the status comparison ignores case.
     */
    public static boolean isEcheckinAvailable(@NonNull final Appointment appt) {
        if (appt.getECheckInSteps() == null || appt.getECheckInSteps().isEmpty()) {
            return false;
        }
        for (final ECheckInStep curStep : appt.getECheckInSteps()) {
            // A step with status "7" disables eCheckIn
            if (curStep.getStatus().equalsIgnoreCase("7")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if at least one of the component appointments is eligible for eCheckIn
     * and has not completed it, false otherwise.
     */
    public static boolean hasIncompleteEcheckin(@NonNull final Appointment appt) {
        // Eligibility is checked on each component, not on the parent. The first eligible
        // component whose check-in status is anything other than Completed returns true. An empty
        // component list returns false.
        for (Appointment componentAppt : appt.getComponentAppointments()) {
            if (isEcheckinEligible(componentAppt) && componentAppt.getECheckInStatus() != Appointment.ECheckInStatus.Completed) {
                return true;
            }
        }
        return false;
    }

    /**
     * Three feature gates run before the status check. An external-organization visit needs the
     * 2018 feature flag, every visit needs mobile-optimized web enabled, and a visit that is not
     * external needs the ECHECKIN account value.
     */
    public static boolean isEcheckinEligible(@NonNull final Appointment appt) {
        //Feature Checks
        if (appt.isExternalOrganization() && !SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.MO_HAPPYTOGETHER)) {
            return false;
        }
        if (!WebLoginHelper.isMobileOptimizedWebEnabled()) {
            return false;
        }
        if (!appt.isExternalOrganization() && !SessionUtil.hasCurrentAccountValue("ECHECKIN")) {
            return false;
        }

        //Status Check
        switch (appt.getECheckInStatus()) {
            case NotStarted:
            case InProgress:
            case Completed:
                return true;
            default:
                return false;
        }
    }

    /**
     * Whether the eCheckin section should be displayed.
     *
     * @return whether the eCheckin section should be displayed.
     */
    public static boolean canShowEcheckin(@NonNull final Appointment appt) {
        // A composite appointment is judged only through its components. It shows the section when
        // any one component is eligible, whatever the parent's own check-in status.
        if (appt.hasComponentAppointments()) {
            return hasEligibleComponentEcheckin(appt);
        } else {
            return isEcheckinEligible(appt);
        }
    }

    /**
     * Returns on the first eligible component, and returns false when the component list is empty.
     */
    public static boolean hasEligibleComponentEcheckin(@NonNull final Appointment appt) {
        for (Appointment componentAppt : appt.getComponentAppointments()) {
            if (isEcheckinEligible(componentAppt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The configured completion-details string is used as is unless it is blank, the visit is
     * external, or the visit is an in-progress ED visit. In those cases a generic message is built
     * around the title from getEcheckinTitle.
     */
    public static String getEcheckinDetails(@NonNull final Context context, @NonNull final Appointment appt) {
        String details = CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN_COMPLETE_DETAILS);
        if (StringUtils2.isNullOrWhiteSpace(details) || appt.isExternalOrganization() || (appt.isUpcomingED() && appt.isInProgress())) {
            String eCheckInTitle = getEcheckinTitle(context, appt);
            details = context.getString(R.string.wp_future_appointment_echeckin_complete_details_message, eCheckInTitle);
        }
        return details;
    }

    /**
     * The title for the section that houses the eVisit and messages
     *
     * @return The title to show for the eVisit section
     */
    public static String getEvisitSectionTitle(@NonNull final Context context, @NonNull final Appointment appt) {
        // The checks run in priority order: a new message wins, then any response, then under
        // review, else submitted. getEVisit() is read with no null check;
        // getEcheckinCompleteHeader calls this only after isEVisit() is true.
        if (appt.getEVisit().getEVisitStatus(true) == EVisit.Status.NEW_MESSAGE) {
            return context.getString(R.string.wp_appointment_new_evisit_message_section_title);
        } else if (appt.getEVisit().hasAnyResponse()) {
            return context.getString(R.string.wp_appointment_evisit_has_read_response);
        } else if (appt.getEVisit().getEVisitStatus(true) == EVisit.Status.UNDER_REVIEW) {
            return context.getString(R.string.wp_appointment_evisit_under_review_section_title);
        } else {
            return context.getString(R.string.wp_appointment_evisit_submitted_section_title);
        }
    }


    /**
     * Builds the one-line time label from getTimeAndTimeZone. With an empty zone part the time
     * alone is returned. Otherwise both parts go into the time-and-zone format, so "9:30 AM" plus
     * a non-empty zone name come back as one combined string.
     */
    public static CharSequence getTimeDisplay(Context context, Appointment appt) {
        // Get the time and time zone from the appointment
        Pair<String, String> timePair = getTimeAndTimeZone(context, appt);

        // Format the time and time zone together
        String timeZoneString = timePair.second;
        // getTimeAndTimeZone starts its zone part as the empty string and only ever assigns a name
        // to it, so length() is read directly here.
        if (timeZoneString.length() == 0) {
            return timePair.first;
        }
        return context.getString(R.string.wp_futureappointmenttime_timetimezone, timePair.first, timePair.second);
    }

    /**
     * Pairs the generic failure title with the wait-list removal error message.
     * createAddWaitListErrorAlert differs only in its message.
     */
    @NonNull
    public static AlertInfo2 createRemoveWaitListErrorAlert(@NonNull final Context context) {
        final String alertTitle = context.getString(R.string.wp_generic_failure_title);
        final String alertMessage = context.getString(R.string.wp_appointments_error_removing_wait_list_alert_message);
        return new AlertInfo2(alertTitle, alertMessage);
    }

    /**
     * Chooses a time label by appointment kind, in a fixed order: on-demand, eVisit, time to be
     * decided, upcoming surgery, then a real clock time. Only the clock-time branch can fill the
     * second element, and it stays empty unless the appointment zone differs from the device
     * default.
     */
    public static Pair<String, String> getTimeAndTimeZone(Context context, Appointment appt) {
        String timeDisplay = "";
        String timeZoneDisplay = "";
        if (appt.isOnDemand()) {
            timeDisplay = context.getString(R.string.wp_futureappointment_time_ondemand);
        } else if (appt.isEVisit()) {
            timeDisplay = context.getString(R.string.wp_futureappointment_time_evisit, CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE));
        } else if (appt.isTimeTbdWithoutSurgeryTime()) {
            timeDisplay = context.getString(R.string.wp_futureappointment_time_tbd);
        } else if (appt.isUpcomingSurgery()) {
            // Surgeries only show AM/PM
            String amtimeofday = appt.getSurgeryTimeOfDay();
            // The surgery time of day is matched only on lowercase "am" and "pm" substrings. An
            // empty value, or one containing neither, leaves the label empty, so
            // getExpectedTimeText then returns nothing for a non-admission surgery.
            if (!TextHelper.isEmpty(amtimeofday)) {
                if (amtimeofday.contains("am")) {
                    timeDisplay = context.getString(R.string.wp_futureappointment_amappointment);
                } else if (amtimeofday.contains("pm")) {
                    timeDisplay = context.getString(R.string.wp_futureappointment_pmappointment);
                } else {
                    timeDisplay = "";
                }
            }
        } else {
            Date date;
            DateUtil.DateFormatType format;
            TimeZone timeZone;

            //Check for Display TimeZone
            date = appt.getDate();
            timeZone = appt.getAppointmentTimeZone();
            // The device's 24-hour setting picks between the TIME_24 and TIME patterns for the
            // clock-time label.
            format = (DateFormat.is24HourFormat(context)) ? DateUtil.DateFormatType.TIME_24 : DateUtil.DateFormatType.TIME;

            // With a zone, the time is rendered in that zone, and a zone name is added only when
            // that zone is not the device default. Without a zone, formatDate renders the date
            // with no explicit zone and no name is added.
            if (timeZone != null) {
                TimeZone appointmentTimeZone = appt.getAppointmentTimeZone();
                timeDisplay = DateUtil.formatDateInTimeZone(context, date, format, appointmentTimeZone);
                //Append the time zone name if it isn't local time
                if (!TimeZone.getDefault().equals(timeZone)) {
                    timeZoneDisplay = AppointmentService.getTimeZoneName(appointmentTimeZone, date);
                }

            } else {
                timeDisplay = DateUtil.formatDate(context, date, format);
            }
        }

        return new Pair<>(timeDisplay, timeZoneDisplay);
    }

    /**
     * Pairs the generic failure title with the message for a failed wait-list add.
     */
    @NonNull
    public static AlertInfo2 createAddWaitListErrorAlert(@NonNull final Context context) {
        final String alertTitle = context.getString(R.string.wp_generic_failure_title);
        final String alertMessage = context.getString(R.string.wp_appointments_error_adding_wait_list_alert_message);
        return new AlertInfo2(alertTitle, alertMessage);
    }

    /**
     * Returns the department name for visits that are neither video-mode nor telemedicine. A
     * missing department yields null, and a department whose name is null passes that null
     * through.
     */
    @Nullable
    public static String getPrimaryDepartmentInfo(@NonNull final Appointment appt) {
        if ((appt.getVisitMode() == Appointment.VisitMode.Video) || appt.isTelemedicine()) {
            return null;
        }
        Department department = appt.getDepartment();
        if (department == null) {
            return null;
        }
        return department.getName();
    }

    /**
     * Turns the time label into the sentence shown for the visit. It returns empty when the visit
     * time is hidden, or when the label is empty and the visit is not an admission. Admissions go
     * on because they may still have a fuzzy time of day.
     */
    @NonNull
    public static String getExpectedTimeText(final Context context, final Appointment appt) {
        CharSequence timeDisplay = getTimeDisplay(context, appt);

        //Show Nothing for Hide Visit Time
        if (appt.shouldHideVisitTime()) {
            return "";
        }

        String time = "";
        if (TextHelper.isEmpty(timeDisplay) && !appt.isAdmission()) {
            return time;
        }

        // Surgery times should always be displayed as is
        if (appt.isUpcomingSurgery() || appt.isTimeTbdWithoutSurgeryTime() || appt.isOnDemand() || appt.isEVisit()) {
            // These kinds already carry complete wording from getTimeAndTimeZone, such as the
            // on-demand or to-be-decided text, so no start-time wrapper is added.
            time = timeDisplay.toString();
        } else if (appt.isAdmission() && !appt.isHovPreadmission()) {
            //We Have Fuzzy Admission Time
            if (appt.hasSurgeryTimeOfDay()) {
                //Uppercase so AM/PM can be matched
                String fuzzyTimeOfDay = appt.getSurgeryTimeOfDay().toUpperCase();
                //Handle 24 Hour by only type
                if (DateFormat.is24HourFormat(context)) {
                    // Each clock style has its own AM and PM strings. The value was uppercased
                    // above, so "am", "Am" and "AM" all select the AM text. A value with neither
                    // leaves the time empty, though a zone suffix can still be appended below.
                    if (fuzzyTimeOfDay.contains("AM")) {
                        time = context.getString(R.string.wp_futureappointment_expected_time_fuzzy_24Hour_AM);
                    } else if (fuzzyTimeOfDay.contains("PM")) {
                        time = context.getString(R.string.wp_futureappointment_expected_time_fuzzy_24Hour_PM);
                    } else {
                        time = "";
                    }
                } else {
                    if (fuzzyTimeOfDay.contains("AM")) {
                        time = context.getString(R.string.wp_futureappointment_expected_time_fuzzy_12Hour_AM);
                    } else if (fuzzyTimeOfDay.contains("PM")) {
                        time = context.getString(R.string.wp_futureappointment_expected_time_fuzzy_12Hour_PM);
                    } else {
                        time = "";
                    }

                }
                //Get the time zone
                TimeZone apptTimeZone = appt.getAppointmentTimeZone();
                // Works like getTimeAndTimeZone: the appointment zone's name at the appointment
                // date is appended only when that zone differs from the device default and the
                // name is non-empty.
                if (!TimeZone.getDefault().equals(apptTimeZone)) { // if there's a time zone different
                    String timeZoneName = AppointmentService.getTimeZoneName(apptTimeZone, appt.getDate());
                    if (!TextHelper.isEmpty(timeZoneName)) {
                        time = context.getString(R.string.wp_futureappointmenttime_timetimezone, time, timeZoneName);
                    }
                }
            } else {
                // An admission for which isHovPreadmission is false and that has no time of day
                // wraps the regular label in the expected-time wording.
                time = context.getString(R.string.wp_futureappointment_expected_time, timeDisplay);
            }
        } else {
            // Everything else lands here, including admissions for which isHovPreadmission is
            // true. ED visits get fixed expected-time text, visits ready to join by video show
            // nothing, and the rest wrap the label as a start time.
            if (appt.isUpcomingED()) {
                time = context.getString(R.string.wp_ed_visit_expected_time);
            } else if (appt.isReadyForVideoJoin()) {
                time = "";
            } else {
                time = context.getString(R.string.wp_futureappointmenttime_start_time, timeDisplay);
            }
        }

        return time;
    }

    /**
     * A success alert whose title and message both come from the video-test resources, unlike the
     * failure alerts that reuse the generic failure title.
     */
    @NonNull
    public static AlertInfo2 createVideoTestSucceededAlert(@NonNull final Context context) {
        final String title = context.getString(R.string.wp_appointment_video_test_succeeded_title);
        final String message = context.getString(R.string.wp_appointment_video_test_succeeded_message);
        return new AlertInfo2(title, message);
    }

    /**
     * Pairs the generic failure title with the message for a failed confirmation.
     */
    @NonNull
    public static AlertInfo2 createConfirmingErrorAlert(@NonNull final Context context) {
        final String title = context.getString(R.string.wp_generic_failure_title);
        final String message = context.getString(R.string.wp_appointment_error_confirming_message);
        return new AlertInfo2(title, message);
    }

    /**
     * Prefers the department name and falls back to the provider name, treating null or
     * whitespace-only names as absent. Video-mode and telemedicine visits, and visits with neither
     * name, return null.
     */
    @Nullable
    public static String getProviderOrDepartmentName(@NonNull final Appointment appt) {
        if ((appt.getVisitMode() == Appointment.VisitMode.Video) || appt.isTelemedicine()) {
            return null;
        }

        Department department = appt.getDepartment();
        String name = department == null ? null : department.getName();
        if (!StringUtils2.isNullOrWhiteSpace(name)) {
            return name;
        }
        Provider provider = appt.getProvider();
        name = provider == null ? null : provider.getName();
        if (!StringUtils2.isNullOrWhiteSpace(name)) {
            return name;
        }
        return null;
    }

    @Nullable
    public static String getLocationName(@NonNull final Appointment appt) {
        // Only admissions show a location name. An admission without a location shows no
        // location name.
        if (!appt.isAdmission()) {
            return null;
        } else if ((appt.getVisitMode() == Appointment.VisitMode.Video) || appt.isTelemedicine()) {
            return null;
        }
        return appt.getLocation() == null ? null : appt.getLocation().getName();
    }

    /**
     * Uses the same visit-mode and department gates as getPrimaryDepartmentInfo, but returns the
     * department address instead of its name.
     */
    @Nullable
    public static String getSecondaryDepartmentInfo(@NonNull final Appointment appt) {
        if ((appt.getVisitMode() == Appointment.VisitMode.Video) || appt.isTelemedicine()) {
            return null;
        }

        Department department = appt.getDepartment();
        if (department == null) {
            return null;
        }
        return department.getAddress();
    }

    /**
     * Uses its own title for a full video conference instead of the generic failure title.
     */
    @NonNull
    public static AlertInfo2 createVideoConferenceFullAlert(@NonNull final Context context) {
        final String title = context.getString(R.string.wp_appointment_video_conference_full_title);
        final String message = context.getString(R.string.wp_appointment_video_conference_full_message);
        return new AlertInfo2(title, message);
    }

    /**
     * The message comes from configurable CustomStrings rather than a fixed resource, so it can
     * differ between setups.
     */
    @NonNull
    public static AlertInfo2 createCannotJoinVideoAlert(@NonNull final Context context) {
        final String title = context.getString(R.string.wp_generic_failure_title);
        final String message = CustomStrings.getString(context, CustomStrings.StringType.CANNOT_JOIN_VIDEO_VISIT_MESSAGE);
        return new AlertInfo2(title, message);
    }

    /**
     * Returns null whenever shouldShowDuration says no, so a non-null result always comes from a
     * positive minute count. The text is wrapped in DisplayText and is resolved later against the
     * Context that renders it.
     */
    @Nullable
    public static DisplayText getDurationText(final Appointment appt) {
        if (!shouldShowDuration(appt)) {
            return null;
        }

        final int duration = appt.getDurationMinutes();

        // Splits the total into whole hours and leftover minutes. For example, 135 gives 2 and 15
        // (hours-and-minutes text), 120 gives 2 and 0 (hours only), and 45 gives 0 and 45 (minutes
        // only). Because the total is positive, the last branch always gets 1 to 59 minutes.
        int hours = duration / 60;
        int minutes = duration % 60;
        if (hours > 0 && minutes > 0) {
            // The plural resources need a Context for getQuantityString, so these two cases are
            // wrapped in lambdas instead of being resolved now. The minutes-only case uses a
            // formatted resource id instead.
            return new DisplayText.StringTextSource((final Context context) -> {
                return getHoursMinutesText(hours, minutes, context);
            });
        } else if (hours > 0) {
            return new DisplayText.StringTextSource((final Context context) -> {
                return getHoursText(hours, context);
            });
        } else {
            return new DisplayText.FormattedResourceText(R.string.wp_appointment_duration_minutes, Integer.toString(minutes));
        }
    }

    /**
     * Like createCannotJoinVideoAlert, the message comes from configurable CustomStrings, here the
     * text for a user who may not join the visit.
     */
    @NonNull
    public static AlertInfo2 createNotAllowedToJoinVideoAlert(@NonNull final Context context) {
        final String title = context.getString(R.string.wp_generic_failure_title);
        final String message = CustomStrings.getString(context, CustomStrings.StringType.NOT_ALLOWED_TO_JOIN_VIDEO_VISIT_MESSAGE);
        return new AlertInfo2(title, message);
    }

    /**
     * The hours count selects the plural form, and both numbers are also passed as strings for the
     * format arguments. For example, 1 hour 20 minutes uses the form for quantity 1 with "1" and
     * "20" filled in.
     */
    private static String getHoursMinutesText(final int hours, final int minutes, final Context context) {
        return context.getResources().getQuantityString(R.plurals.wp_appointment_duration_minutes_hours, hours, Integer.toString(hours), Integer.toString(minutes));
    }

    /**
     * Same as getHoursMinutesText but for whole hours only: 2 hours uses the form for quantity 2
     * with "2" as the argument.
     */
    private static String getHoursText(final int hours, final Context context) {
        return context.getResources().getQuantityString(R.plurals.wp_appointment_duration_hours, hours, Integer.toString(hours));
    }

    /**
     * Admissions are gated by the ADMISSIONS account value alone. Other visits show the section
     * when the visit summary qualifies, or when they are not notes-only and APPTDETAILS is set. A
     * notes-only visit that is not an admission therefore never shows it.
     */
    public static boolean shouldShowDetailsSection(boolean isAdmission, boolean isClinicalInfoAvail, boolean isNotesOnly) {
        if (isAdmission) {
            return SessionUtil.hasCurrentAccountValue("ADMISSIONS");
        }
        return shouldShowVisitSummary(isClinicalInfoAvail, isNotesOnly) ||
                (!isNotesOnly && SessionUtil.hasCurrentAccountValue("APPTDETAILS"));
    }

    /**
     * All three conditions must hold: the visit is not notes-only, clinical information is
     * available, and the VISITSUMMARY account value is present.
     */
    public static boolean shouldShowVisitSummary(boolean isClinicalInfoAvail, boolean isNotesOnly) {
        return !isNotesOnly &&
                isClinicalInfoAvail &&
                SessionUtil.hasCurrentAccountValue("VISITSUMMARY");
    }

    /**
     * Builds the styled offer expiry line: the linked or standalone prompt, a space, then a time
     * section whose parts are bold and in the error color. Today and tomorrow use a time-only
     * resource, and any other day uses the full date plus the time.
     */
    public static CharSequence getOfferExpireText(@NonNull Context context, @NonNull Date expirationDate, boolean isLinked) {
        // The time here always uses the TIME pattern, whatever the device's 24-hour setting.
        String expirationTimeStr = DateUtil.formatDate(context, expirationDate, DateUtil.DateFormatType.TIME);
        // Zero means neither today nor tomorrow matched, and it selects the full date-and-time
        // path below.
        @StringRes int stringRes = 0;
        if (DateUtil.isToday(expirationDate)) {
            stringRes = R.string.wp_appointment_offer_expire_today;
        } else if (DateUtil.isTomorrow(expirationDate)) {
            stringRes = R.string.wp_appointment_offer_expire_tomorrow;
        }

        // Build the individual segments
        final String promptText = !isLinked
                ? context.getString(R.string.wp_appointment_standalone_fast_pass_offer_prompt)
                : context.getString(R.string.wp_appointment_linked_fast_pass_offer_prompt);
        SpannableStringBuilder builder = new SpannableStringBuilder(promptText);

        CharacterStyle boldSpan = new StyleSpan(Typeface.BOLD);
        CharacterStyle errorColorSpan = new ForegroundColorSpan(ColorUtil.getColor(context, R.color.wp_ErrorTextColor));
        CharacterStyle[] styles = new CharacterStyle[]{ boldSpan, errorColorSpan };
        // CharacterStyle.wrap makes a separate span for each style. One span object can be
        // attached to a Spannable only once, so the raw and wrapped arrays let two text regions
        // carry the same look.
        CharacterStyle[] wrappedStyles = new CharacterStyle[]{ CharacterStyle.wrap(boldSpan), CharacterStyle.wrap(errorColorSpan) };

        if (stringRes != 0) {
            // "expire today/tomorrow" means we're just using the time by itself
            CharSequence timeSection = UiHelpers.formatStrings(context, new String[]{ expirationTimeStr }, stringRes, new CharacterStyle[][]{ wrappedStyles });
            timeSection = UiHelpers.formatStringsWithControlChars(new char[]{ '^' }, timeSection, new CharacterStyle[][]{ styles });
            builder.append(" ").append(timeSection);
        } else {
            // "expire at" means we're using a complete date/time
            String expirationDateStr = DateUtil.formatDate(context, expirationDate, DateUtil.DateFormatType.FULL);
            // Each of the two format arguments gets its own style set: the date gets the raw spans
            // and the time gets the wrapped copies, so no span object is attached twice.
            CharSequence timeSection = UiHelpers.formatStrings(context, new String[]{ expirationDateStr, expirationTimeStr }, R.string.wp_appointment_offer_expire, new CharacterStyle[][]{ styles, wrappedStyles });
            builder.append(" ").append(timeSection);
        }

        return builder;
    }

    /**
     * Pairs the generic failure title with the generic video initialization failure message.
     */
    @NonNull
    public static AlertInfo2 createVideoInitFailedAlert(@NonNull final Context context) {
        final String title = context.getString(R.string.wp_generic_failure_title);
        final String message = context.getString(R.string.wp_appointment_video_initialization_failed_generic_message);
        return new AlertInfo2(title, message);
    }

    /**
     * Fills a plain holder with the title, message and two action labels for the removal
     * confirmation and returns it. No dialog is shown here.
     */
    @NonNull
    public static WaitListRemovalDialog createWaitListRemovalDialog(@NonNull final Context context) {
        final WaitListRemovalDialog dialog = new WaitListRemovalDialog();
        dialog.title = context.getString(R.string.wp_appointment_wait_list_confirm_removal_alert_title);
        dialog.message = context.getString(R.string.wp_appointment_wait_list_confirm_removal_alert_message);
        dialog.getOffActionTitle = context.getString(R.string.wp_appointment_wait_list_confirm_removal_get_off_action_title);
        dialog.stayOnActionTitle = context.getString(R.string.wp_appointment_wait_list_confirm_removal_stay_on_action_title);
        return dialog;
    }

    /**
     * Offer expiration text without formatting markers.
     *
     * @param offerExpireDate Offer expiration date
     * @return "expires at {offerExpireDateTime}" depending if offer expired today/tomorrow
     */
    public static String getOfferExpireString(@NonNull final Context context, @NonNull final Date offerExpireDate) {
        String retStr = null;
        String offerExpireTime = DateUtil.formatDate(context, offerExpireDate, DateUtil.DateFormatType.TIME);
        if (DateUtil.isToday(offerExpireDate)) {
            retStr = context.getString(R.string.wp_appointment_offer_expire_today, offerExpireTime);
        } else if (DateUtil.isTomorrow(offerExpireDate)) {
            retStr = context.getString(R.string.wp_appointment_offer_expire_tomorrow, offerExpireTime);
        }
        // If there is a string formatted for today/tomorrow, then reformat it as just time
        if (retStr != null) {
            // Plain-text counterpart of getOfferExpireText, using the same three resources. The
            // '^' markers in the today and tomorrow strings are removed instead of styled, and
            // other days fall back to the full date plus the time.
            retStr = retStr.replace("^", "");
        } else {
            String offerExpireDateTime = DateUtil.formatDate(context, offerExpireDate, DateUtil.DateFormatType.FULL);
            retStr = context.getString(R.string.wp_appointment_offer_expire, offerExpireDateTime, offerExpireTime);
        }
        return retStr;
    }

    /**
     * Returns true when Offer is Active, Declined, Deleted, Expired, Accepted with a wait list appointment and Unavailable.
     *
     * @param offer the offer that notification came in for
     * @return if the offer should show locally as a wait list notification
     */
    public static boolean shouldDisplayOffer(Offer offer) {
        // Any status not listed returns false through the fall-through below the switch.
        switch (offer.getStatus()) {
            // these statuses SHOULD be shown
            case Active:
            case Declined:
            case Deleted:
            case Expired:
            case Unavailable:
                return true;

            // accepted statuses must be further verified
            case Accepted:
                // An accepted offer is shown only when its wait-list entry exists and already has
                // an appointment attached.
                final WaitListEntry entry = offer.getWaitListEntry();
                return entry != null && entry.getAppointment() != null;
        }
        // default is false
        return false;
    }

    /**
     * Gets the string to put on the offer cell that represents the responding MyChartUser with some text
     * explaining what happened with the {@link Offer}
     *
     * @param context   the {@link Context}
     * @param waitEntry holder of info about the wait list entry
     * @return string to represent the responder of an offer
     */
    @Nullable
    public static String getOfferStatusText(@NonNull final Context context, @Nullable final WaitListEntry waitEntry) {
        // Null is returned only for a missing entry, offer or status. Every other path ends with
        // some text, defaulting to the unavailable message.
        String offerStatusText = null;

        if (waitEntry == null) {
            return null;
        }

        final Offer offer = waitEntry.getOffer();
        if (offer == null) {
            return null;
        }

        final Offer.OfferStatus offerStatus = offer.getStatus();
        if (offerStatus == null) {
            return null;
        }

        final RespondingMyChartUser respondingUser = offer.getRespondingUser();
        final String offerRespondingUserName = respondingUser == null ? null : respondingUser.getName();

        // Active, Deleted, unlisted statuses and Accepted without an appointment all leave the
        // text null, so the fallback below applies. Declined and Accepted choose a wording with or
        // without the responder's name, which is used only when it is not null or whitespace.
        switch (offerStatus) {
            case Active:
            default:
                break;
            case Accepted:
                // without an attached appointment the unavailable text is shown
                final AutoWaitListAppointment autoAppointment = waitEntry.getAppointment();
                if (autoAppointment == null) {
                    break;
                }

                // The date and time are both rendered in the booked appointment's own time zone,
                // not the device's.
                final String appointmentDateStr = DateUtil.formatDateInTimeZone(context, autoAppointment.getDate(), DateUtil.DateFormatType.FULL, autoAppointment.getTimeZone());
                final String appointmentTimeStr = DateUtil.formatDateInTimeZone(context, autoAppointment.getDate(), DateUtil.DateFormatType.TIME, autoAppointment.getTimeZone());

                if (!StringUtils2.isNullOrWhiteSpace(offerRespondingUserName)) {
                    offerStatusText = context.getString(R.string.wp_appointment_offer_cell_accepted, offerRespondingUserName, appointmentDateStr, appointmentTimeStr);
                } else {
                    offerStatusText = context.getString(R.string.wp_appointment_offer_cell_accepted_no_user, appointmentDateStr, appointmentTimeStr);
                }
                break;
            case Declined:
                if (!StringUtils2.isNullOrWhiteSpace(offerRespondingUserName)) {
                    offerStatusText = context.getString(R.string.wp_appointment_offer_cell_declined, offerRespondingUserName);
                } else {
                    offerStatusText = context.getString(R.string.wp_appointment_offer_cell_declined_no_user);
                }
                break;
            case Deleted:
                // a deleted offer shows the unavailable text
                break;
            case Expired:
                offerStatusText = context.getString(R.string.wp_appointment_offer_cell_expired);
                break;
        }
        // Whitespace-only text is treated as missing too, so a blank resource also yields the
        // unavailable text.
        if (StringUtils2.isNullOrWhiteSpace(offerStatusText)) {
            offerStatusText = context.getString(R.string.wp_appointment_offer_cell_unavailable);
        }
        return offerStatusText;
    }

    /**
     * The minute count is turned into a string and put into the too-early message; for example, 15
     * yields the message with "15" in place.
     */
    @NonNull
    public static AlertInfo2 createVideoTooEarlyAlert(@NonNull final Context context, final int minutesTooEarly) {
        final String title = context.getString(R.string.wp_generic_failure_title);
        final String message = context.getString(R.string.wp_appointment_video_too_early, Integer.toString(minutesTooEarly));
        return new AlertInfo2(title, message);
    }

    /**
     * Fills a holder for the change-type prompt with reschedule, cancel and go-back actions.
     * Go-back reuses the generic string.
     */
    @NonNull
    public static ChangeAppointmentTypeDialog createChangeAppointmentTypeDialog(@NonNull final Context context) {
        final ChangeAppointmentTypeDialog alert = new ChangeAppointmentTypeDialog();
        alert.title = context.getString(R.string.wp_appointments_change_appointment_type_alert_title);
        alert.rescheduleActionTitle = context.getString(R.string.wp_appointment_change_appointment_reschedule_alert_action_title);
        alert.cancelActionTitle = context.getString(R.string.wp_appointment_change_appointment_cancel_alert_action_title);
        alert.goBackActionTitle = context.getString(R.string.wp_generic_go_back);
        return alert;
    }

    /**
     * Reads the static application context instead of taking one, so it relies on that context
     * being set. numAppts picks the plural form of each string. Unknown is handled like Schedule,
     * and any mode not listed leaves title and message null.
     */
    public static DisplayAlert createJustScheduledAlert(@NonNull final JustScheduledDetails justScheduledDetails, final boolean showNewApptSuccessMessage) {
        int numAppts = justScheduledDetails.getNumAppts();
        Context context = MyChartManager.applicationContext;
        DisplayAlert alert = new DisplayAlert();
        switch (justScheduledDetails.getMode()) {
            case Unknown:
            case Schedule:
                alert.title = new DisplayText.LiteralText(context.getResources().getQuantityString(R.plurals.wp_appointment_direct_scheduled_success_title, numAppts));
                // The flag switches between the success-message and success-alert-message plurals.
                // The Reschedule case below uses the same pair with the reschedule instructions
                // appended.
                alert.message = showNewApptSuccessMessage
                        ? new DisplayText.LiteralText(context.getResources().getQuantityString(R.plurals.wp_appointment_direct_scheduled_success_message, numAppts))
                        : new DisplayText.LiteralText(context.getResources().getQuantityString(R.plurals.wp_appointment_direct_scheduled_success_alert_message, numAppts));
                break;
            case ApptRequest:
                // Appointment requests use their own title and message plurals and ignore the
                // message flag.
                alert.title = new DisplayText.LiteralText(context.getResources().getQuantityString(R.plurals.wp_appointment_request_scheduled_success_title, numAppts));
                alert.message = new DisplayText.LiteralText(context.getResources().getQuantityString(R.plurals.wp_appointment_request_scheduled_success_message, numAppts));
                break;
            case Reschedule:
                alert.title = new DisplayText.LiteralText(context.getResources().getQuantityString(R.plurals.wp_appointment_direct_scheduled_success_title, numAppts));
                alert.message = showNewApptSuccessMessage
                        ? new DisplayText.LiteralText(context.getResources().getQuantityString(R.plurals.wp_appointment_direct_scheduled_success_message, numAppts) + getRescheduleInstructions())
                        : new DisplayText.LiteralText(context.getResources().getQuantityString(R.plurals.wp_appointment_direct_scheduled_success_alert_message, numAppts) + getRescheduleInstructions());
                break;
        }
        return alert;
    }

    /**
     * Returns the configured reschedule instructions prefixed with a newline, so they start on
     * their own line after the success message. A null context or empty instructions give the
     * empty string, which leaves the message unchanged.
     */
    private static String getRescheduleInstructions() {
        Context context = MyChartManager.applicationContext;
        if (context == null) {
            return "";
        }

        String rescheduleInstructions = CustomStrings.getString(context, CustomStrings.StringType.RESCHEDULE_INSTRUCTIONS);
        if (TextHelper.isEmpty(rescheduleInstructions)) {
            return "";
        }
        return "\n" + rescheduleInstructions;
    }


    /**
     * Title and message are DisplayText so they can be resolved later against a Context. Both stay
     * null for modes that createJustScheduledAlert does not handle.
     */
    public static class DisplayAlert {
        @Nullable
        public DisplayText title;
        @Nullable
        public DisplayText message;
    }

    /**
     * Holder filled by createChangeAppointmentTypeDialog. Its fields are public and nullable, and
     * it has no behavior of its own.
     */
    public static class ChangeAppointmentTypeDialog {
        @Nullable
        public String title;
        @Nullable
        public String rescheduleActionTitle;
        @Nullable
        public String cancelActionTitle;
        @Nullable
        public String goBackActionTitle;
    }

    /**
     * Holder filled by createWaitListRemovalDialog with the title, message and the get-off and
     * stay-on action labels.
     */
    public static class WaitListRemovalDialog {
        @Nullable
        public String title;
        @Nullable
        public String message;
        @Nullable
        public String getOffActionTitle;
        @Nullable
        public String stayOnActionTitle;
    }

    /**
     * Builds one spoken summary in four stages: a base sentence by visit kind (ED, telemedicine,
     * barcode, other), location details, time details, then an upcoming-procedure count for
     * admissions. Each extra piece is appended as a space, the text and a period, and only when
     * non-empty. The section argument decides whether the Upcoming-only details are added.
     */
    public static String getAccessibilitySummary(Context context, Appointment appt, AppointmentDisplayManager.FutureAppointmentSection futureAppointmentSectionType) {
        DisplayText visitType = appt.getVisitTypeDisplay();

        String providerName;
        Provider provider = appt.getProvider();
        // A missing provider becomes the empty string, which the admission branches below test to
        // choose the wording without a provider.
        providerName = provider != null ? appt.getProvider().getName() : "";
        // On-demand visits and visits with no date speak no date. All others use the full date in
        // the appointment's zone.
        String dateTime = appt.isOnDemand() || appt.getDate() == null ?
                "" : DateUtil.formatDateInTimeZone(context, appt.getDate(), DateUtil.DateFormatType.FULL, appt.getAppointmentTimeZone());
        String apptLocation = appt.getLocation() != null ? appt.getLocation().getName() : null;

        String eCheckInTitle = getEcheckinTitle(context, appt);

        String accessibilityLabel;
        // ED visits use a weekday-and-month date, plus the expected-date wording unless the visit
        // is already in progress. Their base sentence uses neither the provider, dateTime nor the
        // check-in title.
        if (appt.isUpcomingED()) {
            accessibilityLabel = visitType.getText(context) + " ";
            if (appt.isInProgress()) {
                accessibilityLabel += DateUtil.formatDateInTimeZone(context, appt.getDate(), DateUtil.DateFormatType.DAY_IN_WEEK_AND_FULL_MONTH, appt.getAppointmentTimeZone());
            } else {
                accessibilityLabel += context.getResources().getString(R.string.wp_ed_visit_expected_date, DateUtil.formatDateInTimeZone(context, appt.getDate(), DateUtil.DateFormatType.DAY_IN_WEEK_AND_FULL_MONTH, appt.getAppointmentTimeZone()));
            }
        } else if (appt.isTelemedicine()) {
            // The telemedicine wording depends on isVideoReady, which needs join components to be
            // available and canJoinVideoVisit to be true.
            if (AppointmentDisplayManager.isVideoReady(appt)) {
                accessibilityLabel = context.getResources().getString(R.string.wp_appointments_acc_appointment_cell_summary_video_ready, visitType.getText(context), providerName, dateTime);
            } else {
                accessibilityLabel = context.getResources().getString(R.string.wp_appointments_acc_appointment_cell_summary_video_not_ready, visitType.getText(context), providerName, dateTime);
            }
        } else if (hasAnyBarcode(appt)) {
            if (appt.isAdmission()) {
                if (TextHelper.isEmpty(providerName)) {
                    accessibilityLabel = context.getResources().getString(R.string.wp_appointment_voiceover_card_title_with_barcode, visitType.getText(context), dateTime, eCheckInTitle);
                } else {
                    accessibilityLabel = context.getResources().getString(R.string.wp_appointment_voiceover_card_title_with_barcode_and_provider, visitType.getText(context), providerName, dateTime, eCheckInTitle);
                }
            } else {
                accessibilityLabel = context.getResources().getString(R.string.wp_appointment_acc_appointment_cell_summary_barcode_ready, visitType.getText(context), providerName, dateTime, eCheckInTitle);
            }
        } else {
            if (appt.isAdmission()) {
                if (TextHelper.isEmpty(providerName)) {
                    accessibilityLabel = context.getResources().getString(R.string.wp_appointment_voiceover_card_title, visitType.getText(context), dateTime);
                } else {
                    accessibilityLabel = context.getResources().getString(R.string.wp_appointment_voiceover_card_title_with_provider, visitType.getText(context), providerName, dateTime);
                }
            } else {
                accessibilityLabel = context.getResources().getString(R.string.wp_appointments_acc_appointment_cell_summary, visitType.getText(context), providerName, dateTime);
            }
        }

        //Add Location Name
        if (appt.isAdmission()) {
            if (!TextHelper.isEmpty(apptLocation)) {
                accessibilityLabel += " " + apptLocation + ".";
            }
            if (futureAppointmentSectionType == FutureAppointmentSection.UpcomingAppointmentsSection) {
                String locationName = getLocationName(appt);
                if (!TextHelper.isEmpty(locationName)) {
                    accessibilityLabel += " " + locationName + ".";
                }
                String depInfo = getSecondaryDepartmentInfo(appt);
                if (!TextHelper.isEmpty(depInfo)) {
                    accessibilityLabel += " " + depInfo + ".";
                }
            }
        } else if (!appt.isTelemedicine()) {
            if (appt.getDepartment() != null && !TextHelper.isEmpty(appt.getDepartment().getLocationText())) {
                accessibilityLabel += " " + appt.getDepartment().getLocationText() + ".";
            }

            if (futureAppointmentSectionType == FutureAppointmentSection.UpcomingAppointmentsSection) {
                String depInfo = getSecondaryDepartmentInfo(appt);
                if (!TextHelper.isEmpty(depInfo)) {
                    accessibilityLabel += " " + depInfo + ".";
                }
                String providerDepartmentName = getProviderOrDepartmentName(appt);
                if (!TextHelper.isEmpty(providerDepartmentName)) {
                    accessibilityLabel += " " + providerDepartmentName + ".";
                }
            }
        }

        // Time details are skipped entirely for ED visits. Non-admissions add the expected time
        // (unless the time is to be decided), the arrival time and, in the Upcoming section, the
        // duration. Admissions add only the expected time, unless the time is to be decided.
        if (!appt.isUpcomingED()) {
            if (!appt.isAdmission()) {
                String time = getExpectedTimeText(context, appt);
                //Expected Starts and empty = hidden so we won't speak it
                if (!appt.isTimeTbdWithoutSurgeryTime() && !TextHelper.isEmpty(time)) {
                    accessibilityLabel += " " + time + ".";
                }
                String arrival = getAppointmentTimeText(context, appt);
                //Arrive Times
                if (hasArrivalTimeDifference(appt) && !TextHelper.isEmpty(arrival)) {
                    accessibilityLabel += " " + arrival + ".";
                }
                //Duration Only on Upcoming Appts
                String visitDuration = "";
                // The duration text is resolved right away with the current context because the
                // label being built is a plain String.
                DisplayText duration = getDurationText(appt);
                if (duration != null) visitDuration = duration.getString(context);
                if (futureAppointmentSectionType == FutureAppointmentSection.UpcomingAppointmentsSection) {
                    if (!TextHelper.isEmpty(visitDuration)) {
                        accessibilityLabel += " " + visitDuration + ".";
                    }
                }
            } else if (!appt.isTimeTbdWithoutSurgeryTime()) {
                String arrivalInfo = getExpectedTimeText(context, appt);
                if (!TextHelper.isEmpty(arrivalInfo)) {
                    accessibilityLabel += " " + arrivalInfo + ".";
                }
            }
        }

        // Non-admissions, and admissions with no procedures, end here. Otherwise the plural count
        // string is appended; for 2 procedures it uses the form for quantity 2 with 2 filled in.
        if (!appt.isAdmission() || appt.getProcedureCount() <= 0) {
            return accessibilityLabel;
        }
        String upcomingProcedures = context.getResources().getQuantityString(R.plurals.wp_appointment_number_upcoming_procedures, appt.getProcedureCount(), appt.getProcedureCount());
        accessibilityLabel += " " + upcomingProcedures;
        return accessibilityLabel;
    }

    /**
     * Determines whether the appointment details panel should be shown for this appointment.
     *
     * @param appt The appointment to check
     * @return Whether the appointment details panel should be shown
     */
    public static boolean shouldShowAppointmentDetails(Appointment appt) {
        return shouldShowDetailsSection(appt.isAdmission(),
                appt.isClinicalInformationAvailable(),
                appt.isNotesOnly());
    }

    /**
     * Returns whether the given appointment is a standard appointment; one that is not an OnDemand
     * appointment, a composite appointment, an ED visit, or an eVisit.
     *
     * @param appt The Appointment
     * @return Whether the given appointment is a standard appointment
     */
    public static boolean isStandardAppointment(@Nullable Appointment appt) {
        return appt != null && !appt.isOnDemand() && !appt.hasComponentAppointments() && !appt.isUpcomingED() && !appt.isEVisit();
    }

    /**
     * Returns whether the given appointment has an arrival time displayed.
     *
     * @param appt The Appointment
     * @return Whether the given appointment has an arrival time displayed
     */
    public static boolean hasArrivalTimeDifference(@Nullable Appointment appt) {
        // Each listed kind or state suppresses the arrival line. The last clause drops it when the
        // arrival equals the start time, except for visits ready to join by video, which keep it
        // even then. For example, arrival 9:45 and start 10:00 gives true for an ordinary visit,
        // and arrival 10:00 with start 10:00 gives false.
        return !(appt == null ||
                appt.getArrivalDateTime() == null ||
                appt.isUpcomingSurgery() ||
                appt.isTimeTbdWithoutSurgeryTime() ||
                appt.isOnDemand() ||
                appt.isEVisit() ||
                appt.isAdmission() ||
                appt.isUpcomingED() ||
                appt.isInProgress() ||
                appt.shouldHideVisitTime() ||
                (!appt.isReadyForVideoJoin() && appt.getArrivalDateTime().equals(appt.getDate())));
    }

    /**
     * Returns whether the given appointment has a display time.
     *
     * @param appt The Appointment
     * @return Whether the given appointment has a display time.
     */
    public static boolean hasDisplayTime(@Nullable Appointment appt) {
        // Only a null argument, or an on-demand, eVisit or dateless appointment, lacks a display
        // time.
        if ((appt == null) ||
                (appt.isOnDemand() ||
                        appt.isEVisit() ||
                        appt.getDate() == null)) {
            return false;
        }

        return true;
    }

    /**
     * Whether the visit has clinical notes to show.
     */
    public static boolean hasNotes(@NonNull Appointment appt) {
        return appt.isClinicalNoteAvailable();
    }

    /**
     * Whether the visit has clinical information (a visit summary) to show.
     */
    public static boolean hasClinicalInformation(@NonNull Appointment appt) {
        return appt.isClinicalInformationAvailable();
    }

    /**
     * Returns whether the given appointment is an in-person visit; one that is not a Video Visit, a Telemedicine visit, or an eVisit.
     *
     * @param appt The Appointment
     * @return Whether the given appointment is an in-person visit
     */
    public static boolean isInPersonVisit(Appointment appt) {
        return appt != null && !(appt.getVisitMode() == Appointment.VisitMode.Video) && !appt.isTelemedicine() && !appt.isEVisit();
    }

    /**
     * Returns whether the given appointment is not an eVisit or an On-Demand appointment.
     *
     * @param appt The Appointment
     * @return Whether the given appointment is not an eVisit or an On-Demand appointment
     */
    public static boolean isNotEVisitOrOnDemand(@Nullable Appointment appt) {
        return appt != null && !(appt.isEVisit() | appt.isOnDemand());
    }

    /**
     * Whether the appointment's duration should be shown.
     *
     * @param appt The Appointment
     * @return Should the duration be shown?
     */
    public static boolean shouldShowDuration(@NonNull Appointment appt) {
        // The first five checks return at once. Surgery, ready-for-video-join and hidden-time only
        // clear the flag, and a non-positive duration clears it last. For example, a 30-minute
        // ordinary visit that may display its duration returns true, while the same visit at 0
        // minutes returns false.
        boolean showDuration = true;

        if (appt.isAdmission()) {
            return false;
        }

        if (appt.isUpcomingED()) {
            return false;
        }

        if (!appt.getCanDisplayDuration()) {
            return false;
        }

        if (appt.isOnDemand()) {
            return false;
        }

        if (appt.isEVisit()) {
            return false;
        }

        if (appt.isUpcomingSurgery()) {
            showDuration = false;
        }

        if (appt.isReadyForVideoJoin()) {
            showDuration = false;
        }

        if (appt.shouldHideVisitTime()) {
            showDuration = false;
        }

        if (showDuration && appt.getDurationMinutes() <= 0) {
            showDuration = false;
        }

        return showDuration;
    }

    /**
     * Should visit details be enabled for the given appointment?
     *
     * @param appt The Appointment
     * @return Should the visit details be enabled for the given appointment?
     */
    public static boolean isVisitDetailsEnabled(Appointment appt) {
        // A clinical note and the web app are both required before the account value is consulted.
        // Admissions then need ADMISSIONS and other visits APPTDETAILS.
        if (!appt.isClinicalNoteAvailable() || !SessionUtil.isWebAppEnabled()) {
            return false;
        }

        if (appt.isAdmission()) {
            return SessionUtil.hasCurrentAccountValue("ADMISSIONS");
        } else {
            return SessionUtil.hasCurrentAccountValue("APPTDETAILS");
        }
    }

    /**
     * Should the visit title be shown for the given appointment?
     *
     * @param appt The Appointment
     * @return Should the visit title be shown for the given appointment?
     */
    public static boolean hasVisitTitle(Appointment appt) {
        // Telemedicine visits and eVisits never show a title, and null or whitespace-only titles
        // count as missing.
        return appt != null && !appt.isTelemedicine() && !appt.isEVisit() && !StringUtils2.isNullOrWhiteSpace(appt.getVisitTitle());
    }

    /**
     * Whether the Details label should be shown for an unviewed visit.
     *
     * @param appt The Appointment
     * @return Should the Details label be shown for this visit?
     */
    public static boolean shouldShowUnviewedDetails(Appointment appt) {
        // Only show Details label on unviewed appointments
        if (!appt.isNotViewed()) {
            return false;
        }

        // Viewed visits return false above, and visits without clinical information return false
        // here, before the status and session checks below.
        if (!appt.isClinicalInformationAvailable()) {
            return false;
        }

        // Hide cancelled, no-show and LWOS appointment types
        if (appt.isCanceled() || appt.isNoShow() || appt.isLeftWithoutSeen()) {
            return false;
        }

        // After the canceled, no-show and left-without-being-seen exclusions, the session-based
        // rules in shouldShowDetailsSection decide.
        return shouldShowAppointmentDetails(appt);
    }

    /**
     * Checks to see if there is a barcode.
     *
     * @param appt The Appointment
     * @return Does the appointment have a barcode?
     */
    public static boolean hasAnyBarcode(@NonNull Appointment appt) {
        // For a composite, only the components' barcode keys are checked, never the parent's own
        // key. A composite with no component that has a barcode returns false.
        if (appt.isTelemedicine() || appt.isEVisit()) {
            return false;
        }
        if (appt.hasComponentAppointments()) {
            // For a composite appointment, check its component appointments.
            for (Appointment componentAppt : appt.getComponentAppointments()) {
                if (hasBarcodeValue(componentAppt)) {
                    return true;
                }
            }
            return false;
        } else {
            return hasBarcodeValue(appt);
        }
    }

    /**
     * Checks to see whether the barcode has a value.
     *
     * @param appt The Appointment
     * @return Does the given appointment have a barcode value?
     */
    public static boolean hasBarcodeValue(@NonNull Appointment appt) {
        if (appt.isTelemedicine() || appt.isEVisit()) {
            return false;
        }
        // Null or whitespace-only keys count as no barcode.
        return !StringUtils2.isNullOrWhiteSpace(appt.getBarcodeKey());
    }

    public static boolean hasArrivalInfo(@NonNull Appointment appt) {
        // External and eVisit appointments never have arrival info. Otherwise it is present when
        // the user may start arrival, or when a non-zero self-arrival mechanism is set and the
        // arrival status is not DEFAULT.
        if (appt.isExternalOrganization()) {
            return false;
        } else if (appt.isEVisit()) {
            return false;
        } else if (appt.isUserInitiatedArrivalAllowed() || (appt.getSelfArrivalMechanism() != 0 && appt.getArrivalStatus() != Appointment.ArrivalStatus.DEFAULT)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether the join video button can be enabled. Join components must be available and the
     * visit must be joinable.
     *
     * @param appt The Appointment
     * @return whether the join video button can be enabled.
     */
    public static boolean isVideoReady(@NonNull Appointment appt) {
        // The availability check runs first, so canJoinVideoVisit is consulted only for
        // telemedicine visits whose join components are available.
        if (!isVideoJoinAvailable(appt)) {
            return false;
        }
        return appt.canJoinVideoVisit();
    }

    /**
     * Determines whether to show any join components (like the join button) for this appointment.
     *
     * @param appt The Appointment
     * @return Whether to show the join components for this appointment.
     */
    public static boolean isVideoJoinAvailable(@NonNull Appointment appt) {
        if (!appt.isTelemedicine()) {
            return false;
        }

        if (appt.isExternalOrganization()) {
            // If it's external, we need external video environment or it is impossible to join.
            if (!TelemedicineUtil.isTelemedicineEnabled()) {
                return false;
            }
        }

        // After the external-organization gate, availability depends only on whether hasFdiId is
        // true.
        return appt.hasFdiId();
    }

    /**
     * Passed to getAccessibilitySummary. UpcomingAppointmentsSection adds address, location,
     * provider-or-department and duration details, and FutureAppointmentsSection leaves them out.
     */
    public enum FutureAppointmentSection {
        UpcomingAppointmentsSection,
        FutureAppointmentsSection
    }
}
