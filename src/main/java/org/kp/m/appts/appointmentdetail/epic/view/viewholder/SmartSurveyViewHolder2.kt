/*
 * Binds an EpicAppointmentInviteGuestTitleItemState to the inviteGuestTitleItemState layout
 * variable, working on the binding through a with block, and applies it immediately.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentInviteGuestTitleItemState
import org.kp.mobile.core.BindingViewHolder

class SmartSurveyViewHolder2(itemBinding: ViewDataBinding) :
    BindingViewHolder<EpicAppointmentInviteGuestTitleItemState>(itemBinding) {

    override fun bindData(dataModel: EpicAppointmentInviteGuestTitleItemState) {
        with(binding) {
            setVariable(AppointmentsBR.inviteGuestTitleItemState, dataModel)
            executePendingBindings()
        }
    }

    /**
     * Kotlin sets this property during construction even though it is declared after bindData, so
     * bindData must not run while the base class is still being constructed.
     */
    val binding: ViewDataBinding = itemBinding
}
