/*
 * Builds the display and accessibility strings for an `Appointment2`. These are the provider
 * label, the date line and its spoken form, the start-to-end range for long online group sessions,
 * and the title resource. `formatDayOfWeek` and `getDateContentDescription` repeat the same
 * duration logic. For long zoom groups or classes, both hand off to `getEndTime`, which uses
 * `forContentDescription` to choose between spoken and on-screen wording.
 */
package org.kp.m.appts.data.model

import java.time.Duration
import java.util.Locale
import org.kp.m.appts.R
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.print
import org.kp.m.domain.isKpBlank

fun Appointment2.formatAppointment(): String {
    return when {
        // With no doctor name, the department name is shown instead, and the credential is
        // ignored.
        docName.isKpBlank() -> {
            departmentName
        }
        // The credential is appended unless the appointment is a procedure, for example "Name,
        // MD".
        AppointmentType.PROCEDURE != type && !docCredential.isKpBlank() -> {
            "$docName, $docCredential"
        }
        else -> {
            docName
        }
    }
}

fun Appointment2.formatDayOfWeek(isVirtual: Boolean): String {
    var minutes = 0L
    appointmentInfo?.run {
        // A missing or non-numeric duration string counts as 0 minutes, so such appointments never
        // take the end-time branch through this value.
        val durationMinutes = if (duration == null) 0L else duration.toLongOrNull() ?: 0L
        minutes = durationMinutes
    }
    var ncalMinutes = 0L
    // For NCal appointments, the length is taken from the difference between the start and end
    // timestamps, and only when a start time is present.
    if (ncalAppointmentStartTime != "" && isNCalAppointment) {
        ncalMinutes = Duration.between(ncalAppointmentStartTime.parseZonedDateTime(), ncalAppointmentEndTime.parseZonedDateTime()).toMinutes()
    }
    // Any non-virtual appointment returns the plain day text, as do procedures, video-visit-now
    // appointments and surgeries. A virtual ZOOM_GROUP lasting 90 minutes gets a start-to-end
    // range, while a 60-minute one gets "day, time" because the test is strictly greater than 60.
    return if (isProcedureOrAppoinmentCenter(type, isVirtual) || isVideoVisitNow || AppointmentType.SURGERY == type) {
        dayOfWeek
    } else if ((AppointmentType.ZOOM_GROUP == type || AppointmentType.ZOOM_HEALTH_CLASS == type) &&
        (minutes > 60 || ncalMinutes > 60)) {
        getEndTime(false, minutes)
    } else {
        "$dayOfWeek, $time"
    }
}

fun Appointment2.getAppointmentTitle(isGroupSession: Boolean): Int {
    val zoomClass = type == AppointmentType.ZOOM_HEALTH_CLASS || type == AppointmentType.ZOOM_GROUP
    return when {
        // The group-session flag overrides both the type and the NCal check.
        isGroupSession -> AppointmentType.GROUP_SESSION.description
        isNCalAppointment && zoomClass -> R.string.ncal_online_group_or_class_title
        else -> type.description
    }
}

fun Appointment2.getDateContentDescription(isVirtual: Boolean): String {
    var minutes = 0L
    appointmentInfo?.run{
        val durationMinutes = if (duration == null) 0L else duration.toLongOrNull() ?: 0L
        minutes = durationMinutes
    }
    var ncalMinutes = 0L
    if (ncalAppointmentStartTime != "" && isNCalAppointment) {
        ncalMinutes = Duration.between(ncalAppointmentStartTime.parseZonedDateTime(), ncalAppointmentEndTime.parseZonedDateTime()).toMinutes()
    }
    return if (isProcedureOrAppoinmentCenter(type, isVirtual) || isVideoVisitNow || AppointmentType.SURGERY == type) {
        dayOfWeek
    } else if ((AppointmentType.ZOOM_GROUP == type || AppointmentType.ZOOM_HEALTH_CLASS == type) &&
        (minutes > 60 || ncalMinutes > 60)) {
        getEndTime(true, minutes)
    } else if (isNCalAppointment){
        "$dayOfWeek, $time"
    } else {
        "$dayOfWeek, ${time.substringBefore("(").trim()}"
    }
}

fun Appointment2.getEndTime(forContentDescription: Boolean, durationMinutes: Long) : String {

    val startTime = appointmentDateStr.parseZonedDateTime()
    // The NCal end time is parsed without the system zone. Other appointments compute the end as
    // start plus the duration in minutes, which is null when `appointmentDateStr` does not parse.
    var endTime = if (isNCalAppointment) ncalAppointmentEndTime.parseZonedDateTime(useSystemZone = false) else startTime?.plusMinutes(durationMinutes)
    val sessionEndTime = endTime?.let {
        it.print(DateTimeFormats.Time.H_MM_AM)
    }
    // Spoken form: a formatted end time of "11:00 PM" becomes "11 p.m.". The variants that contain
    // a no-break space are also normalised to "a.m." or "p.m.".
    val contentDescriptionTime = sessionEndTime?.replace(":00", "")?.replace("AM", "a.m.")
        ?.replace("PM", "p.m.")?.replace("a.\u00a0m.", "a.m.")?.replace("p.\u00a0m.", "p.m.")

    val appointmentTime = time.substringBefore("(").trim()
    val english = Locale("en", "US")
    val spanish = Locale("es", "US")
    // The connector is "a" only when the default language is Spanish, and "to" for English and
    // every other language.
    val toOrA = if (Locale.getDefault().language == english.language) {
        "to"
    } else if (Locale.getDefault().language == spanish.language) {
        "a"
    } else{
        "to"
    }


    // When no end time is known, the spoken text gives only the day and start time.
    return if (forContentDescription) {
        if (contentDescriptionTime != null) {
            "$dayOfWeek $appointmentTime $toOrA $contentDescriptionTime"
        } else {
            "$dayOfWeek $appointmentTime"
        }
    } else {
        // The on-screen text puts the range on a second line. NCal shows the end time exactly as
        // formatted, while other appointments show the shortened spoken-style end time.
        if (isNCalAppointment) {
            "$dayOfWeek, \n$appointmentTime $toOrA $sessionEndTime"
        } else {
            "$dayOfWeek, \n$appointmentTime $toOrA $contentDescriptionTime"
        }
    }
}

/**
 * True for procedures and for every non-virtual appointment, whatever its type.
 */
fun isProcedureOrAppoinmentCenter(type: AppointmentType, isVirtual: Boolean) : Boolean{
    return (AppointmentType.PROCEDURE == type || !isVirtual)
}
