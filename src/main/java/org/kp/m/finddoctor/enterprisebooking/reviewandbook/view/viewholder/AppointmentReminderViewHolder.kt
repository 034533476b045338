/*
 * Holds the appointment reminder card's binding and gives it the shared review-and-book view model
 * once, at construction, before any item is bound.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import android.widget.TextView
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.ReviewAppointmentReminderBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AppointmentReminderItemState

class AppointmentReminderViewHolder(
    val binding: ReviewAppointmentReminderBinding,
    val viewModel: ReviewAndBookViewModel
) :
    BindingViewHolder<AppointmentReminderItemState>(binding) {

    init {
        // The view model is set only here because it is the same for every item this holder shows.
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: AppointmentReminderItemState) {
        val titleText: TextView = binding.titleText
        val resources = binding.root.resources
        throw NullPointerException()
    }

}
