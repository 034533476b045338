/*
 * Shows the reminder's start-date row and lets the user pick a start date in a DatePickerDialog.
 * bind creates one calendar per bind that both the row's click handler and the dialog's date
 * listener capture. A click goes through onStartDateClick, which wraps showStartDatePicker in
 * Dynatrace click tracking. showStartDatePicker seeds the dialog from the stored start date and
 * limits it to today onward, and up to the stored end date when that date is not in the past. A
 * picked date flows through handleStartDateSet to the view model and to the row's label and
 * accessibility text.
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
import org.kp.m.pharmacy.databinding.ReminderStartDateBinding
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.StartDateItemState
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getDateFromMillis

class StartDateViewHolder(
    private val binding: ReminderStartDateBinding,
    private val viewModel: ReminderFrequencyViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewmodel(viewModel)
    }

    fun bind(itemState: StartDateItemState) {
        binding.setItemstate(itemState)
        // Starts at the moment of bind, so the picker opens on today unless a positive start date
        // has been stored.
        val startDateCalendar = Calendar.getInstance()
        val startDateListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                handleStartDateSet(
                    startDateCalendar,
                    this,
                    binding,
                    itemState,
                    year,
                    month,
                    dayOfMonth
                )
            }
        // Replaced on every bind, so the click always uses the current item state and this bind's
        // calendar.
        binding.startDateConstraintLayout.setOnClickListener {
            onStartDateClick(
                itemState,
                startDateCalendar,
                this,
                startDateListener,
                binding,
                it
            )
        }
        binding.executePendingBindings()
    }

    companion object {

        fun handleStartDateSet(
            startDateCalendar: Calendar,
            startViewHolder: StartDateViewHolder,
            binding: ReminderStartDateBinding,
            itemState: StartDateItemState,
            year: Int,
            month: Int,
            dayOfMonth: Int
        ) {
            // Changes only the date fields and keeps the calendar's time of day, so the millis
            // sent to the view model carry that time too.
            startDateCalendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
            val dateFormat = DateTimeFormats.MonthDayYear.MMM_DD_YYYY_SPACE.text
            val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
            val startDate = simpleDateFormat.format(startDateCalendar.time)
            startViewHolder.viewModel.setStartDate(startDateCalendar.timeInMillis)
            // The formatted date fills the placeholder in the visible label, and the content
            // description uses a separate label meant for screen readers.
            binding.dateText.text =
                AemContentHelper.getAemFormatData(itemState.startingFromLabel, listOf(startDate))
            binding.dateText.contentDescription =
                AemContentHelper.getAemFormatData(itemState.startingFromLabelAda, listOf(startDate))
        }

        fun showStartDatePicker(
            itemState: StartDateItemState,
            startDateCalendar: Calendar,
            startViewHolder: StartDateViewHolder,
            startDateListener: DatePickerDialog.OnDateSetListener,
            binding: ReminderStartDateBinding,
            view: View
        ) {
            val currentStartDate = itemState.selectedStartDate
            // A null or 0 start date leaves the calendar at its current value.
            if (currentStartDate != null && currentStartDate > 0) {
                startDateCalendar.timeInMillis = currentStartDate
            }
            val startDatePicker = DatePickerDialog(
                startViewHolder.itemView.context, startDateListener,
                startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH),
                startDateCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // Days before today cannot be picked.
            startDatePicker.datePicker.minDate =
                System.currentTimeMillis() - 1000 //Set one second less than the CurrentDate
            val currentEndDate = itemState.selectedEndDate
            val currentTime = Calendar.getInstance().time
            // The maximum is set only when the date built from the stored end date is not before
            // now and the end date is positive. For example, an end date ten days ahead limits the
            // choice to today through that day, while an end date already in the past leaves no
            // upper limit.
            if (!getDateFromMillis(
                    currentEndDate,
                    currentTime
                ).before(Date())
            ) {
                if (currentEndDate != null && currentEndDate > 0) {
                    startDatePicker.datePicker.maxDate = currentEndDate
                }
            }
            // Closes the soft keyboard before the dialog appears.
            binding.startDateConstraintLayout.hideKeyBoard(startViewHolder.itemView.context)
            startDatePicker.show()
        }

        fun onStartDateClick(
            itemState: StartDateItemState,
            startDateCalendar: Calendar,
            startViewHolder: StartDateViewHolder,
            startDateListener: DatePickerDialog.OnDateSetListener,
            binding: ReminderStartDateBinding,
            view: View
        ) {
            // The paired exit in finally ends the tracked click even if showing the picker throws.
            Callback.onClick_enter(view)
            try {
                showStartDatePicker(
                    itemState,
                    startDateCalendar,
                    startViewHolder,
                    startDateListener,
                    binding,
                    view
                )
            } finally {
                Callback.onClick_exit()
            }
        }
    }
}
