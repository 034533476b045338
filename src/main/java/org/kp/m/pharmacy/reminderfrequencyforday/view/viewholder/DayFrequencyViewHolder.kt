/*
 * Binds one weekday row to its checkbox and forwards taps to the shared view model. The view model
 * is attached once, when the holder is created. The item state and click listener are replaced on
 * every bind, so a recycled holder acts on the day it now shows.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.callback.Callback
import org.kp.m.pharmacy.databinding.DayFrequencyTypeItemBinding
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.itemstate.DayFrequencyTypeItemState

class DayFrequencyViewHolder(val binding: DayFrequencyTypeItemBinding, private val dayFrequencyViewModel: DayFrequencyViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(dayFrequencyViewModel)
    }

    fun bindViewItems(dayFrequencyTypeItemState: DayFrequencyTypeItemState) {
        binding.setItemState(dayFrequencyTypeItemState)
        binding.dayCheckBox.setOnClickListener {
            onDayClick(binding, this, dayFrequencyTypeItemState, it)
        }
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous day's state.
        binding.executePendingBindings()
    }

    companion object {

        private fun toggleDayChecked(
            binding: DayFrequencyTypeItemBinding,
            dayFrequencyViewHolder: DayFrequencyViewHolder,
            dayFrequencyTypeItemState: DayFrequencyTypeItemState,
            view: View?
        ) {
            binding.dayCheckBox.apply {
                isChecked = !isChecked
            }
            // Reads isChecked after the flip above, so the view model receives the new value.
            dayFrequencyViewHolder.dayFrequencyViewModel.setFrequencyDayModel(
                dayFrequencyTypeItemState.id,
                dayFrequencyTypeItemState.day, binding.dayCheckBox.isChecked
            )
        }

        private fun onDayClick(
            binding: DayFrequencyTypeItemBinding,
            dayFrequencyViewHolder: DayFrequencyViewHolder,
            dayFrequencyTypeItemState: DayFrequencyTypeItemState,
            view: View?
        ) {
            // Dynatrace click tracking around the actual handler
            Callback.onClick_enter(view)
            try {
                toggleDayChecked(binding, dayFrequencyViewHolder, dayFrequencyTypeItemState, view)
            } finally {
                // Runs in finally so the tracking exit is recorded even if the toggle throws.
                Callback.onClick_exit()
            }
        }
    }
}
