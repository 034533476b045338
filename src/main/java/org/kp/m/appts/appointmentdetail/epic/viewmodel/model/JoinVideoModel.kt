/*
 * Holds, as one immutable value, what the screen needs to draw a join-video control: whether it
 * shows and is enabled, the optional visit URL, patient and appointment details, and optional
 * accept and decline labels.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.StringRes
import java.net.URL
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.epicappointmentlist.AppointmentInfo

/**
 * zoomJoinButtonText is a string resource ID, so it must be resolved through resources before it
 * is shown.
 */
data class JoinVideoModel(val visible : Boolean,
                          val enabled : Boolean,
                          val isGuestInvite : Boolean,
                          val isVideoVisitNow : Boolean,
                          val videoVisitUrl: URL?,
                          val patientName : String,
                          val appointmentInfo : AppointmentInfo,
                          val appointmentType : AppointmentType,
                          val isZoomHealthClass : Boolean,
                          val declineText : String?,
                          val acceptText : String?,
                          @StringRes val zoomJoinButtonText: Int)
