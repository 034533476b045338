/*
 * Maps each row kind of the appointment options bottom sheet to the layout it inflates and the
 * view holder that binds it, handing the shared AppointmentOptionsViewModel to every holder it
 * creates.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.appts.databinding.ItemAppointmentOptionsListBinding
import org.kp.m.appts.databinding.MoreOptionListItemBinding
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel
import org.kp.mobile.core.BindingViewHolder

enum class AppointmentBottomSheetViewType {
    NEW_APPOINTMENT_OPTION {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentOptionsViewModel): BindingViewHolder<*> {
            val binding = ItemAppointmentOptionsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NewAppointmentOptionViewHolder(binding, appointmentsViewModel)
        }
    },
    MORE_OPTION {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentOptionsViewModel): BindingViewHolder<*> {
            val binding = MoreOptionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MoreOptionViewHolder(binding, appointmentsViewModel)
        }
    };

    /**
     * Each constant gives its own body; the parent is used for its context and layout params, and
     * attachToParent is false because the list attaches the view itself.
     */
    abstract fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentOptionsViewModel): BindingViewHolder<*>
}
