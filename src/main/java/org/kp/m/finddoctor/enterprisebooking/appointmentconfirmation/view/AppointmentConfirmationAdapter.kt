/*
 * Shows the confirmation screen's ViewTypeItem list in a RecyclerView, diffed with the shared
 * generic config. Each item's viewType must be a ConfirmationAppointmentViewType. Its ordinal
 * serves as the view type number, and onCreateViewHolder maps that number back through values() to
 * build the matching holder, passing the view model along.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel

class AppointmentConfirmationAdapter(private val viewModel: AppointmentConfirmationViewModel) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

	override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
		holder.bindData(getItem(position))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
			ConfirmationAppointmentViewType.values()[viewType].createViewHolder(parent, viewModel)

	/**
	 * For an item whose viewType is the third enum constant, this returns 2, and values()[2] in
	 * onCreateViewHolder picks that same constant; a viewType of any other class fails the cast.
	 */
	override fun getItemViewType(position: Int): Int =
		(getItem(position).viewType as ConfirmationAppointmentViewType).ordinal
}
