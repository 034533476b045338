/*
 * Shows the reminder's end-date row and lets the user choose a new end date in a DatePickerDialog.
 * bind creates calendars that the row's click handler and the dialog's date listener capture for
 * that bind. A click goes through onEndDateClick, which wraps showEndDatePicker in Dynatrace click
 * tracking. showEndDatePicker seeds the dialog from the item state's stored dates and sets its
 * minimum date. When a date is picked, handleEndDateSet sends the new millis to the view model and
 * rewrites the row's label and accessibility text.
 */
package org.kp.m.pharmacy.reminderfrequency.view.viewholder

import android.app.DatePickerDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.callback.Callback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.pharmacy.databinding.EndDateBinding
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.EndDateItemState
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getDateFromMillis

class EndDateViewHolder(
    private val binding: EndDateBinding,
    private val viewModel: ReminderFrequencyViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewmodel(viewModel)
    }

    fun bind(itemState: EndDateItemState) {
        binding.setItemstate(itemState)
        // Both calendars start at the current moment on every bind and keep any millis the picker
        // code later sets on them until the next bind.
        val startDateCalendar: Calendar = Calendar.getInstance()
        val endDateCalendar: Calendar = Calendar.getInstance()
        // The dialog reports a zero-based month, which is passed unchanged into Calendar.MONTH.
        val endDateListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                handleEndDateSet(
                    endDateCalendar,
                    this,
                    binding,
                    itemState,
                    year,
                    month,
                    dayOfMonth
                )
            }
        // Setting a new listener on each bind replaces the one from the previous item, so a
        // recycled row never opens a picker for stale state.
        binding.endDateConstraintLayout.setOnClickListener {
            onEndDateClick(itemState, startDateCalendar, endDateCalendar, this, endDateListener, binding, it)
        }
        // Applies the new item state at once, so a recycled row does not briefly show the previous
        // item's values.
        binding.executePendingBindings()
    }

    companion object {
        fun handleEndDateSet(
            endDateCalendar: Calendar,
            endDateViewHolder: EndDateViewHolder,
            binding: EndDateBinding,
            itemState: EndDateItemState,
            year: Int,
            month: Int,
            dayOfMonth: Int
        ) {
            // Only the year, month and day change, so the calendar keeps whatever time of day it
            // already had when its millis go to the view model.
            endDateCalendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
            val format = DateTimeFormats.MonthDayYear.MMM_DD_YYYY_SPACE.text
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            val endDate: String = sdf.format(endDateCalendar.time)
            endDateViewHolder.viewModel.setEndDate(endDateCalendar.timeInMillis)
            // The formatted date fills the first placeholder of the visible label, while the
            // content description uses a separate label meant for screen readers.
            binding.dateText.text =
                AemContentHelper.getAemFormatData(itemState.endsOnLabel, listOf(endDate))
            binding.dateText.contentDescription =
                AemContentHelper.getAemFormatData(itemState.endsOnLabelAda, listOf(endDate))
        }

        fun showEndDatePicker(
            itemState: EndDateItemState,
            endDateCalendar: Calendar,
            startDateCalendar: Calendar,
            endDateViewHolder: EndDateViewHolder,
            endDateListener: DatePickerDialog.OnDateSetListener,
            binding: EndDateBinding,
            view: View
        ) {
            // A stored date replaces a calendar's value only when it is positive. With null or 0
            // the calendar keeps its existing value, which is the moment of bind on the first
            // open.
            val currentStartDate = itemState.selectedStartDate
            val currentEndDate = itemState.selectedEndDate
            if (currentEndDate != null && currentEndDate > 0) {
                endDateCalendar.timeInMillis = currentEndDate
            }

            if (currentStartDate != null && currentStartDate > 0) {
                startDateCalendar.timeInMillis = currentStartDate
            }

            // The dialog opens on the day held by the endDateCalendar parameter.
            val endDatePicker = DatePickerDialog(
                endDateViewHolder.itemView.context, endDateListener,
                endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH),
                endDateCalendar.get(Calendar.DAY_OF_MONTH)
            )
            if (currentStartDate != null && currentEndDate != null
                && Calendar.getInstance().timeInMillis in (currentEndDate + 1) until currentStartDate
                && currentEndDate > currentStartDate
            ) {
                endDatePicker.datePicker.minDate =
                    startDateCalendar.timeInMillis - 1000
                //Set one second less than the StartDate
            } else {
                // If the date built from the stored end date falls before now, the earliest
                // selectable day is today. Otherwise it is the startDateCalendar parameter's
                // value. For example, an end date stored last week gives a minimum of now, while
                // one stored next month gives a minimum of the start calendar's time.
                val currentTime = Calendar.getInstance().time
                if (getDateFromMillis(
                        currentEndDate,
                        currentTime
                    ).before(Date())
                ) {
                    endDatePicker.datePicker.minDate =
                        System.currentTimeMillis() //Set current date
                } else {
                    endDatePicker.datePicker.minDate =
                        startDateCalendar.timeInMillis
                }
            }
            // Closes the soft keyboard, for example one left open by the frequency field, before
            // the dialog appears.
            binding.endDateConstraintLayout.hideKeyBoard(endDateViewHolder.itemView.context)
            endDatePicker.show()
        }

        fun onEndDateClick(
            itemState: EndDateItemState,
            startDateCalendar: Calendar,
            endDateCalendar: Calendar,
            endDateViewHolder: EndDateViewHolder,
            endDateListener: DatePickerDialog.OnDateSetListener,
            binding: EndDateBinding,
            view: View
        ) {
            // The enter call pairs with the exit call in finally, so the tracked click always ends
            // even if building or showing the dialog throws.
            Callback.onClick_enter(view)
            try {
                showEndDatePicker(
                    itemState,
                    startDateCalendar,
                    endDateCalendar,
                    endDateViewHolder,
                    endDateListener,
                    binding,
                    view
                )
            } finally {
                Callback.onClick_exit()
            }
        }
    }
}
