/*
 * Data binding adapters that turn a Participant into row visuals: an avatar and its accessibility
 * label, name text and style, a visibility toggle and an appointment-time message. They live in a
 * named companion object, and the three marked @JvmStatic are exposed as static methods for
 * generated binding code. Every avatar branch goes through applyIcon, so image, tag and content
 * description always change together.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.model.Participant

abstract class ParticipantBindingAdapters {
    companion object Adapters {

    @JvmStatic
    @BindingAdapter("bind:roleAvatar", "bind:hca")
    fun setRoleAvatar(view: ImageView, participant: Participant?, hca: Boolean) {
        // Host status wins over any role. A null participant fails this check and every role
        // check, so it falls through to the guest avatar at the end.
        if (participant?.host == true) {
            applyIcon(view, R.drawable.participants_host, R.string.kp_host_provider)
            return
        }
        // Roles are matched by string equality in this order; an unknown or null role gets the
        // final guest branch.
        val participantRole = participant?.role
        if (participantRole == Role.PROVIDER.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_provider)
        } else if (participantRole == Role.PATIENT.role) {
            // With hca set, patients, member proxies and guests all share the secondary SA patient
            // drawable; otherwise each has its own.
            applyIcon(
                view,
                if (hca) R.drawable.ic_secondary_sa_patient else R.drawable.primary_patient,
                R.string.kp_patient
            )
        } else if (participantRole == Role.CONSULTING_CLINICIAN.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_provider)
        } else if (participantRole == Role.DIAL_OUT.role || participantRole == Role.DIAL_IN.role) {
            // Passing null clears the content description, so the view does not keep a label from
            // an earlier binding.
            applyIcon(view, R.drawable.call_in_user, null)
        } else if (participantRole == Role.INTERPRETER.role || participantRole == Role.INTERPRETER_VIDEO.role) {
            applyIcon(view, R.drawable.interpreter, null)
        } else if (participantRole == Role.PROVIDER_NURSE.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_provider)
        } else if (participantRole == Role.MEMBER_PROXY.role) {
            applyIcon(
                view,
                if (hca) R.drawable.ic_secondary_sa_patient else R.drawable.secondary_patient,
                R.string.kp_member_proxy
            )
        } else if (participantRole == Role.SHARED_ACCOUNT.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_shared_account)
        } else if (participantRole == Role.GUEST_PROVIDER.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_guest_provider)
        } else if (participantRole == Role.KP_ENTITY.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_entity)
        } else if (participantRole == Role.CONSULTING_KP_ENTITY.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_consulting_kp_entity)
        } else if (participantRole == Role.CONSULTING_SHARED_ACCOUNT.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_consulting_shared_account)
        } else if (participantRole == Role.CONSULTING_GUEST_PROVIDER.role) {
            applyIcon(view, R.drawable.doctor_icon, R.string.kp_consulting_guest_provider)
        } else applyIcon(
            view,
            if (hca) R.drawable.ic_secondary_sa_patient else R.drawable.secondary_patient,
            R.string.kp_guest
        )
    }

    @JvmStatic
    @BindingAdapter("bind:name")
    fun setName(view: TextView, participant: Participant?) {
        if (participant != null) {
            // Only DIAL_OUT and the literal name INTERPRETER replace the text; for anyone else
            // this adapter leaves the existing text alone.
            if (participant.role == Role.DIAL_OUT.role) {
                view.text = view.resources.getString(R.string.kp_call_in_user)
            } else if (participant.name == "INTERPRETER") {
                view.text =
                    view.resources.getString(R.string.kp_interpreter)

            }
            // The style is applied to every non-null participant, whichever text branch ran.
            if (participant.host) {
                view.setTextAppearance(R.style.ParticipantHostsStyle)
            } else {
                view.setTextAppearance(R.style.ParticipantsStyle)
            }
        }
    }

    // Sets the image, remembers its resource id in the view's tag and updates the content description
    fun applyIcon(view: ImageView, drawable: Int, description: Int?) {
        view.setImageResource(drawable)
        view.setTag(R.id.image_resource_id, drawable)

        if (description != null) {
            view.contentDescription = view.context.resources.getString(description)
        } else view.contentDescription = null
    }

    @JvmStatic
    @BindingAdapter("bind:host")
    fun sethost(view: TextView, hasEnded: Boolean) {
        if (hasEnded) {
            view.visibility = View.VISIBLE
        } else {
            // GONE also removes the view from layout, not just from sight.
            view.visibility = View.GONE
        }
    }

        @BindingAdapter("bind:datetime")
        fun setDateTime(rspType: Boolean, view: TextView, appointTime: String?) {
            val date1: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            // The input is read as a UTC timestamp with a numeric zone field.
            date1.timeZone = TimeZone.getTimeZone("UTC")
            Logger2.info { appointTime ?: "" }
            // A null time returns before any text is set; a string that fails to parse throws
            // ParseException, which is not caught here.
            val parseTime: Date? = date1.parse(appointTime ?: return)
            // This formatter has no time zone set, so the time shows in the device's default zone,
            // e.g. 14:30 UTC on a UTC+1 device reads 3:30 PM.
            val sendTime = SimpleDateFormat("h:mm a", Locale.US).format(parseTime)
            var textTypeApptTime = view.context.resources.getString(R.string.kp_your_msg)
            // True keeps the kp_your_msg prefix, false switches to kp_this_msg; the text is
            // prefix, kp_appointment_time and time joined by spaces.
            if(!rspType)
            textTypeApptTime = view.context.resources.getString(R.string.kp_this_msg)
            view.text =
                textTypeApptTime + " " + view.context.resources.getString(R.string.kp_appointment_time) + " " + sendTime
        }

    }
}
