/*
 * Builds the "prescribed by" row with a reminders-to-take switch and a group of time chips. The
 * view model is attached once at construction; each bind sets the item state, replaces the switch
 * listener, rebuilds the chips from scheduleTimeList, and then flushes pending bindings. Both the
 * switch and the chips report back through the shared view model, using the item state captured at
 * bind time.
 */
package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import org.kp.mobile.core.ResourceUtils.getDp
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.PrescriptionDetailsPrescribedByBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.getFormattedTime
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState

/**
 * Chip view holder for binding scheduled list times
 */
class ReminderChipViewHolder(
    val binding: PrescriptionDetailsPrescribedByBinding,
    prescriptionDetailViewModel: PrescriptionDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {
    private val viewModel: PrescriptionDetailViewModel

    /**
     * init block.
     */
    init {
        viewModel = prescriptionDetailViewModel
        binding.setViewModel(viewModel)
    }

    /**
     * bind data to Prescribed By Details
     *
     * @param prescribedByItemState : [PrescribedByItemState] from PrescriptionDetailViewModel
     */
    fun bind(prescribedByItemState: PrescribedByItemState) {
        binding.setItemState(prescribedByItemState)
        // The listener is replaced on every bind, so it always reads the item state from the
        // latest bind rather than one from an earlier position this holder showed.
        binding.switchMaterial.setOnCheckedChangeListener { buttonView, isChecked ->
            if (prescribedByItemState.reminderToTakeSwitch && isChecked) {
                binding.switchMaterial.isChecked = false
            }
            // The view model is called only when the new value differs from rttChecked. Example:
            // rttChecked false and the user turns the switch on gives
            // onRemindersToTakeToggleClick(true, state). A callback whose value equals rttChecked
            // makes no call.
            if (isChecked != prescribedByItemState.rttChecked) {
                binding.switchMaterial.isChecked = !prescribedByItemState.rttChecked
                viewModel.onRemindersToTakeToggleClick(isChecked, prescribedByItemState)
            }
        }
        // Holders are reused, so chips from the previous bind must be removed first or their times
        // would pile up with the new ones.
        if (binding.chipGroup.childCount > 0) {
            binding.chipGroup.removeAllViews()
        }
        // Adds one chip per scheduled time, in list order. An empty list leaves the group empty.
        for (selectedTime in prescribedByItemState.scheduleTimeList) {
            val textView = TextView(itemView.context)
            textView.text = getFormattedTime(selectedTime)
            textView.gravity = Gravity.CENTER
            // The padding values from the item state pass through getDp and are then cut to whole
            // pixels by toInt. Horizontal padding goes on both sides, vertical on top and bottom.
            textView.setPadding(
                getDp(textView.context, prescribedByItemState.horizontalPadding).toInt(),
                getDp(textView.context, prescribedByItemState.verticalPadding).toInt(),
                getDp(textView.context, prescribedByItemState.horizontalPadding).toInt(),
                getDp(textView.context, prescribedByItemState.verticalPadding).toInt()
            )
            textView.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_chip)
            textView.setTextColor(ContextCompat.getColor(itemView.context, org.kp.m.commons.R.color.blue))
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Each chip passes the same prescriptionDetails, so the view model is not told which
            // time was tapped.
            textView.setOnClickListener { viewModel.onTimeChipClicked(prescribedByItemState.prescriptionDetails) }
            binding.chipGroup.addView(textView)
        }
        binding.executePendingBindings() // force binding to take effect immediately
    }
}
