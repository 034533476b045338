/*
 * Lists the kinds of appointment the app shows. Each kind pairs an icon with a label string
 * resource.
 */
package org.kp.m.appts.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.R

/**
 * Several entries share one icon: both health class variants, the group session entries and the
 * video entries. Code that needs to tell types apart should use the entry itself or its
 * description, since each entry names its own string resource.
 */
enum class AppointmentType(
    @DrawableRes val icon: Int,
    @StringRes val description: Int
) {
    OFFICE(
        R.drawable.ic_office_visit,
        R.string.office_visit
    ),
    PHONE(
        R.drawable.ic_phone_visit,
        R.string.phone_appointment
    ),
    VIDEO(
        R.drawable.ic_video_appt,
        R.string.video_visit
    ),
    GROUP_SESSION(
        R.drawable.ic_group_session,
        R.string.group_session
    ),
    PROCEDURE(
        R.drawable.ic_procedure,
        R.string.procedure
    ),
    WEBINAR(
        R.drawable.ic_webinar,
        R.string.webinar
    ),
    HEALTH_CLASS(
        R.drawable.ic_type_health_class,
        R.string.health_class
    ),
    /**
     * Uses the same icon as the plain health class and differs only by its label.
     */
    IN_PERSON_HEALTH_CLASS(
        R.drawable.ic_type_health_class,
        R.string.in_person_health_class
    ),
    ONLINE_HEALTH_CLASS(
        R.drawable.ic_webinar,
        R.string.online_health_class
    ),
    SURGERY(
        R.drawable.ic_surgery_appointment,
        R.string.surgery
    ),
    ZOOM_GROUP(
        R.drawable.ic_group_session,
        R.string.zoom_group_visit
    ),
    ZOOM_HEALTH_CLASS(
        R.drawable.ic_group_session,
        R.string.zoom_health_class
    ),
    /**
     * Shares the standard video visit icon, so only its label marks it as a zoom visit.
     */
    ZOOM_ONE_ON_ONE(
        R.drawable.ic_video_appt,
        R.string.zoom_video_visit
    )
}
