/*
 * Data binding adapters set itinerary dashboard text and visibility. Two adapters build a
 * day-qualified appointment summary from a plural resource, and the surgery variant can show a
 * sub-header instead. Another picks half-hour or regular content for a pair of text views, and one
 * hides a view when no bedside model is bound.
 */
package org.kp.m.dashboard.itinerary.view

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import org.kp.app.R
import org.kp.mobile.core.aem.ItineraryContent
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel
import org.kp.m.dashboard.itinerary.usecase.model.SurgeryModel
import java.util.IllegalFormatConversionException
import java.util.Locale

object ItineraryBindingAdapters {

    @JvmStatic
    @BindingAdapter("appointmentSummary", "count", "day")
    fun setAppointmentSummary(
        textView: TextView,
        @PluralsRes appointmentAlert: Int,
        appointmentCount: Int,
        @StringRes appointmentAlertDay: Int
    ) {
        val res: Resources = textView.context.resources
        try {
            val dayString = res.getString(appointmentAlertDay).lowercase(Locale.US)
            // A count of 1 passes only the day string, so the singular form takes one argument;
            // for example, a count of 3 passes (3, day) for two placeholders.
            if (appointmentCount == 1) {
                textView.text = res.getQuantityString(appointmentAlert, appointmentCount, dayString)
            } else {
                textView.text =
                    res.getQuantityString(appointmentAlert, appointmentCount, appointmentCount, dayString)
            }
        } catch (ex: IllegalFormatConversionException) {
            // A format argument mismatch is logged rather than thrown, so the view keeps its
            // earlier text.
            ex.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter(
        "appointmentInHalfHour",
        "appointmentTodoTextView",
        "count",
         "appointmentTime",
        "appointmentAem"
    )
    fun setReceiveCareCardText(
        textView: TextView,
        hasAppointmentWithinHalfHour: Boolean,
        appointmentTodoTextView: TextView,
        itineraryDashboardCount: String,
        appointTime: String,
        itineraryAppointMentAem: ItineraryContent
    ) {
        if (hasAppointmentWithinHalfHour) {
            textView.text = itineraryAppointMentAem.itineraryAppointmentWithinHalfHourContent?.subHeader
            appointmentTodoTextView.text = itineraryAppointMentAem.itineraryAppointmentWithinHalfHourContent?.headerAos?.let {
                String.format(it, (appointTime))
            }
            // The description joins a fixed subtext and the access label with a space, and uses an
            // empty label when none is set.
            textView.contentDescription =
                textView.context.resources.getString(R.string.here_for_your_appt_subtext) + " " + (itineraryAppointMentAem
                    .itineraryAppointmentWithinHalfHourContent?.accessLabel ?: "")
        } else {
            textView.text = itineraryAppointMentAem.itineraryAppointmentContent?.subHeader
            // toInt throws NumberFormatException on a non-numeric count; the count only picks the
            // plural form and supplies no format arguments.
            appointmentTodoTextView.text =
                appointmentTodoTextView.context.resources.getQuantityText(
                    R.plurals.itinerary_view_appointment,
                    itineraryDashboardCount.toInt()
                )
        }

    }

    @JvmStatic
    @BindingAdapter("showOrHide")
    fun setShowOrHide(view: View, bedSide: BedsideModel?) {
        // Any non-null bedside model shows the view, and null removes it from layout.
        view.visibility = if (bedSide == null) View.GONE else View.VISIBLE
    }


    @JvmStatic
    @BindingAdapter("surgeryModel")
    fun setSurgicalAppointmentSummary(textView: TextView, surgeryModel: SurgeryModel) {
        // Otherwise this follows the same singular/plural argument split as setAppointmentSummary,
        // but format errors are not caught here.
        if (surgeryModel.isSurgeryFirst) {
            textView.text = surgeryModel.subHeader
        } else {
            val res: Resources = textView.context.resources
            val dayString = res.getString(surgeryModel.appointmentAlertDay).lowercase(Locale.US)
            if (surgeryModel.appointmentCount == 1) {
                textView.text =
                    res.getQuantityString(surgeryModel.appointmentAlert, surgeryModel.appointmentCount, dayString)
            } else {
                textView.text =
                    res.getQuantityString(
                        surgeryModel.appointmentAlert,
                        surgeryModel.appointmentCount,
                        surgeryModel.appointmentCount,
                        dayString
                    )
            }
        }
    }

}
